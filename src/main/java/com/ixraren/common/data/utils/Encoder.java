package com.ixraren.common.data.utils;

import java.io.IOException;
import java.io.OutputStream;

public interface Encoder {

	/**
	 * Encodes the specified data into the specified output stream.
	 * 
	 * @param data
	 *            The data to write to the stream.
	 * @param off
	 *            The start offset in the buffer.
	 * @param len
	 *            The number of bytes to write.
	 * @param out
	 *            The output stream to write the encoded output to.
	 * @return The number of bytes produced.
	 * @throws IOException
	 *             upon error
	 */
	int encode(byte[] data, int off, int len, OutputStream out)
			throws IOException;

	/**
	 * Decodes the specified data into the specified output stream.
	 * 
	 * @param data
	 *            The data to decode.
	 * @param out
	 *            The output stream to write the decoded output to.
	 * @return The number of bytes produced.
	 * @throws IOException
	 *             upon error
	 */
	int decode(String data, OutputStream out) throws IOException;

	int decode(byte[] data, int off, int len, OutputStream out)
			throws IOException;
}
