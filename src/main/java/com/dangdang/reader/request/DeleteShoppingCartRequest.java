/*
 * Asks the server to remove products from a cart and reports the outcome to a Handler. The body is
 * built from the stored e-book cart id and the caller's product ids. The base request class reads
 * getPost, getAction and getHttpMode to make the call, then calls onRequestSuccess or
 * onRequestFailed. Each of these passes straight to a private helper that sends message 101 or 102
 * carrying the inherited result object.
 */
package com.dangdang.reader.request;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.dangdang.reader.DDApplication;
import com.dangdang.reader.utils.PaperBookCartHelper;
import com.dangdang.zframework.network.RequestConstant;
import com.dangdang.zframework.network.command.OnCommandListener;

/*
 * 
 * 删除购物车信息 

cmdid: deleteShoppingCart

post参数: 

    cartId 购物车id
    productIds 产品id
 * 
 */
public class DeleteShoppingCartRequest extends BaseStringRequest {
    public static final String ACTION_DELETE_SHOPPING_CART = "deleteShoppingCart";

    /**
     * Inserted into the post body unchanged, so the caller must pass it already in the form the
     * server expects; nothing here joins or encodes ids.
     */
    private String productIds;
    private Handler handler;

    public DeleteShoppingCartRequest(String productIds, Handler handler) {
        this.productIds = productIds;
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
        // A new helper is created on each call, so the id sent is whatever was saved most
        // recently; for cart id 42 and productIds "7" the body is "&cartId=42&productIds=7".
        PaperBookCartHelper spHelper = new PaperBookCartHelper(DDApplication.getApplication());

        return "&cartId=" + spHelper.getEBookShoppingCartId() + "&productIds=" + productIds;
    }

    @Override
    public String getAction() {
        return ACTION_DELETE_SHOPPING_CART;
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

        // A null handler means no reply is wanted, and the outcome is dropped.
        if (handler != null) {
            Message dataMsg = handler.obtainMessage(101);
            dataMsg.obj = result;
            handler.sendMessage(dataMsg);
        }
    }


    private void dealRequestDataFail(){
        if (handler != null) {
            Message dataMsg = handler.obtainMessage(102);
            // The inherited error code is copied onto the result before sending, so the receiver
            // of message 102 can see why the call failed.
            result.setExpCode(expCode);
            dataMsg.obj = result;
            handler.sendMessage(dataMsg);
        }
    }
}
