package com.dangdang.reader.checkin.network;

import com.dangdang.reader.MonthlyPay.model.GetVipChannelIdResult;
import com.dangdang.reader.invitefriend.model.GetActivityInfoResult;
import com.dangdang.reader.invitefriend.model.GetInviteeActivityRuleResult;
import com.dangdang.reader.invitefriend.model.GetPrizeResult;
import com.dangdang.reader.invitefriend.model.GetUserPubIdResult;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The app API's Rx calls (the login token is added by DangApiManager); turn an answer into a
 * RequestResult with flatMap(DangApiManager.resultMapper).
 */
public interface DangApiService {

    /** 包月频道 id */
    @GET("media/api.go?action=getVipChannelId")
    Observable<ApiResponse<GetVipChannelIdResult>> getVipChannelId();

    /** 当当包月频道 id */
    @GET("media/api.go?action=getDangVipChannelId")
    Observable<ApiResponse<GetVipChannelIdResult>> getDangVipChannelId();

    /** 当前登录用户的 pubId */
    @GET("media/api.go?action=getUserPubId")
    Observable<ApiResponse<GetUserPubIdResult>> getUserPubId();

    /** 被邀请人的活动规则 */
    @GET("media/api.go?action=getInviteeActivityRule")
    Observable<ApiResponse<GetInviteeActivityRuleResult>> getInviteeActivityRule();

    /** 邀请人 inviterPubId 的邀请活动 */
    @GET("media/api.go?action=getActivityInfo")
    Observable<ApiResponse<GetActivityInfoResult>> getActivityInfo(@Query("inviterPubId") String inviterPubId);

    /** 领取被邀请奖励 */
    @GET("media/api.go?action=getPrize")
    Observable<ApiResponse<GetPrizeResult>> getPrize(@Query("inviterPubId") String inviterPubId);
}
