/*
 * Drives ApiClient's service calls against a PetServer listening on the port of the app's baseUrl,
 * and checks which ResponseCallback method each outcome reaches. call() subscribes on the io
 * scheduler, observes on the main thread and pumps the Robolectric main looper until the Result
 * records an answer. Each test gets a fresh server from startServer that is stopped in stopServer,
 * so server fields set in one test apply only to that test.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import app.net.callback.ResponseCallback;
import app.net.callback.ResponseObserver;

import com.zenvero.android.petknow.MyApplication;
import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.bean.response.VersionUpdateResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import petserver.PetServer;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * The field is static so call() and the tests share it. It is replaced before every test.
     */
    static PetServer server;

    /** What reached the callback: onSuccess's data, or onFailure's code and message. */
    static class Result<T> extends ResponseCallback<T> {
        /**
         * Both callbacks set it, so call() stops waiting whichever one fires.
         */
        boolean done;
        T data;
        String code;
        String message;

        @Override public void onStart() {}
        @Override public void onSuccess(T response) { data = response; done = true; }
        @Override public void onFailure(String code, String message) { this.code = code; this.message = message; done = true; }
    }

    @Before
    public void startServer() throws Exception {
        server = new PetServer();
        // The port comes from the baseUrl resource, so the shared ApiClient.instance reaches this
        // server with no other setup.
        server.start(Uri.parse(MyApplication.appContext.getString(R.string.baseUrl)).getPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static <T> Result<T> call(Observable<?> request) throws InterruptedException {
        Result<T> result = new Result<>();
        // Because results are observed on the main thread, the callback runs only when the main
        // looper is idled, which is why the loop below idles it on every turn.
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<>(result));
        // The loop waits at most 1000 turns of 10 ms, about ten seconds, before the assertion
        // reports no answer.
        for (int i = 0; i < 1000 && !result.done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer", result.done);
        return result;
    }

    @Test
    public void versionCheckReachesOnSuccessWithTheServersValues() throws Exception {
        server.latestVersion = "1.2.0";
        server.forceUpdate = true;
        Result<VersionUpdateResponse> result = call(ApiClient.instance.apiService.checkVersion());
        assertNotNull(result.data);
        assertTrue(result.data.isUpdate());
        assertTrue(result.data.isForce());
        assertEquals("1.2.0", result.data.getVersion());

        // The same server answers both calls. Only latestVersion changes between them, and at
        // 1.0.0 no update is reported.
        server.latestVersion = "1.0.0";
        assertFalse(((VersionUpdateResponse) call(ApiClient.instance.apiService.checkVersion()).data).isUpdate());
    }

    @Test
    public void aServerErrorCodeReachesOnFailureWithItsMessage() throws Exception {
        // No user is logged in here, so the server's error code and message come through
        // onFailure.
        Result<Object> result = call(ApiClient.instance.apiService.getUserInfo());
        assertEquals("401", result.code);
        assertEquals("请先登录", result.message);
    }

    @Test
    public void aTransportErrorReachesOnFailureWithAnEmptyCode() throws Exception {
        // Nothing answers on port 9 of the local host, so the request fails before any response
        // arrives and the code passed on is empty.
        Result<Object> result = call(new ApiClient("http://127.0.0.1:9/").apiService.getPetList());
        assertEquals("", result.code);
        assertNotNull(result.message);
    }

    @Test(expected = IllegalArgumentException.class)
    public void aBaseUrlWithoutTrailingSlashIsRefused() {
        // The base URL must end with a slash; without one the constructor throws
        // IllegalArgumentException.
        new ApiClient("http://127.0.0.1:18080/api");
    }
}
