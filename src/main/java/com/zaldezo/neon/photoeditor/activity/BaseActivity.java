/*
 * Keeps the cropped bitmap in one static field, which EditActivity reads in onCreate.
 */
package com.zaldezo.neon.photoeditor.activity;

import android.graphics.Bitmap;
import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    static Bitmap finalCropedImage;

    public static void setFinalCropedImage(Bitmap bitmap) {
        finalCropedImage = bitmap;
    }
}
