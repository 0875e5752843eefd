/*
 * Stand-in for the app's API server (not available here): a JDK HttpServer on the loopback address
 * and a free port that answers /media/api.go?action=... from in-memory state (ApiState) as
 * {"status":{"code":0,"message":""},"data":{..}}, or a non-zero code and message on a Failure.
 * start() points the app's hosts (system properties dangdang.app.host / dangdang.h5.host) at it.
 */
package com.dangdang.stub.api;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ApiServer {
    /** Answers one action; the returned object becomes "data". */
    public interface Handler {
        Object handle(Map<String, String> params) throws Failure;
    }

    /** A refused call: a non-zero status code and its message. */
    public static class Failure extends Exception {
        public final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final Map<String, Handler> HANDLERS = new HashMap<>();
    private static HttpServer server;

    static {
        // request package (BaseStringRequest)
        register("deleteShoppingCart", ApiState::deleteShoppingCart);
        register("exchangeGiftCart", ApiState::exchangeGiftCart);
        register("getCartV2", ApiState::getCart);
        register("getProductTotalCount", ApiState::getProductTotalCount);
        register("getOrderFlow", ApiState::getOrderFlow);
        register("submitOrder", ApiState::submitOrder);
        register("block", ApiState::block);
        register("getMonthlyChannelList", ApiState::getMonthlyChannelList);
        register("getPlanCount", ApiState::getPlanCount);
        register("getTagContentList", ApiState::getTagContentList);
        register("update", ApiState::update);
        register("checkEmailVcodeV2", p -> ApiState.checkVcode(p, "email", "emailVcode"));
        register("checkSmsVcodeV2", p -> ApiState.checkVcode(p, "phoneNum", "smsVcode"));
        register("updateCustomerSubscribe", ApiState::updateCustomerSubscribe);
        // DangApiService (Retrofit)
        register("getVipChannelId", p -> ApiState.map("channelHallId", ApiState.vipChannelId));
        register("getDangVipChannelId", p -> ApiState.map("channelHallId", ApiState.dangVipChannelId));
        register("getUserPubId", ApiState::getUserPubId);
        register("getInviteeActivityRule", p -> ApiState.map("rule", ApiState.activityRule));
        register("getActivityInfo", ApiState::getActivityInfo);
        register("getPrize", ApiState::getPrize);
        // channel home (HomeActivity)
        register("getChannelArticleList", new ChannelArticleHandler());
    }

    private ApiServer() {
    }

    public static synchronized void register(String action, Handler handler) {
        HANDLERS.put(action, handler);
    }

    /** Starts the server once and points the app's hosts at it. */
    public static synchronized void start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.createContext("/media/api.go", ApiServer::serve);
            server.start();
            ApiState.reset();
        }
        String host = "http://localhost:" + server.getAddress().getPort();
        System.setProperty("dangdang.app.host", host);
        System.setProperty("dangdang.h5.host", host);
    }

    /** Back to the initial state. */
    public static synchronized void reset() {
        ApiState.reset();
    }

    private static void serve(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        byte[] body = JSON.toJSONString(answer(params)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static synchronized Map<String, Object> answer(Map<String, String> params) {
        Map<String, Object> status = new LinkedHashMap<>();
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("status", status);
        try {
            Handler handler = HANDLERS.get(params.get("action"));
            if (handler == null) {
                throw new Failure(404, "unknown action " + params.get("action"));
            }
            Object data = handler.handle(params);
            status.put("code", 0);
            status.put("message", "");
            response.put("data", data);
        } catch (Failure f) {
            status.put("code", f.code);
            status.put("message", f.getMessage());
        }
        response.put("systemDate", System.currentTimeMillis());
        return response;
    }

    /** a=1&b=2 into params; the app sends some values unencoded, kept as they are. */
    private static void parse(String query, Map<String, String> params) {
        if (query == null) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }
}
