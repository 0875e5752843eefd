/*
 * Requests one page of monthly channels and reports the outcome through a Handler. The post body
 * carries the caller's last-modified date, a fixed page size and the platform. The whole response
 * is parsed into a MyMonthChannelHolder. A parsed holder goes to the handler as message 101. A
 * null holder or a network failure goes out as message 102 through dealRequestDataFail.
 */
package com.dangdang.reader.request;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dangdang.reader.personal.domain.MyMonthChannelHolder;
import com.dangdang.reader.utils.DangdangConfig;
import com.dangdang.zframework.network.RequestConstant;
import com.dangdang.zframework.network.command.OnCommandListener;

/**
 * cmdid: getMonthlyChannelList
 * 
 */
public class GetMonthChannelListRequest extends BaseStringRequest {

	public static final String ACTION = "getMonthlyChannelList";

	private Handler mHandler;
	/**
	 * Sent exactly as given; a null value is posted as the text "null".
	 */
	private String mLastModifiedDate;

	public GetMonthChannelListRequest(Handler handler, String lastModifiedDate) {
		mHandler = handler;
		mLastModifiedDate = lastModifiedDate;
	}

	@Override
	public void appendParams(StringBuilder url) {
	}

	@Override
	public String getPost() {
		StringBuilder post = new StringBuilder();
		post.append("&lastModifiedDate=" + mLastModifiedDate);
		// The page size is fixed at 10, and no constructor argument changes it.
		post.append("&pageSize=10");
		post.append("&fromPlatform="+DangdangConfig.appConfig.getFromPlatform());
		return post.toString();
	}

	@Override
	public RequestConstant.HttpMode getHttpMode() {
		return RequestConstant.HttpMode.POST;
	}

	@Override
	public String getAction() {
		return ACTION;
	}

	private MyMonthChannelHolder parseData(JSONObject json) {
		MyMonthChannelHolder holder = null;
		try {
					
			// The early return sits inside the try, so a null response and a failed parse both
			// give null.
			if (json == null)
				return null;

			holder = JSON.parseObject(json.toString(), MyMonthChannelHolder.class);

		}catch(Exception e){
			e.printStackTrace();
		}

		return holder;
	}

	@Override
	protected void onRequestSuccess(OnCommandListener.NetResult result, JSONObject json) {
		MyMonthChannelHolder holder = parseData(json);
		if (holder != null) {
			this.result.setResult(holder);
			// obtainMessage(what, obj) sets the result as the message payload in one call, the
			// same payload the failure path sets by hand.
			Message msg = mHandler.obtainMessage(101, this.result);
			mHandler.sendMessage(msg);
		} else {
			dealRequestDataFail();
		}
	}

	@Override
	protected void onRequestFailed(OnCommandListener.NetResult result, JSONObject json) {
		dealRequestDataFail();
	}

	private void dealRequestDataFail() {
		if (mHandler != null) {
			Message dataMsg = mHandler.obtainMessage(102);
			// The error code is not copied onto the result before sending, so message 102 carries
			// whatever the result already holds.
			dataMsg.obj = result;
			mHandler.sendMessage(dataMsg);
		}
	}

}
