/*
 * Callback contract reporting edit start, completion, and changed smooth and white float values.
 */
package com.zaldezo.neon.photoeditor.Interface;

public interface SmoothImageFragmentListener {
    void OnEditCompleted();
    void onEditStarted();
    void onSmoothChanged(float newSmooth);
    void onWhiteChanged(float newWhite);
}
