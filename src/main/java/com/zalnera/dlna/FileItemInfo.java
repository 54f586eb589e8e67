/*
 * Parcelable record of one file or directory entry with public fields. writeToParcel writes them
 * in a fixed order that FileItemInfoCreator reads back in the same order.
 */
package com.zalnera.dlna;

import android.os.Parcel;
import android.os.Parcelable;

public class FileItemInfo implements Parcelable {

	public static final Parcelable.Creator<FileItemInfo> CREATOR = new FileItemInfoCreator();
	@Override
	public int describeContents() {
		return 0;
	}

	public String objectId;
    public String parentObjectId;
    public String titleName;
    public boolean isDirectory;
    public long fileSize;
    public String downloadUrl;

	@Override
	public String toString() {
		return "FileItemInfo [objectId=" + objectId + ", parentObjectId="
				+ parentObjectId + ", titleName=" + titleName
				+ ", isDirectory=" + isDirectory + ", fileSize=" + fileSize
				+ ", downloadUrl=" + downloadUrl + "]";
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(objectId);
		dest.writeString(parentObjectId);
		dest.writeString(titleName);
		// The flag is written as a one-element boolean array, which the creator reads back into a
		// one-element array.
		dest.writeBooleanArray(new boolean[]{isDirectory});
		dest.writeLong(fileSize);
		dest.writeString(downloadUrl);
	}
    
}
