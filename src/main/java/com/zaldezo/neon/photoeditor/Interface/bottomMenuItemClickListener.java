/*
 * Click callback receiving the tapped item view and its adapter position.
 */
package com.zaldezo.neon.photoeditor.Interface;

import android.view.View;

public interface bottomMenuItemClickListener {
    void onItemClick(View view, int position);
}
