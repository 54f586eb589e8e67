/*
 * Builds every server URL by joining a base address, picked by Configure.environment, with a
 * msgtype value from getAddressPath. There are three bases, tvShopping behavior, vdShopping and
 * the bi report service, and each one ends in "behavior.do?msgtype=", so the path becomes the
 * query value. Most getters then add "&tokenKey=" with the application's current token. Nothing is
 * cached: each call rebuilds the string, so a change of environment or token shows up in the next
 * URL. FastJsonRequest.deliverError calls getInterrorUrl and compares the request URL with the
 * result as an exact string.
 */
package com.mivaro.tv.tvshopping.http;

import com.mivaro.tv.tvshopping.Configure;
import com.mivaro.tv.tvshopping.Configure.ENVI;
import com.mivaro.tv.tvshopping.TvApplication;

/**
 * 网络请求地址工具类
 */
public final class ReqAddressUtils {
    /**
     * 获取图片请求基本地址
     */
    public static String getImageBaseUrl() {
        // Stays empty if the environment matches none of the four branches; SIT and PRE share one
        // host.
        String imageBaseUrl = "";
        if (Configure.environment == ENVI.PRD) {
            imageBaseUrl = "http://img.store.example/uimg/ott/file/";
        } else if (Configure.environment == ENVI.SIT) {
            imageBaseUrl = "http://10.19.95.100/uimg/ott/file/";
        } else if (Configure.environment == ENVI.PRE) {
            imageBaseUrl = "http://10.19.95.100/uimg/ott/file/";
        } else if (Configure.environment == ENVI.LOCAL) {
            imageBaseUrl = "http://10.24.8.93/uimg/ott/file/";
        }
        return imageBaseUrl;
    }

    /**
     * Maps each Address to its msgtype string; a constant with no case gives an empty string,
     * which leaves a URL ending in "msgtype=".
     */
    private static String getAddressPath(Address address) {
        String addressPath = "";
        switch (address) {
            case PEMISSION:
                addressPath = "getauthcode";
                break;

            case GOODSLIST:
                addressPath = "getgoodslist";
                break;

            case COMMENTS:
                addressPath = "vdshopping_getGoodsComments";
                break;

            case OTHERS:
                addressPath = "getotherinfo";
                break;

            case PHONE_NUMBER:
                addressPath = "posttelephone";
                break;

            case PLAY_RECORD:
                addressPath = "postplayinfo";
                break;

            case LOGIN_EXIT:
                addressPath = "postlogininfo";
                break;

            // VERSION_INFO and VERSION both resolve to "getversion".
            case VERSION_INFO:
                addressPath = "getversion";
                break;

            case DOWNLOAD_RECORD:
                addressPath = "postdownloadlog";
                break;

            case SYSTEM_INFO:
                addressPath = "postsysinfo";
                break;

            case GOODS_DETAIL:
                addressPath = "vdshopping_getgoodsdetail";
                break;

            case PROVINCE:
                addressPath = "getprovinces";
                break;

            case CITIES:
                addressPath = "getcities";
                break;

            case HOME:
                addressPath = "vdshopping_getgoodslist";
                break;

            case BASE_PRICE_PRODUCT:
                addressPath = "vdshopping_getgoodslist_bylistid";
                break;

            case CATEGORY_LIST:
                addressPath = "vdshopping_getCategoryList";
                break;

            case ADD_HISTORY:
                addressPath = "vdshopping_savePlayHistoryRecorde";
                break;

            case HISTORY:
                addressPath = "vdshopping_getPlayHistoryRecordes";
                break;

            case INTERROR:
                addressPath = "interror";
                break;

            case CLIENTSYSERROR:
                addressPath = "clientSysError";
                break;

            case VERSION:
                addressPath = "getversion";
                break;

            case PRODUCT_PARAM:
                addressPath = "vdshopping_findgoodAttrs2";
                break;

            case PRODUCT_DETAIL:
                addressPath = "vdshopping_findgoodinfo";
                break;

            // Unlike the others, this value is a servlet path rather than a msgtype value;
            // getEncryptCodeUrl builds its URL differently to match.
            case ENCRYPTCODE:
                addressPath = "getEncryptCode.do";
                break;

            case CHECK_TIME:
                addressPath = "getservertime";
                break;

            case VERIFY_AUTH:
                addressPath = "checkauthcode";
                break;

        }
        return addressPath;
    }

    /**
     * 获取权限验证请求URL
     */
    public static String getPermissionUrl() {
        StringBuffer sb = new StringBuffer();
        sb.append(getBehaviorBaseUrl()).append(getAddressPath(Address.PEMISSION));
        return sb.toString();
    }

    /**
     * 获取加密码请求URL (a .do path beside behavior.do, not a msgtype)
     */
    public static String getEncryptCodeUrl() {
        StringBuffer sb = new StringBuffer();
        sb.append(getBehaviorBaseUrl().replace("behavior.do?msgtype=", "")).append(getAddressPath(Address.ENCRYPTCODE));
        return sb.toString();
    }

    /**
     * 获取服务器时间请求URL
     */
    public static String getCheckTimeUrl() {
        StringBuffer sb = new StringBuffer();
        // Built on the behavior base with no tokenKey, like the permission URL.
        sb.append(getBehaviorBaseUrl()).append(getAddressPath(Address.CHECK_TIME));
        return sb.toString();
    }

    /**
     * 获取身份验证请求URL
     */
    public static String getVerifyAuthUrl() {
        StringBuffer sb = new StringBuffer();
        // No tokenKey is appended here either.
        sb.append(getBehaviorBaseUrl()).append(getAddressPath(Address.VERIFY_AUTH));
        return sb.toString();
    }

    /**
     * 获取推荐商品列表请求URL
     */
    public static String getGoodListUrl() {
        StringBuffer sb = new StringBuffer();
        // The token is read when this is called; with token "abc" the end is
        // "msgtype=getgoodslist&tokenKey=abc", and a null token is appended as the text "null".
        sb.append(getBehaviorBaseUrl()).append(getAddressPath(Address.GOODSLIST)).
                append("&tokenKey=").append(TvApplication.getInstance().getTokenKey());
        return sb.toString();
    }

    /**
     * 获取商品评论列表信息
     */
    public static String getCommentsUrl() {
        StringBuffer sb = new StringBuffer();
        // Goes to the vdShopping base, not the behavior base, and adds the token.
        sb.append(getVdShoppingBaseUrl()).append(getAddressPath(Address.COMMENTS)).
                append("&tokenKey=").append(TvApplication.getInstance().getTokenKey());
        return sb.toString();
    }

    /**
     * 获取城市列表请求URL
     */
    public static String getCitiesUrl() {
        StringBuffer sb = new StringBuffer();
        // Behavior base with token; the PROVINCE path has no getter in this class.
        sb.append(getBehaviorBaseUrl()).append(getAddressPath(Address.CITIES)).
                append("&tokenKey=").append(TvApplication.getInstance().getTokenKey());
        return sb.toString();
    }

    /**
     * 获取其他信息请求URL
     */
    public static String getOthersUrl() {
        StringBuffer sb = new StringBuffer();
        // Behavior base, msgtype "getotherinfo", with token.
        sb.append(getBehaviorBaseUrl()).append(getAddressPath(Address.OTHERS)).
                append("&tokenKey=").append(TvApplication.getInstance().getTokenKey());
        return sb.toString();
    }

    /**
     * 获取运营商手机号请求URL
     */
    public static String getPhoneNumberUrl() {
        StringBuffer sb = new StringBuffer();
        // Behavior base, msgtype "posttelephone", with token.
        sb.append(getBehaviorBaseUrl()).append(getAddressPath(Address.PHONE_NUMBER)).
                append("&tokenKey=").append(TvApplication.getInstance().getTokenKey());
        return sb.toString();
    }

    /**
     * 获取商品详情
     */
    public static String getGoodsDetailUrl() {
        StringBuffer sb = new StringBuffer();
        // vdShopping base, msgtype "vdshopping_getgoodsdetail", with token.
        sb.append(getVdShoppingBaseUrl()).append(getAddressPath(Address.GOODS_DETAIL)).
                append("&tokenKey=").append(TvApplication.getInstance().getTokenKey());
        return sb.toString();
    }

    /**
     * 获取 首页的商品推荐列表
     */
    public static String getHomeUrl() {
        StringBuffer sb = new StringBuffer();
        // The HOME path "vdshopping_getgoodslist" on the vdShopping base is separate from
        // GOODSLIST's "getgoodslist" on the behavior base.
        sb.append(getVdShoppingBaseUrl()).append(getAddressPath(Address.HOME)).
                append("&tokenKey=").append(TvApplication.getInstance().getTokenKey());
        return sb.toString();
    }

    /**
     * 获取 首页 底价商品列表
     */
    public static String getBasePriceProductUrl() {
        StringBuffer sb = new StringBuffer();
        // Same base and token as the home list, with the "_bylistid" variant of the msgtype.
        sb.append(getVdShoppingBaseUrl()).append(getAddressPath(Address.BASE_PRICE_PRODUCT)).
                append("&tokenKey=").append(TvApplication.getInstance().getTokenKey());
        return sb.toString();
    }

    /**
     * 获取商品详情信息
     */
    public static String getProductDetailUrl() {
        StringBuffer sb = new StringBuffer();
        // vdShopping base, msgtype "vdshopping_findgoodinfo", with token.
        sb.append(getVdShoppingBaseUrl()).append(getAddressPath(Address.PRODUCT_DETAIL)).
                append("&tokenKey=").append(TvApplication.getInstance().getTokenKey());
        return sb.toString();
    }

    /**
     * 获取商品参数列表
     */
    public static String getProductParamUrl() {
        StringBuffer sb = new StringBuffer();
        // vdShopping base, msgtype "vdshopping_findgoodAttrs2", with token.
        sb.append(getVdShoppingBaseUrl()).append(getAddressPath(Address.PRODUCT_PARAM)).
                append("&tokenKey=").append(TvApplication.getInstance().getTokenKey());
        return sb.toString();
    }

    /**
     * 获取 全部分类标签 信息列表
     */
    public static String getCategoryListUrl() {
        StringBuffer sb = new StringBuffer();
        // vdShopping base, msgtype "vdshopping_getCategoryList", with token.
        sb.append(getVdShoppingBaseUrl()).append(getAddressPath(Address.CATEGORY_LIST)).
                append("&tokenKey=").append(TvApplication.getInstance().getTokenKey());
        return sb.toString();
    }

    /**
     * 获取 收藏-浏览历史-数据 列表
     */
    public static String getHistoryUrl() {
        StringBuffer sb = new StringBuffer();
        // Reads the history list; getAddHistoryUrl below writes to it.
        sb.append(getVdShoppingBaseUrl()).append(getAddressPath(Address.HISTORY)).
                append("&tokenKey=").append(TvApplication.getInstance().getTokenKey());
        return sb.toString();
    }

    /**
     * 添加用户的一条收藏或观看记录
     */
    public static String getAddHistoryUrl() {
        StringBuffer sb = new StringBuffer();
        // vdShopping base, msgtype "vdshopping_savePlayHistoryRecorde", with token.
        sb.append(getVdShoppingBaseUrl()).append(getAddressPath(Address.ADD_HISTORY)).
                append("&tokenKey=").append(TvApplication.getInstance().getTokenKey());
        return sb.toString();
    }

    /**
     * Error-report URL, with no token; the string must come out identical on each call for
     * deliverError's self-report check to match.
     */
    public static String getInterrorUrl() {
        StringBuffer sb = new StringBuffer();
        sb.append(getBiBaseUrl()).append(getAddressPath(Address.INTERROR));
        return sb.toString();
    }

    /**
     * Same bi base as the interror URL, with msgtype "clientSysError" and no token.
     */
    public static String getClientSysErrorUrl() {
        StringBuffer sb = new StringBuffer();
        sb.append(getBiBaseUrl()).append(getAddressPath(Address.CLIENTSYSERROR));
        return sb.toString();
    }

    /**
     * 获取版本信息请求URL
     */
    public static String getVersionUrl() {
        StringBuffer sb = new StringBuffer();
        // Uses the VERSION path on the behavior base with token; VERSION_INFO maps to the same
        // path.
        sb.append(getBehaviorBaseUrl()).append(getAddressPath(Address.VERSION)).
                append("&tokenKey=").append(TvApplication.getInstance().getTokenKey());
        return sb.toString();
    }

    /**
     * 获取tvShopping网络请求基本地址
     */
    private static String getBehaviorBaseUrl() {
        // Base for the tvShopping service; empty if the environment matches no branch, so the URLs
        // built on it become just "getauthcode", "getgoodslist" and so on.
        String behaviorBaseUrl = "";
        if (Configure.environment == ENVI.PRD) {
            behaviorBaseUrl = "http://api.store.example/ott-web/tvShopping/behavior.do?msgtype=";
        } else if (Configure.environment == ENVI.SIT) {
            behaviorBaseUrl = "http://api-sit.store.example/ott-web/tvShopping/behavior.do?msgtype=";
        } else if (Configure.environment == ENVI.PRE) {
            behaviorBaseUrl = "http://api-pre.store.example/ott-web/tvShopping/behavior.do?msgtype=";
        } else if (Configure.environment == ENVI.LOCAL) {
            behaviorBaseUrl = "http://10.24.8.93/ott-web/tvShopping/behavior.do?msgtype=";
        }
        return behaviorBaseUrl;
    }


    /**
     * 获取vdShopping网络请求基本地址
     */
    private static String getVdShoppingBaseUrl() {
        // Same hosts as the behavior base per environment, but with the vdShopping path segment.
        String vdBaseUrl = "";
        if (Configure.environment == ENVI.PRD) {
            vdBaseUrl = "http://api.store.example/ott-web/vdShopping/behavior.do?msgtype=";
        } else if (Configure.environment == ENVI.SIT) {
            vdBaseUrl = "http://api-sit.store.example/ott-web/vdShopping/behavior.do?msgtype=";
        } else if (Configure.environment == ENVI.PRE) {
            vdBaseUrl = "http://api-pre.store.example/ott-web/vdShopping/behavior.do?msgtype=";
        } else if (Configure.environment == ENVI.LOCAL) {
            vdBaseUrl = "http://10.24.8.93/ott-web/vdShopping/behavior.do?msgtype=";
        }


        return vdBaseUrl;
    }


    /**
     * 获取异常上报请求基本地址
     */
    private static String getBiBaseUrl() {
        // In PRD only, reports go to a separate collect host; the other environments reuse the api
        // hosts with the ott-bi/shopping3 path.
        String biBaseUrl = "";
        if (Configure.environment == ENVI.PRD) {
            biBaseUrl = "http://collect.store.example/ott-bi/shopping3/behavior.do?msgtype=";
        } else if (Configure.environment == ENVI.SIT) {
            biBaseUrl = "http://api-sit.store.example/ott-bi/shopping3/behavior.do?msgtype=";
        } else if (Configure.environment == ENVI.PRE) {
            biBaseUrl = "http://api-pre.store.example/ott-bi/shopping3/behavior.do?msgtype=";
        } else if (Configure.environment == ENVI.LOCAL) {
            biBaseUrl = "http://10.24.8.93/ott-bi/shopping3/behavior.do?msgtype=";
        }

        return biBaseUrl;
    }

    /**
     * 地址枚举类
     */
    public enum Address {
        /*
         * 权限验证key
         */
        PEMISSION,

        /*
         * 推荐列表key
         */
        GOODSLIST,

        /*
         * 评论列表key
         */
        COMMENTS,

        /*
         * 其他信息key
         */
        OTHERS,

        /*
         * 上报运营商手机号key
         */
        PHONE_NUMBER,

        /*
         * 上报录播播放信息key
         */
        PLAY_RECORD,

        /*
         * 上报登陆退出的信息
         */
        LOGIN_EXIT,

        /*
         * 获取版本信息
         */
        VERSION_INFO,

        /*
         * 上报应用下载的信息
         */
        DOWNLOAD_RECORD,

        /*
         * 上报系统层配置信息
         */
        SYSTEM_INFO,

        /**
         * 获取商品详情
         */
        GOODS_DETAIL,

        /**
         * 获取省行政区划级别列表
         */
        PROVINCE,

        /**
         * 获取城市行政区划级别列表
         */
        CITIES,

        /**
         * 获取首页商品列表
         */
        HOME,

        /**
         * 获取底价商品列表
         */
        BASE_PRICE_PRODUCT,
        /**
         * 获取全部分类标签信息列表
         */
        CATEGORY_LIST,

        /**
         * 添加用户收藏或者观看记录
         */
        ADD_HISTORY,
        /**
         * 获取 所有用户浏览历史或者收藏数据列表
         */
        HISTORY,


        /**
         * 异常上报接口
         */
        INTERROR,

        /**
         * 客户端系统错误上报接口
         */
        CLIENTSYSERROR,

        /**
         * 获取版本信息
         */
        VERSION,

        /**
         * 获取商品参数列表
         */
        PRODUCT_PARAM,

        /**
         * 获取商品详情信息
         */
        PRODUCT_DETAIL,

        /**
         * 获取加密码
         */
        ENCRYPTCODE,

        /**
         * 获取服务器时间
         */
        CHECK_TIME,

        /**
         * 验证身份主键
         */
        VERIFY_AUTH,

    }

}
