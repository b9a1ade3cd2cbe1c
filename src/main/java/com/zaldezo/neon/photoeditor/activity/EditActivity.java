/*
 * Shows the shared cropped bitmap full-screen in a bare ImageView and publishes it through two
 * static fields.
 */
package com.zaldezo.neon.photoeditor.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

public class EditActivity extends BaseActivity {
    public static Bitmap origBitmap;
    public static Bitmap updateBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        origBitmap = finalCropedImage;
        // Both fields hold the same Bitmap object, so pixel changes through one show in the other.
        updateBitmap = finalCropedImage;
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(updateBitmap);
        setContentView(imageView);
    }
}
