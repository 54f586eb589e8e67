/*
 * Builds the request URLs for the shopping backend. Each public getter joins one shared base
 * string, which ends with the open query key msgtype=, to a message-type token that the private
 * getAddress picks from the Address enum. No state is kept and every call builds fresh strings, so
 * the getters can be called in any order. A new endpoint needs three things: an Address constant,
 * a case in getAddress and a getter that joins the two.
 */
package com.mivaro.tvshopping.http;

public class RequestAddress {
    /**
     * @return 请求地址头
     */
    public static String getBaseUrl(){
        return new StringBuffer()
                .append("https://api.tvshop.example/ott-web")
                .append("/tvShopping/behavior.do?msgtype=")
                .toString();
    }

    /**
     * enum的地址标识枚举类
     */
    public enum Address{
        /**
         * Each constant needs a matching case in getAddress, or its token comes back empty.
         */
        PEMISSION,GOODSLIST,COMMENTS,OTHERS,PHONE_NUMBER,PLAY_RECORD,LOGIN_EXIT,VERSION_INFO,DOWNLOAD_RECORD,SYSTEM_INFO,GOODS_DETAIL,
        PROVINCE,CITIES;
    }

    /**
     * @param addressName 地址枚举
     * @return 地址
     */
    private static String getAddress(Address addressName) {
        // Starting from an empty string means a constant with no case yields an empty token, and
        // the URL then stops right after msgtype=.
        String result = "";

        // A switch on a null enum throws NullPointerException before any case runs. All thirteen
        // constants have a case here, and every token begins with get or post.
        switch (addressName) {
            case PEMISSION: //权限
                result = "getauthcode";
                break;
            case GOODSLIST: //商品列表
                result = "getgoodslist";
                break;
            case COMMENTS: //评论
                result = "getcomments";
                break;
            case OTHERS: //其他信息
                result = "getotherinfo";
                break;
            case PHONE_NUMBER: //手机号码
                result = "posttelephone";
                break;
            case PLAY_RECORD: //播放记录
                result = "postplayinfo";
                break;
            case LOGIN_EXIT: //用户退出登录上报
                result = "postlogininfo";
                break;
            case VERSION_INFO: //获取版本信息
                result = "getversion";
                break;
            case DOWNLOAD_RECORD: //视频下载上报
                result = "postdownloadlog";
                break;
            case SYSTEM_INFO: //系统信息上报
                result = "postsysinfo";
                break;
            case GOODS_DETAIL: //商品详情
                result = "getgoodsdetail";
                break;
            case PROVINCE:// 省会列表
                result = "getprovinces";
                break;
            case CITIES:// 城市列表
                result = "getcities";
                break;
        }
        return result;
    }

    /**
     * @return 权限Url
     */
    public static String getPermissionUrl() {
        // The result is the base prefix followed by getauthcode.
        StringBuffer sb = new StringBuffer();
        sb.append(getBaseUrl())
                .append(getAddress(Address.PEMISSION));
        return sb.toString();
    }

    /**
     * @return 商品列表Url
     */
    public static String getGoodListUrl() {
        // For example, this appends getgoodslist, so the server reads msgtype as getgoodslist.
        StringBuffer sb = new StringBuffer();
        sb.append(getBaseUrl())
                .append(getAddress(Address.GOODSLIST));
        return sb.toString();
    }

    /**
     * @return 商品评论Url
     */
    public static String getCommentsUrl() {
        // The result ends with msgtype=getcomments.
        StringBuffer sb = new StringBuffer();
        sb.append(getBaseUrl())
                .append(getAddress(Address.COMMENTS));
        return sb.toString();
    }

    /**
     * @return 返回省份列表Url
     */
    public static String getProvincesUrl(){
        // The result ends with msgtype=getprovinces.
        StringBuffer sb = new StringBuffer();
        sb.append(getBaseUrl())
                .append(getAddress(Address.PROVINCE));
        return sb.toString();
    }

    /**
     * @return 返回城市列表Url
     */
    public static String getCitiesUrl(){
        // The result ends with msgtype=getcities.
        StringBuffer sb = new StringBuffer();
        sb.append(getBaseUrl())
                .append(getAddress(Address.CITIES));
        return sb.toString();
    }

    /**
     * @return 其他信息Url
     */
    public static String getOthersUrl() {
        // The result ends with msgtype=getotherinfo.
        StringBuffer sb = new StringBuffer();
        sb.append(getBaseUrl())
                .append(getAddress(Address.OTHERS));
        return sb.toString();
    }

    /**
     * @return 手机号码Url
     */
    public static String getPhoneNumberUrl() {
        // The result ends with msgtype=posttelephone.
        StringBuffer sb = new StringBuffer();
        sb.append(getBaseUrl())
                .append(getAddress(Address.PHONE_NUMBER));
        return sb.toString();
    }

    /**
     * @return 播放记录Url
     */
    public static String getPlayRecordUrl() {
        // The result ends with msgtype=postplayinfo.
        StringBuffer sb = new StringBuffer();
        sb.append(getBaseUrl())
                .append(getAddress(Address.PLAY_RECORD));
        return sb.toString();
    }

    /**
     * @return 用户退出登录上报Url
     */
    public static String getLoginExitUrl() {
        // The result ends with msgtype=postlogininfo.
        StringBuffer sb = new StringBuffer();
        sb.append(getBaseUrl())
                .append(getAddress(Address.LOGIN_EXIT));
        return sb.toString();
    }

    /**
     * @return 用户下载记录上报Url
     */
    public static String getDownLoadRecordUrl() {
        // The result ends with msgtype=postdownloadlog.
        StringBuffer sb = new StringBuffer();
        sb.append(getBaseUrl())
                .append(getAddress(Address.DOWNLOAD_RECORD));
        return sb.toString();
    }

    /**
     * @return 版本信息Url
     */
    public static String getVersionInfoUrl() {
        // The result ends with msgtype=getversion.
        StringBuffer sb = new StringBuffer();
        sb.append(getBaseUrl())
                .append(getAddress(Address.VERSION_INFO));
        return sb.toString();
    }

    /**
     * @return 系统信息上报Url
     */
    public static String getSystemInfoUrl() {
        // The result ends with msgtype=postsysinfo.
        StringBuffer sb = new StringBuffer();
        sb.append(getBaseUrl())
                .append(getAddress(Address.SYSTEM_INFO));
        return sb.toString();
    }

    /**
     * @return 商品详情Url
     */
    public static String getGoodsDetailUrl() {
        // The result ends with msgtype=getgoodsdetail.
        StringBuffer sb = new StringBuffer();
        sb.append(getBaseUrl())
                .append(getAddress(Address.GOODS_DETAIL));
        return sb.toString();
    }

}
