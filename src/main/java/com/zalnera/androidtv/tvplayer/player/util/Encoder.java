/*
 * Declares encode and decode operations that read bytes or a string and write the result to an
 * OutputStream, each returning an int.
 */
package com.zalnera.androidtv.tvplayer.player.util;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Encoder/Decoder Interface.
 */
public interface Encoder
{
    int encode (byte[] buf, int off, int len, OutputStream out)
            throws IOException;

    int decode (String data, OutputStream out)
            throws IOException;

    int decode (byte[] buf, int off, int len, OutputStream out)
            throws IOException;
}
