/*
 * Holds one store sign-in settings result: a signId, an int isSign flag, integral and currInter
 * counts, a tip text, and a code, success flag and message. StoreSignSetFragment reads it on load:
 * isSign 0 means sign-in is off, and currInter is the point balance, divided by integral to count
 * sign-ins.
 */
package com.jh.signincom.entity.resp;

public class StoreSignRes {
    private String signId;
    private int isSign;
    private int integral;
    private int currInter;
    private String tipTxt;
    private String Code;
    private boolean IsSuccess;
    private String Message;

    public void setSignId(String signId) {
        this.signId = signId;
    }

    public String getSignId() {
        return signId;
    }

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getCurrInter() {
        return currInter;
    }

    public void setCurrInter(int currInter) {
        this.currInter = currInter;
    }

    public void setTipTxt(String tipTxt) {
        this.tipTxt = tipTxt;
    }

    public String getTipTxt() {
        return tipTxt;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getCode() {
        return Code;
    }

    /**
     * The success flag is read through isIsSuccess, unlike the get-prefixed accessors.
     */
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
