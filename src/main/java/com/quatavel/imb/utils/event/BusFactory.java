/*
 * Gives every caller the process-wide default EventBus, so posters and subscribers meet on one
 * bus.
 */
package com.quatavel.imb.utils.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands out the app's one event bus, the default EventBus that the rest of the code posts to.
 */
public class BusFactory {

    public static EventBus getBus() {
        return EventBus.getDefault();
    }
}
