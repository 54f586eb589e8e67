/*
 * Downloads an APK over HTTP on a background thread, shows a horizontal progress dialog during the
 * copy, then opens the package installer on the saved file. onPreExecute builds the dialog,
 * doInBackground runs download, onProgressUpdate moves the bar, and onPostExecute dismisses the
 * dialog and either starts the install or shows a failure toast. The cancelled flag is shared with
 * DownloadCancelListener: it stops the copy loop and blocks the install. With forceUpdate set, the
 * dialog ignores the back key and the app exits once the task ends, whatever the result.
 */
package com.mivaro.tv.tvshopping.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.TvApplication;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

final class ApkDownloadTask extends AsyncTask<Object, Integer, Boolean> {
    /**
     * Set by DownloadCancelListener on the UI thread, read after each buffer in the copy loop and
     * again before installing.
     */
    boolean cancelled;

    boolean forceUpdate;

    final VersionUpdater updater;

    private ProgressDialog progressDialog;

    /**
     * Last published percentage, so publishProgress runs only when the whole-number value changes
     * rather than once per 1024-byte buffer.
     */
    private int progress;

    private String url;

    private Context context;

    public ApkDownloadTask(VersionUpdater updater, Context context, String url, boolean forceUpdateFlag) {
        this.updater = updater;
        this.context = context;
        this.url = url;
        this.forceUpdate = forceUpdateFlag;
    }

    /**
     * Returns true only when a 200 response with a positive Content-Length was streamed into the
     * APK file without an exception. A failed request, another status, a missing entity or an
     * unknown length all give false. It also returns true when cancellation stopped the loop, so
     * callers must check cancelled as well.
     */
    private boolean download(String url, Context activity) {
        boolean success = false;
        HttpClient client = new DefaultHttpClient();
        HttpGet reqGet = new HttpGet(url);
        HttpResponse re;
        FileOutputStream fout = null;
        BufferedInputStream input = null;
        long total = 0;
        try {
            // A request failure returns false before any file is touched.
            re = client.execute(reqGet);
        } catch (Exception e1) {
            return success;
        }

        if (re != null && re.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
            HttpEntity entity = re.getEntity();
            if (entity != null) {
                long length = entity.getContentLength();
                // A positive length is required because the percentage divides by it; a reply of
                // unknown length reports -1 and is skipped.
                if (length > 0) {
                    try {
                        InputStream inputSt = entity.getContent();
                        if (inputSt != null) {
                            File apkFile = VersionUpdater.getApkFile(activity);
                            // Any earlier file at this path is removed before the new bytes are
                            // written.
                            if (apkFile.exists()) {
                                apkFile.delete();
                            }
                            fout = new FileOutputStream(VersionUpdater.getApkFile(activity));
                            input = new BufferedInputStream(inputSt);
                            byte[] buffer = new byte[1024];
                            int len = 0;
                            // cancelled is tested after read, so one extra buffer may be read but
                            // is never written.
                            while ((len = input.read(buffer)) != -1 && !cancelled) {
                                fout.write(buffer, 0, len);
                                total += len;

                                // Example: length 2048, total 1024 gives 50. The modulo turns a
                                // full 100 into 0, which the next check corrects.
                                int p = (int) (total * 1.0 / length * 100.0 % 100.0);

                                if (total == length) {
                                    p = 100;
                                }

                                if (progress != p) {
                                    publishProgress(p);
                                    progress = p;
                                }
                            }

                            // Reached both at end of stream and when cancellation breaks the loop.
                            success = true;
                        }
                    } catch (Exception e) {
                    } finally {
                        // Streams are flushed and closed whatever happened; close errors are
                        // ignored and do not change the result.
                        try {
                            if (fout != null) {
                                fout.flush();
                                fout.close();
                            }
                            if (input != null) {
                                input.close();
                            }
                        } catch (Exception e2) {

                        }
                    }
                }
            }
        }
        return success;
    }

    @Override
    protected Boolean doInBackground(Object... arg0) {
        // The varargs are ignored; url and context come from the constructor.
        return download(url, context);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // The dialog is dismissed on every outcome before branching.
        progressDialog.dismiss();
        if (result && !cancelled) {
            Context activity = context;
            File f = VersionUpdater.getApkFile(activity);
            // Mode 604 leaves the file readable by other processes, so the installer opened below
            // can read it.
            VersionUpdater.runCommand(new String[] {
                "chmod", "604", f.getAbsolutePath()
            });

            Intent myIntent = new Intent(Intent.ACTION_VIEW);
            // This MIME type makes ACTION_VIEW open the package installer; NEW_TASK lets a
            // non-Activity context start it.
            myIntent.setDataAndType(Uri.fromFile(f), "application/vnd.android.package-archive");
            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(myIntent);
            if (forceUpdate) {
                TvApplication.getInstance().exitApp();
            }
        } else {
            Toast.makeText(context, context.getString(R.string.update_fail), Toast.LENGTH_LONG).show();
            if (forceUpdate) {
                TvApplication.getInstance().exitApp();
            }
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(context.getString(R.string.update_downloading));
        progressDialog.setCanceledOnTouchOutside(false);
        // A forced update cannot be dismissed with back; touches outside are ignored in every
        // mode.
        if (forceUpdate) {
            progressDialog.setCancelable(false);
        }
        progressDialog.setOnCancelListener(new DownloadCancelListener(this));

        progressDialog.show();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // values[0] is a 0–100 percentage from download, matching the dialog's default maximum.
        progressDialog.setProgress(values[0]);
    }
}
