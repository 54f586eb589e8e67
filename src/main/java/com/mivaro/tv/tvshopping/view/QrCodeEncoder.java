/*
 * Turns text into a QR code bitmap by encoding it with ZXing and copying the resulting bit matrix
 * into ARGB pixels.
 */
package com.mivaro.tv.tvshopping.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

public final class QrCodeEncoder {
  
  int[] pixels;
  
  private Context context;
  
  private String text;
  
  public QrCodeEncoder(String text, Context context) {
    this.pixels = new int[40 * 40];
    this.text = text;
    this.context = context;
  }
  
  public static Bitmap createQrBitmap(String text) throws WriterException {
    Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
    // A margin hint of 1 keeps the quiet zone to one module; width and height are read back from
    // the matrix rather than assumed to be 250.
    hints.put(EncodeHintType.MARGIN, 1);
    // 生成二维矩阵,编码时指定大小
    BitMatrix matrix = new MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, 250, 250, hints);
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    // 二维矩阵转为一维像素数组,也就是一直横着排了
    int[] pixels = new int[width * height];
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        if (matrix.get(x, y)) {
          // Set modules become opaque black; all others stay 0, which is fully transparent in
          // ARGB_8888.
          pixels[y * width + x] = 0xff000000;
        }
      }
    }
  
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    return bitmap;
  }
  
}
