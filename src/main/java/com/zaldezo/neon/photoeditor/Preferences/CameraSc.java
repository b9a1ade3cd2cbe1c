/*
 * Checks the running package name against an encoded expected length and three encoded fragments,
 * and finishes the calling Activity when any check fails.
 */
package com.zaldezo.neon.photoeditor.Preferences;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import java.util.Locale;

public class CameraSc {

    // Finishes the activity when the package name does not match the expected one.
    public static void cameraAllowed(Context getpack) {

        byte[] userrn_1 = Base64.decode("Y29tLmJlYXV0eWNhbWVyYS5uZW9uLnBob3RvZWRpdG9y", Base64.DEFAULT);

        byte[] userrn_2 = Base64.decode("b20uYmVhdXR5Y2FtZQ==", Base64.DEFAULT);

        byte[] userrn_3 = Base64.decode("Y2FtZXJhLm5lb24ucA==", Base64.DEFAULT);

        // The default-locale lowercasing is also applied to each decoded fragment below, so the
        // contains tests compare the same case.
        String wt_user_packn = getpack.getPackageName().toLowerCase(Locale.getDefault());

        byte[] get_length = Base64.decode("MzM=",Base64.DEFAULT);

        // The decoded bytes are read as decimal text and parsed by Integer.valueOf in the length
        // test.
        String len_getIn = new String(get_length);

        // A wrong length or any missing fragment finishes the activity, and the cast requires the
        // context passed in to be an Activity.
        if (wt_user_packn.length() != Integer.valueOf(len_getIn)
                || !(wt_user_packn.contains(new String(userrn_3).toLowerCase(Locale.getDefault()))
                && wt_user_packn.contains(new String(userrn_1).toLowerCase(Locale.getDefault()))
                && wt_user_packn.contains(new String(userrn_2).toLowerCase(Locale.getDefault())))) {
            ((Activity) getpack).finish();
        }
    }

}
