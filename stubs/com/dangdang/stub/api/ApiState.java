/*
 * Stand-in for the app's API server (not available here): the in-memory state ApiServer answers
 * from, and the answers of the app's actions. Tests read and set these fields.
 */
package com.dangdang.stub.api;

import com.dangdang.login.DangLoginClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public final class ApiState {
    /** Shopping carts (e-book and paper book alike): cart id → product ids. */
    public static final Map<String, List<String>> carts = new HashMap<>();
    /** Store books, channels (newest first), bars and articles; each entry has a "tagId". */
    public static final List<Map<String, Object>> books = new ArrayList<>();
    public static final List<Map<String, Object>> channels = new ArrayList<>();
    public static final List<Map<String, Object>> bars = new ArrayList<>();
    public static final List<Map<String, Object>> articles = new ArrayList<>();
    /** user id → pubId; users who took the invitee prize. */
    public static final Map<String, String> pubIds = new HashMap<>();
    public static final Set<String> prizeTakers = new HashSet<>();
    public static int planCount;
    /** The code a verify request must send. */
    public static String verifyCode;
    public static String latestVersion;
    public static String lastSubscribeUserId;
    public static String lastSubscribeChannelId;
    public static String vipChannelId;
    public static String dangVipChannelId;
    public static int activityStatus;
    public static String activityRule;
    public static String prizesInfo;
    private static int nextId;

    private ApiState() {
    }

    static synchronized void reset() {
        for (Collection<?> c : Arrays.<Collection<?>>asList(books, channels, bars, articles, prizeTakers)) {
            c.clear();
        }
        carts.clear();
        pubIds.clear();
        long day = 24L * 3600 * 1000;
        long now = System.currentTimeMillis() / day * day;
        for (int i = 1; i <= 12; i++) {
            String tag = String.valueOf(i % 3 + 1);
            if (i <= 6) {
                books.add(map("mediaId", "M" + (1000 + i), "title", "书籍" + i, "author", "作者" + i, "tagId", tag,
                        "bookType", i % 2 == 0 ? "BOOK_TYPE_NOVEL" : "BOOK_TYPE_NOT_NOVEL"));
            }
            if (i <= 3) {
                bars.add(map("barId", "B" + i, "barName", "书吧" + i, "tagId", tag));
                articles.add(map("articleId", "A" + i, "title", "文章" + i, "tagId", tag));
            }
            channels.add(map("channelId", "C" + i, "title", "频道" + i, "lastModifiedDate", now - i * day, "tagId", tag));
        }
        planCount = 0;
        verifyCode = String.valueOf(100000 + new Random().nextInt(900000));
        latestVersion = "5.1.0";
        lastSubscribeUserId = null;
        lastSubscribeChannelId = null;
        vipChannelId = "720";
        dangVipChannelId = "721";
        activityStatus = 1;
        activityRule = "被邀请的新用户登录后可领取新人礼包，每人限领一次。";
        prizesInfo = "新人礼包：10个铃铛";
        nextId = 0;
    }

    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** The app sends missing values as "" or the text "null". */
    static String need(Map<String, String> p, String key) throws ApiServer.Failure {
        String value = p.get(key);
        if (value == null || value.isEmpty() || value.equals("null")) {
            throw new ApiServer.Failure(10001, "参数错误: " + key);
        }
        return value;
    }

    static List<String> cart(Map<String, String> p, boolean nonEmpty) throws ApiServer.Failure {
        List<String> cart = carts.get(need(p, "cartId"));
        if (cart == null) {
            throw new ApiServer.Failure(10002, "购物车不存在");
        }
        if (nonEmpty && cart.isEmpty()) {
            throw new ApiServer.Failure(10003, "购物车为空");
        }
        return cart;
    }

    /** A synced (temporary) or unknown cart gets a new id; the products move with it. */
    static Object getCart(Map<String, String> p) {
        String temp = p.get("sync_customer_id");
        boolean sync = temp != null && !temp.isEmpty() && !temp.equals("null");
        String id = sync ? temp : p.get("cartId");
        List<String> products = sync ? carts.remove(id) : carts.get(id);
        if (sync || products == null) {
            id = "cart" + (++nextId);
            products = products == null ? new ArrayList<String>() : products;
            carts.put(id, products);
        }
        return map("cartId", id, "productIds", products);
    }

    static Object deleteShoppingCart(Map<String, String> p) throws ApiServer.Failure {
        List<String> cart = cart(p, false);
        List<String> ids = Arrays.asList(need(p, "productIds").split(","));
        if (!cart.containsAll(ids)) {
            throw new ApiServer.Failure(10004, "商品不在购物车中");
        }
        cart.removeAll(ids);
        return map("cartId", p.get("cartId"), "productIds", cart);
    }

    /** Puts the gift itemId of a promotion into the cart. */
    static Object exchangeGiftCart(Map<String, String> p) throws ApiServer.Failure {
        List<String> cart = cart(p, false);
        String item = need(p, "itemId");
        need(p, "promotionId");
        need(p, "exchangeId");
        if (!cart.contains(item)) {
            cart.add(item);
        }
        return map("cartId", p.get("cartId"), "productIds", cart);
    }

    static Object getProductTotalCount(Map<String, String> p) {
        List<String> ebooks = carts.get(p.get("ebookcartId"));
        List<String> paper = carts.get(p.get("paperbookCartId"));
        return map("ebookCount", ebooks == null ? 0 : ebooks.size(), "paperBookCount", paper == null ? 0 : paper.size());
    }

    static Object getOrderFlow(Map<String, String> p) throws ApiServer.Failure {
        List<String> cart = cart(p, true);
        return map("result", map("cartId", p.get("cartId"), "productCount", cart.size()));
    }

    /** Orders the whole cart and empties it; one present bell per product. */
    static Object submitOrder(Map<String, String> p) throws ApiServer.Failure {
        List<String> cart = cart(p, true);
        int count = cart.size();
        cart.clear();
        return map("result", map("cartId", p.get("cartId"), "orderId", "order" + (++nextId), "productCount", count),
                "presentBell", count);
    }

    static Object block(Map<String, String> p) throws ApiServer.Failure {
        String code = need(p, "code");
        if (!code.equals("getBookStoreOnline_shenzhen") && !code.equals("getBookStoreStaging_shenzhen")) {
            throw new ApiServer.Failure(10005, "没有数据块 " + code);
        }
        return map("block", map("code", code, "mediaList", books));
    }

    /** pageSize channels modified before lastModifiedDate (from the newest when it is no date). */
    static Object getMonthlyChannelList(Map<String, String> p) throws ApiServer.Failure {
        int pageSize;
        try {
            pageSize = Integer.parseInt(need(p, "pageSize"));
        } catch (NumberFormatException e) {
            throw new ApiServer.Failure(10001, "参数错误: pageSize");
        }
        long before;
        try {
            before = Long.parseLong(p.get("lastModifiedDate"));
        } catch (NumberFormatException e) {
            before = Long.MAX_VALUE;
        }
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> channel : channels) {
            if ((Long) channel.get("lastModifiedDate") < before && page.size() < pageSize) {
                page.add(channel);
            }
        }
        return map("channelList", page);
    }

    static Object getPlanCount(Map<String, String> p) {
        return map("planCount", planCount);
    }

    static Object getTagContentList(Map<String, String> p) throws ApiServer.Failure {
        Set<String> tags = new HashSet<>(Arrays.asList(need(p, "tagIds").split(",")));
        return map("contentList", map("barList", byTag(bars, tags, true), "channelList", byTag(channels, tags, true),
                "recommendChannelList", byTag(channels, tags, false), "articleList", byTag(articles, tags, true),
                "mediaList", byTag(books, tags, true)));
    }

    private static List<Map<String, Object>> byTag(List<Map<String, Object>> list, Set<String> tags, boolean in) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> entry : list) {
            if (tags.contains(entry.get("tagId")) == in) {
                found.add(entry);
            }
        }
        return found;
    }

    static Object update(Map<String, String> p) throws ApiServer.Failure {
        need(p, "type");
        String[] client = need(p, "clientVersionNo").split("\\.");
        String[] latest = latestVersion.split("\\.");
        int compare = 0;
        try {
            for (int i = 0; i < latest.length && compare == 0; i++) {
                compare = Integer.compare(Integer.parseInt(latest[i]), i < client.length ? Integer.parseInt(client[i]) : 0);
            }
        } catch (NumberFormatException e) {
            throw new ApiServer.Failure(10001, "参数错误: clientVersionNo");
        }
        return map("isNew", compare > 0 ? 1 : 0, "version", map("no", latestVersion,
                "url", System.getProperty("dangdang.app.host") + "/media/apk/reader_" + latestVersion + ".apk",
                "desc", "新版本 " + latestVersion));
    }

    static Object checkVcode(Map<String, String> p, String addressKey, String codeKey) throws ApiServer.Failure {
        need(p, addressKey);
        need(p, "verifyType");
        need(p, "token");
        if (!need(p, codeKey).equals(verifyCode)) {
            throw new ApiServer.Failure(10006, "验证码错误");
        }
        long now = System.currentTimeMillis();
        return map("currentDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now)),
                "systemDate", String.valueOf(now));
    }

    static Object updateCustomerSubscribe(Map<String, String> p) throws ApiServer.Failure {
        lastSubscribeUserId = need(p, "userId");
        lastSubscribeChannelId = need(p, "channelId");
        return map("userId", lastSubscribeUserId, "channelId", lastSubscribeChannelId);
    }

    /** The pubId of the logged-in user, given out on first ask. */
    static Object getUserPubId(Map<String, String> p) throws ApiServer.Failure {
        String user = login(p);
        if (!pubIds.containsKey(user)) {
            pubIds.put(user, "P" + (10000 + pubIds.size() + 1));
        }
        return map("pubIdNum", pubIds.get(user));
    }

    static Object getActivityInfo(Map<String, String> p) throws ApiServer.Failure {
        inviter(p);
        return map("activity", map("activityId", "invite", "name", "邀请好友得好礼", "activityStatus", activityStatus));
    }

    static Object getPrize(Map<String, String> p) throws ApiServer.Failure {
        String user = login(p);
        inviter(p);
        if (activityStatus != 1) {
            throw new ApiServer.Failure(10009, "活动已结束");
        }
        if (!prizeTakers.add(user)) {
            throw new ApiServer.Failure(100034, "您已经领取过奖励");
        }
        return map("prizesInfo", prizesInfo);
    }

    /** The user the sign-in gave the token to. */
    private static String login(Map<String, String> p) throws ApiServer.Failure {
        String user = DangLoginClient.userOf(p.get("token"));
        if (user == null) {
            throw new ApiServer.Failure(10007, "用户未登录");
        }
        return user;
    }

    private static void inviter(Map<String, String> p) throws ApiServer.Failure {
        if (!pubIds.containsValue(need(p, "inviterPubId"))) {
            throw new ApiServer.Failure(10008, "邀请人不存在");
        }
    }
}
