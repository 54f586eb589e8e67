package com.ixraren.common.data.util;

import java.util.Random;

public final class TokenGenerator {
	
	private static int nibblesToHex(byte[] nibbles, byte[] hexStr) {
		int i = 0;
		while (i < 16) {
			hexStr[i * 2] = (byte) (nibbles[i] & 0x0F);
			hexStr[i * 2 + 1] = (byte) (nibbles[i] >> 4 & 0x0F);
			++i;
		}
		i = 0;
		while (i < 32) {
			byte v = hexStr[i];
			hexStr[i] = (byte)((byte)(hexStr[i] > 9 ? 87 : 48) + v);
			++i;
		}
		hexStr[32] = 0;
		return 1;
	}

	public static String generateToken(long now) {
        byte[] v = new byte[16];
        byte[] k = new byte[16];
        byte[] n = new byte[33];
		int i = 0;
        while (i < 16) {
        	String seed = "qqqqqww";
            k[i] = (byte) (i < seed.length() ? seed.charAt(i) : 0);
            ++i;
        }
		final int seconds = (int) (now / 1000L - 100L);
		for (i = 0; i < 8; ++i) {
			v[i] = (byte) (seconds >> (28 - i % 8 * 4) & 0x0F);
		}
		for (i = 0; i < 8; ++i) {
			v[i] = (byte) ((byte) (v[i] > 9 ? 87 : 48) + v[i]);
		}
		Random random = new Random();
		for (i = 0; i < 16; ++i) {
			if (v[i] == 0) {
				v[i] = (byte) random.nextInt(256);
			}
		}
		encryptBlock(v, k);
		nibblesToHex(v, n);
		return new String(n, 0, 32);
	}

	private static void encryptBlock(byte[] bytes, byte[] keys) {
		long delta = 2654435769L;
		int key = 0;
		int j = 0;
		while (j < 16) {
			key ^= keys[j] << j % 4 * 8;
			++j;
		}
		long k0 = (long) key;
		long k1 = (k0 << 8 | k0 >> 24);
		long k2 = (k0 << 16 | k0 >> 16);
		long k3 = (k0 << 24 | k0 >> 8);
		int i = 0;
		while (i + 16 <= 16) {
			long v0 = 0L;
			long v1 = 0L;
			long sum = 0L;
			j = 0;
			while (j < 4) {
				v0 = (v0 | (long) (bytes[j + i] & 0xFF) << j * 8);
				v1 = (v1 | (long) (bytes[j + i + 4] & 0xFF) << j * 8);
				++j;
			}
			j = 0;
			while (j < 32) {
				sum = (sum + delta & 4294967295L);
				v0 = (v0 + (((v1 << 4 & 4294967295L) + k0 & 4294967295L)
						^ (v1 + sum & 4294967295L)
						^ ((v1 >> 5 & 4294967295L) + k1 & 4294967295L) & 4294967295L) & 4294967295L);
				v1 = (v1 + (((v0 << 4 & 4294967295L) + k2 & 4294967295L)
						^ (v0 + sum & 4294967295L)
						^ ((v0 >> 5 & 0xFFFFFFFF) + k3 & 4294967295L) & 4294967295L) & 4294967295L);
				++j;
			}
			j = 0;
			while (j < 4) {
				bytes[j + i] = (byte) (v0 >> j * 8 & 0xFF);
				bytes[j + i + 4] = (byte) (v1 >> j * 8 & 0xFF);
				++j;
			}
			i += 16;
		}
	}
}
