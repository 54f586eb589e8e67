/*
 * Groups a file's head, body and tail sizes with download progress, the active area, percentages,
 * speed and offset.
 */
package com.zalnera.androidtv.tvplayer.player.data;

public class PlayInfo {
	public static class File {
		public int headsize;
		public int bodysize;
		public int tailsize;
	}

	public static class Download {
		/**
		 * Values for area: 0 means the head is downloading, 1 the body.
		 */
		public static final int AREA_HEAD = 0;
		public static final int AREA_BODY = 1;
		public int area;
		public int headpercent;
		public int percent;
		public int speed;
		public int offset;
	}

	public File file;
	public Download download;
}
