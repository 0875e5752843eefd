/*
 * Orders home messages newest first by the creation date of the comment inside each message's JSON
 * content: every compare parses that content, reads its "commentVo" object and takes its
 * createDate. Any exception, such as bad JSON or a missing field, is printed and the pair counts
 * as equal.
 */
package com.dangdang.reader.home;

import com.alibaba.fastjson.JSON;
import com.dangdang.reader.bar.domain.CommentInfo;
import com.dangdang.reader.home.domain.HomeMessage;

import java.util.Comparator;

final class CommentDateComparator implements Comparator<HomeMessage> {
	final HomeCommentActivity activity;

	CommentDateComparator(HomeCommentActivity homeCommentActivity) {
		activity = homeCommentActivity;
	}

	@Override
	public final int compare(HomeMessage message1,
			HomeMessage message2) {
		int result;

		try {
			CommentInfo info1 = JSON.parseObject(JSON.parseObject(
					message1.getContentJson()).getString("commentVo"),
					CommentInfo.class);

			CommentInfo info2 = JSON.parseObject(JSON.parseObject(
					message2.getContentJson()).getString("commentVo"),
					CommentInfo.class);

			// Subtracting in reverse order puts the later date first, and keeping only the sign
			// avoids casting a long difference to int.
			long diff = info2.getCreateDate() - info1.getCreateDate();
			if (diff > 0L) {
				result = 1;
			} else if (diff < 0L) {
				result = -1;
			} else {
				result = 0;
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = 0;
		}

		return result;
	}
}
