package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Set-up and clean-up of the rows of a list as they are attached and detached; attach wires it
 * to a RecyclerView.
 */
public interface ViewActionCallback {
    void applyFocus(View view);

    void clearListener(View view);

    /**
     * Adds a new listener on each call; attaching the same callback twice runs it twice per row.
     */
    static void attach(RecyclerView list, ViewActionCallback callback) {
        list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Runs whenever a row is attached, including rows scrolled back into view.
                callback.applyFocus(view);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                callback.clearListener(view);
            }
        });
    }
}
