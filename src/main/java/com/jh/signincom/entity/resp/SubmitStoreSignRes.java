/*
 * Result of submitting store sign-in settings: the signId plus a code, success flag and message.
 * StoreSignSetFragment's success callback reads none of these fields; it only closes the screen.
 */
package com.jh.signincom.entity.resp;

public class SubmitStoreSignRes {
    private String signId;
    private String Code;
    private boolean IsSuccess;
    private String Message;

    public void setSignId(String signId) {
        this.signId = signId;
    }

    public String getSignId() {
        return signId;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getCode() {
        return Code;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getMessage() {
        return Message;
    }
}
