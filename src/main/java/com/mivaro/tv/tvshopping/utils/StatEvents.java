/*
 * Sends named events to the Baidu StatService, each with a label built from a string resource and
 * the given value. Every method returns early, sending nothing, when the device model in upper
 * case contains either of the two model strings. All methods except trackPosition also return
 * early when their value is empty.
 */
package com.mivaro.tv.tvshopping.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.baidu.mobstat.StatService;
import com.mivaro.tv.tvshopping.R;

import java.util.Locale;

/**
 * 统计事件上报，MI 及 MT8127_BOX_P1V1 设备不上报
 */
public final class StatEvents {
	
	
	/**
	 * 位置统计
	 */
	public static void trackPosition(Context context, String position) {
		// The model test upper-cases Build.MODEL and matches by substring, so any model name
		// containing either string is skipped.
		if ((Build.MODEL 
					.toUpperCase(Locale.getDefault())
					.contains("MI")) 
				||(Build.MODEL.toUpperCase(Locale.getDefault())
						.contains("MT8127_BOX_P1V1"))) {
			return;
		}
		// The label comes from event_tag_position formatted with position; a null position still
		// sends an event, since this method has no emptiness check.
		StatService.onEvent(
				context, 
				"event_position", 
				context.getString(R.string.event_tag_position, position));
	}
	
	
	/**
	 * 全屏播放统计
	 */
	public static void trackFullPlay(Context context, String pid) {
		// An empty pid is dropped before the model check, so no full-play event is sent without an
		// id.
		if (TextUtils.isEmpty(pid)||(Build.MODEL
				.toUpperCase(Locale.getDefault())
				.contains("MI"))||(Build.MODEL.toUpperCase(Locale.getDefault())
						.contains("MT8127_BOX_P1V1"))) {
			return;
		}
		StatService.onEvent(context, 
				"event_full_play", 
				context.getString(R.string.event_tag_full_play, pid));
	}
	
	/**
	 * 详情统计
	 */
	public static void trackDetail(Context context, String title) {
		// The same pattern applies: an empty title or a matching model returns without reporting.
		if (TextUtils.isEmpty(title)||(Build.MODEL
				.toUpperCase(Locale.getDefault())
				.contains("MI"))
				||(Build.MODEL.toUpperCase(Locale.getDefault())
				.contains("MT8127_BOX_P1V1"))) {
			return;
		}
		StatService.onEvent(context, 
				"event_detail", 
				context.getString(R.string.event_tag_detail, title));
	}
	
	/**
	 * 参数统计
	 */
	public static void trackParams(Context context, String status) {
		// An empty status or a matching model skips reporting.
		if (TextUtils.isEmpty(status)||(Build.MODEL
				.toUpperCase(Locale.getDefault())
				.contains("MI"))||(Build.MODEL.toUpperCase(Locale.getDefault())
						.contains("MT8127_BOX_P1V1"))) {
			return;
		}
		StatService.onEvent(context, 
				"event_params", 
				context.getString(R.string.event_tag_params, status));
	}
	
	/**
	 * 评论统计
	 */
	public static void trackComment(Context context, String type) {
		// An empty type or a matching model skips reporting.
		if (TextUtils.isEmpty(type)||(Build.MODEL.toUpperCase(Locale.getDefault())
				.contains("MI"))||(Build.MODEL.toUpperCase(Locale.getDefault())
						.contains("MT8127_BOX_P1V1"))) {
			return;
		}
		StatService.onEvent(context, 
				"event_comment", 
				context.getString(R.string.event_tag_comment, type));
	}
	
	/**
	 * 商品选择统计
	 */
	public static void trackGoodSelect(Context context, String isopen){
		// An empty isopen or a matching model skips reporting.
		if (TextUtils.isEmpty(isopen)||(Build.MODEL.toUpperCase(Locale.getDefault())
				.contains("MI"))||(Build.MODEL.toUpperCase(Locale.getDefault())
						.contains("MT8127_BOX_P1V1"))) {
			return;
		}
		StatService.onEvent(context, 
				"event_good_select", 
				context.getString(R.string.event_tag_good_select, isopen));
	}
	
}
