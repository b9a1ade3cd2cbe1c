/*
 * Reports how a photo load ended: onSuccess once the photo is set, or onError with the failure.
 */
package com.zaldezo.neon.photoeditor.customlibs.simplecropview.callback;

public interface LoadCallback {
    void onSuccess();

    void onError(Throwable e);
}
