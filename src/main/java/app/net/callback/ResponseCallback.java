/*
 * Abstract receiver for one request's outcome: start, parsed data, or failure code and message.
 */
package app.net.callback;

public abstract class ResponseCallback<T> {

    public abstract void onStart();

    public abstract void onSuccess(T response);

    public abstract void onFailure(String code, String message);

}
