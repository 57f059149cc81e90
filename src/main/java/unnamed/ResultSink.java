package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.github.tvbox.osc.bean.Result;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * View model of a source screen: loads run on its executor and their Result is posted to liveData
 * for the observing screen. token is the current request; complete drops a result whose request
 * has been replaced by newRequest.
 */
public class ResultSink extends ViewModel {
    public final MutableLiveData<Result> liveData = new MutableLiveData<>();
    /**
     * A single thread, so loads run one at a time in the order submitted.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Volatile so a load thread sees a token replaced from another thread.
     */
    public volatile ResultToken token = new ResultToken();

    /** Starts a new request; results of earlier ones are dropped from now on. */
    public ResultToken newRequest() {
        token = new ResultToken();
        return token;
    }

    public void complete(ResultToken requestToken, Result result) {
        // Identity compare: only the token from the latest newRequest passes.
        if (requestToken != token) {
            return;
        }
        // postValue works from any thread; several posts before the main thread runs deliver only
        // the last.
        liveData.postValue(result);
    }

    @Override
    protected void onCleared() {
        executor.shutdownNow();
    }
}
