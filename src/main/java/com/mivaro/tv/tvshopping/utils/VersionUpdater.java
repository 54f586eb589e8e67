/*
 * Checks for a newer app version and handles the update prompt. checkVersion queues a POST request
 * under the "version" tag, and its response and error go to listener objects that hold this
 * updater. showUpdateDialog passes the download URL and the force flag to the button and cancel
 * listeners. cancelCheck undoes both paths by cancelling queued "version" requests and any running
 * download task. The static helpers choose where the APK is stored and run an external command.
 */
package com.mivaro.tv.tvshopping.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.TvApplication;
import com.mivaro.tv.tvshopping.http.FastJsonRequest;
import com.mivaro.tv.tvshopping.http.ReqAddressUtils;
import com.mivaro.tv.tvshopping.http.RequestBuilder;
import com.mivaro.tv.tvshopping.model.VersionResp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class VersionUpdater {

	Context context;

	/**
	 * cancelCheck cancels this task only when it is non-null and not already cancelled.
	 */
	ApkDownloadTask downloadTask;

	public VersionUpdater(Context context) {
		this.context = context;
	}

	// 下载目录：外部存储已挂载时用外部存储，否则用应用私有目录
	static File getDownloadDir(Context context) {
		String packageName = AppUtils.getPackageName();
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
				? new File(Environment.getExternalStorageDirectory() + "/" + packageName)
				: new File(context.getFilesDir() + "/" + packageName);
	}

	// 安装包文件：下载目录下的 <包名>.apk，目录不存在时先建好
	static File getApkFile(Context context) {
		File dir = getDownloadDir(context);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return new File(dir, AppUtils.getPackageName() + ".apk");
	}

	/**
	 * The same isForce flag goes to all three listeners, so confirm, cancel and back-key dismissal
	 * can each act on the forced-update case.
	 */
	final void showUpdateDialog(String description, String url, boolean isForce) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.update_tip);
		builder.setMessage(description);
		builder.setPositiveButton(R.string.update_ok, new UpdateConfirmListener(this, url, isForce));
		builder.setNegativeButton(R.string.update_cancel, new UpdateCancelListener(this, isForce));
		builder.setOnCancelListener(new UpdateDismissListener(this, isForce));
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * Returns the command's combined output as text, or "" if starting the process or reading its
	 * output throws.
	 */
	static String runCommand(String[] command) {
		String result = "";
		Process process = null;

		ProcessBuilder processBuilder = new ProcessBuilder(command);
		// Standard error goes into standard output, so the child never blocks on a full pipe that
		// is not being read.
		processBuilder.redirectErrorStream(true);
		InputStream errIs = null;
		InputStream inIs = null;

		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			int read = -1;
			process = processBuilder.start();
			// Because the streams are merged, this error stream reaches end of input at once. The
			// result therefore begins with the newline written next: output "ok" gives "\nok".
			errIs = process.getErrorStream();
			while ((read = errIs.read()) != -1) {
				baos.write(read);
			}
			baos.write('\n');
			inIs = process.getInputStream();
			while ((read = inIs.read()) != -1) {
				baos.write(read);
			}
			byte[] data = baos.toByteArray();
			result = new String(data);
		} catch (IOException e) {
			result = "";
		} catch (Exception e) {
			result = "";
		} finally {
			try {
				if (errIs != null)
					errIs.close();
				if (inIs != null)
					inIs.close();
			} catch (IOException e) {

			}
			// This runs on both success and failure, so the child process is destroyed before the
			// method returns.
			if (process != null)
				process.destroy();
		}
		return result;
	}

	public final void checkVersion() {
		String versionUrl = ReqAddressUtils.getVersionUrl();
		String body = RequestBuilder.getVersionJson();
		Response.Listener<VersionResp> listener = new VersionResponseListener(this);
		Response.ErrorListener errorListener = new VersionErrorListener(this);
		FastJsonRequest<VersionResp> versionReq = new FastJsonRequest<VersionResp>(
				Request.Method.POST, versionUrl, VersionResp.class, body, listener, errorListener);

		// The "version" tag is what cancelCheck later uses to cancel this request.
		TvApplication.getInstance().addRequest(versionReq, "version");
	}

	public final void cancelCheck() {
		TvApplication.getInstance().cancelAllRequests("version");
		if (downloadTask != null && !downloadTask.isCancelled()) {
			downloadTask.cancel(true);
		}
	}
}
