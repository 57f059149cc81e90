package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * LiveData whose postValue keeps the latest value under mDataLock and sets it on the main thread
 * (TaskRunnable kind 24); values posted before that runs replace each other.
 */
public class LiveData<T> extends MutableLiveData<T> {
    /**
     * A marker that no posted value can equal, so null can still be posted.
     */
    public static final Object NOT_SET = new Object();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final Object mDataLock = new Object();
    /**
     * Volatile because the main-thread task reads it; NOT_SET means no value is waiting.
     */
    public volatile Object mPendingData = NOT_SET;
    private final Runnable postValueRunnable = new TaskRunnable(this, 24);

    public LiveData() {
        super();
    }

    public LiveData(T value) {
        super(value);
    }

    @Override
    public void postValue(T value) {
        boolean postTask;
        synchronized (mDataLock) {
            // Only the first post since the last pending value was taken schedules the task; later
            // posts just replace the value.
            postTask = mPendingData == NOT_SET;
            mPendingData = value;
        }
        if (postTask) {
            MAIN.post(postValueRunnable);
        }
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
