/*
 * Body for saving store sign-in settings. The inner RequestDto inherits the five store ids and
 * their setters from StoreSignReq.RequestDto, and adds signId plus isSign and integral as strings,
 * which the tests read back from the service as numbers.
 */
package com.jh.signincom.entity.req;

/**
 * Saves a store's sign-in settings: the store as in StoreSignReq, plus the settings.
 */
public class SubmitStoreSignReq {
    private RequestDto requestDto;

    public void setRequestDto(RequestDto requestDto) {
        this.requestDto = requestDto;
    }

    public static class RequestDto extends StoreSignReq.RequestDto {
        private String signId;
        private String isSign;
        private String integral;

        public void setSignId(String signId) {
            this.signId = signId;
        }

        public void setIsSign(String isSign) {
            this.isSign = isSign;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }
    }
}
