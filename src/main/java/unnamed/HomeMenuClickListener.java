/*
 * Turns a click on one home-screen menu slot into an action, chosen by the index fixed at
 * construction. Indexes 0 to 4 open the settings screen, open the system date settings, dispatch a
 * cache-clear task with a result toast, show a dialog listing the known API URLs, or open the
 * Wi-Fi settings. Any other index opens the search screen. The same activity serves as the
 * launcher for intents and as the context for strings and the dialog.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.github.tvbox.osc.ui.activity.SearchActivity;
import com.github.tvbox.osc.ui.activity.SettingActivity;

import java.util.ArrayList;

public final
class HomeMenuClickListener
implements View.OnClickListener
{
    /**
     * Picks the branch in onClick; values outside 0 to 4 fall to the search screen.
     */
    public final
    int menuIndex;

    public final
    HomeActivity activity;


    public
    HomeMenuClickListener(HomeActivity activity, int menuIndex)
    {
        super();

        this.menuIndex = menuIndex;

        this.activity = activity;
    }


    @Override
    public final
    void onClick(View view)
    {
        final HomeActivity activity = this.activity;

        // The same object as activity, typed as Context for string lookups and for building the
        // dialog.
        final
        Context context = activity;



        switch(this.menuIndex)
        {
            // Launches through activity.mContext rather than the activity itself; the search
            // branch at the end does the same.
            case 0:
            {
                activity.startActivity

                (
                    new Intent

                    (
                        activity.mContext,

                        SettingActivity.class
                    )
                );

                break;
            }

            // Opens the system date settings by action string; unlike the Wi-Fi branch, no
            // exception from startActivity is caught here.
            case 1:
            {
                Intent intent = new Intent

                (
                    "android.settings.DATE_SETTINGS"
                );

                activity.startActivity(intent);

                break;
            }

            case 2:
            {
                // The click is recorded before the task is dispatched, so it is recorded even when
                // dispatch fails.
                ClickUtils.recordClick(view);

                // The success toast shows only once dispatch returns without throwing; an
                // exception from dispatch or from the string lookup shows the error toast instead.
                try
                {
                    TaskDispatcher.dispatch

                    (
                        new CacheClearTask()
                    );

                    ToastUtils.showToast

                    (
                        context.getString(R.string.hm_cache_clear)
                    );
                }
                catch(Exception exception)
                {
                    exception.printStackTrace();



                    ToastUtils.showToast

                    (
                        context.getString(R.string.hm_cache_clear_error)
                    );
                }
                break;
            }

            case 3:
            {
                final ArrayList<String> list = AppUtils.getApiUrls();

                // The double negation reduces to list.isEmpty(), so with no URLs nothing is shown.
                if(!list.isEmpty() == false)
                {
                    break;
                }

                String currentUrl = AppUtils.getCurrentApi().getUrl();

                // Stays 0 when the current URL is not listed, e.g. list [a, b] with current c
                // highlights a; otherwise it is the first matching position.
                int selected = 0;

                if(list.contains(currentUrl))
                {
                    selected = list.indexOf(currentUrl);
                }

                // The binding is cast to HistoryBinding just below, so the type argument given
                // here must produce that binding or a ClassCastException follows.
                TypedDialog dialog = new TypedDialog

                (
                    context,

                    2
                );

                ((HistoryBinding) dialog.binding).titleView.setText

                (
                    context.getString(R.string.dia_history_list)
                );

                // The list, the preselected index and the "source" string go to showList together
                // with a holder built on this same dialog.
                dialog.showList

                (
                    new MultiHolder

                    (
                        context,

                        10,

                        dialog,

                        false
                    ),

                    list,

                    selected,

                    "source"
                );

                dialog.show();

                break;
            }

            case 4:
            {
                // Any exception from starting the Wi-Fi settings is swallowed, so a device without
                // that screen leaves the click with no effect.
                try
                {
                    activity.startActivity

                    (
                        new Intent("android.settings.WIFI_SETTINGS")
                    );
                }
                catch(Exception ignored)
                {
                    break;
                }

                break;
            }

            default:
            {
                activity.startActivity

                (
                    new Intent(activity.mContext, SearchActivity.class)
                );

                break;
            }
        }
    }
}
