/*
 * Client network and storage values: server base addresses, HTTP header names and values, and
 * server error codes held as strings. It also holds keys for stored settings. All are final except
 * NOT_OUT, a public static flag that any code can set.
 */
package com.mivaro.tvshopping.utils;

public class TVShoppingConstants {

    public static final String TEST_RUL = "http://192.168.1.8:7789/";
    
    /**
     * Both base addresses end in an open msgtype= query parameter, so the message type value is
     * appended after them.
     */
    public static final String BASE_URL = "http://ott-test.example/ott-web/tvShopping/behavior.do?msgtype=";
    
    public static final String BASE_URL_IP = "http://203.0.113.7:7000/ott-web/tvShopping/behavior.do?msgtype=";

    public static final String HTTP_PREFIX = "http://";

    public static final String HTTP_PREFIX_SAFE = "https://";

    public static final String HTTP_IP = "192.168.1.18";

    public static final int HTTP_PORT = 7789;

    /**
     * This is formatted once at class load and yields "application/json; charset=utf-8".
     */
    public static final String PROTOCOL_CONTENT_TYPE_JSON = String.format(
            "application/json; charset=%s", "utf-8");

    public static final String PROTOCOL_CONTENT_TYPE = "Content-Type";

    public static final String PROTOCOL_CHARSET = "utf-8";

    public static final String CONTENT_ENCODING = "Content-Encoding";

    public static final String CONTENT_ENCODING_GZIP = "gzip";

    public static final String AUTHORIZATION = "Authorization";

    public static final String CURRENT_USER_NAME = "user_name";

    public static final String CURRENT_USER_PWD = "user_pwd";

    /**
     * The error codes are Strings, so compare them with equals rather than ==.
     */
    public static final String ERROR_USER_PASSWORD = "1001";

    public static final String ERROR_USER_NO_EXIST = "1002";

    public static final String ERROR_SERVER_BUSY = "1003";

    public static final String ERROR_OTHER = "1004";

    public static final String ERROR_TIMEOUT = "1005";

    public static final String IS_FIRST_LAUNCH = "is_first_launch";

    public static final String TOKEN_INFO = "token_info";

    public static final String CITY_INFO = "city_info";

    public static final String SDP_REPOST = "sdp_report";

    public static final String ZERO = "0";

    public static final String USER_TABLE = "user_table";

    public static final int ANIMATION_DURATION = 300;
    
    public static boolean NOT_OUT = false;
}
