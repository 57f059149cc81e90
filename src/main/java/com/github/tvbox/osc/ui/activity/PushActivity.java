package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;

import me.jessyan.autosize.utils.AutoSizeUtils;

import unnamed.AppHolder;
import unnamed.SwitchClickListener;
import unnamed.ViewUtils;

/**
 * Push screen: shows the address of the app's local server for pushing a link from a phone, and
 * opens the detail of a link taken from the clipboard.
 */
public class PushActivity extends BaseActivity {
    /** How the pushed detail is started; read when the clipboard button is used. */
    public static int startMode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push);
        TextView address = findViewById(R.id.tvAddress);
        String url = AppHolder.getInstance().getServerAddress(false);
        // The text and the QR code carry the same address string.
        address.setText(url);
        // The QR code side is 300 mm in AutoSize units, turned into pixels for this screen; the
        // same pixel value is passed twice to createQrCode.
        int size = AutoSizeUtils.mm2px(this, 300);
        ((ImageView) findViewById(R.id.ivQRCode)).setImageBitmap(ViewUtils.createQrCode(size, url, size, 0));
        findViewById(R.id.tvPush).setOnClickListener(new SwitchClickListener(this, 9));
    }
}
