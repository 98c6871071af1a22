/*
 * Stand-in for the QR scanner screen of com.yzq.zxinglibrary (it drives the camera, which this host
 * has not). It reads the picture the camera would see from the image file named by the system
 * property "scanner.image", decodes the QR code in it with zxing core and finishes RESULT_OK with
 * the text in the extra "codedContent". Without an image, or with no code in it, it is cancelled.
 */
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = null;
        // The library's screen scans live camera frames until it reads a code or the user backs
        // out; this stub reads one image file and finishes inside onCreate.
        String path = System.getProperty("scanner.image");
        if (path != null && new File(path).isFile()) {
            try {
                BufferedImage image = ImageIO.read(new File(path));
                int w = image.getWidth();
                int h = image.getHeight();
                int[] pixels = image.getRGB(0, 0, w, h, null, 0, w);
                BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
                text = new QRCodeReader().decode(bitmap).getText();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (text == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putExtra("codedContent", text);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
