/*
 * Orders messages newest first: the sign of the second time minus the first is returned, so for
 * times 9 and 5, compare returns -1 and 9 sorts ahead.
 */
package com.dangdang.reader.home;

import com.dangdang.ddim.domain.DDMessage;

import java.util.Comparator;

final class MessageTimeComparator implements Comparator<DDMessage> {
	final MessageListActivity activity;

	MessageTimeComparator(MessageListActivity messageListActivity) {
		activity = messageListActivity;
	}

	@Override
	public final int compare(DDMessage message1,
			DDMessage message2) {
		int result = 0;

		long diff = message2.getTime() - message1.getTime();
		if (diff > 0) {
			result = 1;
		} else if (diff < 0) {
			result = -1;
		}

		return result;
	}
}
