/*
 * Keeps one lazily created shared instance tied to a directory under the app's external files dir.
 * It encodes bitmaps to PNG bytes and decodes them back, and it deletes per-key ".txt" files in
 * that directory. getInstance overwrites the static context and directory on every call, so both
 * follow the latest caller even after the instance exists.
 */
package com.zaldezo.neon.photoeditor.Preferences;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class AISPreference {
    static AISPreference aisPreference;
    static File prefFile;
    private static Context context;

    public AISPreference(Context context) {
        AISPreference.context = context;
        prefFile = new File(context.getExternalFilesDir(null), "aisPreferece");
        prefFile.mkdirs();
    }

    public static AISPreference getInstance(Context context) {
        AISPreference.context = context;
        if (aisPreference == null) {
            aisPreference = new AISPreference(context);
        }
        prefFile = new File(context.getExternalFilesDir(null), "aisPreferece");
        prefFile.mkdirs();
        return aisPreference;
    }

    public byte[] serializeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 does not change the bytes produced.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    public Bitmap deserializeBitmap(byte[] bytes) {
        if (bytes != null) {
            // Gives null when the bytes do not decode to an image, the same result as for null
            // input.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        return null;
    }

    public void remove(String... keys) {
        for (String key : keys) {
            // A key "a" maps to "a.txt" in the directory, and keys with no such file are skipped.
            File file = new File(prefFile, key + ".txt");
            if (file.exists()) {
                file.delete();
            }
        }
    }

    public void clear() {
        // Deletes each entry directly inside the directory but leaves the directory itself.
        for (File file : prefFile.listFiles()) {
            file.delete();
        }
    }
}
