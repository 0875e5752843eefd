/*
 * Stand-in for the maker's IM library (not served): where received IM messages are kept (in
 * memory) so a screen can list them.
 */
package com.dangdang.ddim;

import com.dangdang.ddim.domain.DDMessage;

import java.util.ArrayList;
import java.util.List;

public final class DDMessageStore {
    private static final List<DDMessage> MESSAGES = new ArrayList<>();

    private DDMessageStore() {
    }

    /** Keeps a received message. */
    public static synchronized void add(DDMessage message) {
        MESSAGES.add(message);
    }

    /** The kept messages in the order received (a copy). */
    public static synchronized List<DDMessage> list() {
        return new ArrayList<>(MESSAGES);
    }

    /** Forgets all messages. */
    public static synchronized void clear() {
        MESSAGES.clear();
    }
}
