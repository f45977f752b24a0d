/*
 * Body of the continuous sign-in calls. requestDto holds the app id, user id and account, all
 * fixed at construction because neither class has setters. SubmitAppSignReq reuses RequestDto.
 */
package com.jh.signincom.entity.req;

/**
 * The continuous sign-in query and sign-in: who signs in, in which app.
 */
public class ReqContinueSign {
    private RequestDto requestDto;

    public ReqContinueSign(RequestDto requestDto) {
        this.requestDto = requestDto;
    }

    public static class RequestDto {
        private String appId;
        private String userId;
        private String account;

        public RequestDto(String appId, String userId, String account) {
            this.appId = appId;
            this.userId = userId;
            this.account = account;
        }
    }
}
