package unnamed;

import okhttp3.Response;

/**
 * Callback of one HTTP request made through RequestBuilder: parseResponse turns the response into
 * the content, then load gets it on success and onError gets the failure.
 */
public abstract class BaseTask {

    public abstract void load(ParseRequestItem requestData);

    public abstract Object parseResponse(Response response) throws Throwable;

    /**
     * Does nothing by default, so a failure goes unreported unless overridden.
     */
    public void onError(ParseRequestItem requestData) {
    }
}
