package com.calralix.professional.model;

import android.graphics.drawable.Drawable;

/**
 * One row of the side menu: what DrawerAdapter shows (icon, title, tints) and whether the row is
 * the checked one. SimpleItem builds it; DrawerAdapter reads it through the getters below.
 */
public abstract class DrawerItem {

    protected Drawable icon;
    protected String title;
    /**
     * True for Messages and Logout, the rows set apart from the screen list.
     */
    protected boolean special;
    protected int iconTint;
    protected int textTint;
    protected int selectedIconTint;
    protected int selectedTextTint;
    private boolean checked;

    protected DrawerItem(Drawable icon, String title, boolean special) {
        this.icon = icon;
        this.title = title;
        this.special = special;
    }

    /**
     * Returns this item, so a checked row can be built inline in the adapter's list.
     */
    public DrawerItem setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    public boolean isChecked() {
        return checked;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSpecial() {
        return special;
    }

    public int getIconTint() {
        return iconTint;
    }

    public int getTextTint() {
        return textTint;
    }

    public int getSelectedIconTint() {
        return selectedIconTint;
    }

    public int getSelectedTextTint() {
        return selectedTextTint;
    }
}
