/*
 * Compares message times through the sign of their difference only; for times 5 and 9 the
 * difference is -4, compare returns -1, and 5 sorts first.
 */
package com.dangdang.reader.home;

import com.dangdang.ddim.domain.DDMessage;

import java.util.Comparator;

final class MessageTimeReverseComparator implements Comparator<DDMessage> {
	final MessageListActivity activity;

	MessageTimeReverseComparator(MessageListActivity messageListActivity) {
		activity = messageListActivity;
	}

	@Override
	public final int compare(DDMessage message1,
			DDMessage message2) {
		int result = 0;

		// Older messages sort first, the reverse of MessageTimeComparator.
		long diff = message1.getTime() - message2.getTime();
		if (diff > 0) {
			result = 1;
		} else if (diff < 0) {
			result = -1;
		}
		return result;
	}
}
