/*
 * Fetches bookstore page data through the generic "block" GET endpoint and reports the outcome
 * through the public handler. The block code is picked from the configured environment, and the
 * response's "block" field is parsed into a StoreHolder. Success sends message 101 and failure
 * sends 102, each with the inherited result.
 */
package com.dangdang.reader.request;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dangdang.reader.personal.domain.StoreHolder;
import com.dangdang.reader.utils.DangdangConfig;
import com.dangdang.zframework.network.RequestConstant;
import com.dangdang.zframework.network.command.OnCommandListener;

/*
 * 
 * 数据后台书城接口
 * 通过block接口获取相关接口
 * 
 * 参数：code(接口编码)
 * 
 */
public class GetBookStoreRequest extends BaseStringRequest {
	
	public static final String ACTION = "block";
	
	public Handler handler;
	
	public GetBookStoreRequest(Handler handler){
		this.handler = handler;
	}

	@Override
	public String getAction() {
		return ACTION;
	}

	@Override
	public RequestConstant.HttpMode getHttpMode() {
		return RequestConstant.HttpMode.GET;
	}

	@Override
	public void appendParams(StringBuilder url) {
		// The match is case-insensitive and only the staging constant selects the staging code;
		// every other environment value, unknown ones included, gets the online code.
		if(DangdangConfig.mEnvironment.equalsIgnoreCase(DangdangConfig.MODULE_STAG_ENVIRONMENT))
			url.append("&code=getBookStoreStaging_shenzhen");
		else
			url.append("&code=getBookStoreOnline_shenzhen");
	}

	@Override
	protected void onRequestSuccess(OnCommandListener.NetResult result, JSONObject json) {
		if(handler != null){
			Message dataMsg = handler.obtainMessage(101);
			// getHolder can return null, and that null is still set and sent as message 101, so
			// the receiver must check the result.
			this.result.setResult(getHolder(json));
			dataMsg.obj = this.result;
			handler.sendMessage(dataMsg);
		}
	}
	
	//解析json返回值
	private StoreHolder getHolder(JSONObject json){
		StoreHolder holder = null;
		try{
			// The "block" value is read as a string, parsed and re-serialized before binding; a
			// missing or malformed field throws, is caught, and leaves holder null.
			String jsonStr = JSON.parseObject(json.getString("block")).toJSONString();
			holder = JSON.parseObject(jsonStr, StoreHolder.class);
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return holder;
	}

	@Override
	protected void onRequestFailed(OnCommandListener.NetResult result, JSONObject json) {
		if(handler != null){
			Message dataMsg = handler.obtainMessage(102);
			// The error code is read through getExpCode() before sending, so message 102 carries
			// the failure reason.
			this.result.setExpCode(getExpCode());
			dataMsg.obj = this.result;
			handler.sendMessage(dataMsg);
		}
	}
}
