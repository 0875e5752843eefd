/*
 * Builds the title, body text, target link and picture URL that a share action sends, on top of
 * the ShareData base class. The shareType field picks one branch in each of getTitle, getContent,
 * getShareUrl and getPicUrl, and the platform key from the base class ("sina_weibo", "bar",
 * "qq_zone", "weixin_moments") changes the wording inside most branches. Inputs come from plain
 * setters, from a JSON params string parsed into DDShareParams on demand, and from a customData
 * holder whose runtime type must match the share type. getShareUrl writes the custId and targetUrl
 * fields before the per-type URL helpers read them, and getTitle stores its result in the title
 * field. A nested DDStatisticsData carries a share-result record with its own fields.
 */
package com.dangdang.reader.domain;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dangdang.ddsharesdk.domain.ShareData;
import com.dangdang.login.DangUserInfo;
import com.dangdang.reader.DDApplication;
import com.dangdang.reader.personal.UserManager;
import com.dangdang.reader.personal.fragment.PersonalHistoryDetailFragment;
import com.dangdang.reader.readactivity.domain.ReadactivityCompletedHolder;
import com.dangdang.reader.readerplan.domain.PlanCompleteHolder;
import com.dangdang.reader.readerplan.domain.ReadPlanCompleteRewardDomain;
import com.dangdang.reader.readerplan.domain.ReaderPlan;
import com.dangdang.reader.readerplan.domain.Training;
import com.dangdang.reader.readerplan.domain.TrainingCompleteHolder;
import com.dangdang.reader.readerplan.domain.TrainingNewsDomain;
import com.dangdang.reader.readerplan.domain.TrainingReadInfo;
import com.dangdang.reader.utils.AccountManager;
import com.dangdang.reader.utils.DangdangConfig;
import com.dangdang.zframework.utils.DangDangParams;
import com.dangdang.zframework.utils.DateUtil;
import com.dangdang.zframework.utils.StringUtil;

import java.io.Serializable;
import java.net.URLEncoder;

/**
 * The base class supplies the platform, the short-URL flag and raw title, content, target and
 * picture values; several branches below pass those raw super values through, and a type with no
 * branch gets a fixed generic title, empty content and the base target URL.
 */
public class DDShareData extends ShareData implements Serializable {

    private static final long   serialVersionUID                = 1L;

    /**
     * Both the SHARE_TYPE_ and CONTENT_TYPE_ codes are compared against the same shareType field
     * in one if/else chain per method, so every value must stay distinct; for example 0x14 is 20,
     * one past CONTENT_TYPE_PRESENT_BOOK at 19, and the hex codes then run on through 0x20, which
     * is 32.
     */
    public static final int SHARE_TYPE_BOOK                     = 0x00;
    public static final int SHARE_TYPE_LINE                     = 0x01;
    public static final int SHARE_TYPE_NOTE                     = 0x02;
    public static final int SHARE_TYPE_FIND                     = 0x03;
    public static final int SHARE_TYPE_CHANNEL                  = 0x05;
    public static final int SHARE_TYPE_BOOKLIST                 = 0x06;
    public static final int SHARE_TYPE_CHANNEL_ARTICLE          = 0x07;
    public static final int SHARE_TYPE_QIANGXIANDU_ARTICLE      = 0x08;
    public static final int SHARE_TYPE_NO_SUPPORT_BAR           = -1;
    public static final int CONTENT_TYPE_SHAKE                  = 11;
    public static final int CONTENT_TYPE_BIG_DATA               = 12;
    public static final int CONTENT_TYPE_COLUMN                 = 15;                                      // 专题
    public static final int CONTENT_TYPE_BAR                    = 16;                                      // 贴吧
    public static final int CONTENT_TYPE_TIE                    = 17;                                      // 帖子
    public static final int CONTENT_TYPE_READIMAGE              = 18;
    public static final int CONTENT_TYPE_PRESENT_BOOK           = 19;                                      // 赠书
    public static final int SHARE_TYPE_BOOKNOTE_IMAGE           = 0x14;                                    // 笔记分享图片
    public static final int SHARE_TYPE_BIG_MONTH                = 0x15;                                    // 大包月分享
    public static final int SHARE_TYPE_LAXIN                    = 0x16;
    /**
     * The reading-plan codes from here down to 0x1c each expect a particular customData type:
     * ReaderPlan for plan detail, Training for training news, TrainingNewsDomain for the top list,
     * TrainingReadInfo for daily complete, TrainingCompleteHolder for training complete and
     * PlanCompleteHolder for plan complete.
     */
    public static final int SHARE_TYPE_RP_PLAN_DETAIL           = 0x17;
    public static final int SHARE_TYPE_RP_TAINING_NEWS          = 0x18;
    public static final int SHARE_TYPE_RP_TAINING_TOP           = 0x19;
    public static final int SHARE_TYPE_RP_DAILY_TAINING_COMPLETE = 0x1a;
    public static final int SHARE_TYPE_RP_TAINING_COMPLETE      = 0x1b;
    public static final int SHARE_TYPE_RP_PLAN_COMPLETE         = 0x1c;

    /**
     * Activity complete expects a ReadactivityCompletedHolder in customData; activity detail uses
     * no custom data and takes its title from the base class.
     */
    public static final int SHARE_TYPE_RP_ACTIVITY_COMPLETE     = 0x1d;                                    // 活动 完成
    public static final int SHARE_TYPE_RP_ACTIVITY_DETAIL       = 0x1e;                                    // 活动 参与

    /**
     * Both of these expect a TrainingReadInfo in customData; the daily one reuses the
     * daily-complete URL builder, and the complete one has its own builder on the
     * training-complete page.
     */
    public static final int SHARE_TYPE_TRAINING_NEWS_DAILY      = 0x1f;
    public static final int SHARE_TYPE_TRAINING_NEWS_COMPLETE   = 0x20;

    /**
     * The host is read once, when the class is initialised, and the links below concatenate this
     * prefix at that same moment, so assigning a new value to DDSHARE_ADDRESS_PRE later does not
     * change the links already built from it.
     */
    public static String    DDSHARE_ADDRESS_PRE                 = DangdangConfig.getAppH5Host() + "/media/h5/fenxiang/";
    public static String    DDREADER_ONLINE_LINK                = DangdangConfig.getAppH5Host() + "/media/h5/fenxiang/channel/load_sz.html";
    public static String    DDREADER_BIGDATA_LINK               = DangdangConfig.getAppH5Host() + "/media/h5/yueli/html/yueli.html";
    /**
     * Each of these prefixes ends in an "=" so the builders can append the id straight after it
     * and then add more "&name=" fragments.
     */
    public static String    DDREADER_DISCOVER_LINK              = DDSHARE_ADDRESS_PRE + "discover/discover-page_sz.html?digestId=";
    public static String    DDREADER_Channel_Article_LINK       = DDSHARE_ADDRESS_PRE + "channel/channelartical_sz.html?digestId=";
    public static String    DDREADER_BOOKLIST_LINK              = DDSHARE_ADDRESS_PRE + "channel/channelbooklist_sz.html?cId=";
    public static String    DDREADER_CHANNEL_LINK               = DDSHARE_ADDRESS_PRE + "channel/channel_sz.html?cId=";
    public static String    DDREADER_BOOK_DETAIL_LINK           = DDSHARE_ADDRESS_PRE + "product/product_sz.html?id=";
    public static String    DDREADER_BAR_LINK                   = DDSHARE_ADDRESS_PRE + "bar/bar_sz.html?barId=";
    /**
     * Unlike the other links, this one holds two positional String.format slots, filled in order
     * by a media packet id and a customer id, rather than being completed by concatenation.
     */
    public static String    DDREADER_PRESENT_BOOK_LINK          = DDSHARE_ADDRESS_PRE + "zs/index_sz.html?mediaPacketId=%1$s&custId=%2$s";
    /**
     * Only the first half of the post link; DDREADER_BAR_ARTICLE_LINK2 below supplies the
     * "&barId=" half that follows the digest id.
     */
    public static String    DDREADER_BAR_ARTICLE_LINK1          = DDSHARE_ADDRESS_PRE + "bar/bar_posts_sz.html?DigestId="; // 贴吧帖子分享,
                                                                                                                           // 第一段地址
    public static String    DDREADER_RP_PLAN_DETAIL             = DDSHARE_ADDRESS_PRE + "dushujihua/plan_detail_sz.html?planId=";                                                                    // 计划详情
    public static String    DDREADER_RP_TAINING_TOP             = DDSHARE_ADDRESS_PRE + "dushujihua/dkpm_sz.html?trainingId=";                                                                       // 打卡排名
    public static String    DDREADER_RP_TAINING_COMPLETE        = DDSHARE_ADDRESS_PRE + "dushujihua/train_sz.html?trainingId=";                                                                      // 我完成了训练营
    public static String    DDREADER_RP_TAINING_DAILY_COMPLETE  = DDSHARE_ADDRESS_PRE + "dushujihua/day_sz.html?trainingId=";                                                                        // 打卡
    public static String    DDREADER_RP_PLAN_COMPLETE           = DDSHARE_ADDRESS_PRE + "dushujihua/plan_sz.html?planId=";                                                                           // 完成计划
    public static String    DDREADER_RP_ACTIVITY_COMPLETE       = DDSHARE_ADDRESS_PRE + "dushujihua/activity_sz.html?planId=";                                                                           // 完成活动
    public static String    DDREADER_BAR_READ_ACTIVITY_LINK     = DDSHARE_ADDRESS_PRE + "dushujihua/activity_detail_sz.html?DigestId=";                                                                  // 读书活动详情
    /**
     * These fragments all begin with "&" because they are appended after an id that already sits
     * behind a "?".
     */
    public static String    DDREADER_BAR_ARTICLE_LINK2          = "&barId=";
    public static String    DDREADER_PARAMS_CUSTID              = "&custId=";
    public static String    DDREADER_TARGETSIOURCE              = "&targetSource=";
    public static String    DDREADER_PARAMS_CHANNELID           = "&cId=";
    public static String    DDREADER_PARAMS_DEVICE_TYPE         = "&deviceType=";
    public static String    DDREADER_PARAMS_ARTICLE_TYPE        = "&articletype=";

    /**
     * Both marks are the same plain double quote; the plan-complete title and text wrap the plan
     * name in it.
     */
    private static final String   DOUBLE_QUOTATION_MARKS_LEFT   = "\"";
    private static final String   DOUBLE_QUOTATION_MARKS_RIGHT  = "\"";

    public static final String   SHAKE_PIC_URL                  = "http://img62.ddimg.cn/ddreader/yaoyiyao/find_shake_share_iv.png";
    public static final String   SHAKE_PIC_URL_PLAN_DETAIL      = "";

    /**
     * Passed as the end flag to every subStringByLenWithEndFlag call in this class.
     */
    private static String STR_END_FLAG                          = "...";

    /**
     * Appended to the sina_weibo texts; its leading space keeps it apart from the text before it,
     * and any user input is placed after it.
     */
    public static final String DANGDANG_WEIBO_NAME              = " @全民阅读网";

    /**
     * The book-title brackets carry an inner space on each side and wrap book names, channel
     * names, training titles and activity names alike.
     */
    private static String BOOK_NAME_FLAG_LEFT                   = "《 ";
    private static String BOOK_NAME_FLAG_RIGHT                  = " 》";


    /**
     * Selects the branch in every dispatch method; a value matching no branch falls through to the
     * defaults of each method.
     */
    private int shareType;
    private String bookName;        // 书名
    private String author;          // 作者名
    private String desc;            // 描述
    private String lineationContent;// 划线内容
    private String note;            // 笔记
    /**
     * Not set from outside; getShareUrl overwrites it on every call with the current user's
     * URL-encoded id, or an empty string when no user is signed in.
     */
    private String custId;          // 用户ID
    /**
     * Extra text typed by the user; only the sina_weibo branches append it, after the weibo name
     * suffix.
     */
    private String userInputContent;
    private String findTitle;       // 文章标题
    private String finddes;         // 文章描述

    private int targetSource;
    private int mediaType;          // 媒介类型
    private String bookId;          // 书籍ID

    private String bookCover;      // 书封面
    private String bookDir;        // 书目录
    private String htmlContent;
    /**
     * Overwritten by getTargetUrl and getShareUrl on each call, so it holds the last link they
     * computed.
     */
    private String targetUrl;      // 分享链接
    /**
     * Rewritten on each getTitle call; nothing reads it before getTitle has assigned it.
     */
    private String title;
    private long   noteTime;       // 笔记时间

    private boolean isPicNeedClip = false;

    /**
     * Its runtime type must match the share type; most helpers check it with instanceof and fall
     * back to an empty string or DDREADER_ONLINE_LINK, while the training-top, training-news and
     * daily-complete content builders cast it without a check and so require the matching type.
     */
    private Object customData;      // 计划分享自定义数据
    /**
     * JSON text parsed into DDShareParams by getShareParams; the id getters below read their
     * values from it.
     */
    private String params;          // 其他参数
    /**
     * When non-empty, it replaces the generated text for SHARE_TYPE_BOOKNOTE_IMAGE in getContent.
     */
    private String shareTextDesc;   // 文字内容
    public long getNoteTime() {
        return noteTime;
    }

    public void setNoteTime(long noteTime) {
        this.noteTime = noteTime;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookDir() {
        return bookDir;
    }

    public void setBookDir(String bookDir) {
        this.bookDir = bookDir;
    }

    public String getBookCover() {
        return bookCover;
    }

    public void setBookCover(String bookCover) {
        this.bookCover = bookCover;
    }

    public int getTargetSource() {
        return targetSource;
    }

    public void setTargetSource(int targetSource) {
        this.targetSource = targetSource;
    }

    public String getShareTextDesc() {
        return shareTextDesc;
    }

    public void setShareTextDesc(String shareTextDesc) {
        this.shareTextDesc = shareTextDesc;
    }

    public String getParams() {
        return params;
    }

    /**
     * Parses params again on every call and returns null when it is empty; getters such as
     * getBarId call this twice, once for the null check and once for the value.
     */
    public DDShareParams getShareParams() {
        return StringUtil.isEmpty(getParams()) ? null : JSON.parseObject(getParams(), DDShareParams.class);
    }

    public void setParams(String params) {
        this.params = params;
    }

    public Object getCustomData() {
        return customData;
    }

    public void setCustomData(Object customData) {
        this.customData = customData;
    }

    /**
     * Chooses the title text by share type, then passes every branch's result, including raw super
     * titles and the long sina_weibo texts built by the plan helpers, through the same 25-length
     * cut with the "..." end flag, and caches the result in the title field.
     */
    @Override
    public String getTitle() {

        if (getShareType() == DDShareData.SHARE_TYPE_BOOK) {
            title = getBookShareTitle();
        }else if(CONTENT_TYPE_READIMAGE == getShareType()){
            // The read-image title wraps the bracketed book title in a fixed sentence, so its 25
            // limit counts the sentence as well as the name.
            StringBuffer builder = new StringBuffer();
            builder.append("大家看下").append(getBookShareTitle()).append("这本书真心不错，还有好多美图！");
            title = builder.toString();
        }else if (DDShareData.SHARE_TYPE_LINE == getShareType()) {
            title = getLineShareTitle();
        } else if (DDShareData.SHARE_TYPE_NOTE == getShareType()) {
            title = getNoteShareTitle();
        } else if (SHARE_TYPE_BOOKNOTE_IMAGE == getShareType()) {
            title = getBookName();
        } else if (DDShareData.SHARE_TYPE_CHANNEL == getShareType()) {
            title = getChannelShareTitle();
        } else if (DDShareData.SHARE_TYPE_BOOKLIST == getShareType()) {
            title = getBookListShareTitle();
        } else if (DDShareData.SHARE_TYPE_CHANNEL_ARTICLE == getShareType() ||
                DDShareData.SHARE_TYPE_QIANGXIANDU_ARTICLE == getShareType() ||
                DDShareData.SHARE_TYPE_FIND == getShareType() ) {
            title = getFindTitle();
        } else if (DDShareData.CONTENT_TYPE_SHAKE == getShareType()) {
            title = getShakeShareTitle();
        } else if (DDShareData.CONTENT_TYPE_BAR == getShareType()) {
            title = getBarShareTitle();
        } else if (DDShareData.SHARE_TYPE_RP_ACTIVITY_DETAIL == getShareType()){
            title = getTieShareTitle();
        } else if (CONTENT_TYPE_COLUMN == getShareType()){
            title = getColumnTitle();
        } else if (CONTENT_TYPE_TIE == getShareType()) {
            title = getTieShareTitle();
        } else if (CONTENT_TYPE_BIG_DATA == getShareType()) {
            title = getBigDataShareTitle();
        }  else if (CONTENT_TYPE_PRESENT_BOOK == getShareType()) {
            title = super.getTitle();
        }else if (SHARE_TYPE_BIG_MONTH == getShareType()){
            title = getShareBigMonthTitle();
        }else if(SHARE_TYPE_LAXIN == getShareType()){
            title = getLaxinTitle();
        }else if(SHARE_TYPE_RP_PLAN_DETAIL == getShareType()){
            title = getPlanDetailShareTitle();
        }else if(SHARE_TYPE_RP_TAINING_TOP==getShareType()){
            title = getTrainingTopShareTitle();
        }else if(SHARE_TYPE_RP_TAINING_NEWS == getShareType()){
            title = getTrainingNewsShareTitle();
        }else if(SHARE_TYPE_RP_DAILY_TAINING_COMPLETE == getShareType()){
            title = getDailyTrainingCompleteShareTitle();
        }else if(SHARE_TYPE_RP_TAINING_COMPLETE == getShareType()){
            title = getTrainingCompleteShareTitle();
        }else if(SHARE_TYPE_RP_PLAN_COMPLETE == getShareType()){
            title = getPlanCompleteShareTitle();
        }else if(SHARE_TYPE_RP_ACTIVITY_COMPLETE == getShareType()){
            title = getReadActivityCompleteShareTitle();
        }else if(SHARE_TYPE_TRAINING_NEWS_COMPLETE == getShareType()){
            title = getTrainingNewsCompleteTitle();
        }else if(SHARE_TYPE_TRAINING_NEWS_DAILY == getShareType()){
            title = getTrainingNewsDailyTitle();
        }else {
            title = "全民阅读";
        }
        // Truncation happens after the branch, so helpers build full-length text and never cut
        // their own results.
        title = StringUtil.subStringByLenWithEndFlag(title, 25, STR_END_FLAG);
        return title;
    }
    /**
     * A fixed title that ignores every field.
     */
    private String getBigDataShareTitle() {
        return "我的全民阅读阅历数据";
    }

    private String getColumnTitle(){
        return super.getTitle();
    }

    /**
     * Brackets the book name, so a null name yields the word null between the brackets through
     * string concatenation.
     */
    private String getBookShareTitle() {
        return BOOK_NAME_FLAG_LEFT + getBookName() + BOOK_NAME_FLAG_RIGHT;
    }

    private String getLineShareTitle() {
        return "全民阅读笔记本";
    }

    private String getNoteShareTitle() {
        return "全民阅读笔记本";
    }

    private String getShakeShareTitle() {
        return "摇一摇，越摇越给力！";
    }

    private String getShareBigMonthTitle(){
        return super.getTitle();
    }

    private String getLaxinTitle(){
        return super.getTitle();
    }

    /**
     * Channel titles and book-list titles share one pattern: a fixed lead-in, then the bookName
     * field in book-title brackets.
     */
    private String getChannelShareTitle() {
        return "我发现个很赞的频道:" + BOOK_NAME_FLAG_LEFT + getBookName() + BOOK_NAME_FLAG_RIGHT;
    }

    /**
     * Returns an empty string unless customData is a ReaderPlan; on sina_weibo the plan name is
     * framed by a hashtag, a slogan and the weibo name, while other platforms get the bare name.
     */
    private String getPlanDetailShareTitle(){
        String title = "";
        if (customData != null && customData instanceof ReaderPlan) {
            ReaderPlan domain = (ReaderPlan) customData;
            StringBuilder stringBuilder = new StringBuilder();
            if ("sina_weibo".equals(getPlatform())) {
                stringBuilder.append("#读书计划#");
                stringBuilder.append(domain.getName());
                stringBuilder.append("，不要再为懒惰找借口，让阅读成为生活中必不可少的营养品");
                stringBuilder.append(DDShareData.DANGDANG_WEIBO_NAME);
            } else {
                stringBuilder.append(domain.getName());
            }
            title = stringBuilder.toString();
        }
        return title;
    }
    /**
     * The weekly finish rate is multiplied by 100 and cast to int, which drops the fraction, so a
     * rate of 0.456 prints as "45%"; the rank index is printed as returned.
     */
    private String getTrainingTopShareTitle(){
        String title = "";
        if (customData != null && customData instanceof TrainingNewsDomain) {
            TrainingNewsDomain domain = (TrainingNewsDomain) customData;
            StringBuilder stringBuilder = new StringBuilder();
            if ("sina_weibo".equals(getPlatform())) {
                stringBuilder.append("#读书计划#");
                stringBuilder.append("本周排名第"+domain.getRankIndex());
                stringBuilder.append("，阅读了"+BOOK_NAME_FLAG_LEFT+domain.getTitle()+BOOK_NAME_FLAG_RIGHT+"的"+(int)(domain.getWeekFinishRate()*100)+"%");
                stringBuilder.append("，快来和我一起加入全民阅读计划吧！");
                stringBuilder.append(DDShareData.DANGDANG_WEIBO_NAME);
            } else {
                stringBuilder.append("本周排名第"+domain.getRankIndex());
                stringBuilder.append("，阅读了"+BOOK_NAME_FLAG_LEFT+domain.getTitle()+BOOK_NAME_FLAG_RIGHT+"的"+(int)(domain.getWeekFinishRate()*100)+"%");
            }
            title = stringBuilder.toString();
        }
        return title;
    }
    /**
     * Same layout as the daily-complete title, but it reads a Training from customData rather than
     * a TrainingReadInfo.
     */
    private String getTrainingNewsShareTitle(){
        String title = "";
        if (customData != null && customData instanceof Training) {
            Training dailyTrainingInfo = (Training) customData;
            StringBuilder stringBuilder = new StringBuilder();
            if ("sina_weibo".equals(getPlatform())) {
                stringBuilder.append("#读书计划#");
                stringBuilder.append("今日阅读了");
                stringBuilder.append(BOOK_NAME_FLAG_LEFT + dailyTrainingInfo.getTitle() + BOOK_NAME_FLAG_RIGHT
                        + "的" + (int) (dailyTrainingInfo.getTodayFinishRate() * 100) + "%");
                stringBuilder.append("，快来和我一起加入全民阅读计划吧！");
                stringBuilder.append(DDShareData.DANGDANG_WEIBO_NAME);
            } else {
                stringBuilder.append("今日阅读了");
                stringBuilder.append(BOOK_NAME_FLAG_LEFT + dailyTrainingInfo.getTitle() + BOOK_NAME_FLAG_RIGHT
                        + "的" + (int) (dailyTrainingInfo.getTodayFinishRate() * 100) + "%");
            }
            title = stringBuilder.toString();
        }
        return title;
    }

    /**
     * Reads today's finish rate from a TrainingReadInfo; for example 0.999 becomes 99 after the
     * cast, not 100.
     */
    private String getDailyTrainingCompleteShareTitle() {
        String title = "";
        if (customData != null && customData instanceof TrainingReadInfo) {
            TrainingReadInfo dailyTrainingInfo = (TrainingReadInfo) customData;
            StringBuilder stringBuilder = new StringBuilder();
            if ("sina_weibo".equals(getPlatform())) {
                stringBuilder.append("#读书计划#");
                stringBuilder.append("今日阅读了");
                stringBuilder.append(BOOK_NAME_FLAG_LEFT + dailyTrainingInfo.getTitle() + BOOK_NAME_FLAG_RIGHT
                        + "的" + (int) (dailyTrainingInfo.getTodayFinishRate() * 100) + "%");
                stringBuilder.append("，快来和我一起加入全民阅读计划吧！");
                stringBuilder.append(DDShareData.DANGDANG_WEIBO_NAME);
            } else {
                stringBuilder.append("今日阅读了");
                stringBuilder.append(BOOK_NAME_FLAG_LEFT + dailyTrainingInfo.getTitle() + BOOK_NAME_FLAG_RIGHT
                        + "的" + (int) (dailyTrainingInfo.getTodayFinishRate() * 100) + "%");
            }
            title = stringBuilder.toString();
        }
        return title;
    }

    /**
     * The finished-book title has no percentage; the non-weibo version ends with an exclamation
     * mark, while the weibo version goes straight on into the slogan.
     */
    private String getTrainingNewsCompleteTitle() {
        String title = "";
        if (customData != null && customData instanceof TrainingReadInfo) {
            TrainingReadInfo dailyTrainingInfo = (TrainingReadInfo) customData;
            StringBuilder stringBuilder = new StringBuilder();
            if ("sina_weibo".equals(getPlatform())) {
                stringBuilder.append("#读书计划#");
                stringBuilder.append("我刚刚读完了");
                stringBuilder.append(BOOK_NAME_FLAG_LEFT + dailyTrainingInfo.getTitle() + BOOK_NAME_FLAG_RIGHT);
                stringBuilder.append("，感觉非常有收获，我决定分享给大家，顺便也给自己呱唧呱唧");
                stringBuilder.append("，快来和我一起加入全民阅读计划吧！");
                stringBuilder.append(DDShareData.DANGDANG_WEIBO_NAME);
            } else {
                stringBuilder.append("我刚刚读完了");
                stringBuilder.append(BOOK_NAME_FLAG_LEFT + dailyTrainingInfo.getTitle() + BOOK_NAME_FLAG_RIGHT);
                stringBuilder.append("，感觉非常有收获，我决定分享给大家，顺便也给自己呱唧呱唧！");
            }
            title = stringBuilder.toString();
        }
        return title;
    }

    /**
     * Builds the same text as getDailyTrainingCompleteShareTitle from the same TrainingReadInfo,
     * so the two share types give identical titles.
     */
    private String getTrainingNewsDailyTitle() {
        String title = "";
        if (customData != null && customData instanceof TrainingReadInfo) {
            TrainingReadInfo dailyTrainingInfo = (TrainingReadInfo) customData;
            StringBuilder stringBuilder = new StringBuilder();
            if ("sina_weibo".equals(getPlatform())) {
                stringBuilder.append("#读书计划#");
                stringBuilder.append("今日阅读了");
                stringBuilder.append(BOOK_NAME_FLAG_LEFT + dailyTrainingInfo.getTitle() + BOOK_NAME_FLAG_RIGHT
                        + "的" + (int) (dailyTrainingInfo.getTodayFinishRate() * 100) + "%");
                stringBuilder.append("，快来和我一起加入全民阅读计划吧！");
                stringBuilder.append(DDShareData.DANGDANG_WEIBO_NAME);
            } else {
                stringBuilder.append("今日阅读了");
                stringBuilder.append(BOOK_NAME_FLAG_LEFT + dailyTrainingInfo.getTitle() + BOOK_NAME_FLAG_RIGHT
                        + "的" + (int) (dailyTrainingInfo.getTodayFinishRate() * 100) + "%");
            }
            title = stringBuilder.toString();
        }
        return title;
    }
    /**
     * Needs the holder's training rank to be present, since its title and rank index are read
     * without a null check; the reward part is added only on sina_weibo.
     */
    private String getTrainingCompleteShareTitle(){
        String title = "";
        if (customData != null && customData instanceof TrainingCompleteHolder) {
            TrainingCompleteHolder holder = (TrainingCompleteHolder) customData;
            TrainingNewsDomain trainingInfo = holder.getMyTrainingRank();
            ReadPlanCompleteRewardDomain rewardDomain = holder.getReward();
            StringBuilder stringBuilder = new StringBuilder();
            if ("sina_weibo".equals(getPlatform())) {
                stringBuilder.append("#读书计划#");
                stringBuilder.append("我刚刚读完了");
                stringBuilder.append(BOOK_NAME_FLAG_LEFT + trainingInfo.getTitle() + BOOK_NAME_FLAG_RIGHT);
                stringBuilder.append("，排名第" + trainingInfo.getRankIndex() + "名");
                // The reward clause appears only when the three amounts sum above zero; each
                // positive amount is appended with a trailing comma except experience, and one
                // trailing comma is then cut, so silver 10, score 0, experience 0 gives
                // "，获得奖励10银铃铛", while silver 10, score 5, experience 3 keeps "，获得奖励10银铃铛，5积分，3经验".
                if(rewardDomain!=null&&(rewardDomain.getSilverBell()+rewardDomain.getScore()+rewardDomain.getExperience()>0)){
                    StringBuilder tempstring = new StringBuilder("，获得奖励");
                    if(rewardDomain.getSilverBell()>0){
                        tempstring.append(rewardDomain.getSilverBell()+"银铃铛，");
                    }
                    if(rewardDomain.getScore()>0){
                        tempstring.append(rewardDomain.getScore()+"积分，");
                    }
                    if(rewardDomain.getExperience()>0){
                        tempstring.append(rewardDomain.getExperience()+"经验");
                    }
                    String temp = tempstring.toString();
                    stringBuilder.append(temp.endsWith("，") ? temp.substring(0, temp.length() - 1) : temp);
                }
                stringBuilder.append("，快来和我一起加入全民阅读计划吧！");
                stringBuilder.append(DDShareData.DANGDANG_WEIBO_NAME);
            } else {
                stringBuilder.append("我刚刚读完了");
                stringBuilder.append(BOOK_NAME_FLAG_LEFT + trainingInfo.getTitle() + BOOK_NAME_FLAG_RIGHT);
                stringBuilder.append("，排名第"+trainingInfo.getRankIndex()+"名");
            }
            title = stringBuilder.toString();
        }
        return title;
    }
    /**
     * Needs both the plan and the training rank from the PlanCompleteHolder; the weibo text adds
     * the day count and the reward clause, and the other platforms stop after the rank.
     */
    private String getPlanCompleteShareTitle(){
        String title = "";
        if (customData != null && customData instanceof PlanCompleteHolder) {
            PlanCompleteHolder holder = (PlanCompleteHolder) customData;
            ReaderPlan plan = holder.getReaderPlan();
            TrainingNewsDomain trainingInfo = holder.getMyTrainingRank();
            ReadPlanCompleteRewardDomain rewardDomain = holder.getReward();
            StringBuilder stringBuilder = new StringBuilder();
            if ("sina_weibo".equals(getPlatform())) {
                stringBuilder.append("#读书计划#");
                stringBuilder.append("我完成了");
                // The plan name is framed by the plain double quote on both sides.
                stringBuilder.append(DOUBLE_QUOTATION_MARKS_LEFT + plan.getName() + DOUBLE_QUOTATION_MARKS_LEFT);
                stringBuilder.append("，排名第" + trainingInfo.getRankIndex() + "名");
                stringBuilder.append("，坚持阅读" + trainingInfo.getDays() + "天");
                if(rewardDomain!=null&&(rewardDomain.getSilverBell()+rewardDomain.getScore()+rewardDomain.getExperience()>0)){
                    StringBuilder tempstring = new StringBuilder("，获得奖励");
                    if(rewardDomain.getSilverBell()>0){
                        tempstring.append(rewardDomain.getSilverBell()+"银铃铛，");
                    }
                    if(rewardDomain.getScore()>0){
                        tempstring.append(rewardDomain.getScore()+"积分，");
                    }
                    if(rewardDomain.getExperience()>0){
                        tempstring.append(rewardDomain.getExperience()+"经验");
                    }
                    String temp = tempstring.toString();
                    stringBuilder.append(temp.endsWith("，") ? temp.substring(0, temp.length() - 1) : temp);
                }
                stringBuilder.append("，快来和我一起加入全民阅读计划吧！");
                stringBuilder.append(DDShareData.DANGDANG_WEIBO_NAME);
            } else {
                stringBuilder.append("我完成了");
                stringBuilder.append(DOUBLE_QUOTATION_MARKS_LEFT + plan.getName() + DOUBLE_QUOTATION_MARKS_LEFT);
                stringBuilder.append("，排名第"+trainingInfo.getRankIndex()+"名");
            }
            title = stringBuilder.toString();
        }
        return title;
    }
    /**
     * The activity name is reached through getActivityInfo().getPlanActivityInfo(), and the rank
     * comes from getMyRankIndex, all without null checks; the reward clause uses the lead-in "获得了"
     * here.
     */
    private String getReadActivityCompleteShareTitle(){
        String title = "";
        if (customData != null && customData instanceof ReadactivityCompletedHolder) {
            ReadactivityCompletedHolder holder = (ReadactivityCompletedHolder) customData;
            ReadactivityCompletedHolder.MyTrainingRankBean myTrainingRank = holder.getMyTrainingRank();
            ReadactivityCompletedHolder.RewardBean rewardBean = holder.getReward();
            StringBuilder stringBuilder = new StringBuilder();
            if ("sina_weibo".equals(getPlatform())) {
                stringBuilder.append("#读书活动#");
                stringBuilder.append("我参与了全民阅读App的");
                stringBuilder.append(BOOK_NAME_FLAG_LEFT + holder.getActivityInfo().getPlanActivityInfo().getName() + BOOK_NAME_FLAG_RIGHT);
                stringBuilder.append("，排名第" + myTrainingRank.getMyRankIndex() + "名");
                if(rewardBean!=null&&(rewardBean.getSilverBell()+rewardBean.getScore()+rewardBean.getExperience()>0)){
                    StringBuilder tempstring = new StringBuilder("，获得了");
                    if(rewardBean.getSilverBell()>0){
                        tempstring.append(rewardBean.getSilverBell()+"银铃铛，");
                    }
                    if(rewardBean.getScore()>0){
                        tempstring.append(rewardBean.getScore()+"积分，");
                    }
                    if(rewardBean.getExperience()>0){
                        tempstring.append(rewardBean.getExperience()+"经验");
                    }
                    String temp = tempstring.toString();
                    stringBuilder.append(temp.endsWith("，") ? temp.substring(0, temp.length() - 1) : temp);
                }
                // In this title the weibo name goes before the closing slogan, the reverse of the
                // order in the plan and training titles.
                stringBuilder.append(DDShareData.DANGDANG_WEIBO_NAME);
                stringBuilder.append("，快来和我一起加入全民阅读活动吧！");
            } else {
                stringBuilder.append("我参与了全民阅读App的");
                stringBuilder.append(BOOK_NAME_FLAG_LEFT + holder.getActivityInfo().getPlanActivityInfo().getName() + BOOK_NAME_FLAG_RIGHT);
                stringBuilder.append("，排名第"+myTrainingRank.getMyRankIndex()+"名");
            }
            title = stringBuilder.toString();
        }
        return title;

    }

    private String getBookListShareTitle() {
        return "我发现个很赞的书单:" + BOOK_NAME_FLAG_LEFT + getBookName() + BOOK_NAME_FLAG_RIGHT;
    }

    /**
     * Quotes the base class title inside a fixed invitation sentence.
     */
    private String getBarShareTitle() {
        return "这里太好玩了，快来加入\"" + super.getTitle() + "\"，好多新鲜的东东！";
    }

    private String getTieShareTitle() {
        return super.getTitle();
    }

    /**
     * Picks the body text by share type, leaves it empty when no branch matches, and then
     * normalises any non-empty result.
     */
    @Override
    public String getContent() {
        String content = "";
        if (getShareType() == DDShareData.SHARE_TYPE_BOOK) {
            content = getBookShareContent();
        } else if (DDShareData.SHARE_TYPE_LINE == getShareType()) {
            content = getLineShareContent();
        } else if (DDShareData.SHARE_TYPE_NOTE == getShareType()) {
            content = getNoteShareContent();
        } else if (DDShareData.SHARE_TYPE_CHANNEL == getShareType()) {
            content = getChannelShareContent();
        } else if (DDShareData.SHARE_TYPE_BOOKLIST == getShareType()) {
            content = getBookListShareContent();
        } else if (CONTENT_TYPE_READIMAGE == getShareType()) {
            content = getShareReadImageTextContent();
        } else if (DDShareData.SHARE_TYPE_CHANNEL_ARTICLE == getShareType()  ||
                DDShareData.SHARE_TYPE_FIND == getShareType() ||
                DDShareData.SHARE_TYPE_QIANGXIANDU_ARTICLE == getShareType()) {
            content = getArticleShareContent();
            // For article-like types the article builder returns "" on qq_zone and weixin_moments;
            // only when the target source is 7000 or 5 is that empty result replaced by a fixed
            // lead-in, so other sources send an empty body.
            if ((getTargetSource() == 7000 || getTargetSource() == 5) && TextUtils.isEmpty(content)) {
                content = "这是一个牛逼闪闪的攻略，不信来瞧";
            }
        }  else if (DDShareData.CONTENT_TYPE_SHAKE == getShareType()) {
            content = getShareShakeContent();
        } else if(CONTENT_TYPE_COLUMN == getShareType()){
            content = getColumnContent();
        }else if (DDShareData.CONTENT_TYPE_BAR == getShareType()) {
            content = getBarContent();
        } else if (CONTENT_TYPE_TIE == getShareType()) {
            content = getTieContent();
        } else if (CONTENT_TYPE_BIG_DATA == getShareType()) {
            content = getBigDataShareContent();
        } else if(CONTENT_TYPE_PRESENT_BOOK ==getShareType()){
            content = super.getContent();
        } else if (SHARE_TYPE_BIG_MONTH == getShareType()){
            content = getBigMonthShareContent();
        } else if (SHARE_TYPE_LAXIN == getShareType()){
            content = getLaxinShareContent();
        } else if (SHARE_TYPE_BOOKNOTE_IMAGE == getShareType()) {
            // A caller-supplied text takes priority; otherwise the generated note-image text is
            // used, which also embeds the target URL.
            if (shareTextDesc != null && !shareTextDesc.isEmpty())
                content = getShareTextDesc();
            else
                content = getNoteImageShareContent();
        } else if (SHARE_TYPE_RP_PLAN_DETAIL == getShareType()){
            content = getPlanDetailShareContent();
        }else if (SHARE_TYPE_RP_TAINING_TOP == getShareType()){
            content = getTrainingTopShareContent();
        }else if (SHARE_TYPE_RP_TAINING_NEWS == getShareType()){
            content = getTrainingNewsShareContent();
        }else if (SHARE_TYPE_RP_DAILY_TAINING_COMPLETE == getShareType()){
            content = getDailyTrainingCompleteShareContent();
        }else if (SHARE_TYPE_RP_TAINING_COMPLETE == getShareType()){
            content = getTrainingCompleteShareContent();
        }else if (SHARE_TYPE_RP_PLAN_COMPLETE == getShareType()){
            content = getPlanCompleteShareContent();
        }else if (SHARE_TYPE_RP_ACTIVITY_COMPLETE == getShareType()){
            content = getReadActivityCompleteShareContent();
        }else if (SHARE_TYPE_RP_ACTIVITY_DETAIL == getShareType()){
            content = getReadActivityDetailShareContent();
        }else if (SHARE_TYPE_TRAINING_NEWS_COMPLETE == getShareType()){
            content = getTrainingNewsCompleteContent();
        }else if (SHARE_TYPE_TRAINING_NEWS_DAILY == getShareType()){
            content = getTrainingNewsDailyContent();
        }

        // Runs only on non-empty text: the literal four-character sequence backslash r backslash n
        // is turned into a real line break before the width conversion, so a stored "a\r\nb"
        // written as escapes is sent as two lines.
        if(!TextUtils.isEmpty(content)) {
            content = content.replace("\\r\\n", "\r\n");
            content = StringUtil.ToDBC(content); // 将全角符号转换成半角符号发送
        }
        return content;
    }
    /**
     * The weibo hashtag and the weibo name wrap the desc field; other platforms send the desc
     * unchanged.
     */
    private String getBigDataShareContent() {
        StringBuilder shareContent = new StringBuilder();
        if ("sina_weibo".equals(getPlatform())) {
            shareContent.append("#我的全民阅读大数据#");
        }
        shareContent.append(getDesc());
        if ("sina_weibo".equals(getPlatform())) {
            shareContent.append(DDShareData.DANGDANG_WEIBO_NAME);
        }
        return shareContent.toString();
    }
    /**
     * Same shape as the big-data text, with a different hashtag.
     */
    private String getBigMonthShareContent(){
        StringBuilder shareContent = new StringBuilder();
        if ("sina_weibo".equals(getPlatform())) {
            shareContent.append("#我的全民阅读大包月#");
        }
        shareContent.append(getDesc());
        if ("sina_weibo".equals(getPlatform())) {
            shareContent.append(DDShareData.DANGDANG_WEIBO_NAME);
        }
        return shareContent.toString();
    }
    /**
     * On weibo the hashtag leads; elsewhere a fixed recommendation sentence leads; in both cases
     * desc follows, and only weibo adds the name suffix.
     */
    private String getLaxinShareContent() {
        StringBuilder shareContent = new StringBuilder();
        if ("sina_weibo".equals(getPlatform())) {
            shareContent.append("#触动灵魂深处的阅读软件#");
        }else {
            shareContent.append("推荐你款“触动我内心”的阅读软件，");
        }
        shareContent.append(getDesc());
        if ("sina_weibo".equals(getPlatform())) {
            shareContent.append(DDShareData.DANGDANG_WEIBO_NAME);
        }

        return shareContent.toString();
    }
    /**
     * On sina_weibo the book name is cut to 25 and the desc to 40 before framing, and user input
     * goes after the weibo name; other platforms send only the desc cut to 40.
     */
    private String getBookShareContent() {
        String content = "";
        StringBuilder shareContent = new StringBuilder();
        if ("sina_weibo".equals(getPlatform())) {
            String bookName = StringUtil.subStringByLenWithEndFlag(getBookName(), 25, STR_END_FLAG);
            bookName = BOOK_NAME_FLAG_LEFT + bookName + BOOK_NAME_FLAG_RIGHT;
            String desc = StringUtil.subStringByLenWithEndFlag(getDesc(), 40, STR_END_FLAG);
            shareContent.append("#好书推荐#");
            shareContent.append(bookName).append(":");
            shareContent.append(desc);
            shareContent.append(DDShareData.DANGDANG_WEIBO_NAME);

            String userInputContent = getUserInputContent();
            if (!TextUtils.isEmpty(userInputContent)) {
                shareContent.append(userInputContent);
            }

        } else {
            content = StringUtil.subStringByLenWithEndFlag(getDesc(), 40, STR_END_FLAG);
            shareContent.append(content);
        }
        content = shareContent.toString();
        return content;
    }

    /**
     * The weibo and default branches cut the underlined text to 45, while the "bar" platform keeps
     * the full text in its brackets.
     */
    private String getLineShareContent() {
        String content;
        StringBuilder shareContent = new StringBuilder();
        if ("sina_weibo".equals(getPlatform())) {
            String bookName = StringUtil.subStringByLenWithEndFlag(getBookName(), 25, STR_END_FLAG);
            bookName = BOOK_NAME_FLAG_LEFT + bookName + BOOK_NAME_FLAG_RIGHT;
            String lineation = StringUtil.subStringByLenWithEndFlag(getLineationContent(), 45, STR_END_FLAG);
            lineation = "【" + lineation + "】";
            shareContent.append(bookName + ":");
            shareContent.append(lineation).append("。");
            shareContent.append(DDShareData.DANGDANG_WEIBO_NAME);

            String userInputContent = getUserInputContent();
            if (!TextUtils.isEmpty(userInputContent)) {
                shareContent.append(userInputContent);
            }

        } else if ("bar".equals(getPlatform())) {
            String lineation = "【" + getLineationContent() + "】";
            shareContent.append(lineation);
        } else {
            String lineation = StringUtil.subStringByLenWithEndFlag(getLineationContent(), 45, STR_END_FLAG);
            lineation = "【" + lineation + "】";
            shareContent.append(lineation);
        }
        content = shareContent.toString();
        return content;
    }

    /**
     * On weibo the underline is cut to 20 and the note to 30, and the note is appended last, after
     * any user input; in the default branch note and underline are joined first and the whole
     * string is cut to 45, so a long note can push the underline off the end.
     */
    private String getNoteShareContent() {
        String content;
        StringBuilder shareContent = new StringBuilder();
        if ("sina_weibo".equals(getPlatform())) {
            String bookName = StringUtil.subStringByLenWithEndFlag(getBookName(), 25, STR_END_FLAG);
            bookName = BOOK_NAME_FLAG_LEFT + bookName + BOOK_NAME_FLAG_RIGHT;
            String lineation = StringUtil.subStringByLenWithEndFlag(getLineationContent(), 20, STR_END_FLAG);
            lineation = "【" + lineation + "】";
            String note = StringUtil.subStringByLenWithEndFlag(getNote(), 30, STR_END_FLAG);
            note = "【" + note + "】";
            shareContent.append(bookName + ":");
            shareContent.append(lineation).append("。");
            shareContent.append(DDShareData.DANGDANG_WEIBO_NAME);

            String userInputContent = getUserInputContent();
            if (!TextUtils.isEmpty(userInputContent)) {
                shareContent.append(userInputContent);
            }

            shareContent.append(note);
        } else if ("bar".equals(getPlatform())) {
            String lineation = "【" + getLineationContent() + "】";
            String note = "【" + getNote() + "】";
            shareContent.append("读书有感:").append(note).append(lineation);
        } else {
            String lineation = "【" + getLineationContent() + "】";
            String note = "【" + getNote() + "】";
            content = shareContent.append("读书有感:").append(note).append(lineation).toString();
            content = StringUtil.subStringByLenWithEndFlag(content, 45, STR_END_FLAG);
            // Rebuilt from the cut string because the shared toString below reads shareContent,
            // not content.
            shareContent = new StringBuilder(content);
        }

        content = shareContent.toString();
        return content;
    }



    /**
     * Empty unless customData is a ReaderPlan; weibo repeats the title wording, and other
     * platforms send the plan's own description.
     */
    private String getPlanDetailShareContent(){
        String content = "";
        if (customData != null && customData instanceof ReaderPlan) {
            ReaderPlan domain = (ReaderPlan) customData;
            StringBuilder shareContent = new StringBuilder();
            if ("sina_weibo".equals(getPlatform())) {
                shareContent.append("#读书计划#");
                shareContent.append(domain.getName());
                shareContent.append("，不要再为懒惰找借口，让阅读成为生活中必不可少的营养品");
                shareContent.append(DDShareData.DANGDANG_WEIBO_NAME);
            } else {
                shareContent.append(domain.getDesc());
            }
            content = shareContent.toString();
        }
        return content;
    }
    /**
     * customData must be a TrainingNewsDomain here, since it is cast without a type check; on
     * weibo the text repeats the top-list title, and other platforms get only the slogan.
     */
    private String getTrainingTopShareContent(){
        String content = "";
        TrainingNewsDomain domain = (TrainingNewsDomain) customData;
        StringBuilder shareContent = new StringBuilder();
        if ("sina_weibo".equals(getPlatform())) {
            shareContent.append("#读书计划#");
            shareContent.append("本周排名第" + domain.getRankIndex());
            shareContent.append("，阅读了" + BOOK_NAME_FLAG_LEFT + domain.getTitle() + BOOK_NAME_FLAG_RIGHT + "的" + (int) (domain.getWeekFinishRate() * 100) + "%");
            shareContent.append("，快来和我一起加入全民阅读计划吧！");
            shareContent.append(DDShareData.DANGDANG_WEIBO_NAME);
        } else {
            shareContent.append("快来和我一起加入全民阅读计划吧！");
        }
        content = shareContent.toString();
        return content;
    }
    /**
     * customData must be a Training here, cast without a check; only the weibo branch reads from
     * it.
     */
    private String getTrainingNewsShareContent(){
        String content = "";
        StringBuilder shareContent = new StringBuilder();
        Training dailyTrainingInfo = (Training) customData;
        if ("sina_weibo".equals(getPlatform())) {

            shareContent.append("#读书计划#");
            shareContent.append("今日阅读了");
            shareContent.append(BOOK_NAME_FLAG_LEFT+dailyTrainingInfo.getTitle()+BOOK_NAME_FLAG_RIGHT+"的"+(int) (dailyTrainingInfo.getTodayFinishRate() * 100) + "%");
            shareContent.append("，快来和我一起加入全民阅读计划吧！");
            shareContent.append(DDShareData.DANGDANG_WEIBO_NAME);
        } else {
            shareContent.append("快来和我一起加入全民阅读计划吧！");
        }
        content = shareContent.toString();
        return content;
    }

    /**
     * customData must be a TrainingReadInfo here, cast without a check; only the weibo branch
     * reads from it.
     */
    private String getDailyTrainingCompleteShareContent() {
        String content = "";
        StringBuilder shareContent = new StringBuilder();
        TrainingReadInfo dailyTrainingInfo = (TrainingReadInfo) customData;
        if ("sina_weibo".equals(getPlatform())) {

            shareContent.append("#读书计划#");
            shareContent.append("今日阅读了");
            shareContent.append(BOOK_NAME_FLAG_LEFT + dailyTrainingInfo.getTitle() + BOOK_NAME_FLAG_RIGHT
                    + "的" + (int) (dailyTrainingInfo.getTodayFinishRate() * 100) + "%");
            shareContent.append("，快来和我一起加入全民阅读计划吧！");
            shareContent.append(DDShareData.DANGDANG_WEIBO_NAME);
        } else {
            shareContent.append("快来和我一起加入全民阅读计划吧！");
        }
        content = shareContent.toString();
        return content;
    }
    /**
     * The weibo text mirrors the training-complete title; the non-weibo text starts with the
     * reward clause without a leading comma, so with no reward it begins directly with the slogan
     * and its own leading comma.
     */
    private String getTrainingCompleteShareContent(){
        String content = "";
        if (customData != null && customData instanceof TrainingCompleteHolder) {
            TrainingCompleteHolder holder = (TrainingCompleteHolder) customData;
            TrainingNewsDomain trainingInfo = holder.getMyTrainingRank();
            ReadPlanCompleteRewardDomain rewardDomain  = holder.getReward();

            StringBuilder shareContent = new StringBuilder();
            if ("sina_weibo".equals(getPlatform())) {
                shareContent.append("#读书计划#");
                shareContent.append("我刚刚读完了");
                shareContent.append(BOOK_NAME_FLAG_LEFT + trainingInfo.getTitle() + BOOK_NAME_FLAG_RIGHT);
                shareContent.append("，排名第"+trainingInfo.getRankIndex()+"名");
                if(rewardDomain!=null&&(rewardDomain.getSilverBell()+rewardDomain.getScore()+rewardDomain.getExperience()>0)){
                    StringBuilder tempstring = new StringBuilder("，获得奖励");
                    if(rewardDomain.getSilverBell()>0){
                        tempstring.append(rewardDomain.getSilverBell()+"银铃铛，");
                    }
                    if(rewardDomain.getScore()>0){
                        tempstring.append(rewardDomain.getScore()+"积分，");
                    }
                    if(rewardDomain.getExperience()>0){
                        tempstring.append(rewardDomain.getExperience()+"经验");
                    }
                    String temp = tempstring.toString();
                    shareContent.append(temp.endsWith("，") ? temp.substring(0, temp.length() - 1) : temp);
                }
                shareContent.append("，快来和我一起加入全民阅读计划吧！");
                shareContent.append(DDShareData.DANGDANG_WEIBO_NAME);
            } else {
                if(rewardDomain!=null&&(rewardDomain.getSilverBell()+rewardDomain.getScore()+rewardDomain.getExperience()>0)){
                    StringBuilder tempstring2 = new StringBuilder("获得奖励");
                    if(rewardDomain.getSilverBell()>0){
                        tempstring2.append(rewardDomain.getSilverBell()+"银铃铛，");
                    }
                    if(rewardDomain.getScore()>0){
                        tempstring2.append(rewardDomain.getScore()+"积分，");
                    }
                    if(rewardDomain.getExperience()>0){
                        tempstring2.append(rewardDomain.getExperience()+"经验");
                    }
                    String temp = tempstring2.toString();
                    shareContent.append(temp.endsWith("，") ? temp.substring(0, temp.length() - 1) : temp);
                }
                shareContent.append("，快来和我一起加入全民阅读计划吧！");
            }
            content = shareContent.toString();
        }
        return content;
    }
    /**
     * In the non-weibo branch an exclamation mark is added only when a trailing comma was cut:
     * silver 3, score 2, experience 0 gives "坚持阅读N天，获得奖励3银铃铛，2积分!", but any positive experience
     * ends the text with "经验" and no mark.
     */
    private String getPlanCompleteShareContent(){
        String content = "";
        if (customData != null && customData instanceof PlanCompleteHolder) {
            PlanCompleteHolder holder = (PlanCompleteHolder) customData;
            ReaderPlan plan = holder.getReaderPlan();
            TrainingNewsDomain trainingInfo = holder.getMyTrainingRank();
            ReadPlanCompleteRewardDomain rewardDomain  = holder.getReward();

            StringBuilder shareContent = new StringBuilder();
            if ("sina_weibo".equals(getPlatform())) {
                shareContent.append("#读书计划#");
                shareContent.append("我完成了");
                shareContent.append(DOUBLE_QUOTATION_MARKS_LEFT + plan.getName() + DOUBLE_QUOTATION_MARKS_LEFT);
                shareContent.append("，排名第"+trainingInfo.getRankIndex()+"名");
                shareContent.append("，坚持阅读"+trainingInfo.getDays()+"天");
                if(rewardDomain!=null&&(rewardDomain.getSilverBell()+rewardDomain.getScore()+rewardDomain.getExperience()>0)){
                    StringBuilder tempstring = new StringBuilder("，获得奖励");
                    if(rewardDomain.getSilverBell()>0){
                        tempstring.append(rewardDomain.getSilverBell()+"银铃铛，");
                    }
                    if(rewardDomain.getScore()>0){
                        tempstring.append(rewardDomain.getScore()+"积分，");
                    }
                    if(rewardDomain.getExperience()>0){
                        tempstring.append(rewardDomain.getExperience()+"经验");
                    }
                    String temp = tempstring.toString();
                    shareContent.append(temp.endsWith("，") ? temp.substring(0, temp.length() - 1) : temp);
                }
                shareContent.append("，快来和我一起加入全民阅读计划吧！");
                shareContent.append(DDShareData.DANGDANG_WEIBO_NAME);
            } else {
                shareContent.append("坚持阅读"+trainingInfo.getDays()+"天");
                if(rewardDomain!=null&&(rewardDomain.getSilverBell()+rewardDomain.getScore()+rewardDomain.getExperience()>0)){
                    StringBuilder tempstring2 = new StringBuilder("，获得奖励");
                    if(rewardDomain.getSilverBell()>0){
                        tempstring2.append(rewardDomain.getSilverBell()+"银铃铛，");
                    }
                    if(rewardDomain.getScore()>0){
                        tempstring2.append(rewardDomain.getScore()+"积分，");
                    }
                    if(rewardDomain.getExperience()>0){
                        tempstring2.append(rewardDomain.getExperience()+"经验");
                    }
                    String temp = tempstring2.toString();
                    shareContent.append(temp.endsWith("，") ? temp.substring(0, temp.length() - 1)+"!":temp);
                }
            }
            content = shareContent.toString();
        }
        return content;
    }
    /**
     * Unlike the activity-complete title, this text carries no rank; the weibo branch closes with
     * the slogan and then the weibo name.
     */
    private String getReadActivityCompleteShareContent(){
        String content = "";
        if (customData != null && customData instanceof ReadactivityCompletedHolder) {
            ReadactivityCompletedHolder holder = (ReadactivityCompletedHolder) customData;

            ReadactivityCompletedHolder.RewardBean rewardDomain  = holder.getReward();

            StringBuilder shareContent = new StringBuilder();
            if ("sina_weibo".equals(getPlatform())) {
                shareContent.append("#读书活动#");
                shareContent.append("我参与了全民阅读App的");
                shareContent.append(BOOK_NAME_FLAG_LEFT+holder.getActivityInfo().getPlanActivityInfo().getName()+BOOK_NAME_FLAG_RIGHT);

                if(rewardDomain!=null&&(rewardDomain.getSilverBell()+rewardDomain.getScore()+rewardDomain.getExperience()>0)){
                    StringBuilder tempstring = new StringBuilder("，获得奖励");
                    if(rewardDomain.getSilverBell()>0){
                        tempstring.append(rewardDomain.getSilverBell()+"银铃铛，");
                    }
                    if(rewardDomain.getScore()>0){
                        tempstring.append(rewardDomain.getScore()+"积分，");
                    }
                    if(rewardDomain.getExperience()>0){
                        tempstring.append(rewardDomain.getExperience()+"经验");
                    }
                    String temp = tempstring.toString();
                    shareContent.append(temp.endsWith("，") ? temp.substring(0, temp.length() - 1) : temp);
                }

                shareContent.append("，快来和我一起加入全民阅读活动吧！");
                shareContent.append(DDShareData.DANGDANG_WEIBO_NAME);
            } else {
                if(rewardDomain!=null&&(rewardDomain.getSilverBell()+rewardDomain.getScore()+rewardDomain.getExperience()>0)){
                    StringBuilder tempstring2 = new StringBuilder("获得奖励");
                    if(rewardDomain.getSilverBell()>0){
                        tempstring2.append(rewardDomain.getSilverBell()+"银铃铛，");
                    }
                    if(rewardDomain.getScore()>0){
                        tempstring2.append(rewardDomain.getScore()+"积分，");
                    }
                    if(rewardDomain.getExperience()>0){
                        // Experience appends its own exclamation mark here, so the non-weibo
                        // reward text ends with one whether or not the comma-cutting branch runs.
                        tempstring2.append(rewardDomain.getExperience()+"经验"+"!");
                    }
                    String temp = tempstring2.toString();
                    shareContent.append(temp.endsWith("，") ? temp.substring(0, temp.length() - 1)+"!":temp);
                }
            }
            content = shareContent.toString();
        }
        return content;
    }
    /**
     * Empty on qq_zone and weixin_moments; on weibo it calls getTitle, which for this type returns
     * the base title already cut to 25, and brackets it; other platforms get the desc cut to 40.
     */
    private String getReadActivityDetailShareContent(){
        String content = "";
        if (!"qq_zone".equals(getPlatform()) && !"weixin_moments".equals(getPlatform())) {
            StringBuilder stringBuilder = new StringBuilder();
            if ("sina_weibo".equals(getPlatform())) {
                stringBuilder.append("#读书活动#");
                stringBuilder.append("我参加了全民阅读App的");
                stringBuilder.append(BOOK_NAME_FLAG_LEFT + getTitle() + BOOK_NAME_FLAG_RIGHT);
                stringBuilder.append( "活动，让我们一起组团对抗懒惰！");
                stringBuilder.append(DDShareData.DANGDANG_WEIBO_NAME);
            } else {
                stringBuilder.append(StringUtil.subStringByLenWithEndFlag(getDesc(), 40, STR_END_FLAG));
            }
            content = stringBuilder.toString();
        }
        return content;
    }

    /**
     * weixin_moments gets an empty body, weibo gets the finished-book text, and every other
     * platform gets the desc cut to 40; a customData of another type leaves it empty.
     */
    private String getTrainingNewsCompleteContent(){
        String content = "";
        if (customData != null && customData instanceof TrainingReadInfo) {
            TrainingReadInfo domain = (TrainingReadInfo) customData;
            StringBuilder stringBuilder = new StringBuilder();
            if ("weixin_moments".equals(getPlatform())) {
                content = "";
            } else if ("sina_weibo".equals(getPlatform())) {
                stringBuilder.append("#读书计划#");
                stringBuilder.append("我刚刚读完了");
                stringBuilder.append(BOOK_NAME_FLAG_LEFT+domain.getTitle()+BOOK_NAME_FLAG_RIGHT);
                stringBuilder.append("，感觉非常有收获，我决定分享给大家，顺便也给自己呱唧呱唧");
                stringBuilder.append("，快来和我一起加入全民阅读计划吧！");
                stringBuilder.append(DDShareData.DANGDANG_WEIBO_NAME);
                content = stringBuilder.toString();
            } else {
                stringBuilder.append(StringUtil.subStringByLenWithEndFlag(getDesc(), 40, STR_END_FLAG));
                content = stringBuilder.toString();
            }

        }
        return content;
    }
    /**
     * Same platform split as the finished-book text, with today's percentage in the weibo branch.
     */
    private String getTrainingNewsDailyContent(){
        String content = "";
        if (customData != null && customData instanceof TrainingReadInfo) {
            TrainingReadInfo domain = (TrainingReadInfo) customData;
            StringBuilder stringBuilder = new StringBuilder();
            if ("weixin_moments".equals(getPlatform())) {
                content = "";
            } else if ("sina_weibo".equals(getPlatform())) {
                stringBuilder.append("#读书计划#");
                stringBuilder.append("今日阅读了");
                stringBuilder.append(BOOK_NAME_FLAG_LEFT + domain.getTitle() + BOOK_NAME_FLAG_RIGHT
                        + "的" + (int) (domain.getTodayFinishRate() * 100) + "%");
                stringBuilder.append("，快来和我一起加入全民阅读计划吧！");
                stringBuilder.append(DDShareData.DANGDANG_WEIBO_NAME);
                content = stringBuilder.toString();
            } else {
                stringBuilder.append(StringUtil.subStringByLenWithEndFlag(getDesc(), 40, STR_END_FLAG));
                content = stringBuilder.toString();
            }
        }
        return content;
    }

    /**
     * When the base class marks the link as short, its stored target is used as is; otherwise the
     * full link is built by getShareUrl.
     */
    @Override
    public String getTargetUrl() {
        if (isShortUrl()) {
            targetUrl = super.getTargetUrl();
            return targetUrl;
        } else {
            return getShareUrl();
        }
    }

    /**
     * Starts from the base target URL, refreshes custId from the signed-in user, lets the share
     * type replace the target, and finally adds the channel id; types with no branch here keep the
     * base target.
     */
    public String getShareUrl() {
        StringBuffer buffer = new StringBuffer();
        targetUrl = super.getTargetUrl();

        // The user id is URL-encoded as UTF-8; if encoding throws, the exception is printed and
        // custId keeps the raw id.
        DangUserInfo userInfo = UserManager.getInstance(DDApplication.getApplication()).getCurrentUser();
        if (userInfo != null) {
            custId = StringUtil.isEmpty(userInfo.id) ? "" : userInfo.id;
            try {
                custId = URLEncoder.encode(custId, "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            custId = "";
        }
        // The builders below read the custId field, so it has to be refreshed above before any of
        // them runs.
        if (getShareType() == SHARE_TYPE_BOOK) {
            targetUrl = getBookTargetUrl();
        } else if (DDShareData.SHARE_TYPE_LINE == getShareType()
                || DDShareData.SHARE_TYPE_NOTE == getShareType()
                || SHARE_TYPE_BOOKNOTE_IMAGE == getShareType()
                || CONTENT_TYPE_READIMAGE == getShareType()) {
            targetUrl = getEBookTargetUrl();
        } else if (DDShareData.SHARE_TYPE_FIND == getShareType()) {
            targetUrl = getFindTargetUrl();
        } else if (DDShareData.SHARE_TYPE_CHANNEL == getShareType()) {
            targetUrl = getChannelTargetUrl();
        } else if (DDShareData.SHARE_TYPE_BOOKLIST == getShareType()) {
            targetUrl = getBookListTargetUrl();
        } else if (DDShareData.SHARE_TYPE_CHANNEL_ARTICLE == getShareType()) {
            targetUrl = getChannelArticleTargetUrl();
        } else if (DDShareData.SHARE_TYPE_QIANGXIANDU_ARTICLE == getShareType()) {
            targetUrl =  getFindTargetUrl();
        }else if (DDShareData.CONTENT_TYPE_BAR == getShareType()) {
            targetUrl = getBarTargetUrl();
        }  else if (DDShareData.CONTENT_TYPE_SHAKE == getShareType()) {
            targetUrl = DDREADER_ONLINE_LINK;
        } else if (CONTENT_TYPE_BIG_DATA == getShareType()) {
            targetUrl = getBigDataShareUrl();
        }else if(SHARE_TYPE_RP_PLAN_DETAIL == getShareType()){
            targetUrl = getPlanDetailShareUrl();
        }else if(SHARE_TYPE_RP_TAINING_TOP == getShareType()){
            targetUrl = getTrainingTopShareUrl();
        }else if (SHARE_TYPE_RP_TAINING_NEWS == getShareType()){
            targetUrl = getTrainingNewsShareUrl();
        }else if (SHARE_TYPE_RP_TAINING_COMPLETE == getShareType()){
            targetUrl = getTrainingCompleteShareUrl();
        }else if (SHARE_TYPE_RP_DAILY_TAINING_COMPLETE == getShareType()){
            targetUrl = getTrainingDailyCompleteShareUrl();
        }else if (SHARE_TYPE_RP_PLAN_COMPLETE == getShareType()){
            targetUrl = getPlanCompleteShareUrl();
        }else if (SHARE_TYPE_RP_ACTIVITY_COMPLETE == getShareType()){
            targetUrl = getReadActivityCompleteShareUrl();
        }else if (SHARE_TYPE_TRAINING_NEWS_DAILY == getShareType()){
            targetUrl = getTrainingDailyCompleteShareUrl();
        }else if (SHARE_TYPE_TRAINING_NEWS_COMPLETE == getShareType()){
            targetUrl = getTrainingNewsCompleteShareUrl();
        }

        // An empty target yields "" with no channel parameter; otherwise a "?" is added only when
        // missing, so a link without one becomes "...load_sz.html?&channelId=N", and one with it
        // gets "&channelId=N" appended.
        if (TextUtils.isEmpty(targetUrl)) {
            return "";
        } else {

            buffer.append(targetUrl);
            if (!targetUrl.contains("?")) {
                buffer.append("?");
            }
            buffer.append("&channelId=" + DangDangParams.getChannelId());
        }
        return buffer.toString();

    }

    /**
     * Media type 3 takes the product id from params and every other type takes the sale id; the
     * result ends with "&" before the channel id is appended.
     */
    private String getBookTargetUrl() {
        String id;
        if (getMediaType() == 3) {
            id = getProductId();
        } else {
            id = getSaleId();
        }
        String result = DDREADER_BOOK_DETAIL_LINK + id + "&mediaId=" + getMediaId() + "&mediaType=" + getMediaType() + DDREADER_PARAMS_CUSTID + custId + "&";
        return result;
    }

    /**
     * Used for underline, note, note-image and read-image shares; unlike the book link it carries
     * no customer id.
     */
    private String getEBookTargetUrl() {
        String result = DDREADER_BOOK_DETAIL_LINK + getSaleId() + "&mediaId=" + getMediaId() + "&mediaType=" + getMediaType();
        return result;
    }

    /**
     * Shared by discover shares and SHARE_TYPE_QIANGXIANDU_ARTICLE; the article id, target source
     * and customer id are appended in that order.
     */
    private String getFindTargetUrl() {
        String result = DDREADER_DISCOVER_LINK + getArticleId() + DDREADER_TARGETSIOURCE + getTargetSource() + DDREADER_PARAMS_CUSTID + custId;
        return result;
    }

    /**
     * Article type 5 adds a device-type value of h5 before the article type; without params the
     * article type reads -1 and is still appended.
     */
    private String getChannelArticleTargetUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(DDREADER_Channel_Article_LINK + getArticleId());
        sb.append(DDREADER_PARAMS_CHANNELID + getChannelId());
        sb.append(DDREADER_TARGETSIOURCE + getTargetSource());
        sb.append(DDREADER_PARAMS_CUSTID + custId);

        if (getArticleType() == 5) {
            sb.append(DDREADER_PARAMS_DEVICE_TYPE + "h5");
        }

        sb.append(DDREADER_PARAMS_ARTICLE_TYPE + getArticleType());
        return sb.toString();
    }

    private String getBookListTargetUrl() {
        String result = DDREADER_BOOKLIST_LINK + getChannelId() + DDREADER_PARAMS_CUSTID + custId;
        return result;
    }

    private String getBarTargetUrl() {
        return DDREADER_BAR_LINK + getBarId() + DDREADER_PARAMS_CUSTID + custId;
    }
    /**
     * Reads a static URL held by PersonalHistoryDetailFragment; without a "?" it adds "?" first,
     * so the result reads "...?&custId=ID".
     */
    private String getBigDataShareUrl() {
        if (PersonalHistoryDetailFragment.historyDetailUrl.contains("?")) {
            return PersonalHistoryDetailFragment.historyDetailUrl + DDREADER_PARAMS_CUSTID + custId;
        } else {
            return PersonalHistoryDetailFragment.historyDetailUrl + "?" + DDREADER_PARAMS_CUSTID + custId;
        }
    }

    /**
     * Falls back to DDREADER_ONLINE_LINK unless customData is a ReaderPlan; the publisher id comes
     * from AccountManager, separate from the custId field, and pageDate is always 0.
     */
    private String getPlanDetailShareUrl(){
        String url = DDREADER_ONLINE_LINK;
        if (customData != null && customData instanceof ReaderPlan) {
            ReaderPlan plan = (ReaderPlan) customData;
            url = DDREADER_RP_PLAN_DETAIL+plan.getPlanId()+"&pageDate="+0+"&pubCustId="+new AccountManager(DDApplication.getApplication()).getUserId();
        }
        return url;
    }
    /**
     * Uses the training id and process id with a tab value of pm on the ranking page.
     */
    private String getTrainingTopShareUrl(){
        String url = DDREADER_ONLINE_LINK;
        if (customData != null && customData instanceof TrainingNewsDomain) {
            TrainingNewsDomain domain = (TrainingNewsDomain) customData;
            url = DDREADER_RP_TAINING_TOP+domain.getTrainingId()+"&tab=pm&processId="+domain.getProcessId()+"&pubCustId="+new AccountManager(DDApplication.getApplication()).getUserId();
        }
        return url;
    }
    /**
     * Also targets the ranking page, but with the Training's mtId as the training id and no tab
     * parameter.
     */
    private String getTrainingNewsShareUrl(){
        String url = DDREADER_ONLINE_LINK;
        if (customData != null && customData instanceof Training) {
            Training domain = (Training) customData;
            url = DDREADER_RP_TAINING_TOP+domain.getMtId()+"&processId="+domain.getProcessId()+"&pubCustId="+new AccountManager(DDApplication.getApplication()).getUserId();
        }
        return url;
    }
    /**
     * Reads the training id and media id from the holder's training rank, which must be present.
     */
    private String getTrainingCompleteShareUrl(){
        String url = DDREADER_ONLINE_LINK;
        if (customData != null && customData instanceof TrainingCompleteHolder) {
            TrainingCompleteHolder holder = (TrainingCompleteHolder) customData;
            TrainingNewsDomain plan = holder.getMyTrainingRank();
            url = DDREADER_RP_TAINING_COMPLETE+plan.getTrainingId()+"&mediaId="+plan.getMediaId()+"&pubCustId="+new AccountManager(DDApplication.getApplication()).getUserId();
        }
        return url;
    }
    /**
     * A last sync time below 1 is replaced by the current time, then formatted as yyyy-MM-dd for
     * the read date; this builder also serves SHARE_TYPE_TRAINING_NEWS_DAILY.
     */
    private String getTrainingDailyCompleteShareUrl(){
        String url = DDREADER_ONLINE_LINK;
        if (customData != null && customData instanceof TrainingReadInfo) {
            TrainingReadInfo plan = (TrainingReadInfo) customData;
            long t = plan.getLastSynTime();
            if (t < 1)
                t = System.currentTimeMillis();
            String dataTime = DateUtil.dateFormat(t, "yyyy-MM-dd");
            url = DDREADER_RP_TAINING_DAILY_COMPLETE+plan.getTrainingId()+"&mediaId="+plan.getMediaId()
                    +"&pubCustId="+new AccountManager(DDApplication.getApplication()).getUserId()
                    + "&&readDate="+ dataTime;
        }
        return url;
    }
    /**
     * Same page as training complete, built straight from a TrainingReadInfo rather than from a
     * holder.
     */
    private String getTrainingNewsCompleteShareUrl(){
        String url = DDREADER_ONLINE_LINK;
        if (customData != null && customData instanceof TrainingReadInfo) {
            TrainingReadInfo plan = (TrainingReadInfo) customData;
            url = DDREADER_RP_TAINING_COMPLETE+plan.getTrainingId()+"&mediaId="+plan.getMediaId()
                    +"&pubCustId="+new AccountManager(DDApplication.getApplication()).getUserId();
        }
        return url;
    }
    /**
     * Reads plan id and process id from the holder's ReaderPlan, which must be present.
     */
    private String getPlanCompleteShareUrl(){
        String url = DDREADER_ONLINE_LINK;
        if (customData != null && customData instanceof PlanCompleteHolder) {
            PlanCompleteHolder holder = (PlanCompleteHolder) customData;
            ReaderPlan plan = holder.getReaderPlan();
            url = DDREADER_RP_PLAN_COMPLETE+plan.getPlanId()+"&processId="+plan.getProcessId()+"&pubCustId="+new AccountManager(DDApplication.getApplication()).getUserId();
        }
        return url;
    }
    /**
     * Reads planId and activityId as public fields of the holder rather than through getters.
     */
    private String getReadActivityCompleteShareUrl(){
        String url = DDREADER_ONLINE_LINK;
        if (customData != null && customData instanceof ReadactivityCompletedHolder) {
            ReadactivityCompletedHolder holder = (ReadactivityCompletedHolder) customData;
            String planId = holder.planId;
            String activityId = holder.activityId;
            AccountManager accountManager = new AccountManager(DDApplication.getApplication());
            url = DDREADER_RP_ACTIVITY_COMPLETE+planId+"&activityId="+activityId+"&pubCustId="
                    +accountManager.getUserId();
        }
        return url;
    }




    /**
     * Each of these params-backed getters returns an empty string when params is empty and
     * otherwise parses the JSON twice, once for the null check and once for the value.
     */
    public String getBookListId() {
        return getShareParams() == null ? "" : getShareParams().getBooklistId();
    }

    public String getBarId() {
        return getShareParams() == null ? "" : getShareParams().getBarId();
    }

    public String getBarName() {
        return getShareParams() == null ? "" : getShareParams().getBarName();
    }

    /**
     * Returns the raw params string itself rather than a field parsed from it.
     */
    private String getColumnTargetUrl() {
        return getParams();
    }

    private String getChannelTargetUrl() {
        return DDREADER_CHANNEL_LINK + getChannelId() + DDREADER_PARAMS_CUSTID + custId;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * All reading-plan and activity types return an empty picture on sina_weibo and a fixed icon
     * URL elsewhere, ignoring the base picture; any other type uses the base picture and falls
     * back to the same icon when that is empty.
     */
    @Override
    public String getPicUrl() {
        String picUrl = "";

        if (SHARE_TYPE_RP_PLAN_COMPLETE == getShareType()
                || SHARE_TYPE_RP_TAINING_NEWS == getShareType()
                || SHARE_TYPE_RP_TAINING_TOP == getShareType()
                || SHARE_TYPE_RP_DAILY_TAINING_COMPLETE == getShareType()
                || SHARE_TYPE_RP_TAINING_COMPLETE == getShareType()
                || SHARE_TYPE_RP_PLAN_DETAIL == getShareType()) {
            if ("sina_weibo".equals(getPlatform()))
                return "";
            else
                return "http://img63.ddimg.cn/ddreader/images/icon.png";
        }

        if (SHARE_TYPE_RP_ACTIVITY_COMPLETE == getShareType()
                || SHARE_TYPE_RP_ACTIVITY_DETAIL == getShareType()) {
            if ("sina_weibo".equals(getPlatform()))
                return "";
            else
                return "http://img63.ddimg.cn/ddreader/images/icon.png";
        }
        if (TextUtils.isEmpty(super.getPicUrl())) {
            picUrl = "http://img63.ddimg.cn/ddreader/images/icon.png";
        } else {
            picUrl = super.getPicUrl();
        }
        return picUrl;
    }

    public String getProductId() {
        return getShareParams() == null ? "" : getShareParams().getProductId();
    }

    public boolean isPicNeedClip() {
        return isPicNeedClip;
    }

    public void setIsPicNeedClip(boolean isPicNeedClip) {
        this.isPicNeedClip = isPicNeedClip;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getSaleId() {
        return getShareParams() == null ? "" : getShareParams().getSaleId();
    }

    public String getMediaId() {
        return getShareParams() == null ? "" : getShareParams().getMediaId();
    }
    public String getDissertationTitle() {
        return getShareParams() == null ? "" : getShareParams().getDissertationTitle();
    }

    public String getDissertationHtmlPath() {
        return getShareParams() == null ? "" : getShareParams().getDissertationHtmlPath();
    }

    /**
     * Reads the stId query parameter of the dissertation path; an empty path returns "", a parse
     * failure is printed and returns "", and a path without stId yields null from
     * Uri.getQueryParameter.
     */
    public String getDissertationId(){
        if (TextUtils.isEmpty(getDissertationHtmlPath())){
            return "";
        }
        String stId = "";
        try {
            Uri mUri = Uri.parse(getDissertationHtmlPath());
             stId = mUri.getQueryParameter("stId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLineationContent() {
        return lineationContent;
    }

    public void setLineationContent(String lineationContent) {
        this.lineationContent = lineationContent;
    }

    public String getHtmlContent() {
        return htmlContent;
    }

    public void setHtmlContent(String htmlContent) {
        this.htmlContent = htmlContent;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getUserInputContent() {
        return userInputContent;
    }

    public void setUserInputContent(String userInputContent) {
        this.userInputContent = userInputContent;
    }

    /**
     * -1 marks missing params, distinct from any article type read from them.
     */
    public int getArticleType() {
        return getShareParams() == null ? -1 : getShareParams().getArticleType();
    }

    /**
     * Reads DDShareParams.getArticalId, spelled as it stands there.
     */
    public String getArticleId() {
        return getShareParams() == null ? "" : getShareParams().getArticalId();
    }

    public String getArticleTitle() {
        return getShareParams() == null ? "" : getShareParams().getArticleTitle();
    }

    public String getFindTitle() {
        return findTitle;
    }

    public void setFindTitle(String findTitle) {
        this.findTitle = findTitle;
    }

    /**
     * An empty value is replaced by a fixed slogan; a real value is returned after full-width to
     * half-width conversion, while the field itself keeps the original.
     */
    public String getFinddes() {
        return TextUtils.isEmpty(finddes) ? "来全民阅读，酷炫体验刷爆你的期待上限！" : StringUtil.ToDBC(finddes);
    }

    public void setFinddes(String finddes) {
        this.finddes = finddes;
    }

    public String getChannelId() {
        return getShareParams() == null ? "" : getShareParams().getChannelId();
    }

    /**
     * Embeds getTargetUrl, which for a link not marked short runs getShareUrl and so rewrites the
     * custId and targetUrl fields as a side effect of building the text.
     */
    private String getNoteImageShareContent() {
        return "#全民阅读app#我在读《" + getBookName() + "》时觉得这段很不错，你也来看看吧 " + getTargetUrl() + DANGDANG_WEIBO_NAME;
    }

    /**
     * Empty on qq_zone and weixin_moments; weibo leads with a hashtag and the bracketed name and
     * cuts desc to 30, and other platforms send only desc cut to 30.
     */
    private String getChannelShareContent() {
        StringBuilder shareContent = new StringBuilder();
        if ("qq_zone".equals(getPlatform()) || "weixin_moments".equals(getPlatform())) {
            return "";
        } else if ("sina_weibo".equals(getPlatform())) {
            shareContent.append("#频道推荐# 我发现个很赞的频道:");
            shareContent.append(BOOK_NAME_FLAG_LEFT + getBookName() + BOOK_NAME_FLAG_RIGHT + "! ");
            shareContent.append(StringUtil.subStringByLenWithEndFlag(getDesc(), 30, STR_END_FLAG));
            shareContent.append(DDShareData.DANGDANG_WEIBO_NAME);

            String userInputContent = getUserInputContent();
            if (!TextUtils.isEmpty(userInputContent)) {
                shareContent.append(userInputContent);
            }
        } else {
            shareContent.append(StringUtil.subStringByLenWithEndFlag(getDesc(), 30, STR_END_FLAG));
        }
        return shareContent.toString();
    }

    /**
     * Same layout as the channel text with a book-list hashtag.
     */
    private String getBookListShareContent() {
        StringBuilder shareContent = new StringBuilder();
        if ("qq_zone".equals(getPlatform()) || "weixin_moments".equals(getPlatform())) {
            return "";
        } else if ("sina_weibo".equals(getPlatform())) {
            shareContent.append("#书单推荐# 我发现个很赞的书单:");
            shareContent.append(BOOK_NAME_FLAG_LEFT + getBookName() + BOOK_NAME_FLAG_RIGHT + "! ");
            shareContent.append(StringUtil.subStringByLenWithEndFlag(getDesc(), 30, STR_END_FLAG));
            shareContent.append(DDShareData.DANGDANG_WEIBO_NAME);

            String userInputContent = getUserInputContent();
            if (!TextUtils.isEmpty(userInputContent)) {
                shareContent.append(userInputContent);
            }
        } else {
            shareContent.append(StringUtil.subStringByLenWithEndFlag(getDesc(), 30, STR_END_FLAG));
        }
        return shareContent.toString();
    }

    /**
     * The weibo text quotes the find title cut to 25 and appends the find description cut to 40;
     * getFinddes supplies its fallback slogan when the description is empty.
     */
    private String getArticleShareContent() {
        StringBuilder strBuilder = new StringBuilder();
        if ("qq_zone".equals(getPlatform()) || "weixin_moments".equals(getPlatform())) {
            return "";
        } else if ("sina_weibo".equals(getPlatform())) {
            strBuilder.append("#好文推荐#");
            strBuilder.append("\"" + StringUtil.subStringByLenWithEndFlag(getFindTitle(), 25, STR_END_FLAG) + "\":");
            strBuilder.append(StringUtil.subStringByLenWithEndFlag(getFinddes(), 40, STR_END_FLAG));
            strBuilder.append(DDShareData.DANGDANG_WEIBO_NAME);

            String userInputContent = getUserInputContent();
            if (!TextUtils.isEmpty(userInputContent)) {
                strBuilder.append(userInputContent);
            }
        } else {
            strBuilder.append(StringUtil.subStringByLenWithEndFlag(getFinddes(), 40, STR_END_FLAG));
        }
        return strBuilder.toString();
    }

    /**
     * Reuses the book text, and when that comes back empty substitutes a fixed sentence, so
     * read-image shares never send an empty body.
     */
    private String getShareReadImageTextContent() {
        String result = getBookShareContent();
        if (TextUtils.isEmpty(result)) {
            result = "我很喜欢这本书，希望分享给大家";
        }
        return result;
    }

    /**
     * Fixed wording only; weibo adds the weibo name and any user input, and other non-excluded
     * platforms get a longer sentence that includes the shake slogan.
     */
    private String getShareShakeContent() {
        String content = "";
        if ("qq_zone".equals(getPlatform()) || "weixin_moments".equals(getPlatform())) {
            return "";
        } else if ("sina_weibo".equals(getPlatform())) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("精美电子书、丰富铃铛、更多礼品快到碗里来，主人们快来试试手气，把我领回去！");
            stringBuilder.append(DDShareData.DANGDANG_WEIBO_NAME);
            String userInputContent = getUserInputContent();
            if (!TextUtils.isEmpty(userInputContent)) {
                stringBuilder.append(userInputContent);
            }
            content = stringBuilder.toString();
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("摇一摇，越摇越给力！精美电子书、丰富铃铛、更多礼品快到碗里来，主人们快来试试手气，把我领回去！");
            content = stringBuilder.toString();
        }
        return content;
    }

    /**
     * Weibo uses the base title cut to 30 as a header before the desc cut to 40; there is no
     * qq_zone or weixin_moments exclusion here.
     */
    private String getColumnContent() {
        StringBuilder strBuilder = new StringBuilder();
        if ("sina_weibo".equals(getPlatform())) {
            strBuilder.append("#读书专题推荐#");
            strBuilder.append(StringUtil.subStringByLenWithEndFlag(super.getTitle(), 30, STR_END_FLAG) + ":");
            strBuilder.append(StringUtil.subStringByLenWithEndFlag(getDesc(), 40, STR_END_FLAG));
            strBuilder.append(DDShareData.DANGDANG_WEIBO_NAME);

            String userInputContent = getUserInputContent();
            if (!TextUtils.isEmpty(userInputContent)) {
                strBuilder.append(userInputContent);
            }
        } else {
            strBuilder.append(StringUtil.subStringByLenWithEndFlag(getDesc(), 40, STR_END_FLAG));
        }
        return strBuilder.toString();
    }

    /**
     * getTitle here runs this class's override, so for CONTENT_TYPE_BAR the quoted part is the
     * invitation sentence already cut to 25, not the raw bar name.
     */
    private String getBarContent() {
        StringBuilder strBuilder = new StringBuilder();
        if ("qq_zone".equals(getPlatform()) || "weixin_moments".equals(getPlatform())) {
            return "";
        } else if ("sina_weibo".equals(getPlatform())) {
            strBuilder.append("#好吧推荐#");
            strBuilder.append("\"" + getTitle() + "\"! ");
            strBuilder.append(StringUtil.subStringByLenWithEndFlag(getDesc(), 30, STR_END_FLAG));
            strBuilder.append(DDShareData.DANGDANG_WEIBO_NAME);

            String userInputContent = getUserInputContent();
            if (!TextUtils.isEmpty(userInputContent)) {
                strBuilder.append(userInputContent);
            }
        } else {
            strBuilder.append(StringUtil.subStringByLenWithEndFlag(getDesc(), 30, STR_END_FLAG));
        }
        return strBuilder.toString();
    }

    /**
     * getTitle for CONTENT_TYPE_TIE is the base title cut to 25, and the quoted title with its "!
     * " tail is cut to 25 again here.
     */
    private String getTieContent() {
        StringBuilder strBuilder = new StringBuilder();

        if ("qq_zone".equals(getPlatform()) || "weixin_moments".equals(getPlatform())) {
            return "";
        } else if ("sina_weibo".equals(getPlatform())) {
            strBuilder.append("#好文推荐#");
            strBuilder.append(StringUtil.subStringByLenWithEndFlag("\"" + getTitle() + "\"! ", 25, STR_END_FLAG));
            strBuilder.append(StringUtil.subStringByLenWithEndFlag(getDesc(), 40, STR_END_FLAG));
            strBuilder.append(DDShareData.DANGDANG_WEIBO_NAME);

            String userInputContent = getUserInputContent();
            if (!TextUtils.isEmpty(userInputContent)) {
                strBuilder.append(userInputContent);
            }
        } else {
            strBuilder.append(StringUtil.subStringByLenWithEndFlag(getDesc(), 40, STR_END_FLAG));
        }
        return strBuilder.toString();
    }

    /**
     * A serialisable record of one share attempt: operation time, type, content type, source,
     * product, book name, underline, note and result status.
     */
    public static class DDStatisticsData implements Serializable {

        public static final String SHARE_STATUS_SUCCESS = "success";
        public static final String SHARE_STATUS_FAIL = "failure";

        private long operateTime;

        private String type;
        private int contentType;
        private String from;
        private String productId;
        private String bookName;
        private String lineationContent;
        private String note;
        /**
         * Starts as the failure value, so a record stays marked failed until setShareStatus stores
         * the success value.
         */
        private String shareStatus = SHARE_STATUS_FAIL;

        /**
         * Only the content type is fixed at construction; every other field starts at its default
         * until a setter is called.
         */
        public DDStatisticsData(int contentType) {
            this.contentType = contentType;
        }

        public long getOperateTime() {
            return operateTime;
        }

        public void setOperateTime(long operateTime) {
            this.operateTime = operateTime;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getContentType() {
            return contentType;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getBookName() {
            return bookName;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public String getLineationContent() {
            return lineationContent;
        }

        public void setLineationContent(String lineationContent) {
            this.lineationContent = lineationContent;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getShareStatus() {
            return shareStatus;
        }

        public void setShareStatus(String shareStatus) {
            this.shareStatus = shareStatus;
        }
    }
}
