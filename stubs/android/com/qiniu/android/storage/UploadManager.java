/*
 * Stand-in for the upload SDK (com.qiniu.android): the served SDK also resolves and queries its
 * vendor's own hosts on each upload, which this closed network refuses. This one posts the file
 * as the SDK's form upload does (token, key, file) to the configured zone's host, and reports on
 * the main thread.
 */
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public final class UploadManager {

    private final Configuration config;
    private final ExecutorService executor;
    private final OkHttpClient client;
    private final Handler main = new Handler(Looper.getMainLooper());

    public UploadManager(Configuration config, int threads) {
        this.config = config;
        this.executor = Executors.newFixedThreadPool(threads);
        this.client = new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .build();
    }

    /**
     * options is never read, and every file goes up in one form post. The SDK switches to chunked,
     * resumable upload above a size threshold and retries other hosts on failure.
     */
    public void put(String filePath, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        executor.execute(() -> {
            ResponseInfo info;
            JSONObject body = null;
            File file = new File(filePath);
            if (!file.isFile()) {
                info = new ResponseInfo(-3, "no such file: " + filePath);
            } else {
                MultipartBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("token", token)
                        .addFormDataPart("key", key)
                        .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                        .build();
                Request request = new Request.Builder().url(config.zone.upHost(config.useHttps) + "/").post(form).build();
                try (Response response = client.newCall(request).execute()) {
                    String text = response.body() == null ? "" : response.body().string();
                    body = text.startsWith("{") ? new JSONObject(text) : null;
                    info = new ResponseInfo(response.code(), response.isSuccessful() ? null : text);
                } catch (Exception e) {
                    info = new ResponseInfo(-1, String.valueOf(e.getMessage()));
                }
            }
            ResponseInfo result = info;
            JSONObject json = body;
            main.post(() -> handler.complete(key, result, json));
        });
    }
}
