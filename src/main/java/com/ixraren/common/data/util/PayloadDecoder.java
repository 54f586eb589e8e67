package com.ixraren.common.data.util;

import com.ixraren.common.data.e.IntQuad;

import java.io.UnsupportedEncodingException;

public final class PayloadDecoder {
	static byte[] xorKey = "p>c~hf".getBytes();

	public static IntQuad decodeMediaInfo(String media)  {
		media = media.replace("ic", "/");
		media = media.replace("ib", "+");
		media = media.replace("ia", "i");
		int pax = media.length() % 4;
		if (pax > 0) {
			for (int i = 0; i < 4 - pax; ++i) {
				media = new StringBuilder(String.valueOf(media)).append("=").toString();
			}
		}
		byte[] v = Base64Util.decode(media.getBytes());
		for (int i = v.length - 1; i > 0; --i) {
			v[i] = (byte) (v[i] - xorKey[i % xorKey.length] & 0xff);
			v[i] = (byte) (v[i] ^ v[i - 1]);
		}

		IntQuad media_str = new IntQuad();
		media_str.setFirst((v[3] & 0xff) << 24 | (v[2] & 0xff) << 16 | (v[1] & 0xff) << 8 | v[0] & 0xff);
		media_str.setSecond((v[7] & 0xff) << 24 | (v[6] & 0xff) << 16 | (v[5] & 0xff) << 8 | v[4] & 0xff);
		media_str.setThird((v[9] & 0xff) << 8 | v[8] & 0xff);
		media_str.setFourth(v[10] & 0xff);
		return media_str;
	}

	public static String decryptWithKey(String encodeKey, String appId) throws UnsupportedEncodingException {
		int i;
		byte[] bKey = Base64Util.decode(encodeKey.getBytes("utf-8"));
		byte[] result = new byte[bKey.length];
		byte[] bKey2 = appId.getBytes();
		for (i = 0; i < bKey.length; ++i)
			result[i] = (byte) (bKey[i] - bKey2[i % bKey2.length]);
		return new String(result, 0, result.length, "utf-8");
	}

}
