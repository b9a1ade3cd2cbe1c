package com.zaldezo.neon.photoeditor.Interface;

public interface SmoothImageFragmentListener {
    void OnEditCompleted();
    void onEditStarted();
    void onSmoothChanged(float newbrightness);
    void onWhiteChanged(float newcontrast);
}
