/*
 * Hands out 1, 2, 3 and so on per process; the atomic increment gives concurrent callers distinct
 * ids.
 */
package com.info.healthsurveymp.Firebase;

import java.util.concurrent.atomic.AtomicInteger;

public class NotificationID {
    private static final AtomicInteger c = new AtomicInteger(0);

    public static int getID() {
        return c.incrementAndGet();
    }
}
