/*
 * Names the store whose settings are requested: app id, store app id, store id, shop app id and
 * orgId inside requestDto. StoreCheckSetFragment fills all five, and SubmitStoreSignReq.RequestDto
 * extends this inner class, so renaming a field here changes both bodies.
 */
package com.jh.signincom.entity.req;

/**
 * Request for a store's sign-in settings. Field names go over the wire as JSON.
 */
public class StoreSignReq {
    private RequestDto requestDto;

    public void setRequestDto(RequestDto requestDto) {
        this.requestDto = requestDto;
    }

    public static class RequestDto {
        private String appId;
        private String storeAppId;
        private String storeId;
        private String shopAppId;
        private String orgId;

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setStoreAppId(String storeAppId) {
            this.storeAppId = storeAppId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public void setShopAppId(String shopAppId) {
            this.shopAppId = shopAppId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }
    }
}
