/*
 * Adds a fixed set of headers to each request the client sends: the client source, device model
 * and brand, and values read from stored preferences, including the login token and location.
 */
package app.net;

import android.os.Build;

import java.io.IOException;

import app.util.AppUtils;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    public HeaderInterceptor(ApiClient client) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Preferences are read on every request, so a newly stored token applies to the next call.
        // Content-Type is appended with addHeader rather than replaced, and each stored value must
        // be a String or the cast throws.
        Request request = chain.request().newBuilder()
                .addHeader("Content-Type",  "application/json;charset=UTF-8")
                .header("source", "android")
                .header("umtoken", (String) AppUtils.getPreference("sp_umeng_id", ""))
                .header("app-version", (String) AppUtils.getPreference("sp_app_version", ""))
                .header("deviceid", (String) AppUtils.getPreference("sp_device_id", ""))
                .header("token", (String) AppUtils.getPreference("sp_token", ""))
                .header("longitude", (String) AppUtils.getPreference("sp_longitude", ""))
                .header("latitude", (String) AppUtils.getPreference("sp_latitude", ""))
                .header("model", Build.MODEL)
                .header("brand", Build.BRAND)
                .build();
        return chain.proceed(request);
    }

}
