package com.github.tvbox.osc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.orhanobut.hawk.Hawk;

import unnamed.ActionRunnable;
import unnamed.BackupHost;
import unnamed.EventBusHub;
import unnamed.IntPayload;

/**
 * The settings screen: the storage drives and the WebDAV backup. mUrl is the config source URL
 * when the screen opened; it is cleared (ActionRunnable kind 7) once the home screen was told to
 * reload for a new source.
 */
public class SettingActivity extends BaseActivity {
    public String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        mUrl = Hawk.get("api_url", "");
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
    }

    @Override
    public void onBackPressed() {
        // A source changed while the screen was open makes the home screen reload (event 21);
        // mUrl is then cleared so it is told only once.
        if (mUrl != null && !mUrl.isEmpty() && !mUrl.equals(Hawk.get("api_url", ""))) {
            EventBusHub.getDefault().post(new IntPayload(21, Boolean.TRUE));
            new Handler(Looper.getMainLooper()).post(new ActionRunnable(this, 7));
        }
        super.onBackPressed();
    }
}
