/*
 * Decides whether the menu offers episode selection for a channel. It is true only when the
 * detail's vt equals TYPE_EPISODE or TYPE_COMPILATION and its video list is non-null and
 * non-empty; a null detail gives false. TYPE_FILM and TYPE_VARIETY are not checked here. The vt
 * value and list size are logged first.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import com.zalnera.androidtv.tvplayer.player.data.ChannelDetailInfo;
import com.ixraren.common.data.epg.detail.DetailItem;
import com.ixraren.common.data.utils.LogUtils;

import java.util.List;

public class MenuJudgeUtils {
    public final static String TYPE_FILM = "1";
    public final static String TYPE_VARIETY = "4";
    public final static String TYPE_EPISODE = "21";
    public final static String TYPE_COMPILATION = "22";
    
    public static boolean ifNeedSelecSubVideo(ChannelDetailInfo detailInfo){
        boolean result = false;
        if (detailInfo != null) {
            String vt = detailInfo.getVt();
            List<DetailItem> videos = detailInfo.getVideoList();
            
            LogUtils.i("", "devtrace vt-->"+vt);
            if (null != videos) {
                LogUtils.i("", "devtrace videos size-->"+videos.size());
            } else {
                LogUtils.i("", "devtrace videos null");
            }
            if ((TYPE_COMPILATION.equals(vt) || TYPE_EPISODE.equals(vt)) && null != videos && videos.size()>0) {
                result = true;
            }
        }
        
        return result;
    }    
}
