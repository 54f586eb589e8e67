package com.mivaro.tv.tvshopping.model.response;

/**
 * 设备接入授权响应类 
 */
public class AuthorizationResp extends BasicResponse {

    /**
     * 返回的Key 
     */
    private String Key;

    /**
     * Leaves the key null until set, so callers must allow a null key on a response built this
     * way.
     */
    public AuthorizationResp() {
        super();
    }

    public AuthorizationResp(String key) {
        super();
        Key = key;
    }

    /**
     * @return the key
     */
    public String getKey() {
        return Key;
    }

    /**
     * @param key the key to set
     */
    public void setKey(String key) {
        Key = key;
    }
}
