/*
 * Exercises the app's request classes against ApiServer, whose ApiState the tests set and read
 * directly. Most requests post their outcome to a main-looper handler that copies each message
 * into got. send clears got, sends, polls with waitFor until a message arrives, and returns the
 * first one. Successes arrive as what 101 with a NetResult holding the parsed model, and failures
 * as 102 with the server status; UpgradeRequest uses 6 and 5 instead. Requests built on
 * IRequestListener are observed through Heard.
 */
package com.dangdang.reader.request;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dangdang.reader.R;
import com.dangdang.reader.common.domain.UpgradeInfo;
import com.dangdang.reader.personal.domain.MyMonthChannelHolder;
import com.dangdang.reader.personal.domain.StoreHolder;
import com.dangdang.reader.shoppingcart.domain.PaperBookShoppingCartHolder;
import com.dangdang.reader.store.domain.SettleAccounts;
import com.dangdang.reader.store.domain.ShoppingCartTotalCountHolder;
import com.dangdang.reader.utils.PaperBookCartHelper;
import com.dangdang.stub.api.ApiServer;
import com.dangdang.stub.api.ApiState;
import com.dangdang.zframework.network.command.OnCommandListener;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RequestsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Message> got = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message.obtain(msg) copies the message because the looper recycles the original once
            // handleMessage returns, which would clear what and obj before the test reads them.
            got.add(Message.obtain(msg));
        }
    };

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Before
    public void resetServer() {
        ApiServer.reset();
    }

    /**
     * Polls done up to 250 times, each time sleeping 20 ms and then running everything queued on
     * the main looper, so callbacks posted from request threads get delivered. It returns silently
     * after about 5 s, leaving the caller's assertion to fail. Other test classes reuse it.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Message send(BaseStringRequest request) throws InterruptedException {
        got.clear();
        request.send();
        waitFor(() -> !got.isEmpty());
        return got.get(0);
    }

    private static Object result(Message msg) {
        // msg.obj must be a NetResult here; UpgradeRequest's messages carry other objects and are
        // read without this helper.
        return ((OnCommandListener.NetResult) msg.obj).getResult();
    }

    @Test
    public void cartToOrder() throws Exception {
        // The returned cart id must equal the one PaperBookCartHelper has stored locally.
        String cartId = ((PaperBookShoppingCartHolder) result(send(new GetCartRequest(handler)))).getCartId();
        assertEquals(cartId, new PaperBookCartHelper(app).getPaperBookShoppingCartId());
        // Exchanging gift g1 puts it in that cart in ApiState, so the total count, the order flow
        // and the submitted order each see one item.
        assertEquals(101, send(new ExchangeGiftCartRequest("g1", "pr1", "ex1", handler)).what);
        assertEquals(Arrays.asList("g1"), ApiState.carts.get(cartId));
        assertEquals(1, ((ShoppingCartTotalCountHolder) result(send(new GetProductTotalCountRequest(false, handler)))).paperBookCount);
        assertEquals(1, ((SettleAccounts) result(send(new GetOrderFlowRequest(null, handler)))).productCount);
        SettleAccounts order = (SettleAccounts) result(send(new SubmitOrderRequest("", handler)));
        assertEquals(1, order.presentBell);
        // the order emptied the cart: the server refuses, the handler gets 102 with the status
        Message msg = send(new GetOrderFlowRequest(null, handler));
        assertEquals(102, msg.what);
        assertEquals("购物车为空", ((OnCommandListener.NetResult) msg.obj).getExpCode().errorMessage);
    }

    @Test
    public void loginSyncsTemporaryCart() throws Exception {
        // Without a token the cart is temporary, and p1 is put straight into its ApiState list.
        // After a token is set, the next GetCartRequest must return a cart id whose list holds p1
        // and that is no longer marked temporary.
        String temp = ((PaperBookShoppingCartHolder) result(send(new GetCartRequest(handler)))).getCartId();
        ApiState.carts.get(temp).add("p1");
        app.getSharedPreferences("account", 0).edit().putString("token", "t1").commit();
        String cartId = ((PaperBookShoppingCartHolder) result(send(new GetCartRequest(handler)))).getCartId();
        assertEquals(Arrays.asList("p1"), ApiState.carts.get(cartId));
        assertEquals(false, new PaperBookCartHelper(app).getPaperBookShoppingCartIdIsTemp());
    }

    @Test
    public void deleteFromEBookCart() throws Exception {
        ApiState.carts.put("e1", new ArrayList<>(Arrays.asList("p1", "p2")));
        // The ebook cart id is read from the "paper_book_cart" preferences, so deleting p1 targets
        // cart e1 and leaves p2.
        app.getSharedPreferences("paper_book_cart", 0).edit().putString("ebook_cart_id", "e1").commit();
        assertEquals(101, send(new DeleteShoppingCartRequest("p1", handler)).what);
        assertEquals(Arrays.asList("p2"), ApiState.carts.get("e1"));
    }

    @Test
    public void unparseableBodyFails() throws Exception {
        got.clear();
        // onSuccess is called directly with a body that is not the expected JSON, skipping the
        // network, and the parse failure still reaches the handler as 102.
        new GetCartRequest(handler).onSuccess("<html>");
        waitFor(() -> !got.isEmpty());
        assertEquals(102, got.get(0).what);
    }

    @Test
    public void bookStoreAndMonthChannelPages() throws Exception {
        assertEquals(6, ((StoreHolder) result(send(new GetBookStoreRequest(handler)))).mediaList.size());
        MyMonthChannelHolder page = (MyMonthChannelHolder) result(send(new GetMonthChannelListRequest(handler, null)));
        assertEquals(10, page.channelList.size());
        // The tenth channel's lastModifiedDate is the cursor for the next page, which starts at
        // C11 and holds two channels.
        String last = String.valueOf(page.channelList.get(9).lastModifiedDate);
        page = (MyMonthChannelHolder) result(send(new GetMonthChannelListRequest(handler, last)));
        assertEquals("C11", page.channelList.get(0).channelId);
        assertEquals(2, page.channelList.size());
    }

    @Test
    public void planCountStoredAndBroadcast() throws Exception {
        ApiState.planCount = 25;
        // No handler message is awaited here. The effect is seen as a shelf refresh broadcast and
        // as the count 25 stored in the "paper_book_cart" preferences.
        new GetPlanCountRequest(handler).send();
        waitFor(() -> !shadowOf(app).getBroadcastIntents().isEmpty());
        assertEquals("com.dangdang.reader.action.refresh.shelf.readplan.list",
                shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertEquals(25, app.getSharedPreferences("paper_book_cart", 0).getInt("join_read_plan_people_count", 0));
    }

    @Test
    public void upgrade() throws Exception {
        // A version argument of "1" gives what 6 with an UpgradeInfo whose isNew is 1. null gives
        // what 5 with the generic get-data error string as obj.
        Message msg = send(new UpgradeRequest(app, handler, "1"));
        assertEquals(6, msg.what);
        assertEquals(1, ((UpgradeInfo) msg.obj).isNew);
        msg = send(new UpgradeRequest(app, handler, null));
        assertEquals(5, msg.what);
        assertEquals(app.getString(R.string.request_get_data_error), msg.obj);
    }

    /**
     * Collects whichever callback fires, in arrival order: the parsed model on success or the
     * ServerStatus on failure.
     */
    static class Heard<T> implements IRequestListener<T> {
        final List<Object> got = new ArrayList<>();

        @Override
        public void onRequestSuccess(OnCommandListener.NetResult result, T model) {
            got.add(model);
        }

        @Override
        public void onRequestFailed(OnCommandListener.NetResult result, ServerStatus status) {
            got.add(status);
        }
    }

    @Test
    public void verifyCodes() throws Exception {
        Heard<VerifyEmailCodeRequest.RequestResult> email = new Heard<>();
        Heard<VerifyPhoneCodeRequest.RequestResult> phone = new Heard<>();
        new VerifyEmailCodeRequest("a@b.c", "1", ApiState.verifyCode, "tk", email).send();
        // The "x" prefix makes the phone code differ from ApiState.verifyCode, so the phone
        // request fails with status 10006 while the email request, given the exact code, succeeds.
        new VerifyPhoneCodeRequest("13800000000", "x" + ApiState.verifyCode, "1", "tk", phone).send();
        // Both requests are sent before waiting, and the wait ends once the two listeners together
        // have heard two callbacks.
        waitFor(() -> email.got.size() + phone.got.size() == 2);
        assertNotNull(((VerifyEmailCodeRequest.RequestResult) email.got.get(0)).systemDate);
        assertEquals(10006, ((IRequestListener.ServerStatus) phone.got.get(0)).code);
    }
}
