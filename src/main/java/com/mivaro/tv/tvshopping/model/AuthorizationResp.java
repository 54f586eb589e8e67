/*
 * Authorization response: adds a key string and a server time string to the fields inherited from
 * BasicResp.
 */
package com.mivaro.tv.tvshopping.model;

/**
 * 授权接口Response
 *
 */
public class AuthorizationResp extends BasicResp {

    /**
     * The field is spelled with a capital K; its accessors are getKey and setKey.
     */
    private String Key;
    private String servertime;

    public String getKey() {
        return Key;
    }

    public String getServertime() {
        return servertime;
    }

    public void setKey(String key) {
        Key = key;
    }

    public void setServertime(String servertime) {
        this.servertime = servertime;
    }
}
