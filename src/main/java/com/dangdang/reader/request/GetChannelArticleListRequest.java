/*
 * Fetches a channel's article groups: send builds the URL with channelId, BaseStringRequest parses
 * the reply, and the outcome reaches the handler as message 101 with a Holder or 102 with expCode.
 * A reply whose data won't map to a Holder, or that has no article list, takes the 102 path too.
 */
package com.dangdang.reader.request;

import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dangdang.reader.store.domain.ArticlePackage;
import com.dangdang.zframework.network.command.OnCommandListener;

import java.util.List;

/**
 * cmdid: getChannelArticleList —— 频道首页：文章组列表与订阅状态
 * 参数 channelId；handler 收到 101（obj 为 Holder）或 102（obj 为 expCode）
 */
public class GetChannelArticleListRequest extends BaseStringRequest {
    public static final String ACTION = "getChannelArticleList";

    /**
     * Both outcomes are posted through handler, so it must be set before send.
     */
    private final String channelId;
    private final Handler handler;

    public GetChannelArticleListRequest(String channelId, Handler handler) {
        this.channelId = channelId;
        this.handler = handler;
    }

    @Override
    public String getAction() {
        return ACTION;
    }

    @Override
    public void appendParams(StringBuilder params) {
        // Adds &channelId=<id> after the public params; a null id is written as the text null.
        params.append("&channelId=").append(channelId);
    }

    @Override
    protected void onRequestSuccess(OnCommandListener.NetResult result, JSONObject data) {
        Holder holder = null;
        try {
            // A mapping exception is printed and leaves holder null, which the check below turns
            // into failure.
            holder = JSON.toJavaObject(data, Holder.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A Holder without articlePackageList counts as failure even with status 0, so a 101
        // message always carries a non-null list.
        if (holder == null || holder.getArticlePackageList() == null) {
            onRequestFailed(result, null);
        } else {
            handler.obtainMessage(101, holder).sendToTarget();
        }
    }

    @Override
    protected void onRequestFailed(OnCommandListener.NetResult result, JSONObject response) {
        // The response is ignored; after a mapping failure expCode still holds the success status,
        // so a 102 may carry code 0.
        handler.obtainMessage(102, expCode).sendToTarget();
    }

    /** 返回的 data：订阅状态（1 已订阅，0 未订阅）与文章组 */
    public static class Holder {
        /**
         * Defaults to 0 when the reply omits it, which reads as not subscribed.
         */
        private int subscribeStatus;
        private List<ArticlePackage> articlePackageList;

        public int getSubscribeStatus() {
            return subscribeStatus;
        }

        public void setSubscribeStatus(int subscribeStatus) {
            this.subscribeStatus = subscribeStatus;
        }

        public List<ArticlePackage> getArticlePackageList() {
            return articlePackageList;
        }

        public void setArticlePackageList(List<ArticlePackage> articlePackageList) {
            this.articlePackageList = articlePackageList;
        }
    }
}
