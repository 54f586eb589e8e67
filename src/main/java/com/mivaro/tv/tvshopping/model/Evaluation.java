/*
 * One product review with display helpers. It builds an avatar image address from the buyer id and
 * a labelled seller line, and styles the review text and follow-up as HTML spans; other fields
 * return as stored.
 */
package com.mivaro.tv.tvshopping.model;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * 商品评价
 *
 */
public class Evaluation {

	// 买家用户ID
	private String cmfUserId;
	// 评论ID
	private String productReviewId;
	// 追评ID
	private String suplReviewId;
	// 买家名称
	private String nickname;
	// 评论内容标题
	private String title;
	// 评论内容
	private String content;
	// 质量评价
	private String qualityStar;
	// 评论时间
	private String reviewTime;
	// 卖家名称
	private String supplierName;
	// 最佳标签
	private String bestTag;
	// 优点
	private String advantage;
	// 缺点
	private String disadvantage;
	// 追评
	private String suplContent;
	
	/**
	 * 评论者头像
	 * */
	public String getEvalHeadPic() {
		// Joins a fixed image path, cmfUserId and the suffix _00_60x60.jpg. For example, id 123
		// ends the address with 123_00_60x60.jpg; a null id puts the text null in that place.
		return new StringBuilder("http://image.mall.example/uimg/cmf/cust_headpic/").append(cmfUserId)
				.append("_00_60x60.jpg").toString();
	}

	public String getAdvantage() {
		return advantage;
	}

	public String getBestTag() {
		return bestTag;
	}

	/**
	 * 购买信息
	 * */
	public String getBuyInfo() {
		// Prefixes a fixed seller label, so a null supplierName yields the label followed by null.
		return "卖家：" + supplierName;
	}

	public Spanned getContent() {
		// Wraps the content in a grey label and a dark text colour and parses the markup with
		// Html.fromHtml. A null content shows as the text null.
		return Html.fromHtml("<font color='#999999'>心得：</font><font color='#333333'>"
				+ content + "</font>");
	}

	public String getDisadvantage() {
		return disadvantage;
	}

	public String getNickname() {
		return nickname;
	}

	public String getProductReviewId() {
		return productReviewId;
	}

	public String getQualityStar() {
		return qualityStar;
	}

	public String getReviewTime() {
		return reviewTime;
	}

	public Spanned getSuplContent() {
		// Returns null for a null or empty follow-up rather than an empty span, so callers must
		// check before display.
		if (TextUtils.isEmpty(suplContent))
			return null;
		return Html.fromHtml("<font color='#999999'>   追加：</font><font color='#333333'>"
				+ suplContent + "</font>");
	}

	public String getSuplReviewId() {
		return suplReviewId;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public String getTitle() {
		return title;
	}

	
}
