package unnamed;

import com.github.tvbox.osc.bean.Subtitle;
import com.github.tvbox.osc.ui.activity.PlayActivity;

/**
 * The subtitle search dialog's callback. Kind 1 loads the chosen subtitle into the PlayActivity
 * the handler serves; other kinds keep its URL in chosenUrl for the player that owns the handler.
 */
public final class SubtitleChoiceCallback {
    public final int kind;
    public final MediaBoxHandler handler;
    public final SubtitleSearchDialog dialog;
    public String chosenUrl;

    public SubtitleChoiceCallback(int kind, MediaBoxHandler handler, SubtitleSearchDialog dialog) {
        this.kind = kind;
        this.handler = handler;
        this.dialog = dialog;
    }

    public void onSubtitleChosen(Subtitle subtitle) {
        // Kept for every kind, so the owner of the handler can read it after the dialog closes.
        chosenUrl = subtitle.getUrl();
        // Kind 1 loads the subtitle at once, and only into a PlayActivity target; otherwise
        // nothing is loaded here.
        if (kind == 1 && handler.target instanceof PlayActivity) {
            ((PlayActivity) handler.target).setSubtitle(chosenUrl);
        }
    }
}
