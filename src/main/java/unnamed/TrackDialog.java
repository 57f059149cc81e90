package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.github.tvbox.osc.ui.activity.LivePlayActivity;

/**
 * Dialog listing the tracks of the playing media to pick one. activity is the live screen when
 * the dialog is opened from there.
 */
public class TrackDialog extends Dialog {

    public final LivePlayActivity activity;

    /** Whether back or a touch outside closes the dialog. */
    public boolean cancelable = true;

    /** Whether picking a track closes the dialog. */
    public boolean autoDismiss = false;

    public TrackDialog(Context context) {
        super(context);
        // Null unless the dialog is opened from the live screen.
        this.activity = context instanceof LivePlayActivity ? (LivePlayActivity) context : null;
    }

    public void setTip(String tip) {
        setTitle(tip);
    }

    @Override
    public void show() {
        // Applied at show time, so a change to cancelable after construction still takes effect.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        super.show();
    }

    /** Lists the tracks with the selected one marked; a pick goes to the listener. */
    public void setAdapter(final TrackChoiceListener listener, final List tracks, int selected) {
        // A one-element array, so the adapter and the click listener share the current pick and
        // can update it.
        final int[] current = {selected};
        final ArrayList<String> labels = new ArrayList<>();
        for (Object track : tracks) {
            // Labels come from toString; for TrackInfo.Track that is the name, plus the language
            // when it has one.
            labels.add(String.valueOf(track));
        }
        ListView list = new ListView(getContext());
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, labels) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                // Both colours are set every time because rows are recycled. Yellow marks the
                // current pick.
                view.setTextColor(position == current[0] ? Color.YELLOW : Color.WHITE);
                return view;
            }
        };
        list.setAdapter(adapter);
        // A negative selected marks no row and scrolls nowhere.
        if (selected >= 0) {
            list.setSelection(selected);
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The highlight moves to position whatever the listener did with the pick.
                listener.onTrackChosen(position, tracks.get(position));
                current[0] = position;
                adapter.notifyDataSetChanged();
                if (autoDismiss) {
                    dismiss();
                }
            }
        });
        // Replaces any earlier content, so calling this again rebuilds the list.
        setContentView(list);
    }

    /** As setAdapter. */
    public void setChoices(TrackChoiceListener listener, List tracks, int selected) {
        setAdapter(listener, tracks, selected);
    }

    /** As setAdapter, for the subtitle tracks of event.player on the play screen. */
    public void setChoices(final Event event, List tracks, int selected) {
        setAdapter(new TrackChoiceListener() {
            @Override
            public void onTrackChosen(int position, Object track) {
                // Switching uses event.tracks, not the list shown, so both lists must match by
                // position.
                List all = (List) event.tracks;
                // Cues are cleared only after a successful switch, and only on the play screen.
                if (selectTrack(event.player, all, position)
                        && event.activity instanceof com.github.tvbox.osc.ui.activity.PlayActivity) {
                    ((com.github.tvbox.osc.ui.activity.PlayActivity) event.activity).binding.subtitleView.clearCues();
                }
            }
        }, tracks, selected);
    }

    /**
     * Switches player to the track at position (a TrackInfo.Track) and marks it as the selected
     * one; false when the player cannot switch tracks.
     */
    public static boolean selectTrack(Object player, List tracks, int position) {
        // Only an IjkTrackPlayer can switch. Any other player, a null list or an out-of-range
        // position shows the failure toast and returns false.
        if (!(player instanceof IjkTrackPlayer) || tracks == null || position < 0 || position >= tracks.size()) {
            ToastUtils.showToast("切换失败");
            return false;
        }
        TrackInfo.Track track = (TrackInfo.Track) tracks.get(position);
        // track.index is the player's own index, not the position in the list.
        if (!((IjkTrackPlayer) player).selectTrack(track.index)) {
            ToastUtils.showToast("切换失败");
            return false;
        }
        // Afterwards exactly one entry is selected: the one switched to, compared by identity.
        // Every item must be a Track, or the cast throws.
        for (Object item : tracks) {
            ((TrackInfo.Track) item).selected = item == track;
        }
        return true;
    }
}
