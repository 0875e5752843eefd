/*
 * Loads the paper-book cart from the server and keeps the stored cart id in step with the login
 * state. getParams decides whether the stored id goes out as cartId or as sync_customer_id.
 * onRequestSuccess binds the whole response to a PaperBookShoppingCartHolder and saves the
 * returned cart id. It marks that id as temporary unless the user is logged in, then sends message
 * 101. A parse failure and a network failure both end in message 102.
 */
package com.dangdang.reader.request;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dangdang.reader.DDApplication;
import com.dangdang.reader.shoppingcart.domain.PaperBookShoppingCartHolder;
import com.dangdang.reader.utils.AccountManager;
import com.dangdang.reader.utils.DangdangConfig;
import com.dangdang.reader.utils.PaperBookCartHelper;
import com.dangdang.zframework.network.RequestConstant;
import com.dangdang.zframework.network.command.OnCommandListener;

/*
 * 
 * 获取购物车信息
 * 
cmdid: getCartV2

post参数: 

    cartId 购物车cartId
    sync_customer_id 同步使用
 */
public class GetCartRequest extends BaseStringRequest {
    public static final String ACTION_GET_CART = "getCartV2";

    private Handler handler;

    public GetCartRequest(Handler handler) {
        super();
        this.handler = handler;
    }

    @Override
    public void appendParams(StringBuilder url) {

    }

    @Override
    public boolean isHoldSame() {
        return false;
    }

    @Override
    public String getPost() {
        return getParams();
    }

    private String getParams() {
        StringBuilder sb = new StringBuilder();
        PaperBookCartHelper spHelper = new PaperBookCartHelper(DDApplication.getApplication());

        // Three cases apply. A logged-in user whose id is still temporary sends it as
        // sync_customer_id so the server can sync that cart. A logged-in user with a non-temporary
        // id, or any logged-out user, sends it as cartId. For example, logged in with temporary id
        // 42 gives "&sync_customer_id=42&fromPlatform=...&gzip=yes".
        if (new AccountManager(DDApplication.getApplication()).isLogin()){
            // 已登录且购物车id为临时id时进行同步
            if(spHelper.getPaperBookShoppingCartIdIsTemp()){
                sb.append("&sync_customer_id=" + spHelper.getPaperBookShoppingCartId());
            }else{
                sb.append("&cartId=" + spHelper.getPaperBookShoppingCartId());
            }
        }else{
            sb.append("&cartId=" + spHelper.getPaperBookShoppingCartId());
        }

        sb.append("&fromPlatform="+DangdangConfig.appConfig.getFromPlatform());
        // gzip=yes is sent on every call, whichever branch set the id.
        sb.append("&gzip=yes");

        return sb.toString();
    }

    @Override
    public String getAction() {
        return ACTION_GET_CART;
    }

    @Override
    public RequestConstant.HttpMode getHttpMode() {
        return RequestConstant.HttpMode.POST;
    }

    @Override
    protected void onRequestSuccess(OnCommandListener.NetResult result, JSONObject json) {

        PaperBookShoppingCartHolder holder = parse(json);
        if (holder == null) {
            dealRequestDataFail();
        } else {
            PaperBookCartHelper spHelper = new PaperBookCartHelper(DDApplication.getApplication());
            // 设置返回的购物车id
            spHelper.setPaperBookShoppingCartId(holder.getCartId());

            // The flag follows the login state at the time of the response. Once logged in it
            // becomes false, so the next cart request sends cartId instead of sync_customer_id.
            if (new AccountManager(DDApplication.getApplication()).isLogin())
                spHelper.setPaperBookShoppingCartIdIsTemp(false);// 设置购物车id是否为临时id
            else
                spHelper.setPaperBookShoppingCartIdIsTemp(true);// 设置购物车id是否为临时id

            dealRequestDataSuccess(holder);
        }

    }

    @Override
    protected void onRequestFailed(OnCommandListener.NetResult result, JSONObject json) {
        dealRequestDataFail();
    }

    private PaperBookShoppingCartHolder parse(JSONObject json) {

        PaperBookShoppingCartHolder shoppingCartHolder = null;
        try {
            // The whole response binds to the holder. A null json or a failed parse gives null,
            // which onRequestSuccess handles as a failure.
            shoppingCartHolder = json == null ? null : JSON.parseObject(json.toString(), PaperBookShoppingCartHolder.class);

        }catch(Exception e){
            e.printStackTrace();
        }

        return shoppingCartHolder;
    }


    private void dealRequestDataSuccess(PaperBookShoppingCartHolder shoppingCartHolder){
        if (handler != null) {
            Message dataMsg = handler.obtainMessage(101);
            result.setResult(shoppingCartHolder);
            dataMsg.obj = result;
            handler.sendMessage(dataMsg);
        }
    }

    private void dealRequestDataFail(){
        if (handler != null) {
            Message dataMsg = handler.obtainMessage(102);
            // The error code is copied onto the result only on this path, so message 101 never
            // carries one set here.
            result.setExpCode(expCode);
            dataMsg.obj = result;
            handler.sendMessage(dataMsg);
        }
    }
}
