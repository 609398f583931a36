package com.calralix.navslidedrawer;

/**
 * Handle on an injected sliding root menu, returned by SlidingRootNavBuilder.inject().
 */
public interface SlidingRootNav {

    boolean isMenuOpened();

    boolean isMenuClosed();

    boolean isMenuLocked();

    void openMenu();

    void closeMenu();
}
