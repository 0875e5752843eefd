/*
 * Asks the server for app upgrade information and reports it to a Handler as message what 6 with
 * an UpgradeInfo, or what 5 with an error string. getPost builds the POST body from the given type
 * plus the shared public parameters. onRequestSuccess parses the response through parser, and
 * onRequestFailed sends a localized error message. The handler is used without a null check, so
 * callers must pass one.
 */
package com.dangdang.reader.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dangdang.reader.R;
import com.dangdang.reader.common.domain.UpgradeInfo;
import com.dangdang.reader.utils.QueryParamReplacer;
import com.dangdang.zframework.network.RequestConstant;
import com.dangdang.zframework.network.command.OnCommandListener;
import com.dangdang.zframework.utils.ConfigManager;
import com.dangdang.zframework.utils.DangDangParams;

public class UpgradeRequest extends BaseStringRequest
{
	private Handler mHandler;
	private Context mContext;
	private String type;
	
	/**
	 * Only the application context is kept, which is later used for the version name and error
	 * string.
	 */
	public UpgradeRequest(Context context, Handler handler, String type)
	{
		this.mHandler = handler;
		mContext = context.getApplicationContext();
		this.type = type;
	}
	
	@Override
	public String getPost()
	{
		// Two replacements are applied to the public parameter string: clientVersionNo becomes
		// this package's version name, then deviceType becomes "SZ_Android". The type parameter is
		// placed in front.
		return "&type=" + type + QueryParamReplacer.replaceValue(QueryParamReplacer.replaceValue(DangDangParams.getPublicParams(), "clientVersionNo",
				new ConfigManager(mContext).getVersionName()), "deviceType", "SZ_Android");
	}

	@Override
	public RequestConstant.HttpMode getHttpMode()
	{
		return RequestConstant.HttpMode.POST;
	}
	
	private UpgradeInfo getInfo(JSONObject json)
	{
		return parser(json);
	}

	/**
	 * Any parse failure is printed and yields null, so a what-6 message may carry a null
	 * UpgradeInfo.
	 */
	private UpgradeInfo parser(JSONObject json)
	{
		UpgradeInfo info = null;
		try
		{
			info = JSON.parseObject(json.toString(), UpgradeInfo.class);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return info;
	}
	
	private void getInfo()
	{
		UpgradeInfo info = parser(getData());
		Message msg = mHandler.obtainMessage(6, info);
		mHandler.sendMessage(msg);
	}

	@Override
	public String getAction()
	{
		return "update";
	}

	private JSONObject getData()
	{
		String data = "{\"data\":{\"currentDate\":\"2015-07-02 13:49:53\",\"isCompatible\":0,\"isNew\":1,"
				+ "\"systemDate\":\"1435816193642\","
				+ "\"version\":{"
				+ "\"desc\":\"\","
				+ "\"fileSize\":5626777,"
				+ "\"name\":\"宝贝天天听\","
				+ "\"no\":\"1.0.0\","
				+ "\"url\":\"http://img.example/emobile/BBTS_Android/51000/1/hearme1.0.0_build150604_51000_online_proguard_1433468686.apk\""
				+ "}},\"status\":{\"code\":0},\"systemDate\":1435816193642}";
		return JSONObject.parseObject(data).getJSONObject("data");
	}
	@Override
	public void appendParams(StringBuilder params) {
		
	}
	@Override
	protected void onRequestSuccess(OnCommandListener.NetResult result, JSONObject response) {

		// A present response still counts as a failure when the base isSuccess check rejects it.
		// In that case the server's error message is sent as what 5.
		if(response == null || !isSuccess()){
			Message msg = mHandler.obtainMessage(5, expCode.errorMessage);
			mHandler.sendMessage(msg);
		}else{
			Message msg = mHandler.obtainMessage(6, getInfo(response));
			mHandler.sendMessage(msg);
		}
		
	}
	@Override
	protected void onRequestFailed(OnCommandListener.NetResult result, JSONObject response) {
		// Transport failures ignore the response body and report a fixed resource string instead.
		String errorMsg = mContext.getString(R.string.request_get_data_error);
		Message msg = mHandler.obtainMessage(5, errorMsg);
		mHandler.sendMessage(msg);
	}

}
