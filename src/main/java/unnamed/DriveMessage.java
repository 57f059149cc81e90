package unnamed;

import com.github.tvbox.osc.ui.activity.DriveActivity;

/**
 * A message run on a screen's thread. Kind 9 plays a storage drive file: holder is the AppHolder
 * of the drive click and value the file's URL. Kinds 13 and 15 show a programme title on the live
 * screen of the EPG list that holder (a MultiHolder) belongs to.
 */
public class DriveMessage implements Runnable {
    public final int kind;
    public final Object holder;
    public final Object value;

    public DriveMessage(int kind, Object holder, Object value) {
        this.kind = kind;
        this.holder = holder;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9: {
                // holder must be an AppHolder whose dispatch is a DispatchHolder targeting
                // DriveActivity; otherwise the casts throw.
                DriveActivity activity = (DriveActivity) ((DispatchHolder) ((AppHolder) holder).dispatch).target;
                DriveActivity.playFile(activity, (String) value);
                return;
            }
            // Kinds 13 and 15 differ only in the listener type held in extra.
            case 13:
                ((EpgItemListener) ((MultiHolder) holder).extra).activity.showPlayingTitle((String) value);
                return;
            case 15:
                ((EpgProgrammeClickListener) ((MultiHolder) holder).extra).activity.showPlayingTitle((String) value);
                return;
            // Any other kind is ignored.
            default:
                return;
        }
    }
}
