/*
 * Body for a user's sign-in at one store: requestDto names the app, shop, store app and store,
 * then the user by id, account and name. ISignInInterface.goToStoreSign takes each of these except
 * the app id. Every field starts null, and there are only setters.
 */
package com.jh.signincom.entity.req;

/**
 * A user's sign-in at a store.
 */
public class ToStoreSignReq {
    private RequestDto requestDto;

    public void setRequestDto(RequestDto requestDto) {
        this.requestDto = requestDto;
    }

    public static class RequestDto {
        private String appId;
        private String shopAppId;
        private String storeAppId;
        private String storeId;
        private String userId;
        private String userAccount;
        private String userName;

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setShopAppId(String shopAppId) {
            this.shopAppId = shopAppId;
        }

        public void setStoreAppId(String storeAppId) {
            this.storeAppId = storeAppId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserAccount(String userAccount) {
            this.userAccount = userAccount;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
