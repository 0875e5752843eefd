/*
 * Posts tag ids to the tag content endpoint and reports to an IRequestListener rather than a
 * Handler. The constructor calls setToMainThread(true) before the request can be sent. On success
 * the "contentList" field is parsed into a TagContentHolder, whose lists match the keys shown in
 * the class header. On failure the "status" field is parsed into a ServerStatus, and the listener
 * receives either the holder or the status.
 */
package com.dangdang.reader.request;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dangdang.reader.bar.domain.BarInfo;
import com.dangdang.reader.home.domain.HomeArticle;
import com.dangdang.reader.store.domain.ChannelInfo;
import com.dangdang.reader.store.domain.StoreEBook;
import com.dangdang.zframework.log.LogM;
import com.dangdang.zframework.network.RequestConstant;
import com.dangdang.zframework.network.command.OnCommandListener;

import java.util.List;

/**
 * 标签分类下内容接口
 * 
 * cmdid=getTagContentList
 * 
 * POST参数列表：
 * tagIds
 * 
 * 返回结果：
 * 
 * {
 *  "barList":[],
 *  "channelList":[],
 *  "recommendChannelList":[],
 *  "articleList":[],
 *  "mediaList":[]
 * }
 * 
 */
public class GetTagContentListRequestV2 extends BaseStringRequest {
    public static final String ACTION = "getTagContentList";

    /**
     * A null listener is allowed: both hooks check it first and then report nothing.
     */
    private IRequestListener<TagContentHolder> mRequestListener;

    /**
     * Posted unchanged, so the caller must format several ids in the form the server expects.
     */
    private String tagIds;

    public GetTagContentListRequestV2(IRequestListener<TagContentHolder> requestListener,
                                      String tagIds) {
        this.tagIds = tagIds;
        mRequestListener = requestListener;
        // init runs inside the constructor, so the main-thread flag is set before the request can
        // be sent.
        init();
    }

    private void init() {
        setToMainThread(true);
    }

    @Override
    public String getPost() {
        return getParams();
    }

    private String getParams() {
        return "&tagIds=" + tagIds;
    }

    @Override
    public String getAction() {
        return ACTION;
    }

    @Override
    public RequestConstant.HttpMode getHttpMode() {
        return RequestConstant.HttpMode.POST;
    }

    @Override
    public void appendParams(StringBuilder url) {
    }

    @Override
    protected void onRequestSuccess(OnCommandListener.NetResult result, JSONObject json) {
        // Both the inherited result status and the listener are checked. If the status reports
        // failure, this hook calls no listener method at all, neither success nor failure.
        if (expCode.getResultStatus() && mRequestListener != null) {
            // The holder starts empty so that a parse exception leaves the listener an empty
            // holder rather than a null one.
            TagContentHolder holder = new TagContentHolder();
            try {
                // 处理后台返回结果格式
                holder = JSON.parseObject(json.getString("contentList"), TagContentHolder.class);
            } catch (Exception e) {
                LogM.e(e.toString());
            }
            mRequestListener.onRequestSuccess(result, holder);
        }
    }

    @Override
    protected void onRequestFailed(OnCommandListener.NetResult result, JSONObject json) {
        if (mRequestListener != null) {
            IRequestListener.ServerStatus status = null;
            try {
                // A null json, a missing status or a malformed one all end with a null status
                // passed to the listener; parse exceptions are swallowed.
                status = json == null ? null : JSON.parseObject(json.getString("status"),IRequestListener.ServerStatus.class);
            } catch (Exception e) {

            }
            mRequestListener.onRequestFailed(result, status);
        }
    }

    /**
     * fastjson binds the five lists by field name, so the names must match the response keys; a
     * list missing from the response stays null.
     */
    public static class TagContentHolder {
        List<BarInfo> barList;

        List<ChannelInfo> channelList;

        List<ChannelInfo> recommendChannelList;

        List<HomeArticle> articleList;

        List<StoreEBook> mediaList;

        public List<BarInfo> getBarList() {
            return barList;
        }

        public void setBarList(List<BarInfo> barList) {
            this.barList = barList;
        }

        public List<ChannelInfo> getChannelList() {
            return channelList;
        }

        public void setChannelList(List<ChannelInfo> channelList) {
            this.channelList = channelList;
        }

        public List<ChannelInfo> getRecommendChannelList() {
            return recommendChannelList;
        }

        public void setRecommendChannelList(List<ChannelInfo> recommendChannelList) {
            this.recommendChannelList = recommendChannelList;
        }

        public List<HomeArticle> getArticleList() {
            return articleList;
        }

        public void setArticleList(List<HomeArticle> articleList) {
            this.articleList = articleList;
        }

        public List<StoreEBook> getMediaList() {
            return mediaList;
        }

        public void setMediaList(List<StoreEBook> mediaList) {
            this.mediaList = mediaList;
        }

    }

}
