package app.net;

import com.zenvero.android.petknow.MyApplication;
import com.zenvero.android.petknow.R;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import l.f.c.j_2;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import r.k_2;
import r.n_2;
import r.o_2;
import r.r.a.g_2;

public class ApiClient {

    /**
     * Built when the class is first loaded, so the application context must already be set by
     * then.
     */
    public static final ApiClient instance = new ApiClient(MyApplication.appContext.getResources().getString(R.string.baseUrl));
    public ApiService apiService;
    public o_2 retrofit;

    /**
     * A null baseUrl throws NullPointerException. An unparseable URL, or one without a trailing
     * slash, throws IllegalArgumentException.
     */
    public ApiClient(String baseUrl) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new HeaderInterceptor(this));
        // Only the connect timeout is set, so read and write keep OkHttp's defaults.
        builder.connectTimeout(20, TimeUnit.SECONDS);
        k_2 platform = k_2.a;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        OkHttpClient client = builder.build();
        Objects.requireNonNull(client, "client == null");
        j_2 gson = new j_2();
        converterFactories.add(new r.s.a.a(gson));
        callAdapterFactories.add(new g_2(null, false));
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        HttpUrl url = HttpUrl.parse(baseUrl);
        if (url == null) {
            throw new IllegalArgumentException("Illegal URL: " + baseUrl);
        }
        List<String> pathSegments = url.pathSegments();
        // A path ending in /api/ splits into "api" and "", so the last segment is empty. Without
        // the final slash it would be "api", and the URL is rejected.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + url);
        }
        Executor callbackExecutor = platform.b();
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        adapterFactories.add(platform.a(callbackExecutor));
        // Capacity covers the given factories plus the one entry added ahead of them.
        ArrayList converters = new ArrayList<>(converterFactories.size() + 1);
        converters.add(new r.a());
        converters.addAll(converterFactories);
        // Both lists are passed as read-only views. The locals are not changed after this point.
        retrofit = new o_2(client, url, Collections.unmodifiableList(converters),
                Collections.unmodifiableList(adapterFactories), callbackExecutor, false);
        // Both checks pass for ApiService as written. They fail only if it stops being an
        // interface or gains a supertype.
        if (!ApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        if (ApiService.class.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        }
        // eager validation of the service methods
        if (retrofit.f) {
            for (Method method : ApiService.class.getDeclaredMethods()) {
                if (!platform.d(method)) {
                    retrofit.b(method);
                }
            }
        }
        apiService = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                new Class[]{ApiService.class}, new n_2(retrofit, ApiService.class));
    }

}
