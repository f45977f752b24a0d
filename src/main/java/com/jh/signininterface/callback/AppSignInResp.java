/*
 * Reply of ISignInInterface.appSingIn, carrying both Message and ErrorMessage. The tests expect
 * the second space-separated word of a successful Message to be the points granted (5 in that
 * test). Unlike ToStoreSignRes, its success getter is getIsSuccess.
 */
package com.jh.signininterface.callback;

/**
 * Result of the platform sign-in. The field names are the reply's JSON keys.
 */
public class AppSignInResp {
    private String Code;
    private String ErrorMessage;
    private boolean IsSuccess;
    private String Message;

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getCode() {
        return Code;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return ErrorMessage;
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
