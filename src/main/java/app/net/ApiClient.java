package app.net;

import com.zenvero.android.petknow.MyApplication;
import com.zenvero.android.petknow.R;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Built when the class is first loaded, so the application context must already be set by
     * then.
     */
    public static final ApiClient instance = new ApiClient(MyApplication.appContext.getResources().getString(R.string.baseUrl));
    public ApiService apiService;
    public Retrofit retrofit;

    /**
     * A null baseUrl throws NullPointerException. An unparseable URL, or one without a trailing
     * slash, throws IllegalArgumentException.
     */
    public ApiClient(String baseUrl) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new HeaderInterceptor(this));
        // Only the connect timeout is set, so read and write keep OkHttp's defaults.
        builder.connectTimeout(20, TimeUnit.SECONDS);
        // Retrofit's builder checks the URL (a path ending in /api/ passes, one ending in /api
        // does not) and, in create(), that ApiService is an interface extending no other one.
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                // no eager validation of the service methods
                .validateEagerly(false)
                .build();
        apiService = retrofit.create(ApiService.class);
    }

}
