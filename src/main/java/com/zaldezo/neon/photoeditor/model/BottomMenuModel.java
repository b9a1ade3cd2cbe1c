/*
 * Immutable menu entry that pairs a numeric id with its display name; MenuLoad numbers ids from 1.
 */
package com.zaldezo.neon.photoeditor.model;

public class BottomMenuModel {
    private final int itemId;
    private final String name;

    public BottomMenuModel(int itemId, String name) {
        this.itemId = itemId;
        this.name = name;
    }

    public int getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }
}
