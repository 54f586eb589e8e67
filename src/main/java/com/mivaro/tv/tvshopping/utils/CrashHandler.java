/*
 * Replaces the thread default uncaught-exception handler, then on a crash gathers the full stack
 * trace and device and app details, and queues them as a JSON POST to the client-error endpoint.
 * It waits three seconds so the queued request has a chance to go out, then passes the crash to
 * the handler that was installed before it. install must run before any crash it should see,
 * typically once at application start.
 */
package com.mivaro.tv.tvshopping.utils;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.mivaro.tv.tvshopping.TvApplication;
import com.mivaro.tv.tvshopping.http.FastJsonRequest;
import com.mivaro.tv.tvshopping.http.ReqAddressUtils;
import com.mivaro.tv.tvshopping.model.CrashInfoReq;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 全局crash处理类，一旦程序出现未捕获的异常，就会调用这个类的uncaughtException方法
 * 把错误信息上传到服务端，然后交给系统原有的handler处理
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * 类实例化初始化
     */
    private static CrashHandler instance = new CrashHandler();

    /**
     * 系统的错误处理handler
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * 获取单例
     *
     * @return 单例
     */
    public static CrashHandler getInstance() {
        return instance;
    }

    public final void install() {
        // The earlier handler is saved before this one replaces it, because uncaughtException
        // hands the crash back to it after reporting.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable ex) {
        if (ex != null) {
            StringWriter stringWriter = new StringWriter();
            PrintWriter writer = new PrintWriter(stringWriter);
            Throwable cause = ex;
            // Each exception in the cause chain is printed in turn, from the outermost throwable
            // inward, into one string.
            while (cause != null) {
                cause.printStackTrace(writer);
                cause = cause.getCause();
            }

            writer.close();
            String errorStack = stringWriter.toString();

            //---上传客户端错误日志到服务端
            String url = ReqAddressUtils.getClientSysErrorUrl();
            CrashInfoReq crashInfoReq = new CrashInfoReq();
            // The channel comes from the APP_CHANNEL metadata integer, so the report carries "-1"
            // when the package lookup fails.
            String appChannel = String.valueOf(AppUtils.getMetaDataInt("APP_CHANNEL"));
            String deviceType = android.os.Build.MODEL;
            String versionName = AppUtils.getVersionName();
            String time = AppUtils.formatNow("yyyy-MM-dd HH:mm:ss");
            String packageName = AppUtils.getPackageName();
            crashInfoReq.setAppChannel(appChannel);
            crashInfoReq.setDeviceType(deviceType);
            crashInfoReq.setErrorStack(errorStack);
            crashInfoReq.setVersionName(versionName);
            crashInfoReq.setTime(time);
            crashInfoReq.setPackageName(packageName);
            String body = JSON.toJSONString(crashInfoReq);

            // The request has no response or error listener; the outcome of the upload is never
            // observed.
            FastJsonRequest jsonRequest = new FastJsonRequest<CrashInfoReq>(
                    Request.Method.POST, url, null, body, null, null
            );
            TvApplication.getInstance().addRequest(jsonRequest, "clientSysError");
            StringBuilder sb = new StringBuilder();
            sb.append("saveCrashInfo2File:errorStack=").append(errorStack);

            try {
                // The three-second sleep blocks the crashing thread so the network queue can send
                // the report before the process is ended.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            defaultHandler.uncaughtException(thread, ex);
        } else {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // With no throwable there is nothing to report, so the process is killed directly
            // after the same delay.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

}
