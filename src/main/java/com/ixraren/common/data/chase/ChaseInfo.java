/*
 * Record for one followed series, adding a row id, a creation time and episode counters to the
 * inherited program fields.
 */
package com.ixraren.common.data.chase;

import com.ixraren.common.data.epg.a.ProgramInfo;

/**
 * @info 频道追剧表对应的JAVA BEAN
 */
public final class ChaseInfo extends ProgramInfo {
    public int id;
    public long ctime;
    //播到第几集
    public int playIndex;
    //更新到第几集
    public String updateIndex;
}
