/*
 * Stand-in for the maker's framework library (not served): the HTTP transport. Sends a GET, or a
 * POST with a form body, over HttpURLConnection on a background thread and hands the body to the
 * listener on the main looper when asked, else on the worker thread.
 */
package com.dangdang.zframework.network;

import android.os.Handler;
import android.os.Looper;

import com.dangdang.zframework.network.command.OnCommandListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class StringRequestSender {
    /** Requests in flight that asked not to be sent twice at the same time. */
    private static final Set<String> HELD = Collections.synchronizedSet(new HashSet<String>());

    private StringRequestSender() {
    }

    /**
     * @param holdSame drop this request when an identical one is still in flight
     */
    public static void send(final String url, final RequestConstant.HttpMode mode, final String post,
                            final int timeoutMs, final boolean toMainThread, boolean holdSame,
                            final OnCommandListener<String> listener) {
        final String key = holdSame ? mode + " " + url + " " + post : null;
        if (key != null && !HELD.add(key)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body = null;
                Exception error = null;
                try {
                    body = exchange(url, mode, post, timeoutMs);
                } catch (Exception e) {
                    error = e;
                } finally {
                    if (key != null) {
                        HELD.remove(key);
                    }
                }
                final String response = body;
                final Exception failure = error;
                Runnable deliver = new Runnable() {
                    @Override
                    public void run() {
                        if (failure == null) {
                            listener.onSuccess(response);
                        } else {
                            listener.onFailed(failure);
                        }
                    }
                };
                if (toMainThread) {
                    new Handler(Looper.getMainLooper()).post(deliver);
                } else {
                    deliver.run();
                }
            }
        }, "request " + url).start();
    }

    private static String exchange(String url, RequestConstant.HttpMode mode, String post, int timeoutMs)
            throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            connection.setRequestMethod(mode.name());
            if (mode == RequestConstant.HttpMode.POST) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write((post == null ? "" : post).getBytes(StandardCharsets.UTF_8));
                }
            }
            if (connection.getResponseCode() >= 400) {
                throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
