/*
 * Stand-in for the app's API server: action getChannelArticleList, a channel's article packages and
 * subscribe status, made up from the channelId parameter (3 packages of 4 articles; article id
 * channelId * 100 + package * 10 + n, praise counts 11..22, n comments, not subscribed).
 */
package com.dangdang.stub.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ChannelArticleHandler implements ApiServer.Handler {

    @Override
    public Object handle(Map<String, String> params) throws ApiServer.Failure {
        long channelId;
        try {
            channelId = Long.parseLong(params.get("channelId"));
        } catch (NumberFormatException e) {
            throw new ApiServer.Failure(10003, "no such channel");
        }
        List<Object> packages = new ArrayList<>();
        for (int p = 1; p <= 3; p++) {
            List<Object> articles = new ArrayList<>();
            for (int n = 1; n <= 4; n++) {
                long id = channelId * 100 + p * 10 + n;
                Map<String, Object> article = new LinkedHashMap<>();
                article.put("id", id);
                article.put("title", "文章" + id);
                article.put("topCnt", String.valueOf(6 + p * 4 + n));
                article.put("commentNum", String.valueOf(n));
                article.put("isPraise", false);
                articles.add(article);
            }
            Map<String, Object> articlePackage = new LinkedHashMap<>();
            articlePackage.put("title", "第" + p + "期");
            articlePackage.put("articlePackage", articles);
            packages.add(articlePackage);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("subscribeStatus", 0);
        data.put("articlePackageList", packages);
        return data;
    }
}
