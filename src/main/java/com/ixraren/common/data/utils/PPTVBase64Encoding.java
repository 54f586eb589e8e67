/*
 * Two reversible scrambling schemes over Base64. The string pair adds key bytes cyclically to
 * UTF-8 bytes before Base64 and subtracts them after decoding. The DecodedUrlInfo pair packs ids
 * into a fixed little-endian byte layout, chains each byte to its predecessor with xor plus a key
 * byte, and wraps the result as Base64 text. encodeShowpage chains a shorter layout and emits hex,
 * and getShowpage builds a page name from a channel id.
 */
package com.ixraren.common.data.utils;

import com.ixraren.common.data.util.Base64Util;

import com.ixraren.common.data.player.DecodedUrlInfo;

import java.io.UnsupportedEncodingException;

public class PPTVBase64Encoding {
    public static String decode(String srcStr, String HashStr) throws UnsupportedEncodingException {
        String strTemp = srcStr;

        byte[] bin = Base64Util.decode(strTemp.getBytes("utf-8"));
        byte[] bout = new byte[bin.length];
        byte[] bkey = HashStr.getBytes();
        for (int i = 0; i < bin.length; i++) {
            // Subtracting key byte i % key length undoes the addition in encode; the byte cast
            // wraps modulo 256, so encoded 0x01 minus key 0x02 gives 0xFF, which encode had turned
            // into 0x01.
            bout[i] = (byte) (bin[i] - bkey[i % bkey.length]);
        }
        strTemp = new String(bout, 0, bout.length, "utf-8");
        return strTemp;
    }

    public static String encode(String srcStr, String HashStr) throws UnsupportedEncodingException {
        byte[] bin = srcStr.getBytes("utf-8");
        byte[] bout = new byte[bin.length];
        byte[] bkey = HashStr.getBytes();
        for (int i = 0; i < bin.length; i++) {
            bout[i] = (byte) (bin[i] + bkey[i % bkey.length]);
        }
        String stringPlayLink = new String(Base64Util.encode(bout));
        return stringPlayLink;
    }

    static byte[] bkey = "".getBytes();

    static String GetDelimiter() {
        String urlDelim = "\r\n";
        return urlDelim;
    }

    /**
     * Packs channel id, set id, cata id and source into 11 bytes, chains them
     * with xor plus the key and returns the result as base62 text.
     * 
     * @param bean
     * @return
     */
    public static String encode(DecodedUrlInfo bean) {
        // Layout: bytes 0-3 hold the channel id and 4-7 the set id, both lowest byte first; 8-9
        // hold the low 16 bits of cata id and 10 the low 8 bits of source. For channel id
        // 0x01020304, bytes 0-3 become 04 03 02 01.
        byte[] bs = new byte[11];

        bs[3] = (byte) ((bean.getChannelID() & 0xFF000000L) >> 24);
        bs[2] = (byte) ((bean.getChannelID() & 0xFF0000L) >> 16);
        bs[1] = (byte) ((bean.getChannelID() & 0xFF00) >> 8);
        bs[0] = (byte) (bean.getChannelID() & 0xFF);

        bs[7] = (byte) ((bean.getSetID() & 0xFF000000L) >> 24);
        bs[6] = (byte) ((bean.getSetID() & 0xFF0000L) >> 16);
        bs[5] = (byte) ((bean.getSetID() & 0xFF00L) >> 8);
        bs[4] = (byte) (bean.getSetID() & 0xFF);

        bs[9] = (byte) ((bean.getCataID() & 0xFF00) >> 8);
        bs[8] = (byte) (bean.getCataID() & 0xFF);
        bs[10] = (byte) (bean.getSource() & 0xFF);

        // xor
        for (int i = 1; i < bs.length; i++) {
            // Byte i is xored with the already scrambled byte i-1, so every output byte depends on
            // all earlier ones; byte 0 stays plain.
            bs[i] = (byte) (bs[i] ^ bs[i - 1]);
            bs[i] += bkey[i % bkey.length];
        }

        String b64 = new String(Base64Util.encode(bs));
        String b62 = base64_62(b64);

        return b62;
    }

    public static DecodedUrlInfo decode(String str) {
        String base64Str = base62to64(str);
        byte[] bs = Base64Util.decode(base64Str.getBytes());

        // de-xor
        for (int i = bs.length - 1; i > 0; i--) {
            // Runs from the end down to index 1 so that bs[i-1] still holds its scrambled value
            // when byte i is restored; a forward loop would xor with bytes already restored.
            bs[i] -= bkey[i % bkey.length];
            bs[i] = (byte) (bs[i] ^ bs[i - 1]);
        }

        DecodedUrlInfo bean = new DecodedUrlInfo();
        // Reads the same little-endian layout that encode wrote; input that decodes to fewer than
        // 11 bytes throws ArrayIndexOutOfBoundsException here.
        bean.setChannelID((int) ((bs[3] & 0xFF) << 24 | (bs[2] & 0xFF) << 16 | (bs[1] & 0xFF) << 8
                | (bs[0] & 0xFF)));
        bean.setSetID((int) ((bs[7] & 0xFF) << 24 | (bs[6] & 0xFF) << 16 | (bs[5] & 0xFF) << 8 | (bs[4] & 0xFF)));
        bean.setCataID((bs[9] & 0xFF) << 8 | (bs[8] & 0xFF));
        bean.setSource(bs[10] & 0xFF);

        return bean;
    }

    public static String encodeShowpage(DecodedUrlInfo bean) {
        byte[] bs = new byte[5];
        // channelid
        bs[3] = (byte) ((bean.getChannelID() & 0xFF000000L) >> 24);
        bs[2] = (byte) ((bean.getChannelID() & 0xFF0000L) >> 16);
        bs[1] = (byte) ((bean.getChannelID() & 0xFF00) >> 8);
        bs[0] = (byte) (bean.getChannelID() & 0xFF);
        // source
        bs[4] = (byte) (bean.getSource() & 0xFF);

        // xor
        for (int i = 1; i < bs.length; i++) {
            bs[i] = (byte) (bs[i] ^ bs[i - 1]);
            bs[i] += bkey[i % bkey.length];
        }

        StringBuilder sb = new StringBuilder();
        for (byte b : bs) {
            // Each byte becomes exactly two lowercase hex digits, with a leading zero where needed
            // (0x0a gives "0a"), so the result is always 10 characters.
            String str = Integer.toHexString(b & 0xFF);
            if (str.length() < 2) {
                sb.append("0");
            }
            sb.append(str);
        }
        return sb.toString();
    }

    private static String base62to64(String str) {
        String tmp = str.replace("", "/").replace("", "+").replace("", "");
        int i;
        // Restores Base64 padding: a 15-character string has remainder 3, so i becomes 1 and one
        // "=" is appended; a length that is a multiple of 4 is returned unchanged.
        if ((i = tmp.length() % 4) > 0) {
            i = 4 - i;
            // pad to a multiple of 4
            for (int j = 0; j < i; j++) {
                tmp += "=";
            }
            return tmp;
        }
        return tmp;
    }

    private static String base64_62(String str) {
        return str.replace("", "").replace("+", "").replace("/", "").replace("=", "");
    }

    /**
     * get showpage file name for a channel, Ex. abcde.html
     * 
     * @param channel_id
     * @return showpage file name
     */
    public static String getShowpage(int channel_id) {
        // Only the channel id is set before encoding; the page name is the encode text plus
        // ".html".
        DecodedUrlInfo bean = new DecodedUrlInfo();
        bean.setChannelID(channel_id);
        String pageid = encode(bean);
        return pageid + ".html";
    }

}
