/*
 * Crash screen that reads its options from the shared CrashConfigHolder.config and the stack trace
 * from the launching intent. The restart button is visible when showRestartButton is set. The
 * details button is visible when showErrorDetails is set and a trace exists. Details opens a
 * dialog with the trace, a close button and a copy button.
 */
package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.github.tvbox.osc.R;

import unnamed.CrashConfig;
import unnamed.CrashConfigHolder;
import unnamed.SwitchClickListener;

/**
 * Shown after an uncaught exception: restart the app, or read the stack trace.
 */
public class CrashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash);
        CrashConfig config = CrashConfigHolder.config;
        final String trace = CrashConfigHolder.getStackTrace(getIntent());

        View restart = findViewById(R.id.restart);
        restart.setVisibility(config.showRestartButton ? View.VISIBLE : View.GONE);
        restart.setOnClickListener(v -> CrashConfigHolder.restartApplication(CrashActivity.this));

        View details = findViewById(R.id.details);
        // The trace is checked for null so the dialog never opens empty.
        details.setVisibility(config.showErrorDetails && trace != null ? View.VISIBLE : View.GONE);
        details.setOnClickListener(v -> {
            AlertDialog dialog = new AlertDialog.Builder(CrashActivity.this)
                    .setTitle(R.string.crash_details_title)
                    .setMessage(trace)
                    .setPositiveButton(R.string.crash_details_close, null)
                    .setNeutralButton(android.R.string.copy, (d, which) -> new SwitchClickListener(trace, 2).onClick(null))
                    .show();
            TextView message = dialog.findViewById(android.R.id.message);
            // findViewById on the dialog can return null, so the smaller 12sp text size is applied
            // only when the message view is found.
            if (message != null) {
                message.setTextSize(12);
            }
        });
    }
}
