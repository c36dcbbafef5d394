/*
 * Activities must call onCreate, then onPostCreate once their content is set, then onDestroy. The
 * static list is shared by every activity. The page just before an activity's own entry is the one
 * SwipeBackPage slides along behind it.
 */
package com.quatavel.imb.utils.swipbackhelper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one SwipeBackPage per living activity, in the order they were created, so a page can
 * find the one beneath it.
 */
public class SwipeBackHelper {
    private static final List<SwipeBackPage> pages = new ArrayList<>();

    public static void onCreate(Activity activity) {
        pages.add(new SwipeBackPage(activity));
    }

    public static SwipeBackPage getCurrentPage(Activity activity) {
        // Searches from the newest entry, so the most recently created page for that activity
        // wins.
        for (int i = pages.size() - 1; i >= 0; i--) {
            if (pages.get(i).activity == activity) {
                return pages.get(i);
            }
        }
        return null;
    }

    /** Wraps the activity's views once they are in place, so they can be swiped. */
    public static void onPostCreate(Activity activity) {
        getCurrentPage(activity).attach();
    }

    public static void onDestroy(Activity activity) {
        // If no page matches, remove receives null and the list is left as it was.
        pages.remove(getCurrentPage(activity));
    }

    static SwipeBackPage getPrePage(SwipeBackPage page) {
        int index = pages.indexOf(page);
        // The first page, and a page not in the list, have nothing beneath them.
        return index > 0 ? pages.get(index - 1) : null;
    }
}
