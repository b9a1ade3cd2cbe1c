/*
 * Click callback passing the tapped view and its list position along.
 */
package com.zaldezo.neon.photoeditor.Interface;

import android.view.View;

public interface recycleItemClickListener {
    void onItemClick(View view, int position);

}
