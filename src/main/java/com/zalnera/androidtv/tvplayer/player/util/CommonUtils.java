/*
 * Static helpers used across the player: a toast with a custom layout, splitting millisecond
 * positions into minutes and seconds, pulling an encoded id and source out of a web URL, reading
 * the app version code, and mapping a virtual source id to a display string. The methods share no
 * state; parseWebUrl relies on getQueryParameters for the query part.
 */
package com.zalnera.androidtv.tvplayer.player.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnera.androidtv.tvplayer.R;

import java.util.HashMap;
import java.util.Map;

public class CommonUtils {

    /**
     * 自定义一个Toast
     *
     * @param context                application context
     * @param text                    提示信息
     */
    public static void showToast(Context context, String text) {
        // The toast is created with empty text and its view is replaced by the inflated layout, so
        // the visible message is the one set on hinttext.
        Toast toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        LayoutInflater sysService = LayoutInflater.from(context);
        LayoutInflater systemService = sysService;
        View layout = systemService.inflate(R.layout.tv_player_click_again_exit, null);
        TextView tv = (TextView) layout.findViewById(R.id.hinttext);
        tv.setText(text);
        toast.setView(layout);
        toast.show();
    }

    /** Whole minutes in a play position given in milliseconds (TvUtils.createPlayPosition). */
    public static int minutesOf(long millis) {
        // Integer division truncates, e.g. 125,000 ms gives 2 minutes.
        return (int) (millis / 1000 / 60);
    }

    /** The seconds left over after the whole minutes of a position in milliseconds. */
    public static int secondsOf(long millis) {
        // For 125,000 ms this gives 5, which pairs with the 2 from minutesOf.
        return (int) (millis / 1000 % 60);
    }

    /**
     * web url encoding parse
     *
     * @param url web url
     *
     * return  url encoding and source
     */

    public static Map<String, String> parseWebUrl(String url) {
        Map<String, String> rt = new HashMap<String, String>(2);
        // Only the last path segment is kept, e.g. "/p/abc.mp4?source=7&x=1" gives encodedStr
        // "abc" and source "7".
        int start = url.lastIndexOf("/");
        String encodedStr = "";
        String source = "";
        if (start > -1) {
            url = url.substring(start + 1);
        }

        try {
            if (url.indexOf("?") > -1) {
                String[] temp = url.split("\\?");
                // The regex removes everything from the first dot onward, so "abc.m3u8.tmp"
                // becomes "abc".
                encodedStr = temp[0].replaceAll("\\.(.*)$", "");
                // When the query has no source parameter, getQueryParameters returns null and
                // source is stored as null rather than empty.
                source = getQueryParameters(temp[1], "source");
            } else {
                encodedStr = url.replaceAll("\\.(.*)$", "");
            }
        } catch (Exception e) {
        }

        // Exceptions inside the try are swallowed and keep the values reached so far, e.g.
        // "abc.mp4?" has no second split element, so encodedStr is "abc" and source stays empty.
        rt.put("encodedStr", encodedStr);
        rt.put("source", source);
        return rt;
    }



    /**
     * 获取当前应用的versionCode
     * @param context
     * @return
     */
    public static int getPlayerVersionCode(Context context){
        PackageManager pkm = context.getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = pkm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A missing package gives -1 instead of throwing; sendDac reports this value as
        // playerVerCode.
        return packInfo != null ? packInfo.versionCode : -1;
    }

    public static String getQueryParameters(String url,String parma){
        // Returns the value of the first pair whose name matches, or null when none does. For
        // "a=1&b=2=3" and "b" it returns "2", because only the text up to the next "=" is kept. A
        // pair such as "b=" splits into one element and throws.
        String[] temp = url.split("\\&");
        for(String item : temp){
        	if(item.indexOf("=")>-1){
        		String[] tmp = item.split("=");
            	if(parma.equals(tmp[0])){
            		 return tmp[1];
            	}
        	}
        }
        return null;
    }


    public static String getVirtualSourceNameById(Context context, String id) {
    	String tipText ;
        // Ids are compared as text, so null, unlisted ids and "4" fall back to the other-source
        // string.
        if("1".equals(id)) {
            tipText = context.getString(R.string.virtual_source_youku);
        } else if("2".equals(id)) {
        	tipText = context.getString(R.string.virtual_source_tudou);
        } else if("3".equals(id)) {
        	tipText = context.getString(R.string.virtual_source_sohu);
        } else if("5".equals(id)) {
        	tipText = context.getString(R.string.virtual_source_iqiyi);
        } else if("6".equals(id)) {
        	tipText = context.getString(R.string.virtual_source_letv);
        } else if("7".equals(id)) {
        	tipText = context.getString(R.string.virtual_source_tencent);
        } else {
        	tipText = context.getString(R.string.virtual_source_other);
        }
        return tipText;
    }

}
