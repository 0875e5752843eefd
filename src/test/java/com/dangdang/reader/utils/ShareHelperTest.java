package com.dangdang.reader.utils;

import android.support.v4.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.dangdang.ddsharesdk.DDShareSdk;
import com.dangdang.ddsharesdk.domain.ShareData;
import com.dangdang.reader.domain.DDShareData;
import com.dangdang.reader.domain.DDShareParams;
import com.dangdang.reader.personal.UserManager;
import com.dangdang.stub.api.ApiServer;
import com.dangdang.zframework.utils.DangDangParams;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareHelperTest {
    private final List<Boolean> results = new ArrayList<>();

    @BeforeClass
    public static void server() {
        ApiServer.start();
    }

    /** UserManager keeps the first test's Application; let it take this test's. */
    @Before
    public void freshUserManager() throws Exception {
        Field instance = UserManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Shares through the chooser and returns what reached the share SDK. */
    private ShareData share(DDShareData data, String platform) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DDShareData.DDStatisticsData statistics = new DDShareData.DDStatisticsData(data.getShareType());
        new ShareHelper(activity).share(data, statistics, (d, ok) -> results.add(ok));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(Arrays.asList(ShareHelper.PLATFORMS).indexOf(platform));
        assertEquals(platform, statistics.getType());
        List<ShareData> shared = DDShareSdk.shared();
        return shared.get(shared.size() - 1);
    }

    @Test
    public void bookSharePerPlatform() {
        DDShareParams params = new DDShareParams();
        params.setSaleId("s1");
        params.setMediaId("m1");
        DDShareData book = new DDShareData();
        book.setShareType(DDShareData.SHARE_TYPE_BOOK);
        book.setBookName("三体");
        book.setDesc("好书");
        book.setParams(JSON.toJSONString(params));

        ShareData weibo = share(book, "sina_weibo");
        assertEquals("《 三体 》", weibo.getTitle());
        assertEquals("#好书推荐#《 三体 》:好书" + DDShareData.DANGDANG_WEIBO_NAME, weibo.getContent());
        assertEquals(DDShareData.DDREADER_BOOK_DETAIL_LINK + "s1&mediaId=m1&mediaType=0&custId=&&channelId="
                + DangDangParams.getChannelId(), weibo.getTargetUrl());
        assertEquals("好书", share(book, "weixin").getContent());

        book.setShortUrl(true); // short link without a url: the platform refuses it
        share(book, "qq");
        assertEquals(Arrays.asList(true, true, false), results);
    }

    @Test
    public void channelArticleLinkHasUserAndChannel() {
        RuntimeEnvironment.getApplication().getSharedPreferences("account", 0).edit()
                .putString("token", "t1").putString("userId", "u 7").commit();
        DDShareParams params = new DDShareParams();
        params.setArticalId("a9");
        params.setChannelId("c3");
        params.setArticleType(5);
        DDShareData article = new DDShareData();
        article.setShareType(DDShareData.SHARE_TYPE_CHANNEL_ARTICLE);
        article.setFindTitle("好文");
        article.setTargetSource(5);
        article.setParams(JSON.toJSONString(params));

        ShareData qqZone = share(article, "qq_zone");
        assertEquals("好文", qqZone.getTitle());
        assertEquals("这是一个牛逼闪闪的攻略,不信来瞧", qqZone.getContent());
        assertEquals(DDShareData.DDREADER_Channel_Article_LINK + "a9&cId=c3&targetSource=5&custId=u+7"
                + "&deviceType=h5&articletype=5&channelId=" + DangDangParams.getChannelId(), qqZone.getTargetUrl());
    }
}
