/*
 * Sends reports as HTTP GET requests and keeps failed ones in DacFailedDao for later retry. send
 * trims the trailing '&', runs the query through encode, requests the URL, then calls
 * resendPending to retry stored URLs, and stores the current URL only when its own request did not
 * return 200 and no identical row exists. report runs on the caller's thread, while
 * reportInBackground (through SendTask) and sendRequest(DacBaseInfo) each start a new thread.
 * Instances come from create.
 */
package com.ixraren.common.data.dac;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;

import com.ixraren.common.data.dacfailed.DacFailedDao;
import com.ixraren.common.data.dacfailed.DacFailedInfo;
import com.ixraren.common.data.util.Base64Util;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public final class DacService {
    private static long resendCount = 0;
    private static long lastResendTime = 0;

    private DacFailedDao database;
    private Context context;

    private DacService(Context context) {
        this.context = context;
        database = new DacFailedDao(context);
    }

    /**
     * Takes the UTF-8 bytes, adds to each the key byte at index i % keyLen with the sum wrapped by
     * the byte cast (0x7F + 0x01 becomes 0x80), then Base64-encodes the result; empty input
     * returns null.
     */
    public static String encode(String text) {

        byte[] encodeResult;
        try {
            encodeResult = text.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            encodeResult = null;
        }
        if (encodeResult != null && encodeResult.length > 0) {
            // 每个字节加上密钥对应字节，再做Base64
            byte[] params = encodeResult;
            byte[] srcData = new byte[params.length];
            byte[] key = "examplekey".getBytes();
            int keyLen = key.length;
            byte b = 0;
            for (int i = 0, len = params.length; i < len;) {
                b = (byte) (params[i] + key[i % keyLen]);
                b = (byte) (b % 256);

                srcData[i++] = b;
            }

            byte[] codeResult = Base64Util.encode(srcData);
            String result = new String(codeResult);
            return result;
        }
        return null;
    }

    /**
     * Stores the application context rather than the caller's, so holding the service does not
     * keep a shorter-lived context alive.
     */
    public static DacService create(Context context) {
        return new DacService(context.getApplicationContext());
    }

    /**
     * Returns quietly when there is no context, no stored row or no active network; otherwise it
     * retries each stored URL and deletes only the rows that got HTTP 200, leaving failed ones for
     * the next send. Any exception is swallowed.
     */
    private void resendPending() {
        try {
            if (context == null) {
                Log.d("DACService", "context = null ,not Resend DAC!");
                return;
            }
            ArrayList<DacFailedInfo> list = database.getAll();
            if (list.size() <= 0) return;
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            boolean networkAvailable = manager.getActiveNetworkInfo() != null
                    && manager.getActiveNetworkInfo().isAvailable();
            if (!networkAvailable) {
                Log.d("DACService", "Resend DAC failed Durto no network!");
                return;
            }
            Log.d("DACService", "Resend DAC!");
            boolean result = false;
            for (DacFailedInfo info : list) {
                try {
                    result = sendRequest(info.getMsg());
                } catch (Exception e) {
                    Log.d("DACService", "Resend DAC Failed." + info.getMsg());
                    result = false;
                }
                if (result) database.delete(info.getId());
            }
        } catch (Exception e) {
            // 重发失败时忽略，下次上报时再试
        }
    }

    /**
     * Only a response code of exactly 200 counts as success; any other code returns false, and
     * connection errors propagate as IOException.
     */
    private static boolean sendRequest(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url)
                .openConnection();
        connection.setRequestMethod("GET");
        Log.d("DACService", "Send Request to DAC Server" + url);
        int code = connection.getResponseCode();
        Log.d("DACService", "Send Request to DAC Server" + code);
        if (code == HttpURLConnection.HTTP_OK) {
            return true;
        }
        return false;
    }

    public final void report(DacParams params) {
        send(params.buildQuery());
    }

    /**
     * The older report form (DacBaseInfo fields), sent the same way on a thread of its own.
     */
    public final void sendRequest(final DacBaseInfo info) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                send(info.getfill());
            }
        }).start();
    }

    private void send(StringBuffer sb) {
        String txt = "";
        // Drops the last character, the trailing '&' from appendParam: "A=1&B=2&" becomes
        // "A=1&B=2".
        if (sb != null && sb.length() > 1) {
            txt = sb.substring(0, sb.length() - 1);
        }

        Log.d("DAC", txt);

        String url = "http://stats.example/1.html?" + encode(txt);
        boolean result = false;
        try {
            result = sendRequest(url);
        } catch (Exception e) {
            result = false;
        }
        // Stored reports are retried before the current failure is saved, so a URL that just
        // failed is not retried within the same call.
        resendPending();
        if (!result) {
            if (context != null) {
                final DacFailedInfo info = new DacFailedInfo();
                info.setMsg(url);
                // Looking the URL up by its exact text keeps an identical failed report from being
                // stored twice.
                DacFailedInfo first = database.findByField("msg", info.getMsg());
                if (first == null) database.insert(info);
                Log.d("DACService", "sendRequest failed,add current to Database.");
            }
        }
    }

    public final void reportInBackground(final DacParams params) {
        synchronized (params) {
            new Thread(new SendTask(this, params)).start();
        }

    }

}
