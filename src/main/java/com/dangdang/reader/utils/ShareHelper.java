package com.dangdang.reader.utils;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.dangdang.ddsharesdk.DDShareSdk;
import com.dangdang.ddsharesdk.domain.ShareData;
import com.dangdang.reader.R;
import com.dangdang.reader.domain.DDShareData;

/**
 * Shares a DDShareData: the user picks a platform, the share SDK gets the text, link and picture
 * DDShareData composes for it, and the callback hears the result.
 */
public class ShareHelper {
    /** Platform keys, in the order of the chooser. */
    public static final String[] PLATFORMS = {"sina_weibo", "weixin", "weixin_moments", "qq", "qq_zone"};
    private static final String[] PLATFORM_NAMES = {"新浪微博", "微信好友", "微信朋友圈", "QQ好友", "QQ空间"};

    private final FragmentActivity activity;

    public ShareHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the platform chooser; the share starts when one is picked.
     *
     * @param callback may be null
     */
    public void share(DDShareData shareData, DDShareData.DDStatisticsData statisticsData, ShareResultCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.share_choose_platform)
                .setItems(PLATFORM_NAMES, new PlatformShare(shareData, statisticsData, callback))
                .show();
    }

    /**
     * Shares to the picked platform, records platform, time and status in the statistics data and
     * tells the callback.
     */
    private static final class PlatformShare implements DialogInterface.OnClickListener, DDShareSdk.ShareListener {
        private final DDShareData shareData;
        private final DDShareData.DDStatisticsData statisticsData;
        private final ShareResultCallback callback;

        PlatformShare(DDShareData shareData, DDShareData.DDStatisticsData statisticsData,
                ShareResultCallback callback) {
            this.shareData = shareData;
            this.statisticsData = statisticsData;
            this.callback = callback;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            shareData.setPlatform(PLATFORMS[which]);
            statisticsData.setType(PLATFORMS[which]);
            statisticsData.setOperateTime(System.currentTimeMillis());
            DDShareSdk.share(shareData, this);
        }

        @Override
        public void onShareSuccess(ShareData shared) {
            finish(DDShareData.DDStatisticsData.SHARE_STATUS_SUCCESS, true);
        }

        @Override
        public void onShareFailed(ShareData shared, String reason) {
            finish(DDShareData.DDStatisticsData.SHARE_STATUS_FAIL, false);
        }

        private void finish(String status, boolean success) {
            statisticsData.setShareStatus(status);
            if (callback != null) {
                callback.onShareResult(shareData, success);
            }
        }
    }
}
