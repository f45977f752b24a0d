/*
 * Request body for the shop sign-in state query: requestDto carries the app, shop and user plus
 * the isNow and type strings. It is filled only through setters, and nothing here reads it back,
 * so any field left unset stays null.
 */
package com.jh.signincom.entity.req;

/**
 * Asks whether a user has signed in at a shop.
 */
public class LiveStoreSignReq {
    private RequestDto requestDto;

    public void setRequestDto(RequestDto requestDto) {
        this.requestDto = requestDto;
    }

    public static class RequestDto {
        private String appId;
        private String shopAppId;
        private String userId;
        private String isNow;
        private String type;

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setShopAppId(String shopAppId) {
            this.shopAppId = shopAppId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setIsNow(String isNow) {
            this.isNow = isNow;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
