/*
 * Record for one favourite channel: the inherited program fields plus a row id and the time it was
 * saved.
 */
package com.ixraren.common.data.store;

import com.ixraren.common.data.epg.a.ProgramInfo;

/**
 * @info 频道收藏表对应的JAVA BEAN
 */
public final class StoreInfo extends ProgramInfo {
    public int id;
    //收藏时间
    public long ctime;
}
