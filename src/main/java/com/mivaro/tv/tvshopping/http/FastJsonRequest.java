/*
 * Volley request that sends a UTF-8 JSON string body and turns the reply into an object of the
 * given class with fastjson, or into the raw string for one response after skipNextParse. Volley
 * reads getHeaders and getBody to send the request, calls parseNetworkResponse on its worker
 * thread, then hands the result to deliverResponse and on to the success listener. When a failure
 * carries an HTTP status, deliverError queues a POST to the interror report address through
 * TvApplication before passing the error on to Volley's own handling.
 */
package com.mivaro.tv.tvshopping.http;

import android.util.SparseArray;

import com.alibaba.fastjson.JSON;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.mivaro.tv.tvshopping.TvApplication;
import com.mivaro.tv.tvshopping.utils.AppUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * 自定FastJson请求对象
 */
public final class FastJsonRequest<T> extends Request<T> {

    /**
     * 请求成功Listener
     */
    private Listener<T> successListener;

    /**
     * 响应类型
     */
    private Class<T> responseClass;

    /**
     * 请求体
     */
    private String requestBody;

    /**
     * 请求头
     */
    private HashMap<String, String> headers = new HashMap<String, String>();

    /**
     * 自定义请求对象
     */
    public FastJsonRequest(
            int method,
            String url,
            Class<T> responseClass,
            String requestBody,
            Listener<T> successListener,
            ErrorListener errorListener
    ) {
        // The superclass keeps the error listener, and the inherited deliverError hands errors to
        // it.
        super(method, url, errorListener);

        this.responseClass = responseClass;
        this.successListener = successListener;
        this.requestBody = requestBody;
        //设置请求类型
        String charset = "utf-8";
        String contentType = String.format("application/json; charset=%s", charset);
        // The field initializer has just created an empty map, so this always stores the JSON
        // content type that getBodyContentType and getHeaders later return.
        if (!headers.containsKey("Content-Type")) {
            headers.put("Content-Type", contentType);
        }
        //设置超时及重试次数
        setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
    }

    /**
     * 获取HTTP协议请求方式
     */
    private static String getMethodName(int method) {
        // Maps Volley's int method codes to HTTP names, rebuilt on every call; a code not listed
        // gives null, which formatErrorLog then appends as the text "null".
        SparseArray<String> methodName = new SparseArray<String>(8);
        methodName.put(Method.GET, "GET");
        methodName.put(Method.POST, "POST");
        methodName.put(Method.PUT, "PUT");
        methodName.put(Method.DELETE, "DELETE");
        methodName.put(Method.HEAD, "HEAD");
        methodName.put(Method.OPTIONS, "OPTIONS");
        methodName.put(Method.TRACE, "TRACE");
        methodName.put(Method.PATCH, "PATCH");
        return methodName.get(method);
    }

    /**
     * 拼接HTTP请求错误信息
     */
    private static String formatErrorLog(
            String methodName,
            String url,
            String parameters,
            int statusCode,
            String message
    ) {
        // For example: method=POST;url=...;parameters={"id":1};errorCode=500;message=<response
        // body>.
        StringBuffer errorLog = new StringBuffer();
        errorLog.append("method=").append(methodName);
        errorLog.append(";url=").append(url);
        errorLog.append(";parameters=").append(parameters);
        errorLog.append(";errorCode=").append(statusCode);
        errorLog.append(";message=").append(message);
        return errorLog.toString();
    }

    /**
     * One-shot flag: set by skipNextParse and cleared by parseNetworkResponse as soon as it is
     * used, so only the next response skips JSON parsing.
     */
    private boolean skipParse = false;

    /**
     * 定义跳过Response解析方法
     */
    public final void skipNextParse() {
        // Takes effect only if called before the response is parsed; that response then reaches
        // the listener as a String, whatever T is.
        this.skipParse = true;
    }

    @Override
    public final void deliverError(VolleyError error) {
        //获取请求方式、URL、以及参数
        String methodName = getMethodName(getMethod());
        String url = getUrl();
        String parameters = requestBody;

        // -1 means the error had no HTTP response, such as a timeout or no connection, and errors
        // like that are not reported.
        int statusCode = -1;
        String message = "";
        if (error.networkResponse != null) {
            statusCode = error.networkResponse.statusCode;
            // Decodes the error body with the platform default charset, not the response's
            // declared charset.
            message = new String(error.networkResponse.data);
        }

        String packageName = AppUtils.getPackageName();
        //上报服务器错误请求
        String reqAdd = ReqAddressUtils.getInterrorUrl();
        // The URL check keeps a failed report from queueing another report, because the report
        // request's own failure arrives here with url equal to reqAdd.
        if (statusCode != -1 && !url.equals(reqAdd)) {
            String errorReqBody = RequestBuilder.getServerErrorInfoJson(methodName, String.valueOf(statusCode), url, parameters, packageName);
            // With a null success listener, deliverResponse drops whatever the report request
            // returns.
            FastJsonRequest errorReq = new FastJsonRequest(Method.POST, reqAdd, null, errorReqBody, null, null);
            TvApplication.getInstance().addRequest(errorReq, "interror");
        }

        //错误日志
        String errorMessage = "deliverError:" + formatErrorLog(methodName, url, parameters, statusCode, message);

        //调用父类方法
        super.deliverError(error);
    }

    @Override
    protected final void deliverResponse(T response) {
        // A null listener, as on error-report requests, silently drops the result.
        if (successListener != null) {
            successListener.onResponse(response);
        }
    }

    @Override
    public final byte[] getBody() {
        // A null requestBody, or a failed encoding, leaves body null, so no request body is sent.
        byte[] body = null;
        try {
            if (null != requestBody) {
                body = requestBody.getBytes("utf-8");
            }
        } catch (UnsupportedEncodingException e) {
        }

        return body;
    }

    @Override
    public final String getBodyContentType() {
        return headers.get("Content-Type");
    }

    @Override
    public final Map<String, String> getHeaders() {
        return headers;
    }


    @Override
    protected final Map<String, String> getParams() throws AuthFailureError {
        // Only passes through; the payload comes from getBody, not from form parameters.
        return super.getParams();
    }

    @Override
    protected final Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Uses the charset from the response Content-Type header and falls back to utf-8 when
            // none is given.
            String stringResponse = new String(
                    response.data,
                    HttpHeaderParser.parseCharset(response.headers, "utf-8")
            );

            //响应日志
            String errorMessage = "parseNetworkResponse:" +
                    formatErrorLog(getMethodName(getMethod()), getUrl(), requestBody, response.statusCode, stringResponse);

            T result;
            if (!skipParse) {
                // Binds the JSON text to responseClass using fastjson.
                result = JSON.parseObject(stringResponse, responseClass);
            } else {
                // Cleared before returning so the following response is parsed as JSON again.
                skipParse = false;
                result = (T) stringResponse;
            }
            // The cache entry is built from the response headers.
            return Response.success(
                    result,
                    HttpHeaderParser.parseCacheHeaders(response)
            );
        } catch (UnsupportedEncodingException e) {
            //错误日志
            String errorMessage = "parseNetworkResponse:" + e;
        } catch (Exception e) {
            //错误日志
            String errorMessage = "parseNetworkResponse:" + e;
        }
        // Reached only when decoding or parsing throws.
        return null;
    }
}
