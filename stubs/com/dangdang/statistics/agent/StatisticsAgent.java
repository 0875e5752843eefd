/*
 * Stand-in for the maker's statistics library (not served): StatisticsAgent keeps the event ids
 * in memory, in order, where a run can read them; nothing is uploaded.
 */
package com.dangdang.statistics.agent;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class StatisticsAgent {
    private static final List<String> EVENTS = new ArrayList<>();

    private StatisticsAgent() {
    }

    /** Records one event id. */
    public static synchronized void onEvent(Context context, String eventId) {
        EVENTS.add(eventId);
    }

    /** The event ids recorded so far, oldest first (a copy). */
    public static synchronized List<String> events() {
        return new ArrayList<>(EVENTS);
    }

    /** Forgets the recorded events. */
    public static synchronized void clear() {
        EVENTS.clear();
    }
}
