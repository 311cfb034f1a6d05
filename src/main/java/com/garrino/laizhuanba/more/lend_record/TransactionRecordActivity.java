/*
 * Shows the transaction record layout under a title bar whose back button finishes the screen; it
 * loads no data of its own.
 */
package com.garrino.laizhuanba.more.lend_record;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.garrino.laizhuanba.R;
import com.garrino.laizhuanba.ui.title.TitleView;

/**
 * Where a finished recycle lands.
 */
public class TransactionRecordActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_record);
        // Looked up by id, so the layout must hold a TitleView at layout_title.
        TitleView title = findViewById(R.id.layout_title);
        title.setTitle("交易记录");
        title.setLeftImageButton(R.drawable.icon_back);
        title.showLeftButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
