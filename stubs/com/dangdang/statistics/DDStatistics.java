/*
 * Stand-in for the maker's statistics library (not served): the collector an activity adds
 * key/value data to; entries are kept in memory where a run can read them, nothing is uploaded.
 */
package com.dangdang.statistics;

import java.util.ArrayList;
import java.util.List;

public class DDStatistics {
    /** One added entry. */
    public static final class Entry {
        public final String event;
        public final String key;
        public final String value;

        Entry(String event, String key, String value) {
            this.event = event;
            this.key = key;
            this.value = value;
        }
    }

    private final List<Entry> entries = new ArrayList<>();

    /** Adds one entry, e.g. ("homeTab", "operateTime", "1700000000000"). */
    public synchronized void addData(String event, String key, String value) {
        entries.add(new Entry(event, key, value));
    }

    /** The entries added so far, oldest first (a copy). */
    public synchronized List<Entry> entries() {
        return new ArrayList<>(entries);
    }
}
