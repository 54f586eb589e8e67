/*
 * Static playback controller shared by the app's screens. bindPlayerViews or
 * bindPlayerViewsFromView must run first: they store the video view, the loading views and the
 * completion callback, and without a bound video view playUrl returns false. playGoodsList and
 * playProducts install a new playlist in AppState and play one item. playUrl turns pptvs and http
 * links into TVPlayerParams for the view, while playNext and playWithFallback walk AppState.goods
 * by index with wrap-around. AutoPlayCallback, set on the view, advances the index when a video
 * completes.
 */
package com.mivaro.tv.tvshopping.playback;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.ppmedia.MeetSDK;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnera.androidtv.tvplayer.player.TVMediaLoading;
import com.zalnera.androidtv.tvplayer.player.TVPlayerParams;
import com.zalnera.androidtv.tvplayer.player.TVVideoView;
import com.zalnera.androidtv.tvplayer.player.base.PlayCompletionListener;
import com.ixraren.common.data.util.NumberUtil;
import com.zalnera.androidtv.tvplayer.player.util.CommonUtils;
import com.ixraren.common.data.e.IntQuad;
import com.ixraren.common.data.util.PayloadDecoder;
import com.mivaro.tv.tvshopping.TvApplication;
import com.mivaro.tv.tvshopping.activity.PlayFrameActivity;
import com.mivaro.tv.tvshopping.model.Goods;
import com.mivaro.tv.tvshopping.model.SingleProductInformation;
import com.mivaro.tv.tvshopping.utils.AppState;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PlayerController {
	/**
	 * Must be set before resetPlayer is called, because resetPlayer sends it message 1000.
	 */
	public static Handler playerHandler;
	
    public static TVVideoView videoView;
    /**
     * Elapsed-realtime stamp taken at binding and at each playUrl call with a non-empty URL; it is
     * handed to TVPlayerParams.onStart.
     */
    public static long startTimeMs = 0L;
    /**
     * Set to false by playNext when its URL fails to start.
     */
    public static boolean autoPlayEnabled = true;

    public static Goods.OnImageLoadListener imageLoadListener = new ImageLoadForwarder();
    
    public static TVMediaLoading loadingView;
    public static TextView loadingText;
    static int counter = 0;
    
    static OnPlaybackListener playbackListener;
    
    /**
     * Installed on the video view at binding, so completions reach AutoPlayCallback.
     */
    public static PlayCompletionListener playerCallback = new AutoPlayCallback();;
    
    /**
     * The player status is reset to 0 every time. The view is stopped only when it has play params
     * that are not already marked stopped.
     */
    public static void stopPlayback() {
        MeetSDK.setPlayerStatus(0);
        if (videoView != null && videoView.getPlayParams() != null && !videoView.getPlayParams().stopPlayBack) {
        	videoView.stopPlayback(true);
        }
    }
    
	/**
	 * Same binding as bindPlayerViews, but it reads from a view and does not set AppRootDir.
	 */
	public static void bindPlayerViewsFromView(View view) {
        startTimeMs = SystemClock.elapsedRealtime();

        videoView = (TVVideoView)view.findViewById(com.mivaro.tv.tvshopping.R.id.tv_player_videoview);
        videoView.setFocusable(true);
        videoView.setFocusableInTouchMode(true);
        
        loadingView = (TVMediaLoading)view.findViewById(com.mivaro.tv.tvshopping.R.id.loadingview);
        loadingText = (TextView)view.findViewById(com.mivaro.tv.tvshopping.R.id.loading);
        loadingView.setMessage("");
        
        videoView.mediaLoading = loadingView;

        if (playerCallback != null) {
            videoView.setPlayListener(playerCallback);
        }
    }

    public static void bindPlayerViews(Activity activity) {
    	startTimeMs = SystemClock.elapsedRealtime();

    	videoView = (TVVideoView)activity.findViewById(com.mivaro.tv.tvshopping.R.id.tv_player_videoview);
        videoView.setFocusable(true);
        videoView.setFocusableInTouchMode(true);
        
        loadingView = (TVMediaLoading)activity.findViewById(com.mivaro.tv.tvshopping.R.id.loadingview);
        loadingText = (TextView)activity.findViewById(com.mivaro.tv.tvshopping.R.id.loading);
        loadingView.setMessage("");
        
        videoView.mediaLoading = loadingView;

        if (playerCallback != null) {
            videoView.setPlayListener(playerCallback);
        }
        
        // Char 47 is '/', so the root directory path ends with a slash.
        MeetSDK.AppRootDir = "/data/data/" + activity.getPackageName() + (char)47;
    }
    
    public static void setPlaybackListener(OnPlaybackListener listener) {
    	playbackListener = listener;
    }
    
	/**
	 * Ignored when the list is null or position is not below its size. Otherwise playback stops,
	 * the list itself becomes AppState.goods, and the item at position is played.
	 */
	public static void playGoodsList(List<Goods> list, int position) {
    	if (list != null && list.size() > position) {
            stopPlayback();
    		
    		if (AppState.goods != null) {
                AppState.goods = null;
            }
    		
            if (AppState.currentGoods != null) {
                AppState.currentGoods = null;
            }

            AppState.goods = list;
            AppState.index = position;
            AppState.currentGoods = list.get(position);
            playUrl(AppState.goods.get(position).getVideourl());
    	}
    }

    /**
     * 
     * 成功开始进行播放，则返回true，否则，返回false
     * */
    public static boolean playUrl(String uri) {
    	
    	boolean result = false;
    	
    	// A null URL, an empty URL, or any URL not starting with pptvs or http gives false.
    	if (uri != null) {
    		boolean isEmpty = TextUtils.isEmpty(uri);
    		if (!isEmpty) {
    			startTimeMs = SystemClock.elapsedRealtime();
    			if (uri.startsWith("pptvs")) {
    				// skip the "pptvs://" prefix; the part before the first '&' is encrypted
    				String substring = uri.substring("pptvs".length()+3);
    				int ampIndex = substring.indexOf("&");
    				String payload;
    				if (ampIndex <= 0) {
    					payload = substring;
    				} else {
    					payload = substring.substring(0, ampIndex);
    				}
    				
    				// Decode and decrypt failures are ignored, and the payload from the previous
    				// step is kept.
    				try {
    					payload = URLDecoder.decode(payload, "UTF-8");
    				} catch (Exception e) { }
    				
    				 try {
    					payload = PayloadDecoder.decryptWithKey(payload, "zalnera");
    				} catch (Exception e) { }
    				 
    				 
    				// The tail from the first '&' is appended back unchanged, so in the example
    				// &x=1 follows the decrypted P.
    				if (ampIndex > 0) {
    					String combined = payload + substring.substring(ampIndex);
    					payload = combined;
    				}
    				
    				String fullUri = "pptvs://" + payload;
    				// The rebuilt URI supplies type, channel_id, video_id, source and start_pos as
    				// query parameters.
    				Uri parse = Uri.parse(fullUri);
    				String type = parse.getQueryParameter("type");
    				String channel_id = parse.getQueryParameter("channel_id");
    				String video_id = parse.getQueryParameter("video_id");
    				String start_pos = parse.getQueryParameter("start_pos");
    				TVPlayerParams playerPars = new TVPlayerParams();
    				
    				playerPars.channelId = channel_id;
    				playerPars.source = parse.getQueryParameter("source");
    				playerPars.videoId = video_id;
    				
    				// Only two types play: ppvod also takes start_pos and pt 3, and the other
    				// takes pt 4. Any other type returns false before the view is touched.
    				if ("ppvod".equals(type)) {
    					playerPars.startPos = NumberUtil.parseIntOrZero(start_pos);
    					playerPars.pt = "3";
    				}
    				else if ("zalnera2".equals(type)) {
    					playerPars.pt = "4";
    				}
    				else {
    					result = false;
        				return result;
    				}
    				

    				// The params are applied and onStart is stamped only when a view is bound.
    				if (videoView != null) {
    					videoView.setPlayParams(playerPars);
    					playerPars.onStart(startTimeMs);
    					result = true;
    				}
    				
				}
    			else if (uri.startsWith("http")) {
    				// As in the pptvs branch, with no bound video view this returns false.
    				Map parseUrlInfo = CommonUtils.parseWebUrl(uri);
    				// The encodedStr entry of the parsed URL is decoded, and its first value
    				// becomes the channel id; the source entry is copied as is.
    				IntQuad decodeMediaInfo = PayloadDecoder.decodeMediaInfo((String)parseUrlInfo.get("encodedStr"));
    				TVPlayerParams playParams = new TVPlayerParams();
    				playParams.channelId = new StringBuilder(String.valueOf(decodeMediaInfo.getFirst())).toString();
    				playParams.source = (String)parseUrlInfo.get("source");
    				if (videoView != null) {
    					videoView.setPlayParams(playParams);
    					playParams.onStart(startTimeMs);
    					result = true;
    				}
				}
    			else
    				result = false;
    		}
    	}
    	
    	return result;
    }
    
    
    /**
     * Stops playback, shows the loading view with an empty message, resets ImageLoadHolder, and
     * posts message 1000 to playerHandler.
     */
    public static void resetPlayer() {
        stopPlayback();
        if (loadingView != null) {
            if (loadingView.getVisibility() != View.VISIBLE) {
                loadingView.setVisibility(View.VISIBLE);
            }
            loadingView.setMessage("");
        }

        ImageLoadHolder.reset();
        playerHandler.sendMessage(playerHandler.obtainMessage(1000, null));
    }
    
    /**
     * Null products become a null list, which playGoodsList ignores.
     */
    public static void playProducts(List<SingleProductInformation> products, int goodIndex) {
    	List<Goods> newList = new ArrayList<Goods>();
    	if (products != null) {
    		newList = ImageLoadHolder.toGoodsList(products);
    	} else {
    		newList = null;
    	}
    	playGoodsList(newList, goodIndex);
    }
    
    /**
     * Plays the item at AppState.index and shows its name in loadingText. Nothing more happens
     * when the item is missing, its URL is empty, or playback starts; only a failed start moves
     * on.
     */
    public static void playNext() {
        Goods curGoods = null;
        if (AppState.goods != null && AppState.goods.size() > AppState.index) {
            curGoods = AppState.goods.get(AppState.index);
        }

        if (curGoods != null) {
        	String goodsName = curGoods.getGoodsname();
            loadingText.setText("即将播放: " + goodsName);
            AppState.currentGoods = AppState.goods.get(AppState.index);

            if (AppState.currentGoods != null && !TextUtils.isEmpty(AppState.currentGoods.getVideourl())
                    && !playUrl(AppState.currentGoods.getVideourl())) {

                // On failure the index advances with wrap-around, so index 4 of 5 goes to 0. The
                // buy fragment is shown and the bottom list is set to state 1.
                if (AppState.goods != null && AppState.goods.size() > 0 && AppState.index < AppState.goods.size()) {

                    AppState.index++;
                    if (AppState.index >= AppState.goods.size()) {
                        AppState.index = 0;
                    }

                    if (PlayFrameActivity.fragmentManager != null) {
                        ImageLoadHolder.switchTag("BUY_TAG");
                        ImageLoadHolder.showBuyFragment();
                    }

                    if (ImageLoadHolder.bottomList != null) {
                        ImageLoadHolder.bottomList.setState(1);
                    }
                }

                // Auto-play is turned off, the video frame takes focus, and an automatic switch is
                // scheduled 10000 ms later.
                autoPlayEnabled = false;
                ImageLoadHolder.reset();

                ImageLoadHolder.videoFrame.requestFocus();
                ImageLoadHolder.videoFrame.setSelected(true);
                
                DeviceInfo.scheduleAutoSwitch(10000, PlayFrameActivity.fragmentManager, DeviceInfo.handler);
            }
        }
    }
    
    /**
     * Tries items in order, wrapping from the last to 0, until one starts. If every URL fails this
     * stops after one pass over the list, showing a toast for each failure.
     */
    public static void playWithFallback() {
        int attempts = 0;
        while (true) {
            // When the index is out of range, currentGoods keeps its previous value and that item
            // is tried.
            if (AppState.goods != null && AppState.goods.size() > AppState.index) {
                AppState.currentGoods = AppState.goods.get(AppState.index);
            }

            if (AppState.currentGoods == null) {
                break;
            }

            String goodsName = AppState.currentGoods.getGoodsname();
            loadingText.setText("即将播放: " + goodsName);

            if (playUrl(AppState.currentGoods.getVideourl())) {
                break;
            }

            Toast.makeText(TvApplication.getInstance(),
            		TvApplication.getInstance().getResources().getString(com.mivaro.tv.tvshopping.R.string.play_url_error),
                    Toast.LENGTH_SHORT).show();

            if (AppState.index == AppState.goods.size() - 1) {
                AppState.index = 0;
            } else {
                AppState.index++;
            }

            // Bounds the loop at the list size. Example: with 3 goods that all fail and a start at
            // index 1, attempts reach 3 after indices 1, 2 and 0. The index ends back at 1 after
            // three toasts.
            if (++attempts >= AppState.goods.size()) {
                break;
            }
        }
    }
}
