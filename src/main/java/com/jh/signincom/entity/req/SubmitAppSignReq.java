/*
 * Adds no fields. The constructor only forwards the app, user and account, so the body matches
 * ReqContinueSign.RequestDto exactly.
 */
package com.jh.signincom.entity.req;

/**
 * The platform sign-in that SubmitAppSignTask sends under requestDto: the same app, user and
 * account as the continuous sign-in.
 */
public class SubmitAppSignReq extends ReqContinueSign.RequestDto {

    public SubmitAppSignReq(String appId, String userId, String account) {
        super(appId, userId, account);
    }
}
