// Stand-in for the ad SDK's tracking manager: a plain HTTP GET of a tracking url on a worker thread.
package com.tp.adx.sdk.tracking;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class InnerTrackingManager {
    private static final InnerTrackingManager INSTANCE = new InnerTrackingManager();
    private final ExecutorService worker = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "InnerTracking");
        thread.setDaemon(true);
        return thread;
    });

    public static InnerTrackingManager getInstance() {
        return INSTANCE;
    }

    /**
     * GETs url off the main thread and answers on that worker thread (the listeners lock what
     * they count): onSuccess with the body for a 2xx answer, else onFailed with the code and
     * message (-1 when no answer came).
     */
    public void innerTracking(String url, InnerTrackingListener listener) {
        worker.execute(() -> {
            int code = -1;
            String message;
            String body = null;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                code = connection.getResponseCode();
                message = connection.getResponseMessage();
                if (code / 100 == 2) {
                    try (InputStream in = connection.getInputStream()) {
                        body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    }
                }
            } catch (IOException e) {
                body = null;
                message = e.toString();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            if (body != null) {
                listener.onSuccess(body);
            } else {
                listener.onFailed(code, message);
            }
        });
    }

    public interface InnerTrackingListener {
        void onSuccess(String response);

        void onFailed(int code, String message);
    }
}
