/*
 * Asks the server for the item count across the e-book and paper-book carts, and can ask it to
 * sync the paper-book cart. The body carries both stored cart ids, the platform and
 * sync_customer_id. The whole response binds to a ShoppingCartTotalCountHolder, which goes to the
 * handler as message 101. A parse failure or a network failure sends 102 with the error code.
 */
package com.dangdang.reader.request;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dangdang.reader.DDApplication;
import com.dangdang.reader.store.domain.ShoppingCartTotalCountHolder;
import com.dangdang.reader.utils.DangdangConfig;
import com.dangdang.reader.utils.PaperBookCartHelper;
import com.dangdang.zframework.network.RequestConstant;
import com.dangdang.zframework.network.command.OnCommandListener;

/*
 * 
 * 根据购物车id获取购物车总数

cmdid: getProductTotalCount 

post参数：

     sync_customer_id 用于同步 空字符串不同步购物车  
     ebookcartId 电子书购物车id
     paperbookCartId 纸质书购物车id
 */
public class GetProductTotalCountRequest extends BaseStringRequest {
	public static final String ACTION_GET_PRODUCT_TOTAL_COUNT = "getProductTotalCount";

	private Handler handler;
	/**
	 * Decides whether sync_customer_id carries the paper-book cart id or is sent empty, which the
	 * header describes as no sync.
	 */
	private boolean isNeedMerge;

	public GetProductTotalCountRequest(boolean isNeedMerge, Handler handler){
		this.isNeedMerge = isNeedMerge;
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
		// Both cart ids are read from the same helper at send time, so they reflect the most
		// recently saved values.
		sb.append("&ebookcartId=" + spHelper.getEBookShoppingCartId());
		sb.append("&paperbookCartId=" + spHelper.getPaperBookShoppingCartId());
        sb.append("&fromPlatform="+ DangdangConfig.appConfig.getFromPlatform());
		// The key is always present. With paper-book id 42, true gives "&sync_customer_id=42" and
		// false gives "&sync_customer_id=" with an empty value.
		sb.append("&sync_customer_id=" + (isNeedMerge ? spHelper.getPaperBookShoppingCartId() : ""));
		return sb.toString();
	}

	@Override
	public String getAction() {
		return ACTION_GET_PRODUCT_TOTAL_COUNT;
	}

	@Override
	public RequestConstant.HttpMode getHttpMode() {
		return RequestConstant.HttpMode.POST;
	}

	@Override
	protected void onRequestSuccess(OnCommandListener.NetResult result, JSONObject json) {
		ShoppingCartTotalCountHolder holder = parse(json);
		if(holder == null){
			dealRequestDataFail();
		}else{
			dealRequestDataSuccess(holder);
		}
	}

	@Override
	protected void onRequestFailed(OnCommandListener.NetResult result, JSONObject json) {
		dealRequestDataFail();
	}
	
	private ShoppingCartTotalCountHolder parse(JSONObject json){
		ShoppingCartTotalCountHolder holder = null;
		try{
			// A null json or a failed binding gives null, which onRequestSuccess handles as a
			// failure.
			holder = json == null ? null : JSON.parseObject(json.toJSONString(),ShoppingCartTotalCountHolder.class);
		}catch(Exception e){
			e.printStackTrace();
		}
		return holder;
	}


	private void dealRequestDataSuccess(ShoppingCartTotalCountHolder holder){
		if (handler != null) {
			Message dataMsg = handler.obtainMessage(101);
			result.setResult(holder);
			dataMsg.obj = result;
			handler.sendMessage(dataMsg);
		}
	}


	private void dealRequestDataFail(){
		if (handler != null) {
			Message dataMsg = handler.obtainMessage(102);
			// The error code is copied only on the failure path, so the receiver of message 102
			// can read why it failed.
			result.setExpCode(expCode);
			dataMsg.obj = result;
			handler.sendMessage(dataMsg);
		}
	}

}
