/*
 * Stand-in: the media details of the vendor's player SDK (android.ppmedia.MediaInfo). MeetSDK's
 * stand-in never returns one; only the two getters the project calls are here.
 */
package android.ppmedia;

public class MediaInfo {
	public String getVideoName() {
		return null;
	}

	public String getFormatName() {
		return null;
	}
}
