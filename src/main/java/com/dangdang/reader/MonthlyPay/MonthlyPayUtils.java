/*
 * Keeps the two VIP channel ids in a private shared preferences file and routes navigation by
 * them. Loading the class starts two requests whose results are handed to save actions on the main
 * thread; a failed request changes nothing, so the getters return "612" until a save succeeds.
 * launchChannelDetail compares a channel id with both stored ids to choose between the VIP home
 * page and the ordinary channel detail screen, and share sends a fixed VIP promotion through
 * ShareHelper.
 */
package com.dangdang.reader.MonthlyPay;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.dangdang.reader.checkin.network.DangApiManager;
import com.dangdang.reader.domain.DDShareData;
import com.dangdang.reader.domain.DDShareParams;
import com.dangdang.reader.store.ChannelDetailActivity;
import com.dangdang.reader.utils.DangdangConfig;
import com.dangdang.reader.utils.ShareConstants;
import com.dangdang.reader.utils.ShareHelper;

import rx.android.schedulers.AndroidSchedulers;

public final class MonthlyPayUtils {
    /**
     * Computed once when the class loads, from the app host at that moment, and never reassigned
     * here.
     */
    private static String monthlyPayUrl = DangdangConfig.getAppHost() + "/media/h5/ddreader50/VIPtestpage.html";
    private static String defaultMonthlyPayUrl = "http://reader.example/media/h5/vip/VIPtestpage.html";
    private static String shareIconUrl = "http://img.example/reader/update/vip_share_icon.png";

    static {
        // Fetch both VIP channel ids from the server and store them locally
        DangApiManager.getService()
                .getVipChannelId()
                .flatMap(DangApiManager.resultMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VipChannelIdSaveAction(), new DangVipChannelErrorAction());

        // A second, independent request; its result goes to the Dang channel key through
        // DangVipChannelIdSaveAction.
        DangApiManager.getService()
                .getDangVipChannelId()
                .flatMap(DangApiManager.resultMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DangVipChannelIdSaveAction(), new DangVipChannelErrorAction());
    }

    /**
     * Both getters return "612" when nothing is stored, so before any save the two ids are equal.
     */
    public static String getMonthlyDangPayChannelId(Context context) {
        SharedPreferences settings = context.getSharedPreferences("shared_preference_montyly_pay", Context.MODE_PRIVATE);
        return settings.getString("pref_monthly_dang_pay_channel_id", "612");
    }

    /**
     * commit writes synchronously and its boolean result is not checked.
     */
    public static void saveDangMonthlyPayChannelId(Context context, String dangMonthlyPayChannelId) {
        SharedPreferences settings = context.getSharedPreferences("shared_preference_montyly_pay", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("pref_monthly_dang_pay_channel_id", dangMonthlyPayChannelId);
        editor.commit();
    }

    public static String getMonthlyPayChannelId(Context context) {
        SharedPreferences settings = context.getSharedPreferences("shared_preference_montyly_pay", Context.MODE_PRIVATE);
        return settings.getString("pref_monthly_pay_channel_id", "612");
    }

    public static void saveMonthlyPayChannelId(Context context, String monthlyPayChannelId) {
        SharedPreferences settings = context.getSharedPreferences("shared_preference_montyly_pay", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("pref_monthly_pay_channel_id", monthlyPayChannelId);
        editor.commit();
    }

    public static String getMonthlyPayChannelUrl() {
        return monthlyPayUrl;
    }

    public static void launchChannelDetail(Context context, String id, String title) {
        // Example: with nothing stored, id "612" opens the VIP home page and any other id opens
        // the channel detail screen with its title. A null id throws here.
        if (id.equalsIgnoreCase(getMonthlyPayChannelId(context))
                || id.equalsIgnoreCase(getMonthlyDangPayChannelId(context))) {
                // The title is not used; the VIP home page always opens monthlyPayUrl.
                MonthlyPayHomeActivity.launch(context, monthlyPayUrl, "");
        } else {
            ChannelDetailActivity.launcherChannelDetailActivity(context, id, title);
        }
    }

    public static void launchMonthlyPayHome(Context context) {
        MonthlyPayHomeActivity.launch(context, monthlyPayUrl, "");
    }

    public static void launchMonthlyPayBookList(Context context) {
        // Uses the general VIP channel id, not the Dang one, with the fixed title "store".
        ChannelDetailActivity.launcherChannelDetailActivity(context,
                getMonthlyPayChannelId(context),
                "store");
    }

    /**
     * 分享
     */
    public static void share(FragmentActivity activity) {
        // A null activity makes share do nothing.
        if (activity != null) {
            ShareHelper shareHelper = new ShareHelper(activity);
            DDShareData shareData = new DDShareData();
            shareData.setTitle("@\u4f60\uff0cVIP\u514d\u8d39\u9605\u8bfb30\u4e07\u518c\u7cbe\u54c1\u56fe\u4e66\uff0c\u53ea\u6709\u8fd9\uff01\uff01");
            shareData.setDesc(ShareConstants.SHARE_DESC);
            shareData.setTargetUrl(ShareConstants.SHARE_TARGET_URL);
            shareData.setPicUrl(ShareConstants.SHARE_PIC_URL);
            // The same type is also passed to the statistics data below, so change both together.
            shareData.setShareType(DDShareData.SHARE_TYPE_BIG_MONTH);
            // The params carry the same title and target URL as shareData and travel inside it as
            // a JSON string.
            DDShareParams params = new DDShareParams();
            params.setDissertationTitle("@\u4f60\uff0cVIP\u514d\u8d39\u9605\u8bfb30\u4e07\u518c\u7cbe\u54c1\u56fe\u4e66\uff0c\u53ea\u6709\u8fd9\uff01\uff01");
            params.setDissertationHtmlPath(ShareConstants.SHARE_TARGET_URL);
            shareData.setParams(JSON.toJSONString(params));
            shareHelper.share(shareData, new DDShareData.DDStatisticsData(DDShareData.SHARE_TYPE_BIG_MONTH), null);

        }
    }
}
