/*
 * Stand-in: the vendor's player SDK (MeetSDK, android.ppmedia), a native library that no registry
 * serves. Only the members the project calls are here: the status call does nothing, no file has
 * media details, and the decode level is 1 (system decoding).
 */
package android.ppmedia;

import java.io.File;

public class MeetSDK {
	public static String AppRootDir;

	public static void setPlayerStatus(int status) {
	}

	public static MediaInfo getMediaDetailInfo(File file) {
		return null;
	}

	public static int CheckSoftwareDecodeLevel() {
		return 1;
	}
}
