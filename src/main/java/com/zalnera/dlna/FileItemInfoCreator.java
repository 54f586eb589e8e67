/*
 * Rebuilds a FileItemInfo from a Parcel by reading the fields in exactly the order writeToParcel
 * wrote them; changing either side alone misaligns every later field.
 */
package com.zalnera.dlna;

import android.os.Parcel;
import android.os.Parcelable;

final class FileItemInfoCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel source) {
		FileItemInfo fileItemInfo = new FileItemInfo();
		fileItemInfo.objectId = source.readString();
		fileItemInfo.parentObjectId = source.readString();
		fileItemInfo.titleName = source.readString();
		boolean[] tempBooleanArr = new boolean[1];
		source.readBooleanArray(tempBooleanArr);
		fileItemInfo.isDirectory = tempBooleanArr[0];
		fileItemInfo.fileSize = source.readLong();
		fileItemInfo.downloadUrl = source.readString();
		return fileItemInfo;
	}

	@Override
	public final Object[] newArray(int size) {
		// Returns a typed FileItemInfo array even though the Creator interface is raw.
		return new FileItemInfo[size];
	}
}
