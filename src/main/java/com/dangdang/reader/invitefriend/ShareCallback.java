/*
 * Maps the share result's success flag to one of two toasts shown on the stored activity; the
 * share data is ignored.
 */
package com.dangdang.reader.invitefriend;

import android.support.v4.app.FragmentActivity;

import com.dangdang.reader.domain.DDShareData;
import com.dangdang.reader.utils.ShareResultCallback;
import com.dangdang.zframework.utils.UiUtil;

/**
 * Tells the user how the invite share ended.
 */
final class ShareCallback implements ShareResultCallback {
    final FragmentActivity activity;

    ShareCallback(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShareResult(DDShareData shareData, boolean success) {
        // Only success or failure is told apart here; no other outcome gets its own message.
        UiUtil.showToast(activity, success ? "分享成功" : "分享失败");
    }
}
