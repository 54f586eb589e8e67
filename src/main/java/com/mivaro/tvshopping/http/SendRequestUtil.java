/*
 * Builds network requests for the shopping backend as FastJsonRequest objects, queues them through
 * TvApplication, and reports each outcome to the shared static handler as a Message whose what
 * field is one of the integer codes below. Several callbacks also write results into static lists
 * on MainActivity and CitiesActivity, so those lists are state shared between this class and the
 * screens that read them. Startup runs as a chain: a successful authorization stores the token and
 * then starts the version request. A goods-list reply starts the other-info request, plus one
 * comments request and one detail request for each item. Those per-item replies find their item
 * again by index and apply their data only when the goods id at that index still matches.
 */
package com.mivaro.tvshopping.http;

import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request.Method;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.mivaro.tvshopping.CitiesActivity;
import com.mivaro.tvshopping.MainActivity;
import com.mivaro.tvshopping.http.toolbox.FastJsonRequest;
import com.mivaro.tvshopping.model.TvApplication;
import com.mivaro.tvshopping.model.response.AuthorizationResp;
import com.mivaro.tvshopping.model.response.BasicResponse;
import com.mivaro.tvshopping.model.response.CitesListResp;
import com.mivaro.tvshopping.model.response.CommentsResp;
import com.mivaro.tvshopping.model.response.Goods;
import com.mivaro.tvshopping.model.response.GoodsDetailResp;
import com.mivaro.tvshopping.model.response.GoodsListResp;
import com.mivaro.tvshopping.model.response.OtherInfoSearchResp;
import com.mivaro.tvshopping.model.response.ProvincesListResp;
import com.mivaro.tvshopping.model.response.VersionResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：发送请求  
 */
public class SendRequestUtil {

	public static final String TAG = "SendRequestUtil";

	/**
	 * Receives every reporting callback's Message and is dereferenced without a null check, so it
	 * must be assigned before the first reply that reports arrives; the four record and report
	 * requests never touch it.
	 */
	public static Handler handler;

	// 各请求的标记
	public static final String TAG_AUTH_REQUEST = "authRequest";
	public static final String TAG_GOODS_LIST_REQUEST = "goodsListRequest";
	public static final String TAG_PROVICE_REQUEST = "provincesRequest";
	public static final String TAG_CITIES_REQUEST = "citesListResp";
	public static final String TAG_COMMENTS_REQUEST = "commentsRequest";
	public static final String TAG_GOODS_DETAIL_REQUEST = "goodsDetailRequest";
	public static final String TAG_OTHER_INFO_REQUEST = "otherInfoRequest";
	public static final String TAG_PHONE_NUMBER_REQUEST = "phoneNumberRequest";
	public static final String TAG_VERSION_REQUEST = "versionRequest";
	public static final String TAG_DOWNLOAD_RECORD_REQUEST = "downloadRecordRequest";
	public static final String TAG_PLAY_RECORD_REQUEST = "playRecordRequest";
	public static final String TAG_LOGIN_EXIT_REQUEST = "loginExitRequest";
	public static final String TAG_SYSTEM_INFO_REQUEST = "systemInfoRequest";
	public static final String TAG_MOVIE_IMAGE_LOAD_REQUEST = "movieLoadRequest";

	/**
	 * What codes for replies that arrived; the comments and goods-detail codes are posted once for
	 * each goods item, and their obj is a Goods or a GoodsDetailResp rather than a list.
	 */
	public static final int HTTP_AUTH_REQUEST = 1;
	public static final int HTTP_GOODS_LIST_REQUEST = 2;
	public static final int HTTP_COMMENTS_REQUEST = 3;
	public static final int HTTP_OTHER_INFO_REQUEST = 4;
	public static final int HTTP_PHONE_NUMBER_REQUEST = 5;
	public static final int HTTP_GOODS_DETAIL_REQUEST = 6;
	public static final int HTTP_VERWSION_CODE_REQUEST = 7;

	/**
	 * Posted by both the authorization and the province-list failures; obj is the rejected
	 * AuthorizationResp, or null after a network error.
	 */
	public static final int HTTP_AUTH_REQUEST_FAIL = 17;
	public static final int HTTP_GOODS_LIST_REQUEST_FAIL = 18;
	/**
	 * Has the same value as HTTP_GOODS_LIST_REQUEST_FAIL, and only this name is posted in this
	 * class, for an empty or failed goods list.
	 */
	public static final int HTTP_REQUEST_FAIL_ERROR = 18;
	/**
	 * Posted with no obj when the phone-number request fails at the network level.
	 */
	public static final int HTTP_PHONE_REQUEST_FAIL_ERROR = 19;
	public static final int HTTP_PROVINCES_DETAIL_REQUEST = 20;
	public static final int HTTP_CITIES_DETAIL_REQUEST = 21;
	public static final int HTTP_CITIES_REQUEST = 0x0101;

	// 保存各请求
	private static FastJsonRequest<AuthorizationResp> authRequest;
	private static FastJsonRequest<ProvincesListResp> provinceRequest;
	private static FastJsonRequest<CitesListResp> citesListResp;
	/**
	 * Each field keeps only the latest request of its kind, since every call overwrites it; after
	 * the goods-list loop, commentsRequest and goodsDetailRequest point at the last item's
	 * requests.
	 */
	private static FastJsonRequest<CommentsResp> commentsRequest;
	private static FastJsonRequest<OtherInfoSearchResp> otherInfoRequest;
	private static FastJsonRequest<BasicResponse> phoneNumberRequest;
	private static FastJsonRequest<GoodsDetailResp> goodsDetailRequest;
	private static FastJsonRequest<VersionResp> versionRequest;
	private static FastJsonRequest<BasicResponse> downloadRecordRequest;
	private static FastJsonRequest<BasicResponse> playRecordRequest;
	private static FastJsonRequest<BasicResponse> loginExitRequest;
	private static FastJsonRequest<BasicResponse> systemInfoRequest;
	private static FastJsonRequest<GoodsListResp> goodsListRequest;


	/**
	 * 授权请求
	 */
	public static void makeAuthRequest() {
		String url = RequestAddress.getPermissionUrl();
		// Nothing is appended to the builder, so the URL is sent as parsed; the parameters travel
		// through the FastJsonRequest params argument instead.
		Uri.Builder builder = Uri.parse(url).buildUpon();
		Log.d(TAG, "授权请求:"+RequestParamUtil.getAuthRequestParam());
		authRequest = new FastJsonRequest<AuthorizationResp>(
				Method.POST, builder.toString(), AuthorizationResp.class,
				RequestParamUtil.getAuthRequestParam(),
				new Listener<AuthorizationResp>() {

					@Override
					public void onResponse(AuthorizationResp response) {
						// Success needs all three: a parsed reply, code 0, and a non-empty key; a
						// reply with code 0 but an empty key counts as a failure.
						if (response != null && response.getCode() == 0 && !TextUtils.isEmpty(response.getKey())) {
							Log.i(TAG, "鉴权请求成功" + "desc: "
								+ response.getDesc() + "code: "+ response.getCode());
							// The token is stored before makeVersionRequest runs, so the version
							// request and any later request can read it.
							TvApplication.getInstance().setToken(response.getKey());
							makeVersionRequest();
						} else {
							// obj here can be a non-null response carrying a nonzero code, which
							// lets the handler show the server's own reason.
							handler.sendMessage(handler.obtainMessage(HTTP_AUTH_REQUEST_FAIL, response));
						} 
					}
				}, new ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						Log.e(TAG, "程序启动，授权请求失败:" + error.getMessage());
						handler.sendMessage(handler.obtainMessage(HTTP_AUTH_REQUEST_FAIL, (AuthorizationResp)null));
					}
				});
		TvApplication.getInstance().addRequestQueue(authRequest,
				TAG_AUTH_REQUEST);
	}

	/**
	 * 获取省份列表请求
	 */
	public static void makeProvinceListRequest() {
		String url = RequestAddress.getProvincesUrl();
		Uri.Builder builder = Uri.parse(url).buildUpon();
		Log.d(TAG, "获取省份列表请求:"+RequestParamUtil.getProvinceReqParam());
		provinceRequest = new FastJsonRequest<ProvincesListResp>(
				Method.GET, builder.toString(), ProvincesListResp.class,
				RequestParamUtil.getProvinceReqParam(),
				new Listener<ProvincesListResp>() {
					@Override
					public void onResponse(ProvincesListResp ProvincesListResp) {
						// The list is emptied before the reply is checked, so a null reply leaves
						// MainActivity.provinceList empty and posts no message at all.
						if (MainActivity.provinceList == null) {
							MainActivity.provinceList = new ArrayList<>();
						} else {
							MainActivity.provinceList.clear();
						}

						if (ProvincesListResp != null) {
							MainActivity.provinceList.addAll(ProvincesListResp
									.getProvinceList());

							// Posted only for a non-null reply, after the list already holds the
							// new provinces.
							handler.sendMessage(handler.obtainMessage(
									HTTP_PROVINCES_DETAIL_REQUEST,
									ProvincesListResp));
						}

					}
				}, new ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Log.e(TAG, "程序启动，获取省份列表请求失败:"+ error.getMessage());
						// A province failure is reported under the authorization failure code,
						// with a null obj.
						handler.sendMessage(handler.obtainMessage(HTTP_AUTH_REQUEST_FAIL, (ProvincesListResp)null));
					}
				});
		TvApplication.getInstance().addRequestQueue(provinceRequest,TAG_PROVICE_REQUEST);
	}

	/**
	 * 获取商品列表请求
	 * 
	 * @param listener
	 *            图片加载监听
	 * @param cid
	 *            城市编码，为空串时使用默认值
	 */
	public static void makeGoodsListRequest(
			final Goods.OnImageLoadListener listener, String cid) {
		String url = RequestAddress.getGoodListUrl();
		Uri.Builder builder = Uri.parse(url).buildUpon();
		// An empty cid is replaced with a fixed default code; a null cid passes through unchanged
		// because "".equals(null) is false.
		if ("".equals(cid)) {
			cid ="9173";
		}
		Log.d(TAG, "获取商品列表请求:"+RequestParamUtil.getGoodsListRequestParam(cid));
		goodsListRequest = new FastJsonRequest<GoodsListResp>(
				Method.POST,
				builder.toString(),
				GoodsListResp.class,
				RequestParamUtil.getGoodsListRequestParam(cid),
				new Listener<GoodsListResp>() {
					@Override
					public void onResponse(final GoodsListResp response) {
						Log.i(TAG, "获取商品列表请求...... ok..." );
						// 用于获取营销信息
						makeOtherInfoRequest();

						// Runs after makeOtherInfoRequest is queued, which happens on every reply,
						// even an empty one; the previous goods are dropped before the new reply
						// is checked.
						if (MainActivity.goodsList == null) {
							MainActivity.goodsList = new ArrayList<Goods>();
						}else {
							MainActivity.goodsList.clear();
						}
						// size is 0 when either the reply or its goods list is null, so both cases
						// take the failure branch below.
						int size = (response != null && response.getGoodslist() != null)
								? response.getGoodslist().size() : 0;
						if (response != null && size > 0) {
							List<Goods> goodsList = proccessGoodsRes(response
									.getGoodslist());
							MainActivity.goodsList.addAll(goodsList);
							Goods good;
							
							// Iterates over MainActivity.goodsList rather than the reply, and i is
							// the position each item's comments and detail callbacks later use to
							// find it again.
							for (int i = 0; i < MainActivity.goodsList.size(); i++) {
								good = MainActivity.goodsList.get(i);
								Log.e(TAG, "makeGoodsListRequest() i:"+i+" getGoodsname:"+good.getGoodsname());
								if(listener != null){
									// A null listener leaves any listener the item already had.
									good.setOnImageLoadListener(listener);
								}
								if (i == 0) {
									// Only the first item starts its picture download here, with
									// argument 0.
									MainActivity.goodsList.get(0).downloadVideopicture(0);
								}
								// Both prices are cleared so that the screen shows none until this
								// item's detail reply sets them again.
								good.setQianggouprice(null);
								good.setTuangouprice(null);
								// 获取某一商品的评论信息
								makeCommentsRequest(good, i);
								// 获取商品详情
								makeGoodsDetailRequest(good, i);
							}

							// Posted after every per-item request has been queued, so comment and
							// detail messages can arrive after this one.
							handler.sendMessage(handler.obtainMessage(
									HTTP_GOODS_LIST_REQUEST, response));
						}else {
							Log.e(TAG, "获取商品列表请求结果为0" );
							// An empty goods list is reported like a network failure, with a null
							// obj, and the list stays empty.
							handler.sendMessage(handler.obtainMessage(
									HTTP_REQUEST_FAIL_ERROR, (GoodsListResp)null));
						}
					}
				}, new ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Log.e(TAG, "获取商品列表请求失败:" + error.getMessage());
						handler.sendMessage(handler.obtainMessage(
								HTTP_REQUEST_FAIL_ERROR, (GoodsListResp)null));
					}
				});

		TvApplication.getInstance().addRequestQueue(goodsListRequest,
				TAG_GOODS_LIST_REQUEST);
	}

	/**
	 * 原样返回商品列表
	 * @param goodsList
	 * @return
	 */
	public static <T> List<T> proccessGoodsRes(List<T> goodsList) {
		// Returns its argument as is, so MainActivity.goodsList receives the very items held by
		// the response.
		return goodsList;
	}

	/**
	 * 获取城市列表请求
	 */
	public static void makeCitesListRequest() {
		String url = RequestAddress.getCitiesUrl();
		Uri.Builder builder = Uri.parse(url).buildUpon();
		// Unlike the other requests, its parameters are not logged.
		citesListResp = new FastJsonRequest<CitesListResp>(
				Method.POST,
				builder.toString(),
				CitesListResp.class,
				RequestParamUtil.getCitiesReqParam(),
				new Listener<CitesListResp>() {

					@Override
					public void onResponse(CitesListResp citesListResp) {
						Log.i(TAG, "获取城市列表请求...... ok..." );
						// Cleared first, so a null reply leaves the city list empty and posts no
						// message.
						if (MainActivity.citiesList == null) {
							MainActivity.citiesList = new ArrayList<>();
						} else {
							MainActivity.citiesList.clear();
						}
						if (citesListResp != null) {
							if (citesListResp.getCityList() != null) {
								MainActivity.citiesList.addAll(citesListResp
										.getCityList());
							} else {
								// A reply without a city list falls back to the single empty-entry
								// arrays, and the message is still posted.
								initCity();
							}

							handler.sendMessage(handler.obtainMessage(
									HTTP_CITIES_DETAIL_REQUEST, citesListResp));
						}
					}
				}, new ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Log.e(TAG, "获取城市列表请求:"
										+ error.getMessage());
						// On error the message carries no response under the success code; the
						// handler reads none.
						initCity();
						handler.sendMessage(handler.obtainMessage(
								HTTP_CITIES_DETAIL_REQUEST,
								(CitesListResp) null));
					}
				}
				);
		TvApplication.getInstance().addRequestQueue(citesListResp,
				SendRequestUtil.TAG_CITIES_REQUEST);
	}

	/**
	 * Sets CitiesActivity to one province and one city, each an empty string, so the city screen
	 * has one-element arrays to index instead of null.
	 */
	public static void initCity() {

		String[] provinces = { "" };
		String[][] cities = { { "" } };
		CitiesActivity.provinces = provinces;
		CitiesActivity.cities = cities;
	}

	/**
	 * 获取商品的评论信息
	 * 
	 * @param index
	 */
	public static void makeCommentsRequest(final Goods good, final int index) {
		String url = RequestAddress.getCommentsUrl();
		Uri.Builder builder = Uri.parse(url).buildUpon();
		Log.i(TAG, "获取评论信息请求:   "
				+ RequestParamUtil.getCommentsRequestParam(good));
		commentsRequest = new FastJsonRequest<CommentsResp>(
				Method.POST,
				builder.toString(),
				CommentsResp.class,
				RequestParamUtil.getCommentsRequestParam(good),
				new Listener<CommentsResp>() {
					@Override
					public void onResponse(CommentsResp Response) {
						Log.i(TAG, "获取商品评论请求...... ok..."+Response);
						// index can exceed the list's size when the goods list has been reloaded
						// with fewer items since this request was queued; such replies are not
						// applied.
						if (Response != null && MainActivity.goodsList != null
								&& MainActivity.goodsList.size() > 0
								&& index < MainActivity.goodsList.size()) {
							Goods tmpGoods = MainActivity.goodsList.get(index);
							// The id check drops replies for an item that a newer goods list
							// moved: if index 2 now holds a different goods id, the old item's
							// comments are not attached to it.
							if (good != null && tmpGoods != null
									&& good.getGoodsid().equals(tmpGoods.getGoodsid())) {
								MainActivity.goodsList.get(index).setComments(Response.getComments());
							}
						}

						// Posted on every reply, even an unapplied or null one, with the requested
						// Goods as obj rather than the comments.
						handler.sendMessage(handler.obtainMessage(HTTP_COMMENTS_REQUEST, good));
					}
				}, new ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// A failed comments request posts nothing, so the handler never hears
						// about it.
						Log.i(TAG, "获取商品评论请求...... Error..."+error.getMessage());
					}
				});

		TvApplication.getInstance().addRequestQueue(commentsRequest,
				TAG_COMMENTS_REQUEST);
	}

	/**
	 * 获取商品营销信息
	 */
	public static void makeOtherInfoRequest() {
		String url = RequestAddress.getOthersUrl();
		Uri.Builder builder = Uri.parse(url).buildUpon();
		Log.i(TAG, "其它信息请求:   "
				+ RequestParamUtil.getOtherInfoRequestParam());
		otherInfoRequest = new FastJsonRequest<OtherInfoSearchResp>(
				Method.POST,
				builder.toString(),
				OtherInfoSearchResp.class,
				RequestParamUtil.getOtherInfoRequestParam(),
				new Listener<OtherInfoSearchResp>() {
					@Override
					public void onResponse(OtherInfoSearchResp Response) {
						Log.e(TAG, "其它信息请求...... ok...");
						
						// obj is whatever the reply parsed to and may be null; a network failure
						// posts nothing.
						handler.sendMessage(handler.obtainMessage(
								HTTP_OTHER_INFO_REQUEST, Response));
					}
				}, new ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Log.e(TAG, "其它信息请求...... Error..."+error.getMessage());
					}
				});

		TvApplication.getInstance().addRequestQueue(otherInfoRequest,
				TAG_OTHER_INFO_REQUEST);
	}

	/**
	 * 获取商品电销号码
	 */
	public static void makeNumberProcessingRequest(final Goods good, String mobile) {
		String url = RequestAddress.getPhoneNumberUrl();
		Uri.Builder builder = Uri.parse(url).buildUpon();
		Log.i(TAG, "电销号码请求:   "
				+ RequestParamUtil.getNumberProcessingRequestParam(good,mobile));
		phoneNumberRequest = new FastJsonRequest<BasicResponse>(
				Method.POST,
				builder.toString(),
				BasicResponse.class,
				RequestParamUtil.getNumberProcessingRequestParam(good,mobile),
				new Listener<BasicResponse>() {
					@Override
					public void onResponse(BasicResponse b) {
						// A reply that parses to null is still passed on to the handler as a null
						// obj.
						Log.i(TAG, "电销号码请求...... ok..."+b);
						handler.sendMessage(handler.obtainMessage(
								HTTP_PHONE_NUMBER_REQUEST, b));
					}
				}, new ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Log.i(TAG, "电销号码请求...... Error..."+error.getMessage());
						// This failure code has no success counterpart under the same value, so
						// the handler can tell the cases apart by what alone.
						handler.sendMessage(handler.obtainMessage(
								HTTP_PHONE_REQUEST_FAIL_ERROR));
					}
				});

		TvApplication.getInstance().addRequestQueue(phoneNumberRequest,
				TAG_PHONE_NUMBER_REQUEST);
	}

	/**
	 * 版本信息请求
	 */
	public static void makeVersionRequest() {
		String url = RequestAddress.getVersionInfoUrl();
		Uri.Builder builder = Uri.parse(url).buildUpon();
		Log.i(TAG, "版本信息请求:   "
				+ RequestParamUtil.getVersionRequestParam());
		versionRequest = new FastJsonRequest<VersionResp>(
				Method.POST,
				builder.toString(),
				VersionResp.class,
				RequestParamUtil.getVersionRequestParam(),
				new Listener<VersionResp>() {
					@Override
					public void onResponse(VersionResp b) {
						Log.i(TAG, "版本信息请求...... ok...");
						
						// Success and failure share one what code; the handler tells them apart
						// only by whether obj is null.
						handler.sendMessage(handler.obtainMessage(
								HTTP_VERWSION_CODE_REQUEST, b));
					}
				}, new ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Log.i(TAG, "版本信息请求...... Error..."
							+ error.getMessage());
						handler.sendMessage(handler.obtainMessage(
								HTTP_VERWSION_CODE_REQUEST, (VersionResp) null));
					}
				});

		TvApplication.getInstance().addRequestQueue(versionRequest,
				TAG_VERSION_REQUEST);
	}

	/**
	 * 下载记录上报
	 */
	public static void makeDownloadRecordRequest() {
		String url = RequestAddress.getDownLoadRecordUrl();
		Uri.Builder builder = Uri.parse(url).buildUpon();
		Log.i(TAG, "下载记录请求:   "
				+ RequestParamUtil.getDownloadRecordParam());
		// A report-only request: both callbacks just log and post nothing, so callers get no
		// feedback.
		downloadRecordRequest = new FastJsonRequest<BasicResponse>(
				Method.POST, builder.toString(), BasicResponse.class,
				RequestParamUtil.getDownloadRecordParam(),
				new Listener<BasicResponse>() {
					@Override
					public void onResponse(BasicResponse b) {
						Log.i(TAG, "下载记录请求...... ok...");
						
					}
				}, new ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Log.i(TAG, "下载记录请求...... Error..."
							+error.getMessage());
					}
				});

		TvApplication.getInstance().addRequestQueue(downloadRecordRequest,
				TAG_DOWNLOAD_RECORD_REQUEST);
	}

	/**
	 * 播放节目上传
	 */
	public static void makePlayRecordRequest() {
		String url = RequestAddress.getPlayRecordUrl();
		Uri.Builder builder = Uri.parse(url).buildUpon();
		// Another report-only request whose result reaches nobody but the log.
		playRecordRequest = new FastJsonRequest<BasicResponse>(
				Method.POST, builder.toString(), BasicResponse.class,
				RequestParamUtil.getPlayRecordParam(),
				new Listener<BasicResponse>() {
					@Override
					public void onResponse(BasicResponse b) {
						Log.i(TAG, "播放记录请求...... ok...");
					}
				}, new ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Log.i(TAG, "播放记录请求...... Error...");
					}
				});

		TvApplication.getInstance().addRequestQueue(playRecordRequest,
				TAG_PLAY_RECORD_REQUEST);
	}

	/**
	 * 登录登出上报
	 */
	public static void makeLoginAndLogoutRequest() {
		String url = RequestAddress.getLoginExitUrl();
		Uri.Builder builder = Uri.parse(url).buildUpon();
		// Report-only, like the download and play records; its parameters are not logged.
		loginExitRequest =new FastJsonRequest<BasicResponse>(
				Method.POST, builder.toString(), BasicResponse.class,
				RequestParamUtil.getLoginExitParam(),
				new Listener<BasicResponse>() {
					@Override
					public void onResponse(BasicResponse b) {
						Log.i(TAG, "登录登出请求...... ok...");
					}
				}, new ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Log.i(TAG, "登录登出请求...... Error...");
					}
				});

		TvApplication.getInstance().addRequestQueue(loginExitRequest,
				TAG_LOGIN_EXIT_REQUEST);
	}

	/**
	 * 系统信息
	 */
	public static void makeSystemInfoRequest() {
		String url = RequestAddress.getSystemInfoUrl();
		Uri.Builder builder = Uri.parse(url).buildUpon();
		// Report-only; the reply is parsed into BasicResponse but only logged.
		systemInfoRequest =new FastJsonRequest<BasicResponse>(
				Method.POST, builder.toString(), BasicResponse.class,
				RequestParamUtil.getSystemInfoParam(),
				new Listener<BasicResponse>() {
					@Override
					public void onResponse(BasicResponse b) {
						Log.i(TAG, "系统信息请求...... ok...");
					}
				}, new ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Log.i(TAG, "系统信息请求...... Error...");
					}
				});

		TvApplication.getInstance().addRequestQueue(systemInfoRequest,
				TAG_SYSTEM_INFO_REQUEST);
	}

	/**
	 * 商品详情
	 * 
	 * @param index
	 */
	public static void makeGoodsDetailRequest(final Goods good, final int index) {
		String url = RequestAddress.getGoodsDetailUrl();
		Uri.Builder builder = Uri.parse(url).buildUpon();
		Log.i(TAG, "makeGoodsDetailRequest:    "
				+ RequestParamUtil.getGoodsDetailParam(good));
		// Called once for each goods item from the goods-list loop, so several detail requests can
		// be in flight at once, each capturing its own good and index.
		goodsDetailRequest = new FastJsonRequest<GoodsDetailResp>(
				Method.POST, builder.toString(), GoodsDetailResp.class,
				RequestParamUtil.getGoodsDetailParam(good),
				new Listener<GoodsDetailResp>() {
					@Override
					public void onResponse(GoodsDetailResp resp) {
						Log.i(TAG, "商品详情...... ok...");
						// Same staleness guard as the comments reply: a reply for a position
						// beyond the current list is ignored.
						if (resp != null && MainActivity.goodsList != null
								&& MainActivity.goodsList.size() > 0
								&& index < MainActivity.goodsList.size()) {
							Goods tmpGoods = MainActivity.goodsList.get(index);

							// Updates the list's own element, tmpGoods, which matches good by id
							// even when it is a different object after a reload.
							if (good != null && tmpGoods != null
									&& good.getGoodsid().equals(tmpGoods.getGoodsid())) {

								// Normalizes the reply's price strings first, so an empty or
								// literal "null" price becomes null before it is copied onto the
								// item.
								toBeZero(null, resp);

								tmpGoods.setQianggouprice(resp.getQianggouPrice());
								tmpGoods.setTuangouprice(resp.getTuangouPrice());

								String suningPrice = resp.getSuningPrice();
								// Empty or "0.00" falls back to the item's goods price: a reply of
								// "" becomes null in toBeZero, isEmpty(null) is true, and
								// goodsprice is used; "12.50" is kept.
								if(TextUtils.isEmpty(suningPrice)
										||"0.00".equals(suningPrice)){
									tmpGoods.setSuningprice(good.getGoodsprice());
								}else{
									tmpGoods.setSuningprice(suningPrice);
								}
								

								// The flag is copied without normalization, unlike the prices.
								tmpGoods.setQianggouFlag(resp.getQianggouFlag());
							}
						}

						// Posted for every reply, including null and unapplied ones; a network
						// failure posts nothing.
						handler.sendMessage(handler.obtainMessage(
								HTTP_GOODS_DETAIL_REQUEST, resp));
					}
				}, new ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Log.i(TAG, "商品详情...... Error..."+error.getMessage());
					}
				});

		TvApplication.getInstance().addRequestQueue(goodsDetailRequest,
				TAG_GOODS_DETAIL_REQUEST);
	}

	/**
	 * For each non-null argument, a price that is null, empty, or the four-letter text "null"
	 * becomes null, and any other string, including "0.00", is left unchanged; with goods null,
	 * only the response is normalized.
	 */
	public static void toBeZero(Goods goods, GoodsDetailResp resp) {
		if (goods != null) {
			// 抢购价格
			if (goods.getQianggouprice() == null
					|| goods.getQianggouprice().equals("")
					|| goods.getQianggouprice().equals("null")) {
				goods.setQianggouprice(null);
			}

			// 苏宁价格
			if (goods.getSuningprice() == null
					|| goods.getSuningprice().equals("")
					|| goods.getSuningprice().equals("null")) {
				goods.setSuningprice(null);
			}

			// 商品价格
			if (goods.getGoodsprice() == null
					|| goods.getGoodsprice().equals("")
					|| goods.getGoodsprice().equals("null")) {
				goods.setGoodsprice(null);
			}

			// 团购价格
			if (goods.getTuangouprice() == null
					|| goods.getTuangouprice().equals("")
					|| goods.getTuangouprice().equals("null")) {
				goods.setTuangouprice(null);
			}
		}

		// The response's market price is normalized too, although the detail callback copies only
		// the other prices.
		if (resp != null) {
			// 市场价格
			if (resp.getMarketPrice() == null
					|| resp.getMarketPrice().equals("")
					|| resp.getMarketPrice().equals("null")) {
				resp.setMarketPrice(null);
			}

			// 苏宁价格
			if (resp.getSuningPrice() == null
					|| resp.getSuningPrice().equals("")
					|| resp.getSuningPrice().equals("null")) {
				resp.setSuningPrice(null);
			}

			// 抢购价格
			if (resp.getQianggouPrice() == null
					|| resp.getQianggouPrice().equals("")
					|| resp.getQianggouPrice().equals("null")) {
				resp.setQianggouPrice(null);
			}

			// 团购价格
			if (resp.getTuangouPrice() == null
					|| resp.getTuangouPrice().equals("")
					|| resp.getTuangouPrice().equals("null")) {
				resp.setTuangouPrice(null);
			}
		}
	}

}
