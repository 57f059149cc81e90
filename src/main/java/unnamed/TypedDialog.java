/*
 * Builds one of three dialog layouts chosen by an integer type: 0 gives an about view, 1 an alert
 * with two buttons and a tip, and any other value a history list. createContentView reads type,
 * which is why both constructors set it before calling bindContent. Each branch checks the child
 * views it requires and throws naming the first one missing. setButtons works only on the alert
 * layout and showList only on the history layout, because each looks up views that the other
 * layouts lack.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ui.adapter.HistoryAdapter;
import com.github.tvbox.osc.widget.TvRecyclerView2;

import java.util.ArrayList;

public final class TypedDialog extends BaseDialog {
    /**
     * Selects the layout in createContentView and does not change after construction.
     */
    public final int type;

    @Override
    public final DialogViewBinding createContentView(Context context) {
        int id;

        LayoutInflater inflater = LayoutInflater.from(context);
        switch (this.type) {
            case 0:
                View aboutRoot = inflater.inflate(R.layout.dialog_about, null, false);
                id = R.id.aboutView;

                TextView aboutView = (TextView) ViewFinder.findChildViewById(id, aboutRoot);

                if (aboutView != null) {
                    return binding = new AboutBinding((FrameLayout) aboutRoot, aboutView);
                }
                throw new NullPointerException(
                        "Missing required view with ID: ".concat(aboutRoot.getResources().getResourceName(id)));
            case 1:
                View alertRoot = inflater.inflate(R.layout.dialog_alert, null, false);
                // The alert binding receives only the root; the buttons and tip are looked up
                // again later through findViewById.
                FrameLayout rootView = (FrameLayout) alertRoot;
                id = R.id.leftBtn;

                // Each found view moves id on to the next lookup, so the exception message reports
                // the first view that came back null.
                TextView leftBtn = (TextView) ViewFinder.findChildViewById(id, alertRoot);

                if (leftBtn != null) {
                    id = R.id.rightBtn;
                    TextView rightBtn = (TextView) ViewFinder.findChildViewById(id, alertRoot);

                    if (rightBtn != null) {
                        id = R.id.tipInfo;
                        TextView tipInfo = (TextView) ViewFinder.findChildViewById(id, alertRoot);

                        if (tipInfo != null) {
                            return binding = new AlertBinding(rootView, 1);
                        }
                    }
                }

                throw new NullPointerException(
                        "Missing required view with ID: ".concat(alertRoot.getResources().getResourceName(id)));
            default:
                View historyRoot = inflater.inflate(R.layout.dialog_api_history, null, false);
                id = R.id.cl_root;

                // The cl_root and list views are only checked for presence; the binding keeps the
                // frame and the title.
                LinearLayout clRoot = (LinearLayout) ViewFinder.findChildViewById(id, historyRoot);

                if (clRoot != null) {
                    FrameLayout historyFrame = (FrameLayout) historyRoot;
                    id = R.id.list;
                    TvRecyclerView2 list = (TvRecyclerView2) ViewFinder.findChildViewById(id, historyRoot);

                    if (list != null) {
                        id = R.id.title;
                        TextView title = (TextView) ViewFinder.findChildViewById(id, historyRoot);

                        if (title != null) {
                            return binding = new HistoryBinding(historyFrame, title);
                        }
                    }
                }

                throw new NullPointerException("Missing required view with ID: ".concat(historyRoot.getResources().getResourceName(id)));
        }
    }

    public TypedDialog(Context context, int type) {
        super(context, false);
        // createContentView reads the type, so the content is bound once it is set
        this.type = type;
        bindContent(context);
    }

    /**
     * Requires the alert layout (type 1) to be bound, since otherwise these lookups return null.
     * The callback gets index 0 from the left button and 1 from the right, and a cancel listener
     * is registered as well.
     */
    public void setButtons(String leftBtnText, String rightBtnText, DialogCallback callback) {
        TextView leftBtn = (TextView) findViewById(R.id.leftBtn);
        TextView rightBtn = (TextView) findViewById(R.id.rightBtn);
        leftBtn.setText(leftBtnText);
        rightBtn.setText(rightBtnText);
        leftBtn.setOnClickListener(new ClickListener(callback, 0));
        rightBtn.setOnClickListener(new ClickListener(callback, 1));
        setOnCancelListener(new CancelListener(callback, 0));
    }

    /**
     * Requires the history layout. A new adapter receives pos and the list, the list view selects
     * pos, and a posted runnable scrolls to pos 100 ms later.
     */
    public void showList(ItemClickListener itemClickListener, ArrayList arrayList, int pos, String title) {
        HistoryAdapter adapter = new HistoryAdapter(itemClickListener, title);
        adapter.setData(pos, arrayList);
        TvRecyclerView2 list = (TvRecyclerView2) findViewById(R.id.list);
        list.setAdapter(adapter);
        list.setSelectedPosition(pos);
        list.postDelayed(new ScrollRunnable(pos, 0, list), 100L);
    }

    /**
     * Forces the alert layout, so tipInfo exists once the content is bound. A touch
     * outside does not dismiss the dialog.
     */
    public TypedDialog(Context context, String tip) {
        super(context, false);
        this.type = 1;
        bindContent(context);
        setCanceledOnTouchOutside(false);
        TextView textView = (TextView) findViewById(R.id.tipInfo);
        textView.setText(tip);
    }
}
