/*
 * Value object holding the title of one popup menu entry.
 */
package com.quatavel.imb.utils.bubblemenu;

/**
 * One entry of a PopupMenuView: the text it shows.
 */
public class OptionMenu {
    private final String title;

    public OptionMenu(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
