package com.ixraren.common.data.util;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Standard MIME Base64 codec.
 */
public final class Base64Engine implements Base64Codec {
    protected final byte[] alphabet = {
		(byte) 'A', (byte) 'B', (byte) 'C', (byte) 'D', (byte) 'E',
		(byte) 'F', (byte) 'G', (byte) 'H', (byte) 'I', (byte) 'J',
		(byte) 'K', (byte) 'L', (byte) 'M', (byte) 'N', (byte) 'O',
		(byte) 'P', (byte) 'Q', (byte) 'R', (byte) 'S', (byte) 'T',
		(byte) 'U', (byte) 'V', (byte) 'W', (byte) 'X', (byte) 'Y',
		(byte) 'Z',
	    (byte) 'a', (byte) 'b', (byte) 'c', (byte) 'd', (byte) 'e',
		(byte) 'f', (byte) 'g', (byte) 'h', (byte) 'i', (byte) 'j',
		(byte) 'k', (byte) 'l', (byte) 'm', (byte) 'n', (byte) 'o',
		(byte) 'p', (byte) 'q', (byte) 'r', (byte) 's', (byte) 't',
		(byte) 'u', (byte) 'v', (byte) 'w', (byte) 'x', (byte) 'y',
		(byte) 'z',
		(byte) '0', (byte) '1', (byte) '2', (byte) '3', (byte) '4',
		(byte) '5', (byte) '6', (byte) '7', (byte) '8', (byte) '9',
		(byte) '+', (byte) '/'
	};
	protected  byte padByte = (byte) '=';
    protected final byte[] decodeTable = new byte[128];
	
    public Base64Engine() {
		initDecodeTable();
	}
	
    private void initDecodeTable() {
		int i;
		for (i = 0; i < alphabet.length; i++) {
			decodeTable[alphabet[i]] = (byte) i;
		}
	}

	@Override
	public final int encode(byte[] in, int length, OutputStream out) throws IOException {
		int modulus = length % 3;
		int dataLength = (length - modulus);
		int a1, a2, a3;
		int i = 0;
		while (i < dataLength) {
			a1 = in[i++] & 0xff;
			a2 = in[i++] & 0xff;
			a3 = in[i++] & 0xff;
			out.write(alphabet[(a1 >>> 2) & 0x3f]);
			out.write(alphabet[((a1 << 4) | (a2 >>> 4)) & 0x3f]);
			out.write(alphabet[((a2 << 2) | (a3 >>> 6)) & 0x3f]);
			out.write(alphabet[a3 & 0x3f]);
		}
		switch (modulus) {
		case 1:
			a1 = in[i++] & 0xff;
			out.write(alphabet[(a1 >>> 2) & 0x3f]);
			out.write(alphabet[(a1 << 4) & 0x3f]);
			out.write(padByte);
			out.write(padByte);
			break;
		case 2:
			a1 = in[i++] & 0xff;
			a2 = in[i++] & 0xff;
			out.write(alphabet[(a1 >>> 2) & 0x3f]);
			out.write(alphabet[((a1 << 4) | (a2 >>> 4)) & 0x3f]);
			out.write(alphabet[(a2 << 2) & 0x3f]);
			out.write(padByte);
			break;
		}
		return (dataLength / 3) * 4 + ((modulus == 0) ? 0 : 4);
	}
	
	@Override
	public final int decode(byte[] in, int length, OutputStream out) throws IOException {
		// Strip whitespace from end of data
		int end = length;
		while (end > 0) {
			if (isWhitespace((char) in[end - 1])) {
				end--;
			} else {
				break;
			}
		}
		if (end < 4) {
			return 0;
		}
		// start index of the final four-character group, which may hold padding
		int padIndex = end - 4;
		int i = skipWhitespace(in, 0, padIndex);
		int outputLength = 0;
		int b0, b1, b2, b3;
		while (i < padIndex) {
			b0 = decodeTable[in[i]];
			i = skipWhitespace(in, i + 1, padIndex);
			b1 = decodeTable[in[i]];
			i = skipWhitespace(in, i + 1, padIndex);
			b2 = decodeTable[in[i]];
			i = skipWhitespace(in, i + 1, padIndex);
			b3 = decodeTable[in[i]];
			out.write((b0 << 2) | (b1 >> 4));
			out.write((b1 << 4) | (b2 >> 2));
			out.write((b2 << 6) | b3);
			outputLength += 3;
			i = skipWhitespace(in, i + 1, padIndex);
		}
		char c0 = (char) in[padIndex];
		char c1 = (char) in[padIndex + 1];
		char c2 = (char) in[padIndex + 2];
		char c3 = (char) in[padIndex + 3];
		if (c2 == padByte) {
			out.write((decodeTable[c0] << 2) | (decodeTable[c1] >> 4));
			outputLength += 1;
		} else if (c3 == padByte) {
			b0 = decodeTable[c0];
			b1 = decodeTable[c1];
			b2 = decodeTable[c2];
			out.write((b0 << 2) | (b1 >> 4));
			out.write((b1 << 4) | (b2 >> 2));
			outputLength += 2;
		} else {
			b0 = decodeTable[c0];
			b1 = decodeTable[c1];
			b2 = decodeTable[c2];
			b3 = decodeTable[c3];
			out.write((b0 << 2) | (b1 >> 4));
			out.write((b1 << 4) | (b2 >> 2));
			out.write((b2 << 6) | b3);
			outputLength += 3;
		}
		return outputLength;
	}
	
	/** Skip whitespace characters in input */
	private static int skipWhitespace(byte[] in, int i, int length) {
		while (i < length && isWhitespace((char) in[i])) {
			i++;
		}
		return i;
	}

	private static boolean isWhitespace(char ch) {
		return ch == '\n' || ch == '\r' || ch == '\t' || ch == ' ';
	}
}
