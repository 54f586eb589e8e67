package com.ixraren.common.data.util;

import java.io.IOException;
import java.io.OutputStream;

public interface Base64Codec {

	/**
     * Encode incoming byte array to the outgoing stream.
     *
	 * @param in    bytes to be encoded 
	 * @param length number of bytes to be encoded
	 * @param out outgoing byte stream
	 * @return number of encoded bytes
	 * @throws IOException from outgoing stream
	 */
	int encode(byte[] in, int length, OutputStream out) throws IOException;

	/**
     * decode incoming byte array to the outgoing stream.
     *
     * @param in bytes to be decoded
	 * @param length bytes length to be decoded
	 * @param out outgoing byte stream
	 * @return number of decoded bytes
	 * @throws IOException from outgoing stream
	 */
	int decode(byte[] in, int length, OutputStream out) throws IOException;
}
