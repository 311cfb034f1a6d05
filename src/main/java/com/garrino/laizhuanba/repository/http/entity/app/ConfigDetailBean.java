/*
 * Holds a flat set of named string values for the module configuration. It is a mutable bean with
 * one field per entry and exactly one getter and one setter for each field. No method touches more
 * than one field, so there is no shared state between entries and no required call order. Every
 * field starts as null because none has an initializer, and the class never parses, checks or
 * transforms a value. With no declared constructor, equals or hashCode, instances come from the
 * implicit no-argument constructor and compare by identity.
 */
package com.garrino.laizhuanba.repository.http.entity.app;

/**
 * @Description: 模块配置
 */
public class ConfigDetailBean {
    /**
     * 开通资金存管
     */
    private String CreditUserDepositOpen;

    /**
     * 获取存管开通信息
     */
    private String creditCardGetDepositOpenInfo;


    /**
     * 埋点数据
     */
    private String creditAppActiveShow;

    /**
     * 二次提现弹窗
     */
    private String creditAppMultiIndex;

    /**
     * 验证码取值
     */
    private String creditAppRandom;

    /**
     * 供应方借款查询
     */
    private String creditAppUserCreditTop;

    /**
     * 通讯录、设备信息
     */
    private String creditAppDeviceReport;

    /**
     * 认证借款弹窗
     */
    private String creditAppIndex;

    /**
     * 用户登陆
     */
    private String creditUserLogin;

    /**
     * creditUserQuickLogin is stored apart from creditUserLogin just above. Setting one entry
     * leaves the other untouched, so a value supplied for only one of them keeps the other at
     * null.
     */
    private String creditUserQuickLogin;

    /**
     * 用户登出
     */
    private String creditUserLogout;

    /**
     * 用户注册
     */
    private String creditUserRegister;

    /**
     * 获取注册验证码
     */
    private String creditUserRegGetCode;

    /**
     * 修改密码
     */
    private String creditUserChangePwd;

    /**
     * 修改密码验证码
     */
    private String creditUserResetPwdCode;

    /**
     * 修改密码(验证)
     */
    private String creditUserVerifyResetPassword;

    /**
     * creditUserResetPassword is a separate entry from creditUserVerifyResetPassword above and
     * from creditUserResetPwdCode. Each has its own accessor pair and receives no value from the
     * others.
     */
    private String creditUserResetPassword;

    /**
     * 设置支付密码(重置)
     */
    private String creditUserSetPaypassword;

    /**
     * 获取实名认证信息-旧
     */
    private String creditCardGetVerificationInfo;

    /**
     * 获取图片信息
     */
    private String creditPictureGetPicList;

    /**
     * 上传图片信息
     */
    private String creditPictureUploadImage;

    /**
     * 上传图片信息
     */
    private String creditPictureUploadImg;

    /**
     * 保存工作信息
     */
    private String creditCardSaveWorkInfo;

    /**
     * 获取工作信息
     */
    private String creditCardGetWorkInfo;

    /**
     * 获取银行卡信息
     */
    private String creditCardGetCardInfo;

    /**
     * 获取个人用户信息
     */
    private String creditUserGetInfo;

    /**
     * 保存个人信息
     */
    private String creditCardSavePersonInfo;

    /**
     * 获取个人信息
     */
    private String creditCardGetPersonInfo;

    /**
     * 保存个人信息-老
     */
    private String creditInfoSavePersonInfo;

    /**
     * 获取联系人信息
     */
    private String creditCardGetContacts;

    /**
     * 保存联系人信息
     */
    private String creditCardSaveContacts;

    /**
     * 上传联系人
     */
    private String infoUpLoadContacts;

    /**
     * 获取已确认的借款
     */
    public String creditLoanGetConfirmLoan;

    /**
     * 获取已确认的借款
     */

    private String creditLoanGetConfirmLoanGai;

    /**
     * 芝麻信用
     */
    private String creditZmMobileApi;

    /**
     * 芝麻信用
     */
    private String creditZmMobileResultSave;

    /**
     * 绑定银行卡列表
     */
    private String creditCardBankCardInfo;

    /**
     * 短信验证码
     */
    private String creditCardGetCode;

    /**
     * 验证绑定银行卡
     */
    private String creditCardAddBankCard;

    /**
     * 放款失败回调
     */
    private String creditLoanConfirmFailedLoan;

    /**
     * creditLoanApplyLoan has no description, but it follows the same rule as every field here: it
     * stays null until setCreditLoanApplyLoan is called, and nothing else in the class writes it.
     */
    private String creditLoanApplyLoan;

    /**
     * 校验是否设置支付密码
     */
    private String creditUserChangePaypassword;

    /**
     * 正在借款
     */
    private String creditLoanGetMyLoan;

    /**
     * 上传地址信息
     */
    private String creditInfoUploadLocation;

    /**
     * creditInfoUploadContents is independent of creditInfoUploadContentsPrepared, which is
     * declared further down after its own accessors. Callers that need both must read both
     * getters.
     */
    private String creditInfoUploadContents;

    /**
     * 获取我的借款列表
     */
    private String creditLoanGetMyOrders;

    /**
     * 意见反馈
     */
    private String creditInfoFeedback;

    /**
     * 重置支付密码
     */
    private String creditUserResetPayPassword;

    /**
     * 上传认证借款页面埋点
     */
    private String creditInfoCaptureAlipayInfoUpload;

    /**
     * noticePopBox is a separate entry from creditNoticeStartPop and creditNoticePopList declared
     * below. The three never share a value.
     */
    private String noticePopBox;

    /**
     * creditMyPacket and creditUpdateRedPacket below are unrelated fields as far as this class
     * goes. Setting one does not affect the other.
     */
    private String creditMyPacket;

    /**
     * 上传埋点数据
     */
    private String creditInfoCaptureUpload;

    /**
     * 更新红包状态
     */
    private String creditUpdateRedPacket;

    /**
     * 首页弹窗
     */
    private String creditNoticeStartPop;

    /**
     * 公告弹窗列表
     */
    private String creditNoticePopList;

    /**
     * creditHotDot, like the undocumented fields that follow, is reached only through its own
     * getter and setter and reads null until set.
     */
    private String creditHotDot;

    /**
     * 优惠券列表
     */
    private String creditMyCouponList;

    /**
     * creditGetUserLoanList is distinct from creditLoanGetMyLoan and creditLoanGetMyOrders. Each
     * accessor pair reads and writes only its own field.
     */
    private String creditGetUserLoanList;

    private String creditCouponDeductible;

    private String creditInfoCaptureInit;

    private String creditTabBarList;

    /**
     * The doubled "Credit" in this name carries into the accessors getCreditCreditGetInviteLast
     * and setCreditCreditGetInviteLast, so callers must use that exact spelling.
     */
    private String creditCreditGetInviteLast;

    /**
     * creditSendInviteSms stands apart from the userInviteRedPack fields declared next; no method
     * links them.
     */
    private String creditSendInviteSms;

    /**
     * 获取邀请金额
     */
    private String userInviteRedPackCount;

    /**
     * 获取邀请信息
     */
    private String userInviteRedPackList;

    /**
     * 弹窗显示邀请信息
     */
    private String userInviteRedPackPopMoney;

    /**
     * userInviteRedPackPopMoneyList is kept apart from userInviteRedPackPopMoney, and each has its
     * own accessor pair.
     */
    private String userInviteRedPackPopMoneyList;

    /**
     * 获取公告消息
     */
    private String publicNoticeList;

    /**
     * face++证件复核
     */
    private String FacePlusIdcard;

    /**
     * 百融接口
     */
    private String BrSdk;

    /**
     * From here on, every getter returns its field exactly as stored, with no default
     * substitution, so an unset entry comes back as null. Every setter overwrites its field
     * unconditionally, accepting null or an empty string and discarding the previous value.
     */
    public String getCreditCardGetDepositOpenInfo() {
        return creditCardGetDepositOpenInfo;
    }

    public void setCreditCardGetDepositOpenInfo(String creditCardGetDepositOpenInfo) {
        this.creditCardGetDepositOpenInfo = creditCardGetDepositOpenInfo;
    }

    /**
     * The backing field is spelled CreditUserDepositOpen with an uppercase first letter, while the
     * accessors use the usual bean spelling. Anything that looks up the field by name must use the
     * uppercase form.
     */
    public String getCreditUserDepositOpen() {
        return CreditUserDepositOpen;
    }

    /**
     * The parameter differs from the field only in the case of its first letter. The unqualified
     * name on the left therefore resolves to the field, and no "this." qualifier is needed.
     */
    public void setCreditUserDepositOpen(String creditUserDepositOpen) {
        CreditUserDepositOpen = creditUserDepositOpen;
    }

    /**
     * creditLoanAchieveLoan is declared below these accessors. Java allows instance methods to use
     * fields declared later in the class body, so this ordering compiles and behaves like any
     * other pair.
     */
    public String getCreditLoanAchieveLoan() {
        return creditLoanAchieveLoan;
    }

    public void setCreditLoanAchieveLoan(String creditLoanAchieveLoan) {
        this.creditLoanAchieveLoan = creditLoanAchieveLoan;
    }

    /**
     * The field declared here among the accessors is a normal instance field. It starts as null
     * and changes only when setCreditLoanAchieveLoan runs.
     */
    private String creditLoanAchieveLoan;



    public String getCreditAppRandom() {
        return creditAppRandom;
    }

    public void setCreditAppRandom(String creditAppRandom) {
        this.creditAppRandom = creditAppRandom;
    }

    public String getUserInviteRedPackCount() {
        return userInviteRedPackCount;
    }

    public void setUserInviteRedPackCount(String userInviteRedPackCount) {
        this.userInviteRedPackCount = userInviteRedPackCount;
    }

    public String getUserInviteRedPackList() {
        return userInviteRedPackList;
    }

    public void setUserInviteRedPackList(String userInviteRedPackList) {
        this.userInviteRedPackList = userInviteRedPackList;
    }

    public String getUserInviteRedPackPopMoney() {
        return userInviteRedPackPopMoney;
    }

    public void setUserInviteRedPackPopMoney(String userInviteRedPackPopMoney) {
        this.userInviteRedPackPopMoney = userInviteRedPackPopMoney;
    }

    public String getUserInviteRedPackPopMoneyList() {
        return userInviteRedPackPopMoneyList;
    }

    public void setUserInviteRedPackPopMoneyList(String userInviteRedPackPopMoneyList) {
        this.userInviteRedPackPopMoneyList = userInviteRedPackPopMoneyList;
    }

    public String getPublicNoticeList() {
        return publicNoticeList;
    }

    public void setPublicNoticeList(String publicNoticeList) {
        this.publicNoticeList = publicNoticeList;
    }

    /**
     * The field these accessors use, creditInfoUploadContentsPrepared, is declared just after
     * them. As with creditLoanAchieveLoan, declaration order has no effect on instance methods.
     */
    public String getCreditInfoUploadContentsPrepared() {
        return creditInfoUploadContentsPrepared;
    }

    public void setCreditInfoUploadContentsPrepared(String creditInfoUploadContentsPrepared) {
        this.creditInfoUploadContentsPrepared = creditInfoUploadContentsPrepared;
    }

    /**
     * 准备数据
     */
    private String creditInfoUploadContentsPrepared;


    /**
     * creditLoanGetConfirmLoanGai shares its description with creditLoanGetConfirmLoan but is a
     * separate field. Writing either one leaves the other unchanged.
     */
    public String getCreditLoanGetConfirmLoanGai() {
        return creditLoanGetConfirmLoanGai;
    }

    public void setCreditLoanGetConfirmLoanGai(String creditLoanGetConfirmLoanGai) {
        this.creditLoanGetConfirmLoanGai = creditLoanGetConfirmLoanGai;
    }

    /**
     * The "Paypassword" spelling in getCreditUserChangePaypassword differs in case from
     * getCreditUserResetPayPassword. The two names are not interchangeable.
     */
    public String getCreditUserChangePaypassword() {
        return creditUserChangePaypassword;
    }

    public void setCreditUserChangePaypassword(String creditUserChangePaypassword) {
        this.creditUserChangePaypassword = creditUserChangePaypassword;
    }

    public String getCreditAppIndex() {
        return creditAppIndex;
    }

    public void setCreditAppIndex(String creditAppIndex) {
        this.creditAppIndex = creditAppIndex;
    }

    public String getCreditAppMultiIndex() {
        return creditAppMultiIndex;
    }

    public void setCreditAppMultiIndex(String creditAppMultiIndex) {
        this.creditAppMultiIndex = creditAppMultiIndex;
    }

    public String getCreditUserLogin() {
        return creditUserLogin;
    }

    public void setCreditUserLogin(String creditUserLogin) {
        this.creditUserLogin = creditUserLogin;
    }

    public String getCreditUserQuickLogin() {
        return creditUserQuickLogin;
    }

    public void setCreditUserQuickLogin(String creditUserQuickLogin) {
        this.creditUserQuickLogin = creditUserQuickLogin;
    }

    public String getCreditUserLogout() {
        return creditUserLogout;
    }

    public void setCreditUserLogout(String creditUserLogout) {
        this.creditUserLogout = creditUserLogout;
    }

    public String getCreditUserRegister() {
        return creditUserRegister;
    }

    public void setCreditUserRegister(String creditUserRegister) {
        this.creditUserRegister = creditUserRegister;
    }

    public String getCreditUserRegGetCode() {
        return creditUserRegGetCode;
    }

    public void setCreditUserRegGetCode(String creditUserRegGetCode) {
        this.creditUserRegGetCode = creditUserRegGetCode;
    }

    public String getCreditUserChangePwd() {
        return creditUserChangePwd;
    }

    public void setCreditUserChangePwd(String creditUserChangePwd) {
        this.creditUserChangePwd = creditUserChangePwd;
    }

    public String getCreditUserResetPwdCode() {
        return creditUserResetPwdCode;
    }

    public void setCreditUserResetPwdCode(String creditUserResetPwdCode) {
        this.creditUserResetPwdCode = creditUserResetPwdCode;
    }


    /**
     * creditUserVerifyResetPassword and creditUserResetPassword, handled by the next pair, are two
     * independent entries with no value passed between them.
     */
    public String getCreditUserVerifyResetPassword() {
        return creditUserVerifyResetPassword;
    }

    public void setCreditUserVerifyResetPassword(String creditUserVerifyResetPassword) {
        this.creditUserVerifyResetPassword = creditUserVerifyResetPassword;
    }

    public String getCreditUserResetPassword() {
        return creditUserResetPassword;
    }

    public void setCreditUserResetPassword(String creditUserResetPassword) {
        this.creditUserResetPassword = creditUserResetPassword;
    }

    public String getCreditCardGetVerificationInfo() {
        return creditCardGetVerificationInfo;
    }

    public void setCreditCardGetVerificationInfo(String creditCardGetVerificationInfo) {
        this.creditCardGetVerificationInfo = creditCardGetVerificationInfo;
    }

    public String getCreditPictureGetPicList() {
        return creditPictureGetPicList;
    }

    public void setCreditPictureGetPicList(String creditPictureGetPicList) {
        this.creditPictureGetPicList = creditPictureGetPicList;
    }

    /**
     * creditPictureUploadImage and creditPictureUploadImg, whose accessors come later, carry the
     * same description but are separate fields. Setting one leaves the other null unless it is set
     * too.
     */
    public String getCreditPictureUploadImage() {
        return creditPictureUploadImage;
    }

    public void setCreditPictureUploadImage(String creditPictureUploadImage) {
        this.creditPictureUploadImage = creditPictureUploadImage;
    }

    public String getCreditCardSaveWorkInfo() {
        return creditCardSaveWorkInfo;
    }

    public void setCreditCardSaveWorkInfo(String creditCardSaveWorkInfo) {
        this.creditCardSaveWorkInfo = creditCardSaveWorkInfo;
    }

    public String getCreditCardGetWorkInfo() {
        return creditCardGetWorkInfo;
    }

    public void setCreditCardGetWorkInfo(String creditCardGetWorkInfo) {
        this.creditCardGetWorkInfo = creditCardGetWorkInfo;
    }

    public String getCreditCardGetCardInfo() {
        return creditCardGetCardInfo;
    }

    public void setCreditCardGetCardInfo(String creditCardGetCardInfo) {
        this.creditCardGetCardInfo = creditCardGetCardInfo;
    }

    public String getCreditUserGetInfo() {
        return creditUserGetInfo;
    }

    public void setCreditUserGetInfo(String creditUserGetInfo) {
        this.creditUserGetInfo = creditUserGetInfo;
    }

    public String getCreditCardSavePersonInfo() {
        return creditCardSavePersonInfo;
    }

    public void setCreditCardSavePersonInfo(String creditCardSavePersonInfo) {
        this.creditCardSavePersonInfo = creditCardSavePersonInfo;
    }

    public String getCreditCardGetPersonInfo() {
        return creditCardGetPersonInfo;
    }

    public void setCreditCardGetPersonInfo(String creditCardGetPersonInfo) {
        this.creditCardGetPersonInfo = creditCardGetPersonInfo;
    }

    public String getCreditInfoSavePersonInfo() {
        return creditInfoSavePersonInfo;
    }

    public void setCreditInfoSavePersonInfo(String creditInfoSavePersonInfo) {
        this.creditInfoSavePersonInfo = creditInfoSavePersonInfo;
    }

    public String getCreditCardGetContacts() {
        return creditCardGetContacts;
    }

    public void setCreditCardGetContacts(String creditCardGetContacts) {
        this.creditCardGetContacts = creditCardGetContacts;
    }

    public String getCreditCardSaveContacts() {
        return creditCardSaveContacts;
    }

    public void setCreditCardSaveContacts(String creditCardSaveContacts) {
        this.creditCardSaveContacts = creditCardSaveContacts;
    }

    public String getInfoUpLoadContacts() {
        return infoUpLoadContacts;
    }

    public void setInfoUpLoadContacts(String infoUpLoadContacts) {
        this.infoUpLoadContacts = infoUpLoadContacts;
    }

    /**
     * creditLoanGetConfirmLoan is the only public field in the class. Other code can assign it
     * directly without calling setCreditLoanGetConfirmLoan, and this getter returns whatever was
     * written last by either route.
     */
    public String getCreditLoanGetConfirmLoan() {
        return creditLoanGetConfirmLoan;
    }

    public void setCreditLoanGetConfirmLoan(String creditLoanGetConfirmLoan) {
        this.creditLoanGetConfirmLoan = creditLoanGetConfirmLoan;
    }

    /**
     * creditZmMobileApi and creditZmMobileResultSave, handled by the next pair, share a
     * description but are stored separately and set independently.
     */
    public String getCreditZmMobileApi() {
        return creditZmMobileApi;
    }

    public void setCreditZmMobileApi(String creditZmMobileApi) {
        this.creditZmMobileApi = creditZmMobileApi;
    }

    public String getCreditZmMobileResultSave() {
        return creditZmMobileResultSave;
    }

    public void setCreditZmMobileResultSave(String creditZmMobileResultSave) {
        this.creditZmMobileResultSave = creditZmMobileResultSave;
    }

    public String getCreditCardBankCardInfo() {
        return creditCardBankCardInfo;
    }

    public void setCreditCardBankCardInfo(String creditCardBankCardInfo) {
        this.creditCardBankCardInfo = creditCardBankCardInfo;
    }

    public String getCreditCardGetCode() {
        return creditCardGetCode;
    }

    public void setCreditCardGetCode(String creditCardGetCode) {
        this.creditCardGetCode = creditCardGetCode;
    }

    public String getCreditCardAddBankCard() {
        return creditCardAddBankCard;
    }

    public void setCreditCardAddBankCard(String creditCardAddBankCard) {
        this.creditCardAddBankCard = creditCardAddBankCard;
    }

    public String getCreditLoanConfirmFailedLoan() {
        return creditLoanConfirmFailedLoan;
    }

    public void setCreditLoanConfirmFailedLoan(String creditLoanConfirmFailedLoan) {
        this.creditLoanConfirmFailedLoan = creditLoanConfirmFailedLoan;
    }

    public String getCreditLoanApplyLoan() {
        return creditLoanApplyLoan;
    }

    public void setCreditLoanApplyLoan(String creditLoanApplyLoan) {
        this.creditLoanApplyLoan = creditLoanApplyLoan;
    }

    /**
     * setCreditUserSetPaypassword writes only creditUserSetPaypassword. It does not touch
     * creditUserChangePaypassword or creditUserResetPayPassword, even though the names are close.
     */
    public String getCreditUserSetPaypassword() {
        return creditUserSetPaypassword;
    }

    public void setCreditUserSetPaypassword(String creditUserSetPaypassword) {
        this.creditUserSetPaypassword = creditUserSetPaypassword;
    }

    public String getCreditLoanGetMyLoan() {
        return creditLoanGetMyLoan;
    }

    public void setCreditLoanGetMyLoan(String creditLoanGetMyLoan) {
        this.creditLoanGetMyLoan = creditLoanGetMyLoan;
    }

    public String getCreditInfoUploadLocation() {
        return creditInfoUploadLocation;
    }

    public void setCreditInfoUploadLocation(String creditInfoUploadLocation) {
        this.creditInfoUploadLocation = creditInfoUploadLocation;
    }

    public String getCreditInfoUploadContents() {
        return creditInfoUploadContents;
    }

    public void setCreditInfoUploadContents(String creditInfoUploadContents) {
        this.creditInfoUploadContents = creditInfoUploadContents;
    }

    public String getCreditLoanGetMyOrders() {
        return creditLoanGetMyOrders;
    }

    public void setCreditLoanGetMyOrders(String creditLoanGetMyOrders) {
        this.creditLoanGetMyOrders = creditLoanGetMyOrders;
    }

    public String getCreditInfoFeedback() {
        return creditInfoFeedback;
    }

    public void setCreditInfoFeedback(String creditInfoFeedback) {
        this.creditInfoFeedback = creditInfoFeedback;
    }

    public String getCreditAppDeviceReport() {
        return creditAppDeviceReport;
    }

    public void setCreditAppDeviceReport(String creditAppDeviceReport) {
        this.creditAppDeviceReport = creditAppDeviceReport;
    }

    /**
     * Unlike the other two pay-password entries, this pair uses the uppercase "PayPassword"
     * spelling, so the exact method name matters when calling it.
     */
    public String getCreditUserResetPayPassword() {
        return creditUserResetPayPassword;
    }

    public void setCreditUserResetPayPassword(String creditUserResetPayPassword) {
        this.creditUserResetPayPassword = creditUserResetPayPassword;
    }

    public String getCreditInfoCaptureAlipayInfoUpload() {
        return creditInfoCaptureAlipayInfoUpload;
    }

    public void setCreditInfoCaptureAlipayInfoUpload(String creditInfoCaptureAlipayInfoUpload) {
        this.creditInfoCaptureAlipayInfoUpload = creditInfoCaptureAlipayInfoUpload;
    }

    public String getNoticePopBox() {
        return noticePopBox;
    }

    public void setNoticePopBox(String noticePopBox) {
        this.noticePopBox = noticePopBox;
    }

    public String getCreditMyPacket() {
        return creditMyPacket;
    }

    public void setCreditMyPacket(String creditMyPacket) {
        this.creditMyPacket = creditMyPacket;
    }

    public String getCreditInfoCaptureUpload() {
        return creditInfoCaptureUpload;
    }

    public void setCreditInfoCaptureUpload(String creditInfoCaptureUpload) {
        this.creditInfoCaptureUpload = creditInfoCaptureUpload;
    }

    public String getCreditUpdateRedPacket() {
        return creditUpdateRedPacket;
    }

    public void setCreditUpdateRedPacket(String creditUpdateRedPacket) {
        this.creditUpdateRedPacket = creditUpdateRedPacket;
    }

    public String getCreditNoticeStartPop() {
        return creditNoticeStartPop;
    }

    public void setCreditNoticeStartPop(String creditNoticeStartPop) {
        this.creditNoticeStartPop = creditNoticeStartPop;
    }

    public String getCreditNoticePopList() {
        return creditNoticePopList;
    }

    public void setCreditNoticePopList(String creditNoticePopList) {
        this.creditNoticePopList = creditNoticePopList;
    }

    public String getCreditHotDot() {
        return creditHotDot;
    }

    public void setCreditHotDot(String creditHotDot) {
        this.creditHotDot = creditHotDot;
    }

    public String getCreditMyCouponList() {
        return creditMyCouponList;
    }

    public void setCreditMyCouponList(String creditMyCouponList) {
        this.creditMyCouponList = creditMyCouponList;
    }

    public String getCreditGetUserLoanList() {
        return creditGetUserLoanList;
    }

    public void setCreditGetUserLoanList(String creditGetUserLoanList) {
        this.creditGetUserLoanList = creditGetUserLoanList;
    }

    public String getCreditCouponDeductible() {
        return creditCouponDeductible;
    }

    public void setCreditCouponDeductible(String creditCouponDeductible) {
        this.creditCouponDeductible = creditCouponDeductible;
    }

    public String getCreditInfoCaptureInit() {
        return creditInfoCaptureInit;
    }

    public void setCreditInfoCaptureInit(String creditInfoCaptureInit) {
        this.creditInfoCaptureInit = creditInfoCaptureInit;
    }

    public String getCreditAppUserCreditTop() {
        return creditAppUserCreditTop;
    }

    public void setCreditAppUserCreditTop(String creditAppUserCreditTop) {
        this.creditAppUserCreditTop = creditAppUserCreditTop;
    }

    /**
     * This pair serves creditPictureUploadImg, the second of the two picture-upload fields. It
     * reads and writes that field alone.
     */
    public String getCreditPictureUploadImg() {
        return creditPictureUploadImg;
    }

    public void setCreditPictureUploadImg(String creditPictureUploadImg) {
        this.creditPictureUploadImg = creditPictureUploadImg;
    }

    public String getCreditAppActiveShow() {
        return creditAppActiveShow;
    }

    public void setCreditAppActiveShow(String creditAppActiveShow) {
        this.creditAppActiveShow = creditAppActiveShow;
    }

    public String getCreditTabBarList() {
        return creditTabBarList;
    }

    public void setCreditTabBarList(String creditTabBarList) {
        this.creditTabBarList = creditTabBarList;
    }

    public String getCreditCreditGetInviteLast() {
        return creditCreditGetInviteLast;
    }

    public void setCreditCreditGetInviteLast(String creditCreditGetInviteLast) {
        this.creditCreditGetInviteLast = creditCreditGetInviteLast;
    }

    public String getCreditSendInviteSms() {
        return creditSendInviteSms;
    }

    public void setCreditSendInviteSms(String creditSendInviteSms) {
        this.creditSendInviteSms = creditSendInviteSms;
    }

    /**
     * The backing field FacePlusIdcard starts with an uppercase letter, so lookup by field name
     * must use that form while callers use getFacePlusIdcard.
     */
    public String getFacePlusIdcard() {
        return FacePlusIdcard;
    }

    /**
     * The parameter facePlusIdcard differs from the field FacePlusIdcard only in its first
     * letter's case. The bare left-hand name therefore refers to the field.
     */
    public void setFacePlusIdcard(String facePlusIdcard) {
        FacePlusIdcard = facePlusIdcard;
    }

    /**
     * BrSdk is another field whose name begins with an uppercase letter. The getter reads it as
     * stored, returning null until the setter runs.
     */
    public String getBrSdk() {
        return BrSdk;
    }

    /**
     * As in the other setters for uppercase fields, the lowercase parameter brSdk is distinct from
     * the field BrSdk. The unqualified assignment therefore stores into the field.
     */
    public void setBrSdk(String brSdk) {
        BrSdk = brSdk;
    }
}
