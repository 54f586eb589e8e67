package com.ixraren.common.data.update;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The update server's reply: the fields of its JSON object, by name.
 */
public class VersionInfo {
	public final Map<String, String> fields = new HashMap<String, String>();

	public static VersionInfo build(JsonReader reader) throws IOException {
		VersionInfo info = new VersionInfo();
		reader.beginObject();
		while (reader.hasNext()) {
			String name = reader.nextName();
			if (reader.peek() == JsonToken.BEGIN_OBJECT || reader.peek() == JsonToken.BEGIN_ARRAY) {
				reader.skipValue();
			} else if (reader.peek() == JsonToken.NULL) {
				reader.nextNull();
			} else if (reader.peek() == JsonToken.BOOLEAN) {
				info.fields.put(name, String.valueOf(reader.nextBoolean()));
			} else {
				info.fields.put(name, reader.nextString());
			}
		}
		reader.endObject();
		return info;
	}
}
