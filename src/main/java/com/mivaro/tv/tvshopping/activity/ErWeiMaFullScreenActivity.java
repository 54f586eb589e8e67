/*
 * Shows a full-screen QR code for the current host with a tip line above it.
 * DeviceInfo.updatePlayHost runs first, then AppState.host is read; a null or empty host hides the
 * image. Otherwise a statistics event is logged when the device id is non-empty and the model
 * matches neither marker, and the host string is encoded into a bitmap for the image.
 */
package com.mivaro.tv.tvshopping.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.zxing.WriterException;
import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.TvApplication;
import com.mivaro.tv.tvshopping.playback.DeviceInfo;
import com.mivaro.tv.tvshopping.utils.AppState;
import com.mivaro.tv.tvshopping.utils.ViewHelper;
import com.mivaro.tv.tvshopping.view.QrCodeEncoder;

import java.util.Locale;

public class ErWeiMaFullScreenActivity extends BaseActivity {

    private TextView topText;

    private ImageView qrImage;

    private TextView describeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, or Android throws an
        // exception.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_erweima_full_screen);
        topText = (TextView) findViewById(R.id.er_wei_top);
        ViewHelper.setScaledTextSize(36, topText);
        ViewHelper.setScaledMargins(Integer.MIN_VALUE, 40, 60,
                Integer.MIN_VALUE, topText);
        // Three string resources joined with two spaces between each.
        topText.setText(getResources().getText(R.string.first_word_tip) + "  "
                + getResources().getText(R.string.er_wei_ma_tip) + "  "
                + getResources().getText(R.string.upgrad_tip));

        qrImage = (ImageView) findViewById(R.id.er_wei);
        ViewHelper.setScaledSize(720, 720, qrImage);

        describeText = (TextView) findViewById(R.id.er_wei_ma_describe);
        ViewHelper.setScaledTextSize(48, describeText);

        // Refreshes the host before AppState.host is read on the next line.
        DeviceInfo.updatePlayHost();
        String host = AppState.host;
        if (host == null || host.equals("")) {
            qrImage.setVisibility(View.GONE);
        } else {
            String deviceId = DeviceInfo.getDeviceId();
            if (!TextUtils.isEmpty(deviceId)) {
                // The event is sent only when the model name contains neither marker.
                if (!Build.MODEL.toUpperCase(Locale.getDefault()).contains("MI")
                        && !Build.MODEL.toUpperCase(Locale.getDefault()).contains("MT8127_BOX_P1V1")) {
                    StatService.onEvent(ErWeiMaFullScreenActivity.this,
                            "event_two_dimensional_code",
                            getString(R.string.event_tag_two_dimensional_code, deviceId));
                }
            }
            QrCodeEncoder barCodeEncoder = new QrCodeEncoder(host,
                    ErWeiMaFullScreenActivity.this);
            Bitmap bitmap;
            try {
                // If encoding throws WriterException, the stack trace is printed and the image is
                // left as the layout defined it.
                bitmap = barCodeEncoder.createQrBitmap(host);
                qrImage.setImageBitmap(bitmap);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
    }
}
