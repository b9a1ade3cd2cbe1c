/*
 * Click callback handing over the tapped view and its position index.
 */
package com.zaldezo.neon.photoeditor.Interface;

import android.view.View;

public interface stickersMenuItemClickListener {
    void onItemClick(View view, int position);
}
