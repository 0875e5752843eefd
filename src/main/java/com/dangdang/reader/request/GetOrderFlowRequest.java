/*
 * Fetches the settlement data needed to build an order from a cart. The body's cart id is the
 * caller's one-click-buy id when one is given, and the stored paper-book cart id otherwise.
 * Platform, the stored channel id as order source, gzip and version 2 are added to the body. The
 * response's "result" object is bound to SettleAccounts and sent to the handler as message 101. A
 * parse failure or a network failure sends 102 with the error code.
 */
package com.dangdang.reader.request;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dangdang.reader.DDApplication;
import com.dangdang.reader.store.domain.SettleAccounts;
import com.dangdang.reader.utils.DangdangConfig;
import com.dangdang.reader.utils.PaperBookCartHelper;
import com.dangdang.zframework.network.RequestConstant;
import com.dangdang.zframework.network.command.OnCommandListener;

/*
 *
 * 根据cartId获取订单生成的具体数据
 * cmddid=getOrderFlow

post请求

cartId

 *
 */
public class GetOrderFlowRequest extends BaseStringRequest {
    public static final String ACTION_GET_ORDER_FLOW = "getOrderFlow";


    private Handler handler;
    /**
     * Null or empty means the stored cart is settled instead.
     */
    private String oneKeyBuyCartId;//立即购买的纸质书

    public GetOrderFlowRequest(String oneKeyBuyCartId, Handler handler) {
        super(30000);
		this.oneKeyBuyCartId = oneKeyBuyCartId;
        this.handler = handler;
	}

	@Override
	public void appendParams(StringBuilder url) {
	}

	@Override
	public String getPost() {
		return getParams();
	}

	private String getParams() {
        StringBuilder sb = new StringBuilder();
        PaperBookCartHelper spHelper = new PaperBookCartHelper(DDApplication.getApplication());

        // TextUtils.isEmpty treats null and "" alike. With oneKeyBuyCartId "88" the body gets
        // "&cartId=88"; with "" it gets the stored paper-book id.
        if(TextUtils.isEmpty(oneKeyBuyCartId)){
            sb.append("&cartId=" + spHelper.getPaperBookShoppingCartId());
        } else {
            sb.append("&cartId=" + oneKeyBuyCartId);
        }

        sb.append("&fromPlatform=" + DangdangConfig.appConfig.getFromPlatform());
        // The order source is the channel id kept by the same helper as the cart id.
        sb.append("&orderSource=" + spHelper.getChannelId());
        sb.append("&gzip=yes");
        // version=2 is sent on every call, whichever cart id was chosen.
        sb.append("&version=2");
		return sb.toString();
    }
	@Override
	public String getAction() {
		return ACTION_GET_ORDER_FLOW;
	}
	@Override
	public RequestConstant.HttpMode getHttpMode() {
		return RequestConstant.HttpMode.POST;
	}

	@Override
	protected void onRequestSuccess(OnCommandListener.NetResult result, JSONObject json) {

		SettleAccounts settleAccounts = parse(json);
        if(settleAccounts == null){
            dealRequestDataFail();
        } else {
            dealRequestDataSuccess(settleAccounts);
        }
	}

	@Override
	protected void onRequestFailed(OnCommandListener.NetResult result, JSONObject json) {
		dealRequestDataFail();
	}


	private SettleAccounts parse(JSONObject json) {

        SettleAccounts settleAccounts = null;
        try{

            if(json == null)
                return null;


            // The payload sits under "result". If that key is absent, getJSONObject returns null,
            // the next toString throws, the catch runs, and the null return is treated as a
            // failure.
            JSONObject jsonObject = json.getJSONObject("result");

            String jsonStr = jsonObject.toString();
            settleAccounts = JSON.parseObject(jsonStr, SettleAccounts.class);

        }catch(Exception e){
            e.printStackTrace();
        }
        return settleAccounts;

    }


    private void dealRequestDataSuccess(SettleAccounts settleAccounts){
        if (handler != null) {
           Message dataMsg = handler.obtainMessage(101);
           result.setResult(settleAccounts);
           dataMsg.obj = result;
           handler.sendMessage(dataMsg);
        }
    }

    private void dealRequestDataFail(){
        if (handler != null) {
            Message dataMsg = handler.obtainMessage(102);
            result.setExpCode(expCode);
            dataMsg.obj = result;
            handler.sendMessage(dataMsg);
        }
    }
}
