/*
 * Fetches how many people have joined read plans and, when the count is positive, stores it in the
 * cart helper. It then broadcasts an intent so read-plan lists on the shelf can refresh. A failed
 * request is ignored.
 */
package com.dangdang.reader.request;

import android.content.Intent;
import android.os.Handler;

import com.alibaba.fastjson.JSONObject;
import com.dangdang.reader.DDApplication;
import com.dangdang.reader.utils.PaperBookCartHelper;
import com.dangdang.zframework.network.command.OnCommandListener;

public class GetPlanCountRequest extends BaseStringRequest {
	public static final String ACTION = "getPlanCount";
	
	private Handler handler;
	
	public GetPlanCountRequest(Handler handler){
		this.handler = handler;
	}

	@Override
	public void appendParams(StringBuilder url) {
		
	}

	@Override
	public String getAction() {
		return ACTION;
	}

	@Override
	protected void onRequestSuccess(OnCommandListener.NetResult result, JSONObject json) {
		try{
			// getIntValue yields 0 for a missing key, so nothing is stored or broadcast; a null
			// json throws here and is caught.
			int planCount = json.getIntValue("planCount");

            if(planCount > 0){
                new PaperBookCartHelper(DDApplication.getApplication()).setJoinReadPlanPeopleCount(planCount);

                Intent intent = new Intent();
            	// The intent carries no extras, so the count reaches other code only through the
            	// value just stored in the helper.
            	intent.setAction("com.dangdang.reader.action.refresh.shelf.readplan.list");
                DDApplication.getApplication().sendBroadcast(intent);
            }

		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	protected void onRequestFailed(OnCommandListener.NetResult result, JSONObject json) {
		//do nothing
	}

}
