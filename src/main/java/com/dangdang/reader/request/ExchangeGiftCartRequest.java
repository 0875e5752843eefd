/*
 * Posts a gift exchange for one cart item under a promotion and reports the outcome through a
 * Handler. The body is built from the caller's ids, the stored paper-book cart id and the app's
 * platform. The base class pulls the body, the action and the POST mode. It then calls the success
 * or failure hook, which sends message 101 or 102 with the inherited result.
 */
package com.dangdang.reader.request;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.dangdang.reader.DDApplication;
import com.dangdang.reader.utils.DangdangConfig;
import com.dangdang.reader.utils.PaperBookCartHelper;
import com.dangdang.zframework.network.RequestConstant;
import com.dangdang.zframework.network.command.OnCommandListener;

/*
 * cmddid:  exchangeGiftCart
 */
public class ExchangeGiftCartRequest extends BaseStringRequest{
	public static final String ACTION_EXCHANGE_GIFT_CART = "exchangeGiftCart";
	/**
	 * All three ids come from the caller and are joined into the body without encoding; a null id
	 * is sent as the text "null".
	 */
	private String promotionId,itemId,exchangeId;
	private Handler handler;
	public ExchangeGiftCartRequest(String itemId,String promotionId,String exchangeId,Handler handler){
		this.itemId=itemId;
		this.promotionId=promotionId;
		this.exchangeId=exchangeId;
		this.handler=handler;
	}

	@Override
	public void appendParams(StringBuilder url) {
		
	}
	@Override
	public String getPost() {
		return getParams();
	}
	private String getParams() {
		PaperBookCartHelper spHelper = new PaperBookCartHelper(DDApplication.getApplication());

		// Each value is prefixed with "&", so the body starts with an ampersand; the cart id is
		// read from the stored helper at send time.
		return "&itemId=" + itemId
				+ "&promotionId=" + promotionId
				+ "&exchangeId=" + exchangeId
				+ "&cartId=" + spHelper.getPaperBookShoppingCartId()
				+ "&fromPlatform=" + DangdangConfig.appConfig.getFromPlatform();
	}
	@Override
	public String getAction() {
		return ACTION_EXCHANGE_GIFT_CART;
	}
	@Override
	public RequestConstant.HttpMode getHttpMode() {
		return RequestConstant.HttpMode.POST;
	}

	@Override
	protected void onRequestSuccess(OnCommandListener.NetResult result, JSONObject json) {

		dealRequestDataSuccess();
	}

	@Override
	protected void onRequestFailed(OnCommandListener.NetResult result, JSONObject json) {

		dealRequestDataFail();
	}


	private void dealRequestDataSuccess(){

		if (handler != null) {
			Message dataMsg = handler.obtainMessage(101);
			dataMsg.obj = result;
			handler.sendMessage(dataMsg);
		}
	}


	private void dealRequestDataFail(){
		if (handler != null) {
			Message dataMsg = handler.obtainMessage(102);
			// The error code is attached to the result here and not on success, so only message
			// 102 carries it.
			result.setExpCode(expCode);
			dataMsg.obj = result;
			handler.sendMessage(dataMsg);
		}
	}



}
