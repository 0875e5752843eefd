/*
 * Applies broadcasts to the home activity. Praise and comment-count actions update the article
 * that the activity's packageIndex and articleIndex point to in the adapter, then refresh the
 * list. Channel-top, login, article-deleted and subscription actions go to activity callbacks.
 * Every broadcast is dropped while the activity has no adapter.
 */
package com.dangdang.reader.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dangdang.reader.store.domain.Article;
import com.dangdang.reader.utils.StringParseUtil;
import com.dangdang.reader.utils.Utils;

final class HomeActivityReceiver extends BroadcastReceiver {

	final HomeActivity activity;

	HomeActivityReceiver(HomeActivity homeActivity) {
		activity = homeActivity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (activity.adapter == null) {
			return;
		}

		activity.adapter.setIsArticle(activity.isArticle);
		// Built from the commentNum extra, which defaults to 0, and used by both comment-count
		// actions; the praise branch replaces it.
		String newNumber = Utils.getNewNumber(intent.getIntExtra("commentNum", 0), false);
		if ("action_dd_praise_num".equals(action)) {
			// Both indexes must point at an existing article, or the list lookup throws.
			Article article = activity.adapter.getArticlePackageList().get(activity.packageIndex).getArticlePackage().get(activity.articleIndex);
			// An unparseable count falls back to 0, so it becomes 1; "12" becomes 13.
			newNumber = Utils.getNewNumber(1 + StringParseUtil.parseInt(article.getTopCnt(), 0), false);
			article.setIsPraise(true);
			article.setTopCnt(newNumber);
			activity.adapter.notifyDataSetChanged();
		} else if ("action_dd_comment_num".equals(action)) {
			activity.adapter.getArticlePackageList().get(activity.packageIndex).getArticlePackage().get(activity.articleIndex).setCommentNum(newNumber);
			activity.adapter.notifyDataSetChanged();
		} else if ("action_dd_reduce_comment_num".equals(action)) {
			activity.adapter.getArticlePackageList().get(activity.packageIndex).getArticlePackage().get(activity.articleIndex).setCommentNum(newNumber);
			activity.adapter.notifyDataSetChanged();
		} else if ("action_channel_top".equals(action)) {
			activity.onChannelTop();
		} else if ("com.dangdang.reader.action.login.success".equals(action)) {
			activity.onLoginSuccess();
		} else if ("android.dangdang.reader.action.channel.delete.article.success".equals(action)) {
			if (intent == null) {
				return;
			}
			activity.onArticleDeleted(intent.getLongExtra("article_id", 0L));
		} else if ("android.dangdang.reader.action.channel.subscribe.op.success".equals(action)) {
			if (intent == null) {
				return;
			}
			// Keeps the current status when the extra is absent, then shows that status and
			// notifies the activity.
			activity.subscribeStatus = intent.getIntExtra("subscribe_status", activity.subscribeStatus);
			activity.showSubscribeStatus(activity.subscribeStatus);
			activity.onSubscribeChanged();
		}
	}
}
