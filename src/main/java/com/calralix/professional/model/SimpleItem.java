package com.calralix.professional.model;

import android.graphics.drawable.Drawable;

/**
 * A side-menu row with an icon and a title. The with… methods set the colours (ARGB ints) used
 * for the normal and the checked state and return this item for chaining.
 */
public class SimpleItem extends DrawerItem {

    public SimpleItem(Drawable icon, String title, boolean special) {
        super(icon, title, special);
    }

    public SimpleItem withIconTint(int iconTint) {
        this.iconTint = iconTint;
        return this;
    }

    public SimpleItem withTextTint(int textTint) {
        this.textTint = textTint;
        return this;
    }

    public SimpleItem withSelectedIconTint(int selectedIconTint) {
        this.selectedIconTint = selectedIconTint;
        return this;
    }

    public SimpleItem withSelectedTextTint(int selectedTextTint) {
        this.selectedTextTint = selectedTextTint;
        return this;
    }
}
