// Stand-in for the app's ad service, which is not rebuilt: no interstitial is ever loaded,
// so the next screen opens at once.
package com.zaldezo.neon.photoeditor.app;

import android.content.Context;
import android.content.Intent;

public class Ads {
    private final Context context;

    public Ads(Context context) {
        this.context = context;
    }

    public void showInterstitial(Intent intent) {
        context.startActivity(intent);
    }
}
