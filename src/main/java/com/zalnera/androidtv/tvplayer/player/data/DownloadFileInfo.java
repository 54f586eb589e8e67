/*
 * Holds a download's file name and status code in package-visible fields.
 */
package com.zalnera.androidtv.tvplayer.player.data;

import java.io.FileOutputStream;

public class DownloadFileInfo {
	int mStatus;
	String mFileName;
	public DownloadFileInfo(String fileName, FileOutputStream stream, int status) {
		mFileName = fileName;
		mStatus = status;
	}
}
