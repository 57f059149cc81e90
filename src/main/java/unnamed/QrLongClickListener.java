/*
 * Reads the dialog's address text on a long press and puts part of it on the clipboard as plain
 * text with no label. It returns true to consume the press once the clip is set.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

/**
 * Long-pressing the QR code copies the address shown under it (the text after the first line).
 */
public final class QrLongClickListener implements View.OnLongClickListener {
    public final ApiDialog dialog;
    public final int kind;

    public QrLongClickListener(ApiDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        String text = dialog.tvAddress.getText().toString();
        int newline = text.indexOf('\n');
        // Only the first newline splits, so "a\nb\nc" copies "b\nc", and text with no newline is
        // copied whole.
        String address = newline >= 0 ? text.substring(newline + 1) : text;
        ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // When the clipboard service is missing, nothing is copied, no toast shows, and the press
        // is left unconsumed.
        if (clipboard == null) {
            return false;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText(null, address));
        ToastUtils.showToast("已复制地址");
        return true;
    }
}
