/*
 * Builds the subtitle options dialog with source choice, size, delay and style controls.
 * createContentView inflates the layout and checks that every required child exists. The
 * constructor fills the labels from app string resources, shows the saved size and delay, and
 * gives each control its own ClickHandler. Each handler receives this dialog and a distinct code
 * from 0 to 8, so one handler class can tell the controls apart.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.App;
import com.orhanobut.hawk.Hawk;

public final class SubtitleDialog extends BaseDialog {

    public final TextView titleView;
    public final TextView internalSelect;
    public final TextView externalSelect;
    public final TextView remoteSelect;
    public final ImageView sizeMinus;
    public final TextView sizeText;
    public final ImageView sizePlus;
    public final ImageView timeMinus;
    public final TextView timeText;
    public final ImageView timePlus;
    public final TextView styleOne;
    public final TextView styleTwo;

    /**
     * Public handler fields that callers can set; this class reads and assigns none of them.
     */
    public SubtitleFileListener subtitleListener;

    public PlayerActionHandler actionHandler;

    public MediaBoxHandler mediaBoxHandler;

    @Override
    public final DialogViewBinding createContentView(Context context) {
        // Inflated with no parent, so the root's layout parameters come from the dialog window
        // rather than a container.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_subtitle, null, false);
        // id always holds the view being checked, so when a check fails the exception below names
        // the first missing view.
        int id = R.id.ll_subtitle_delay;
        if ((LinearLayout) ViewFinder.findChildViewById(id, view) != null) {
            id = R.id.ll_subtitle_mode;
            if ((LinearLayout) ViewFinder.findChildViewById(id, view) != null) {
                id = R.id.ll_subtitle_size;
                if ((LinearLayout) ViewFinder.findChildViewById(id, view) != null) {
                    id = R.id.selectInternal;
                    if ((TextView) ViewFinder.findChildViewById(id, view) != null) {
                        id = R.id.selectLocal;
                        if ((TextView) ViewFinder.findChildViewById(id, view) != null) {
                            id = R.id.selectRemote;
                            if ((TextView) ViewFinder.findChildViewById(id, view) != null) {
                                id = R.id.subtitleSizeMinus;
                                if ((ImageView) ViewFinder.findChildViewById(id, view) != null) {
                                    id = R.id.subtitleSizePlus;
                                    if ((ImageView) ViewFinder.findChildViewById(id, view) != null) {
                                        id = R.id.subtitleSizeText;
                                        if ((TextView) ViewFinder.findChildViewById(id, view) != null) {
                                            id = R.id.subtitleStyleOne;
                                            if ((TextView) ViewFinder.findChildViewById(id, view) != null) {
                                                id = R.id.subtitleStyleTwo;
                                                if ((TextView) ViewFinder.findChildViewById(id, view) != null) {
                                                    id = R.id.subtitleTimeMinus;
                                                    if ((ImageView) ViewFinder.findChildViewById(id, view) != null) {
                                                        id = R.id.subtitleTimePlus;
                                                        if ((ImageView) ViewFinder.findChildViewById(id, view) != null) {
                                                            id = R.id.subtitleTimeText;
                                                            if ((TextView) ViewFinder.findChildViewById(id, view) != null) {
                                                                id = R.id.title;
                                                                if ((TextView) ViewFinder.findChildViewById(id, view) != null) {
                                                                    // The root must be a FrameLayout for this cast. The
                                                                    // binding is stored in the inherited field and
                                                                    // returned, and 5 is the tag passed to AlertBinding.
                                                                    return binding = new AlertBinding((FrameLayout) view, 5);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the checks above finds no view; getResourceName turns the
        // failing id into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public SubtitleDialog(Context context) {
        super(context);
        if (context instanceof Activity) {
            // The owner activity is set only for an Activity context. Otherwise getOwnerActivity
            // returns null, and that null is what getSubtitleSize receives below.
            this.setOwnerActivity((Activity) context);
        }

        titleView = findViewById(R.id.title);
        internalSelect = findViewById(R.id.selectInternal);
        externalSelect = findViewById(R.id.selectLocal);
        remoteSelect = findViewById(R.id.selectRemote);
        sizeMinus = findViewById(R.id.subtitleSizeMinus);
        sizeText = findViewById(R.id.subtitleSizeText);
        sizePlus = findViewById(R.id.subtitleSizePlus);
        timeMinus = findViewById(R.id.subtitleTimeMinus);
        timeText = findViewById(R.id.subtitleTimeText);
        timePlus = findViewById(R.id.subtitleTimePlus);
        styleOne = findViewById(R.id.subtitleStyleOne);
        styleTwo = findViewById(R.id.subtitleStyleTwo);
        // Labels come from the application's resources through App.instance rather than from the
        // dialog's own context.
        titleView.setText(App.instance.getResources().getString(R.string.vod_sub_option));
        internalSelect.setText(App.instance.getResources().getString(R.string.vod_sub_int));
        externalSelect.setText(App.instance.getResources().getString(R.string.vod_sub_ext));
        remoteSelect.setText(App.instance.getResources().getString(R.string.vod_sub_remote));
        sizeText.setText(App.instance.getResources().getString(R.string.vod_sub_size));
        timeText.setText(App.instance.getResources().getString(R.string.vod_sub_delay));
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // A dim amount of 0 keeps the screen behind the dialog from darkening.
            attributes.dimAmount = 0.0F;
            window.setAttributes(attributes);
        }

        // Codes 0, 1 and 2 tag the internal, local and remote source choices.
        internalSelect.setOnClickListener(new ClickHandler(this, 0));
        externalSelect.setOnClickListener(new ClickHandler(this, 1));
        remoteSelect.setOnClickListener(new ClickHandler(this, 2));

        // The saved subtitle size is shown as a plain integer, and codes 3 and 4 go to the minus
        // and plus buttons.
        int subtitleSize = ViewFinder.getSubtitleSize(this.getOwnerActivity());
        this.sizeText.setText(Integer.toString(subtitleSize));
        this.sizeMinus.setOnClickListener(new ClickHandler(this, 3));
        this.sizePlus.setOnClickListener(new ClickHandler(this, 4));
        // The delay is saved with Hawk in milliseconds and defaults to 0 when nothing is stored.
        int delay = Hawk.get("subtitle_time_delay", 0);
        // Shown in seconds: 1500 becomes "1.5" and -250 becomes "-0.25", while 0 shows as "0"
        // rather than "0.0".
        this.timeText.setText(delay != 0 ? Double.toString((double) delay / 1000) : "0");
        // Codes 5 and 6 go to the delay buttons, and codes 7 and 8 go to the two style choices.
        this.timeMinus.setOnClickListener(new ClickHandler(this, 5));
        this.timePlus.setOnClickListener(new ClickHandler(this, 6));
        this.styleOne.setOnClickListener(new ClickHandler(this, 7));
        this.styleTwo.setOnClickListener(new ClickHandler(this, 8));
    }

}
