/*
 * Static GLES 2.0 helpers that compile a shader, read a text asset into a string, and turn a
 * pending GL error into an exception.
 */
package com.mivaro.tv.tvshopping.gl;

import android.content.res.Resources;
import android.opengl.GLES20;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public final class ShaderUtil {
	public static int compileShader(int shaderType, String source) {
		int shader = GLES20.glCreateShader(shaderType);
		if (shader != 0) {
			GLES20.glShaderSource(shader, source);
			GLES20.glCompileShader(shader);
			int[] compiled = new int[1];
			GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
			// Returns 0 both when glCreateShader fails and when compilation fails. In the second
			// case the log is written and the shader deleted first.
			if (compiled[0] == 0) {
				Log.e("ES20_ERROR", "Could not compile shader " + shaderType + ":");
				Log.e("ES20_ERROR", GLES20.glGetShaderInfoLog(shader));
				GLES20.glDeleteShader(shader);
				shader = 0;
			}
		}
		return shader;
	}
	
	public static String loadAsset(String filename, Resources r) {
		String result = null;

		try {
			InputStream is;
			is = r.getAssets().open(filename);

			ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
			int ch;
			while ((ch = is.read()) != -1) {
				bytestream.write(ch);
			}
			byte[] data = bytestream.toByteArray();
			bytestream.close();
			is.close();

			result = new String(data, "UTF-8");
			// Windows line endings become \n. Any exception leaves the result null.
			result = result.replaceAll("\\r\\n", "\n");
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}
	
	public static void checkGlError(String op) {
		int error;
		// The throw ends the loop on the first error, so only that one error is logged and
		// reported.
		while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
			Log.e("ES20_ERROR", op + ": glError " + error);
			throw new RuntimeException(op + ": glError " + error);
		}
	}    

}
