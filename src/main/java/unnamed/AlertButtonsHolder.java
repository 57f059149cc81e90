package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Buttons of an alert-style panel: each button may carry a message sent when it is clicked (see
 * SwitchClickListener type 1), after which handler gets message 1 with state (the panel) to close it.
 * primaryState and secondaryState are the scrolling contents whose scroll indicators applyState
 * updates.
 */
public final class AlertButtonsHolder {
    public View playView;
    public View favView;
    public View listView;
    public Message playMessage;
    public Message favMessage;
    public Message listMessage;
    public Handler handler;
    public Object state;
    public View primaryState;
    public View secondaryState;

    /** Shows the top indicator when content can scroll up and the bottom one when it can scroll down. */
    public static void applyState(View content, View top, View bottom) {
        if (content == null) {
            return;
        }
        if (top != null) {
            top.setVisibility(content.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
        }
        if (bottom != null) {
            bottom.setVisibility(content.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
