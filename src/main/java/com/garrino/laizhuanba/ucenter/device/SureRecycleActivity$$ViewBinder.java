/*
 * Binds the views of SureRecycleActivity's layout into the activity's fields and sends clicks on
 * three of those views to its onViewClicked method. bind builds an InnerUnbinder, and that
 * constructor does every lookup and attaches every listener right away. The unbinder keeps the
 * three clickable views so that unbind can later detach their listeners and clear all the fields
 * it set.
 */
package com.garrino.laizhuanba.ucenter.device;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garrino.laizhuanba.R;
import com.garrino.laizhuanba.ui.title.TitleView;
import com.sflin.csstextview.CSSTextView;

/**
 * The binder itself keeps no state, so every call to bind returns a new InnerUnbinder, and that
 * unbinder is the only handle that can undo this binding.
 */
public class SureRecycleActivity$$ViewBinder<T extends SureRecycleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SureRecycleActivity> implements Unbinder {
    protected T target;

    /**
     * These three views hold the listeners and are kept so that unbind can detach them.
     * tv_verification_sms has no field on the activity, so this reference is the only place that
     * view is kept.
     */
    private View viewTvVerification;

    private View viewBtnSure;

    private View viewTvVerificationSms;

    /**
     * Each required lookup throws if its id is not in source, so binding stops at the first
     * missing view and the fields after it stay unset.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TitleView.class);
      target.tvDeviceValue = finder.findRequiredViewAsType(source, R.id.tv_device_value, "field 'tvDeviceValue'", TextView.class);
      target.tvDeposit = finder.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
      target.tvAdvanceCharge = finder.findRequiredViewAsType(source, R.id.tv_advance_charge, "field 'tvAdvanceCharge'", TextView.class);
      target.tvRetainage = finder.findRequiredViewAsType(source, R.id.tv_retainage, "field 'tvRetainage'", TextView.class);
      target.tvRecoveryPeriod = finder.findRequiredViewAsType(source, R.id.tv_recovery_period, "field 'tvRecoveryPeriod'", TextView.class);
      target.tvDeadline = finder.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
      target.tvBank = finder.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
      target.ckAgreement = finder.findRequiredViewAsType(source, R.id.ck_agreement, "field 'ckAgreement'", CheckBox.class);
      target.tvLoanAgreement = finder.findRequiredViewAsType(source, R.id.tv_loan_agreement, "field 'tvLoanAgreement'", CSSTextView.class);
      target.rlAgreement = finder.findRequiredViewAsType(source, R.id.rl_agreement, "field 'rlAgreement'", LinearLayout.class);
      target.etVerification = finder.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", EditText.class);
      // tv_verification is both a field and a click target, so it is looked up once as a plain
      // View, cast for the field, and kept for unbind.
      View view = finder.findRequiredView(source, R.id.tv_verification, "field 'tvVerification' and method 'onViewClicked'");
      target.tvVerification = finder.castView(view, R.id.tv_verification, "field 'tvVerification'");
      viewTvVerification = view;
      // The debounced listener forwards to the single onViewClicked method, which tells the three
      // views apart by their ids.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.rlVerification = finder.findRequiredViewAsType(source, R.id.rl_verification, "field 'rlVerification'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
      target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
      viewBtnSure = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.btnDone = finder.findRequiredViewAsType(source, R.id.btn_done, "field 'btnDone'", TextView.class);
      target.llShadow = finder.findRequiredViewAsType(source, R.id.ll_shadow, "field 'llShadow'", LinearLayout.class);
      target.tvLoanNotice = finder.findRequiredViewAsType(source, R.id.tv_loan_notice, "field 'tvLoanNotice'", CSSTextView.class);
      // Only the click listener is attached here, so the activity gets this view itself with
      // findViewById.
      view = finder.findRequiredView(source, R.id.tv_verification_sms, "method 'onViewClicked'");
      viewTvVerificationSms = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is set to null at the end of the first unbind, so a second call fails here instead
      // of clearing the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.layoutTitle = null;
      target.tvDeviceValue = null;
      target.tvDeposit = null;
      target.tvAdvanceCharge = null;
      target.tvRetainage = null;
      target.tvRecoveryPeriod = null;
      target.tvDeadline = null;
      target.tvBank = null;
      target.ckAgreement = null;
      target.tvLoanAgreement = null;
      target.rlAgreement = null;
      target.etVerification = null;
      target.tvVerification = null;
      target.rlVerification = null;
      target.btnSure = null;
      target.btnDone = null;
      target.llShadow = null;
      target.tvLoanNotice = null;

      // The listeners are removed before the references are dropped, because each anonymous
      // listener captures target and would keep the activity reachable from its view.
      viewTvVerification.setOnClickListener(null);
      viewTvVerification = null;
      viewBtnSure.setOnClickListener(null);
      viewBtnSure = null;
      viewTvVerificationSms.setOnClickListener(null);
      viewTvVerificationSms = null;

      this.target = null;
    }
  }
}
