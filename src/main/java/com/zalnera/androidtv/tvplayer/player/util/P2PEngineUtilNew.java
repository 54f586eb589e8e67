/*
 * Builds loopback URLs through which the player reaches the MediaSDK engine's local HTTP and RTSP
 * servers, and sends requests to that server. Each URL getter asks MediaSDK for the port of its
 * protocol, URL-encodes the playlink as UTF-8 and fills a format template; a Throwable is logged
 * and the getter returns null. getMediaInfoPPVOD2, getPlayInfo and closeM3U8Connection send HTTP
 * GETs to the same local server, and closeM3U8Connection does so on a background thread.
 */
package com.zalnera.androidtv.tvplayer.player.util;

import android.text.TextUtils;

import com.zalnera.androidtv.tvplayer.player.data.PlayInfo;
import com.zalnera.sdk.MediaSDK;
import com.ixraren.common.data.utils.HttpUtils;
import com.ixraren.common.data.utils.LogUtils;

import java.io.ByteArrayInputStream;
import java.net.URLEncoder;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * P2P工具类(新)
 */
public class P2PEngineUtilNew {
	
	@Deprecated 
    public static final String TYPE_ZALNERA = "zalnera";
	@Deprecated 
    public static final String TYPE_PPVOD = "ppvod";
    @Deprecated
    public static final String TYPE_ZALNERA2 = "zalnera2";
    public static final String TYPE_PPVOD2 = "ppvod2";
    public static final String TYPE_ZALNERA3 = "zalnera3";
    public static final String TYPE_UNICOM = "ppliveunicom";
    public static final String TYPE_ZALNERA4 = "rtmp";
    /**
     * Query key for the bandwidth mode, whose values are the P2PType_* constants below.
     */
    public static final String P2PType = "bwtype=";
    /**P2P方式连接 */
    public static final String P2PType_P2P = "0";//P2P方式连接
    /**CDN方式连接*/
    public static final String P2PType_CDN = "2";
    /**CDNP2P混合连接*/
    public static final String P2PType_CDNP2P = "1";
    
    private static final String TAG = "P2PEngineUtilNew";
    
    private static final String PORT_HTTP = "http";
    private static final String PORT_RTSP = "rtsp";

    /**
     * Scheme-only URL that takes the playlink as it is, without URL encoding.
     */
    private static final String ZALNERA3_URL = "zalnera3:///%s";
    private static final String PPVOD2_URL = "ppvod2:///%s";
    
    /**
     * getRtspEsUrl fills this with the RTSP port, the stream type and the encoded playlink.
     */
    private static final String RTSP_ES_URL = "rtsp"+"://127.0.0.1:%s/play.es?type=%s&playlink=%s";
    /**
     * Has no type slot, so getRtmpUrl fills in only the port and the playlink.
     */
    private static final String RTMP_URL = "rtsp"+"://127.0.0.1:%s/play.es?playlink=%s";
    private static final String HOST = "127.0.0.1";
    private static final String HTTP_MP4_PLAYINFO = "http"+"://"+HOST+":%s/playinfo.mp4";
    private static final String HTTP_MP4_RECORD_PPVOD2 = "http"+"://"+HOST+":%s/record.mp4?type=ppvod2&playlink=%s";
    private static final String HTTP_MP4_MEDIAINFO_PPVOD2 = "http"+"://"+HOST+":%s/mediainfo.mp4?type=ppvod2&playlink=%s";
    
    private static final String HTTP_M3U8_CLOSE_URL = "http://"+HOST+":%s/close";

    /**
     * Asks the engine for 5-second M3U8 segments; the chunked variant below adds chunked=true.
     */
    private static final String HTTP_M3U8_RECORD_PPVOD2 = "http://"+HOST+":%s/record.m3u8?type=ppvod2&playlink=%s&mux.M3U8.segment_duration=5";
    private static final String HTTP_M3U8_RECORD_PPVOD2_CHUNKED = "http://"+HOST+":%s/record.m3u8?type=ppvod2&playlink=%s&mux.M3U8.segment_duration=5&chunked=true";
    
    // m3u8地址中不带主机名
    private static final String HTTP_M3U8_PLAY_ZALNERA3 = "http://:%s/play.m3u8?type=zalnera3&playlink=%s";
    
    public static final String getPPVOD2Url(String playlink) {
        return String.format(PPVOD2_URL, playlink);
    }
    public static final String getZALNERA3Url(String playlink) {
        return String.format(ZALNERA3_URL, playlink);
    }

    /**
     * M3U8格式
     */
    public static final String getHttpM3u8PPVOD2Url(String playlink) {
        String url = null;
    	try {
	    	short port = MediaSDK.getPort(PORT_HTTP);
	    	playlink = URLEncoder.encode(playlink, "utf-8");
	    	url = String.format(HTTP_M3U8_RECORD_PPVOD2, port, playlink);
    	}
    	catch (Throwable t) {
    		LogUtils.e(TAG, t.toString());
    	}
    	return url;
    }
    
    /**
     * Same as getHttpM3u8PPVOD2Url, but the URL also carries chunked=true.
     */
    public static final String getHttpM3u8PPVOD2UrlwithChunked(String playlink) {
    	String url = null;
    	try {
	    	short port = MediaSDK.getPort(PORT_HTTP);
	    	playlink = URLEncoder.encode(playlink, "utf-8");
	    	url = String.format(HTTP_M3U8_RECORD_PPVOD2_CHUNKED, port, playlink);
    	}
    	catch (Throwable t) {
    		LogUtils.e(TAG, t.toString());
    	}
    	return url;
    }


    /**
     * MP4格式
     */
    public static final String getHttpMp4PPVOD2Url(String playlink) {
        String url = null;
    	try {
	    	short port = MediaSDK.getPort(PORT_HTTP);
	    	playlink = URLEncoder.encode(playlink, "utf-8");
	    	url = String.format(HTTP_MP4_RECORD_PPVOD2, port, playlink);
    	}
    	catch (Throwable t) {
    		LogUtils.e(TAG, t.toString());
    	}
    	return url;
    }
    
    /**直播m3u8*/
    public static final String getHttpM3U8ZALNERA3Url(String playlink) {
        String url = null;
    	try {
	    	short port = MediaSDK.getPort(PORT_HTTP);
	    	playlink = URLEncoder.encode(playlink, "utf-8");
	    	url = String.format(HTTP_M3U8_PLAY_ZALNERA3, port, playlink);
    	}
    	catch (Throwable t) {
    		LogUtils.e(TAG, t.toString());
    	}
    	return url;
    }
    
    public static String getRtspEsPPVOD2Url(String playlink){
    	return getRtspEsUrl(playlink, TYPE_PPVOD2);
    }
    public static String getRtspEsZALNERA3Url(String playlink){
    	return getRtspEsUrl(playlink, TYPE_ZALNERA3);
    }
    /**
     * Passes TYPE_ZALNERA4 ("rtmp"), but RTMP_URL has no type slot, so the type does not appear in
     * the URL.
     */
    public static String getRtmpZALNERA4Url(String playlink){
    	return getRtmpUrl(playlink, TYPE_ZALNERA4);
    }
    public static String getRtspEsUnicomUrl(String playlink){
    	return getRtspEsUrl(playlink, TYPE_UNICOM);
    } 
    private static String getRtspEsUrl(String playlink, String type) {
    	String url = null;
    	// The timestamp is added before encoding, so it ends up inside the playlink value. For
    	// example, "abc" with t=123 becomes playlink=abc%26t%3D123, which makes every call produce
    	// a distinct URL.
    	playlink += "&t=" + System.currentTimeMillis();
    	try {
	    	short port = MediaSDK.getPort(PORT_RTSP);
	    	playlink = URLEncoder.encode(playlink, "utf-8");
	    	url = String.format(RTSP_ES_URL, port, type, playlink);
    	}
    	catch (Throwable t) {
    		LogUtils.e(TAG, t.toString());
    	}
    	return url;
    }
    
    private static String getRtmpUrl(String playlink, String type){
    	String url = null;
    	try {
	    	// Uses the RTSP server's port, like getRtspEsUrl, even though the method is named for
	    	// RTMP.
	    	short port = MediaSDK.getPort(PORT_RTSP);
	    	playlink = URLEncoder.encode(playlink, "utf-8");
	    	url = String.format(RTMP_URL, port, playlink);
    	}
    	catch (Throwable t) {
    		LogUtils.e(TAG, t.toString());
    	}
    	return url;
    }
    
    public static final String getMediaInfoPPVOD2(String playlink) {
    	String response = null;
    	try {
	    	short port = MediaSDK.getPort(PORT_HTTP);
	    	playlink = URLEncoder.encode(playlink, "utf-8");
	    	String url = String.format(HTTP_MP4_MEDIAINFO_PPVOD2, port, playlink);
	    	// Waits up to 60 seconds (60*1000 ms). Returns the raw response body, or null if
	    	// anything in the try block throws.
	    	response = HttpUtils.httpGet(url, null, 60*1000);
    	}
    	catch (Throwable t) {
    		LogUtils.e(TAG, t.toString());
    	}
    	return response;
    }
    
    /**
     * Fetches playinfo.mp4 from the local HTTP server and parses the XML. It returns null for an
     * empty response, a missing download element or a parse error. getPort and httpGet run outside
     * the try block, so exceptions they throw reach the caller.
     */
    public static final PlayInfo getPlayInfo() {
        short port = MediaSDK.getPort(PORT_HTTP);
        String url = String.format(HTTP_MP4_PLAYINFO, port);
        String responseString = HttpUtils.httpGet(url, null);
        if (TextUtils.isEmpty(responseString)) {
            return null;
        }
        PlayInfo playInfo = null;
        try {
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(responseString.getBytes("utf-8"));
            Document document = documentBuilder.parse(byteArrayInputStream);
            Element rootElement = document.getDocumentElement();
            
            NodeList list = rootElement.getElementsByTagName("download");
            
            playInfo = new PlayInfo();
            if (list != null && list.getLength() > 0) {
                // Only the first download element is read. Each child (speed, area, percent,
                // headpercent) is optional, and a missing one leaves its field unassigned.
                Element ele = (Element) list.item(0);
                playInfo.download = new PlayInfo.Download();
                NodeList node = ele.getElementsByTagName("speed");
                if (node != null && node.getLength() > 0) {
                    // An element with no text child makes getFirstChild return null; the resulting
                    // exception is caught below, and the method returns null. Non-numeric text
                    // becomes 0 through ParseUtil.
                    playInfo.download.speed = ParseUtil.parseInt(node.item(0).getFirstChild().getNodeValue());
                }
                node = ele.getElementsByTagName("area");
                if (node != null && node.getLength() > 0) {
                    playInfo.download.area = ParseUtil.parseInt(node.item(0).getFirstChild().getNodeValue());
                }
                node = ele.getElementsByTagName("percent");
                if (node != null && node.getLength() > 0) {
                    playInfo.download.percent = ParseUtil.parseInt(node.item(0).getFirstChild().getNodeValue());
                }
                node = ele.getElementsByTagName("headpercent");
                if (node != null && node.getLength() > 0) {
                    playInfo.download.headpercent = ParseUtil.parseInt(node.item(0).getFirstChild().getNodeValue());
                }
                return playInfo;
            }
        }
        catch (Exception ex) {
            LogUtils.e(TAG, ex.toString());
        }
        return null;
    }
    
	@Deprecated
	public static String addPlaylinkParam(String playlink, String bwt, String playlinkType){
		// Example: ("abc", "2", "ppvod2") gives "abc?bwtype=2&type=ppvod2"; a null or empty type
		// leaves out the &type part.
		String rPlaylink = playlink + "?bwtype=" + bwt;
        if(!TextUtils.isEmpty(playlinkType)){
        	rPlaylink += "&type=" + playlinkType;
        }
        return rPlaylink;
	}
	
	/**关闭m3u8服务器连接*/
	public static void closeM3U8Connection(){
        // The request runs on a new thread so the caller does not wait. It times out after 10
        // seconds, and its response is ignored.
        Thread thread = new Thread(){
            public void run() {

                short port = MediaSDK.getPort(PORT_HTTP);

                String url = String.format(HTTP_M3U8_CLOSE_URL, port);
                LogUtils.d(TAG, "HTTP_M3U8_CLOSE_URL: "+url);
                HttpUtils.httpGet(url, null, 10*1000);
            };
        };
        thread.start();
    }
}
