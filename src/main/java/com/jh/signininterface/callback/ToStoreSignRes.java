/*
 * A refused store sign-in still arrives through success, with IsSuccess false and the reason in
 * Message. The tests read isSign only from the state query.
 */
package com.jh.signininterface.callback;

/**
 * Reply of the sign-in at a store and of the sign-in state query. isSign is "1" when the user has
 * signed in at that shop today.
 */
public class ToStoreSignRes {
    private String isSign;
    private String Code;
    private boolean IsSuccess;
    private String Message;

    public String getIsSign() {
        return isSign;
    }

    public String getCode() {
        return Code;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }
}
