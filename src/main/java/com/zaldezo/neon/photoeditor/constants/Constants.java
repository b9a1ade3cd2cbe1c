/*
 * Shares one default Universal Image Loader display-options object across the app.
 */
package com.zaldezo.neon.photoeditor.constants;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class Constants {
    public static DisplayImageOptions options = DisplayImageOptions.createSimple();
}
