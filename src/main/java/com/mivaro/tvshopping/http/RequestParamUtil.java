/*
 * Builds the JSON request bodies for the backend calls whose URLs RequestAddress produces. Most
 * builders fill a General header and then wrap it in an endpoint-specific request object. The
 * header holds TvApplication's static device and version fields, a fixed device type, app type and
 * channel, a timestamp from CommonUtil, and a session id fetched from
 * TvApplication.getInstance().getSessionID with that same timestamp. The auth builder puts the
 * device fields straight on its request, the other-info builder serializes General alone, and the
 * province and city builders send no header. Nothing is cached, so each call reads the current
 * TvApplication values and the clock again.
 */
package com.mivaro.tvshopping.http;

import com.mivaro.tvshopping.model.TvApplication;
import com.mivaro.tvshopping.model.request.AuthorizationReq;
import com.mivaro.tvshopping.model.request.CommentsReq;
import com.mivaro.tvshopping.model.request.DawnLoadRecordReq;
import com.mivaro.tvshopping.model.request.General;
import com.mivaro.tvshopping.model.request.GoodsDetailReq;
import com.mivaro.tvshopping.model.request.GoodsListReq;
import com.mivaro.tvshopping.model.request.LoginAndLogOutReq;
import com.mivaro.tvshopping.model.request.NumberProcessingReq;
import com.mivaro.tvshopping.model.request.PlayRecordReq;
import com.mivaro.tvshopping.model.request.ProvinceReq;
import com.mivaro.tvshopping.model.request.SystemInfoReq;
import com.mivaro.tvshopping.model.request.VersionReq;
import com.mivaro.tvshopping.model.response.Goods;
import com.mivaro.tvshopping.utils.CommonUtil;
import com.mivaro.tvshopping.utils.JsonUtil;
import com.mivaro.tvshopping.utils.LoginData;
import com.mivaro.tvshopping.utils.Videolist;

import java.util.HashMap;
import java.util.Map;

public class RequestParamUtil {
    /**
     * 功能：组合权限请求的参数
     * 包括：AuthorizationReq实例
     *
     * @return String 权限请求参数
     */
    public static String getAuthRequestParam() {
        // The auth request is the only one here that holds the device fields itself rather than
        // inside a General, and it sets neither a user id nor a session id.
        AuthorizationReq reqData = new AuthorizationReq();
        //请求参数
        String diviceid = TvApplication.mDeviceID;
        String devicetype = "androidTV";
        String version = TvApplication.mAppVersionName;
        // The version code is an int read from a static field, unlike the version name, which is a
        // string.
        int versioncode = TvApplication.mAppVersionCode;
        int apptype = 2;
        // Channel 50039 and apptype 2 are hard-coded, and every builder that sets them uses the
        // same values, so changing either one means editing each method.
        int channel = 50039;
        // The pattern puts the hour right after the day with no separator between them. Every
        // builder uses this same pattern.
        String time = CommonUtil.getDateTimeString("yyyy-MM-ddHH:mm:ss");
        reqData.setDeviceid(diviceid);
        reqData.setDevicetype(devicetype);
        reqData.setVersion(version);
        reqData.setVersioncode(versioncode);
        reqData.setApptype(apptype);
        reqData.setChannel(channel);
        reqData.setTime(time);
        //json转换
        String param = JsonUtil.toJSONString(reqData);
        return param;
    }

    /**
     * 功能：组合商品列表的参数
     * 包括：GoodsListReq实例
     *
     * @param cityCode 地区码
     * @return String 商品列表请求参数
     */
    public static String getGoodsListRequestParam(String cityCode) {
        // The goods list wraps the common header together with paging and an optional city code.
        GoodsListReq reqData = new GoodsListReq();
        General general = new General();
        //请求参数
        String diviceid = TvApplication.mDeviceID;
        String devicetype = "androidTV";
        String version = TvApplication.mAppVersionName;
        int versioncode = TvApplication.mAppVersionCode;
        int apptype = 2;
        int channel = 50039;//渠道号：50039
        String time = CommonUtil.getDateTimeString("yyyy-MM-ddHH:mm:ss");
        // This is the only builder that sends a non-null user id: a fixed literal. All the other
        // builders pass null.
        String userid = "xx@tvshop.example"; //todo 读取登录记录
        // The session id is requested with the same time string that goes into the header, so the
        // header's time and the session id come from a single clock reading.
        String sessionid = TvApplication.getInstance().getSessionID(time);
        general.setDeviceid(diviceid);
        general.setDevicetype(devicetype);
        general.setVersion(version);
        general.setVersioncode(versioncode);
        general.setApptype(apptype);
        general.setChannel(channel);
        general.setTime(time);
        //登录标识
        general.setUserid(userid);
        general.setSessionid(sessionid);//todo 登录标识
        // The request always asks for page 1 with 30 items, and the method takes no paging
        // argument.
        int pageno = 1;
        int pagecount = 30;
        reqData.setGeneral(general);
        reqData.setPageno(pageno);
        reqData.setPagecount(pagecount);
        //商品列表地区码字段
        if (!"".equals(cityCode)) {
            reqData.setCitycode(cityCode);
        }
        //json转换
        String param = JsonUtil.toJSONString(reqData);
        return param;
    }


    /**
     * 功能：组合评论的参数
     * 包括：CommentsReq实例
     *
     * @param goods 商品
     * @return String 评论请求参数
     */
    public static String getCommentsRequestParam(Goods goods) {
        // The comments request pairs the header with one goods id and fixed paging.
        CommentsReq reqData = new CommentsReq();
        General general = new General();
        //请求参数
        String diviceid = TvApplication.mDeviceID;
        String devicetype = "androidTV";
        String version = TvApplication.mAppVersionName;
        int versioncode = TvApplication.mAppVersionCode;
        int apptype = 2;
        int channel = 50039;
        String time = CommonUtil.getDateTimeString("yyyy-MM-ddHH:mm:ss");
        String userid = null;
        String sessionid = TvApplication.getInstance().getSessionID(time);
        general.setDeviceid(diviceid);
        general.setDevicetype(devicetype);
        general.setVersion(version);
        general.setVersioncode(versioncode);
        general.setApptype(apptype);
        general.setChannel(channel);
        general.setTime(time);
        general.setUserid(userid);
        general.setSessionid(sessionid);//todo 登录标识
        // goods must not be null, because its id is read directly without a check.
        String goodsid = goods.getGoodsid();
        int pageno = 1;
        // The request always fetches the first page of 10 comments.
        int pagecount = 10;

        reqData.setGeneral(general);
        reqData.setGoodsid(goodsid);
        reqData.setPageno(pageno);
        reqData.setPagecount(pagecount);

        //json转换
        String param = JsonUtil.toJSONString(reqData);
        return param;
    }

    /**
     * 功能：组合其他信息的参数
     * 包括：General实例
     *
     * @return String 其他信息请求参数
     */
    public static String getOtherInfoRequestParam() {
        // No wrapper object is built here: the other-info body is the General header serialized on
        // its own.
        General general = new General();
        //请求参数
        String diviceid = TvApplication.mDeviceID;
        String devicetype = "androidTV";
        String version = TvApplication.mAppVersionName;
        int versioncode = TvApplication.mAppVersionCode;
        int apptype = 2;
        int channel = 50039;
        String time = CommonUtil.getDateTimeString("yyyy-MM-ddHH:mm:ss");
        String userid = null;
        String sessionid = TvApplication.getInstance().getSessionID(time);
        general.setDeviceid(diviceid);
        general.setDevicetype(devicetype);
        general.setVersion(version);
        general.setVersioncode(versioncode);
        general.setApptype(apptype);
        general.setChannel(channel);
        general.setTime(time);
        general.setUserid(userid);
        general.setSessionid(sessionid);//todo 登录标识
        //json转换
        String param = JsonUtil.toJSONString(general);
        return param;
    }

    /**
     * 功能：组合号码无法处理的上报请求的参数
     * 包括：NumberProcessingReq实例
     *
     * @param goods        商品
     * @param phone        用户选择的手机号
     *
     * @return String 手机号码上报请求参数
     */
    public static String getNumberProcessingRequestParam(Goods goods, String phone) {
        // The phone-number report sends the chosen phone number, the goods number and one price,
        // alongside the header.
        NumberProcessingReq reqData = new NumberProcessingReq();
        General general = new General();
        //请求参数
        String diviceid = TvApplication.mDeviceID;
        String devicetype = "androidTV";
        String version = TvApplication.mAppVersionName;
        int versioncode = TvApplication.mAppVersionCode;
        int apptype = 2;
        int channel = 50039;
        String time = CommonUtil.getDateTimeString("yyyy-MM-ddHH:mm:ss");
        String userid = null;
        String sessionid = TvApplication.getInstance().getSessionID(time);
        general.setDeviceid(diviceid);
        general.setDevicetype(devicetype);
        general.setVersion(version);
        general.setVersioncode(versioncode);
        general.setApptype(apptype);
        general.setChannel(channel);
        general.setTime(time);
        general.setUserid(userid);
        general.setSessionid(sessionid);//todo 登录标识
        // phone is passed through unchanged, with no format or null check.
        String telephone = phone;
        // goods must not be null, because both its number and its prices are read from it.
        String goodsnumber = goods.getGoodsnumber();
        //数据
        reqData.setGeneral(general);
        reqData.setTelephone(telephone);
        reqData.setGoodsnumber(goodsnumber);
        // The price comes from getQianggouprice unless that value is null, empty or the literal
        // text null; otherwise the goods' other price field is sent. For example, a
        // getQianggouprice value of "null" makes the request carry the other price.
        if (goods.getQianggouprice() != null && !goods.getQianggouprice().equals("") && !goods.getQianggouprice().equals("null")) {
            reqData.setPrice(goods.getQianggouprice());
        } else {
            reqData.setPrice(goods.getSuningprice());
        }

        //json转换
        String param = JsonUtil.toJSONString(reqData);
        return param;
    }

    /**
     * 功能：组合版本更新数据请求的参数
     * 包括：VersionReq实例
     *
     * @return String 版本信息请求参数
     */
    public static String getVersionRequestParam() {
        // The version request carries only the General header, and no other field is set on
        // VersionReq.
        VersionReq reqData = new VersionReq();
        General general = new General();
        //请求参数
        String diviceid = TvApplication.mDeviceID;
        String devicetype = "androidTV";
        String version = TvApplication.mAppVersionName;
        int versioncode = TvApplication.mAppVersionCode;
        int apptype = 2;
        int channel = 50039;
        String time = CommonUtil.getDateTimeString("yyyy-MM-ddHH:mm:ss");
        String userid = null;
        String sessionid = TvApplication.getInstance().getSessionID(time);
        general.setDeviceid(diviceid);
        general.setDevicetype(devicetype);
        general.setVersion(version);
        general.setVersioncode(versioncode);
        general.setApptype(apptype);
        general.setChannel(channel);
        general.setTime(time);
        general.setUserid(userid);
        general.setSessionid(sessionid);//todo 登录标识
        //数据
        reqData.setGeneral(general);
        //json转换
        String param = JsonUtil.toJSONString(reqData);
        return param;
    }

    /**
     * 功能：组合视频下载记录请求的参数
     * 包括：DawnLoadRecordReq实例
     *
     * @return String 下载记录请求参数
     */

    public static String getDownloadRecordParam() {
        // Only the header is attached, and no download entries are added to DawnLoadRecordReq
        // here.
        DawnLoadRecordReq reqData = new DawnLoadRecordReq();
        General general = new General();
        //请求参数
        String diviceid = TvApplication.mDeviceID;
        String devicetype = "androidTV";
        String version = TvApplication.mAppVersionName;
        int versioncode = TvApplication.mAppVersionCode;
        int apptype = 2;
        int channel = 50039;
        String time = CommonUtil.getDateTimeString("yyyy-MM-ddHH:mm:ss");
        String userid = null;
        String sessionid = TvApplication.getInstance().getSessionID(time);
        general.setDeviceid(diviceid);
        general.setDevicetype(devicetype);
        general.setVersion(version);
        general.setVersioncode(versioncode);
        general.setApptype(apptype);
        general.setChannel(channel);
        general.setTime(time);
        general.setUserid(userid);
        general.setSessionid(sessionid);//todo 登录标识
        //数据
        reqData.setGeneral(general);
        //json转换
        String param = JsonUtil.toJSONString(reqData);
        return param;
    }

    /**
     * 功能：组合播放记录请求的参数
     * 包括：PlayRecordReq实例
     *
     * @return String 播放记录请求参数
     */
    public static String getPlayRecordParam() {
        // The play-record request carries the header and a video list.
        PlayRecordReq reqData = new PlayRecordReq();
        General general = new General();
        //请求参数
        String diviceid = TvApplication.mDeviceID;
        String devicetype = "androidTV";
        String version = TvApplication.mAppVersionName;
        int versioncode = TvApplication.mAppVersionCode;
        int apptype = 2;
        int channel = 50039;
        String time = CommonUtil.getDateTimeString("yyyy-MM-ddHH:mm:ss");
        String userid = null;
        String sessionid = TvApplication.getInstance().getSessionID(time);
        general.setDeviceid(diviceid);
        general.setDevicetype(devicetype);
        general.setVersion(version);
        general.setVersioncode(versioncode);
        general.setApptype(apptype);
        general.setChannel(channel);
        general.setTime(time);
        general.setUserid(userid);
        general.setSessionid(sessionid);//todo 登录标识
        //数据
        Videolist[] videolist = {};
        reqData.setGeneral(general);
        reqData.setVideolist(videolist);
        //json转换
        String param = JsonUtil.toJSONString(reqData);
        return param;
    }

    /**
     * 功能：组合用户退出登录上报请求的参数
     * 包括：LoginAndLogOutReq实例
     *
     * @return String 用户退出登录上报请求参数
     */
    public static String getLoginExitParam() {
        // The logout report carries the header and a login data list.
        LoginAndLogOutReq reqData = new LoginAndLogOutReq();
        General general = new General();
        //请求参数
        String diviceid = TvApplication.mDeviceID;
        String devicetype = "androidTV";
        String version = TvApplication.mAppVersionName;
        int versioncode = TvApplication.mAppVersionCode;
        int apptype = 2;
        int channel = 50039;
        String time = CommonUtil.getDateTimeString("yyyy-MM-ddHH:mm:ss");
        String userid = null;
        String sessionid = TvApplication.getInstance().getSessionID(time);
        general.setDeviceid(diviceid);
        general.setDevicetype(devicetype);
        general.setVersion(version);
        general.setVersioncode(versioncode);
        general.setApptype(apptype);
        general.setChannel(channel);
        general.setTime(time);
        general.setUserid(userid);
        general.setSessionid(sessionid);//todo 登录标识
        //数据
        LoginData[] loginDatalist = {};
        reqData.setGeneral(general);
        reqData.setLogindatalist(loginDatalist);
        //json转换
        String param = JsonUtil.toJSONString(reqData);
        return param;
    }

    /**
     * 功能：组合系统信息上报参数
     *
     * @return String 系统信息上报请求参数
     */

    public static String getSystemInfoParam() {
        // The system-info report attaches a freshly constructed System object next to the header,
        // and no fields are set on it here.
        SystemInfoReq reqData = new SystemInfoReq();
        General general = new General();
        //请求参数
        String diviceid = TvApplication.mDeviceID;
        String devicetype = "androidTV";
        String version = TvApplication.mAppVersionName;
        int versioncode = TvApplication.mAppVersionCode;
        int apptype = 2;
        int channel = 50039;
        String time = CommonUtil.getDateTimeString("yyyy-MM-ddHH:mm:ss");
        String userid = null;
        String sessionid = TvApplication.getInstance().getSessionID(time);
        general.setDeviceid(diviceid);
        general.setDevicetype(devicetype);
        general.setVersion(version);
        general.setVersioncode(versioncode);
        general.setApptype(apptype);
        general.setChannel(channel);
        general.setTime(time);
        general.setUserid(userid);
        general.setSessionid(sessionid);//todo 登录标识
        // The fully qualified name is needed because a plain System would resolve to
        // java.lang.System.
        com.mivaro.tvshopping.utils.System system = new com.mivaro.tvshopping.utils.System();
        //数据
        reqData.setGeneral(general);
        reqData.setSystem(system);
        //json转换
        String param = JsonUtil.toJSONString(reqData);
        return param;
    }

    /**
     * 功能：组合商品详情请求的参数
     * 包括：GoodsDetailReq实例
     *
     * @param goods 商品
     * @return String 商品详情请求参数
     */
    public static String getGoodsDetailParam(Goods goods) {
        GoodsDetailReq reqData = new GoodsDetailReq();
        General general = new General();
        //请求参数
        String diviceid = TvApplication.mDeviceID;
        String devicetype = "androidTV";
        String version = TvApplication.mAppVersionName;
        int versioncode = TvApplication.mAppVersionCode;
        int apptype = 2;
        int channel = 50039;
        String time = CommonUtil.getDateTimeString("yyyy-MM-ddHH:mm:ss");
        String userid = null;
        String sessionid = TvApplication.getInstance().getSessionID(time);
        // The city code here is the fixed literal 9173, whereas getGoodsListRequestParam takes the
        // city code as an argument.
        String citycode = "9173";
        // goods must not be null, because its id is read without a check.
        String goodsid = goods.getGoodsid();
        general.setDeviceid(diviceid);
        general.setDevicetype(devicetype);
        general.setVersion(version);
        general.setVersioncode(versioncode);
        general.setApptype(apptype);
        general.setChannel(channel);
        general.setTime(time);
        general.setUserid(userid);
        general.setSessionid(sessionid);//todo 登录标识
        reqData.setCitycode(citycode);
        reqData.setGoodsid(goodsid);
        reqData.setGeneral(general);
        //json转换
        String param = JsonUtil.toJSONString(reqData);
        return param;
    }

    /**
     * 封装获得省份列表请求参数
     *
     * @return 省份列表请求参数
     */
    public static String getProvinceReqParam() {
        // The province request is a fresh ProvinceReq with no General header or device fields set.
        ProvinceReq reqData = new ProvinceReq();
        return JsonUtil.toJSONString(reqData);
    }

    /**
     * 封装获得城市列表请求参数
     *
     * @return 城市列表请求参数
     */
    public static String getCitiesReqParam() {
        // The city request is an empty HashMap, so this builder sends no keys at all, not even the
        // common header.
        Map<String, String > map = new HashMap<String, String>();
        return JsonUtil.toJSONString(map);

    }

}
