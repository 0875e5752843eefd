/*
 * Stand-in for the maker's share library and the share platforms (WeChat, Weibo, QQ are not
 * here): takes a composed share, records its title, content, link, picture and platform, and
 * reports the result to the listener. No app or network is contacted.
 */
package com.dangdang.ddsharesdk;

import com.dangdang.ddsharesdk.domain.ShareData;

import java.util.ArrayList;
import java.util.List;

public final class DDShareSdk {
    /** Result of one share. */
    public interface ShareListener {
        void onShareSuccess(ShareData shared);

        void onShareFailed(ShareData shared, String reason);
    }

    private static final List<ShareData> SHARED = new ArrayList<>();

    private DDShareSdk() {
    }

    /**
     * Reads the composed values through data's getters once, records them and tells the
     * listener (may be null): failure when there is no target URL, success otherwise.
     */
    public static void share(ShareData data, ShareListener listener) {
        ShareData copy = new ShareData();
        copy.setPlatform(data.getPlatform());
        copy.setShortUrl(data.isShortUrl());
        copy.setTitle(data.getTitle());
        copy.setContent(data.getContent());
        copy.setTargetUrl(data.getTargetUrl());
        copy.setPicUrl(data.getPicUrl());
        if (copy.getTargetUrl() == null || copy.getTargetUrl().isEmpty()) {
            if (listener != null) {
                listener.onShareFailed(copy, "no target url");
            }
            return;
        }
        synchronized (SHARED) {
            SHARED.add(copy);
        }
        if (listener != null) {
            listener.onShareSuccess(copy);
        }
    }

    /** The shares made so far (composed copies), oldest first. */
    public static List<ShareData> shared() {
        synchronized (SHARED) {
            return new ArrayList<>(SHARED);
        }
    }

    /** Forgets the recorded shares. */
    public static void clear() {
        synchronized (SHARED) {
            SHARED.clear();
        }
    }
}
