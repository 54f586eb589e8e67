/*
 * Parses the HTTP body as UTF-8 JSON by wrapping it in a JsonReader for the subclass's parseJson.
 * Any exception parseJson throws is printed and yields null, and both readers are closed
 * afterwards.
 */
package com.ixraren.common.data;

import android.util.JsonReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public abstract class JsonDataLoader<T> extends HttpDataLoader<T> {
	@Override
	protected final T parseStream(InputStream is) throws IOException {
		InputStreamReader reader = new InputStreamReader(is, "UTF-8");
		JsonReader jsonReader = new JsonReader(reader);
		T result = null;
		try {
			result = parseJson(jsonReader);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			reader.close();
			jsonReader.close();
		}
		return result;
	}
	protected abstract T parseJson(JsonReader reader) throws IOException;
}
