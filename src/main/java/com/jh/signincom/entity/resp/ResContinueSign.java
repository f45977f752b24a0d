/*
 * Plain data holder for a continuous sign-in response. It carries the app and user identifiers,
 * several sign-in counts, texts and flags held as strings, and a result envelope of code, error
 * message, success flag and message. Each field is reached only through its own getter and setter,
 * with no checks or derived values.
 */
package com.jh.signincom.entity.resp;

public class ResContinueSign {

    private String appId;
    private String userId;
    private String signNum;
    private String remindNum;
    private String signTip;
    private String signRemind;
    /**
     * isEnable and isSign are Strings rather than booleans, so callers compare their text values
     * instead of testing a flag.
     */
    private String isEnable;
    private String isSign;

    /**
     * The result envelope fields keep capitalized names and their setters assign them directly.
     * The success flag is read through getIsSuccess rather than an is-prefixed getter.
     */
    private String Code;
    private String ErrorMessage;
    private boolean IsSuccess;
    private String Message;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public String getRemindNum() {
        return remindNum;
    }

    public void setRemindNum(String remindNum) {
        this.remindNum = remindNum;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setSignNum(String signNum) {
        this.signNum = signNum;
    }

    public String getSignNum() {
        return signNum;
    }

    public void setSignTip(String signTip) {
        this.signTip = signTip;
    }

    public String getSignTip() {
        return signTip;
    }

    public void setSignRemind(String signRemind) {
        this.signRemind = signRemind;
    }

    public String getSignRemind() {
        return signRemind;
    }

    public void setIsSign(String isSign) {
        this.isSign = isSign;
    }

    public String getIsSign() {
        return isSign;
    }

    public void setIsEnable(String isEnable) {
        this.isEnable = isEnable;
    }

    public String getIsEnable() {
        return isEnable;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getCode() {
        return Code;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public boolean getIsSuccess() {
        return IsSuccess;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getMessage() {
        return Message;
    }
}
