/*
 * Builds the crop menu entries from the crop_menu string array resource, one entry per string, in
 * resource order.
 */
package com.zaldezo.neon.photoeditor.activity.utils;

import android.content.Context;

import com.zaldezo.neon.photoeditor.R;
import com.zaldezo.neon.photoeditor.model.BottomMenuModel;

import java.util.ArrayList;
import java.util.List;

public class MenuLoad {
    private final Context context;

    public MenuLoad(Context context) {
        this.context = context;
    }

    public List<BottomMenuModel> getBottomMenuCropList() {
        String[] names = context.getResources().getStringArray(R.array.crop_menu);
        List<BottomMenuModel> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            // Ids start at 1, so three names give ids 1, 2 and 3 at list indexes 0 to 2.
            list.add(new BottomMenuModel(i + 1, names[i]));
        }
        return list;
    }
}
