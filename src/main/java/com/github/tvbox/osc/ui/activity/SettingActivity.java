/*
 * Builds the settings screen: each row gets a click listener that opens a dialog, and picked
 * values are written to Hawk and shown in the row's label. The Hawk-backed rows go through
 * choice(), which stores an index or a boolean, and select(), which draws the single-choice list.
 * The source, thread and ad rows report through helper callbacks bound to the page fragment and
 * holder built in onCreate. Source URLs from the upload dialog come back through onConfirm and
 * onReplace, and onBackPressed compares the stored source with mUrl.
 */
package com.github.tvbox.osc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.Doh;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.ActionRunnable;
import unnamed.ApiDialog;
import unnamed.AppUtils;
import unnamed.BackupHost;
import unnamed.ContentWrapper;
import unnamed.DelayToggleTask;
import unnamed.HistoryBinding;
import unnamed.HostHolder;
import unnamed.IntPayload;
import unnamed.LocalBackupDialog;
import unnamed.MediaBoxHandler;
import unnamed.MultiHolder;
import unnamed.OptionChoiceCallback;
import unnamed.OwnerHolder;
import unnamed.PlayerSettingsDialog;
import unnamed.RepoUrlDialog;
import unnamed.SettingsPageRef;
import unnamed.SizeTable;
import unnamed.TaggedHolder;
import unnamed.TypedDialog;

/**
 * The settings screen. mUrl is the config source URL when the screen opened; it is cleared
 * (ActionRunnable kind 7) once the home screen was told to reload for a new source.
 */
public class SettingActivity extends BaseActivity implements RepoUrlDialog.Callback {
    public String mUrl;
    /** The page the setting dialogs report to (MediaBoxHandler, MultiHolder). */
    public SettingsPageRef.Page page;
    public TaggedHolder holder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        mUrl = Hawk.get("api_url", "");
        page = new SettingsPageRef.Page();
        // commitNow adds the page fragment synchronously, so it is already attached when the
        // callbacks created below report to it.
        getSupportFragmentManager().beginTransaction().add(page, "settings").commitNow();
        page.page = findViewById(R.id.tvApi);
        page.searchText = findViewById(R.id.tvSearchThread);
        page.page.setText(AppUtils.getCurrentApi().getName());
        // The thread count defaults to 16 when none is stored; this label's text is later used to
        // mark the current choice in the thread list.
        page.searchText.setText(String.valueOf(Hawk.get("search_threads", 16)));
        OwnerHolder.Binding binding = new OwnerHolder.Binding();
        binding.adType = findViewById(R.id.tvAdType);
        holder = new TaggedHolder(new OwnerHolder(new HostHolder(this, page.page), binding));
        ContentWrapper adType = new ContentWrapper(holder.value, 0);
        binding.adType.setText(adType.describe(Hawk.get("play_ad_type", 0)));
        final SettingsPageRef settings = new SettingsPageRef(page);

        findViewById(R.id.llApi).setOnClickListener(v -> {
            ApiDialog dialog = new ApiDialog(this, false);
            dialog.setOnListener(new MediaBoxHandler(settings, 0));
            dialog.show();
        });
        findViewById(R.id.tvApiHistory).setOnClickListener(v -> {
            ArrayList<String> urls = AppUtils.getApiUrls();
            // With no saved source URLs no dialog opens.
            if (urls.isEmpty()) {
                return;
            }
            TypedDialog dialog = new TypedDialog(this, 2);
            ((HistoryBinding) dialog.binding).titleView.setText(getString(R.string.dia_history_list));
            dialog.showList(new MultiHolder(settings, 11, dialog, false), urls,
                    Math.max(0, urls.indexOf(AppUtils.getCurrentApi().getUrl())), "source");
            dialog.show();
        });
        findViewById(R.id.llApiUpload).setOnClickListener(v -> new RepoUrlDialog(this, this).show());
        findViewById(R.id.llPlayerSettings).setOnClickListener(v -> new PlayerSettingsDialog(this).show());
        findViewById(R.id.llSearchThread).setOnClickListener(v -> select(new MediaBoxHandler(settings, 0),
                Arrays.asList("1", "2", "4", "8", "16", "32"), page.searchText.getText().toString()));
        // Labels are the sizes in SizeTable.DEFAULT_SIZES as text; like the other choice rows, the
        // stored value is the picked index, not the size.
        choice(R.id.llHomeNum, R.id.tvHomeNum, "home_num", Arrays.stream(SizeTable.DEFAULT_SIZES).map(String::valueOf).toArray(String[]::new), 0);
        choice(R.id.llHomeRec, R.id.tvHomeRec, "home_rec", new String[]{"关闭", "开启"}, 1);
        choice(R.id.llLocale, R.id.tvLocale, "language", new String[]{"中文", "English"}, 0);
        List<Doh> dohs = Hawk.get("doh_json", new ArrayList<Doh>());
        // The array has at least one slot so the "System" entry fits even when no DoH list is
        // stored.
        String[] dohNames = new String[Math.max(1, dohs.size())];
        dohNames[0] = "System";
        for (int i = 1; i < dohs.size(); i++) {
            dohNames[i] = dohs.get(i).getName();
        }
        choice(R.id.llDns, R.id.tvDns, "doh_url", dohNames, 0);
        // A default of -1 makes choice() read and store this setting as a Boolean.
        choice(R.id.llDebug, R.id.tvDebugOpen, "debug_open", new String[]{"关闭", "开启"}, -1);
        findViewById(R.id.llAd).setOnClickListener(v -> select(adType, Arrays.asList(0, 1, 2),
                binding.adType.getText().toString()));
        findViewById(R.id.llAbout).setOnClickListener(v -> new TypedDialog(this, 0).show());
        findViewById(R.id.tvDrive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, DriveActivity.class));
            }
        });
        findViewById(R.id.llWebDavBackup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new BackupHost(SettingActivity.this).show();
            }
        });
        findViewById(R.id.llBackup).setOnClickListener(v -> new LocalBackupDialog(this).show());
    }

    /** A list of options labelled by the callback; picking one reports it to the callback. */
    private void select(OptionChoiceCallback callback, List<?> options, String current) {
        String[] labels = new String[options.size()];
        int checked = -1;
        // checked keeps the last label equal to current, or stays -1 so no row is preselected when
        // the current text matches none.
        for (int i = 0; i < labels.length; i++) {
            labels[i] = callback.describe(options.get(i));
            if (labels[i].equals(current)) {
                checked = i;
            }
        }
        new AlertDialog.Builder(this).setSingleChoiceItems(labels, checked, (dialog, which) -> {
            // which is the index in labels and options alike, because labels were built in option
            // order.
            callback.onResult(which, options.get(which));
            dialog.dismiss();
        }).show();
    }

    /**
     * A setting stored in Hawk under key as the index of its label (as a Boolean when def is -1,
     * for on/off settings kept as booleans).
     */
    private void choice(int row, int label, String key, String[] names, int def) {
        TextView text = findViewById(label);
        // For boolean settings a stored true reads as index 1, and false or a missing key reads as
        // 0.
        int index = def < 0 ? (Hawk.get(key, false) ? 1 : 0) : Hawk.get(key, def);
        // An out-of-range index is clamped to the label array: with two names a stored 5 shows
        // names[1], and a negative value shows names[0].
        text.setText(names[Math.max(0, Math.min(index, names.length - 1))]);
        OptionChoiceCallback callback = new OptionChoiceCallback() {
            @Override
            public void onResult(int code, Object value) {
                // The picked index is stored as is, or for boolean settings as code == 1, so index
                // 1 means true.
                Hawk.put(key, def < 0 ? (Object) (code == 1) : (Object) code);
                text.setText(names[code]);
            }

            @Override
            public String describe(Object value) {
                // Options here are the names themselves, so a name is its own label.
                return (String) value;
            }
        };
        // The current label is read at click time, so the list marks the last picked value.
        findViewById(row).setOnClickListener(v -> select(callback, Arrays.asList(names), text.getText().toString()));
    }

    @Override
    public void onConfirm(String url) {
        // DelayToggleTask runs on a new thread, off the main thread; mode 0 is used for confirm
        // and 1 for replace.
        new Thread(new DelayToggleTask(holder, url, 0)).start();
    }

    @Override
    public void onReplace(String url) {
        new Thread(new DelayToggleTask(holder, url, 1)).start();
    }

    @Override
    public void onBackPressed() {
        // A source changed while the screen was open makes the home screen reload (event 21);
        // mUrl is then cleared so it is told only once.
        if (mUrl != null && !mUrl.equals(Hawk.get("api_url", ""))) {
            EventBus.getDefault().post(new IntPayload(21, Boolean.TRUE));
            new Handler(Looper.getMainLooper()).post(new ActionRunnable(this, 7));
        }
        // The usual back handling runs whether or not the source changed.
        super.onBackPressed();
    }
}
