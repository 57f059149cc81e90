package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;

import unnamed.AppHolder;
import unnamed.ClickHandler2;

/**
 * Push screen: shows the address of the app's local server for pushing a link from a phone, and
 * opens the detail of a link taken from the clipboard.
 */
public class PushActivity extends BaseActivity {
    /** How the pushed detail is started; read when the clipboard button is used. */
    public static int startMode = 0;
    public BaseActivity base;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push);
        base = this;
        TextView address = findViewById(R.id.tvAddress);
        address.setText(AppHolder.getInstance().getServerAddress(false));
        findViewById(R.id.tvPush).setOnClickListener(new ClickHandler2(this, 9));
    }
}
