/*
 * Holds one failed report message and its row id. The id matters only after a read, since inserts
 * ignore it.
 */
package com.ixraren.common.data.dacfailed;

/**
 * @info 将Dac上报失败的消息存储在此处
 */
public final class DacFailedInfo {
    private String msg;
    private int id;

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final String getMsg() {
        return msg;
    }
}
