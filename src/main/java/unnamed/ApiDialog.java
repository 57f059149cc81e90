/*
 * Dialog for editing the API address and name, prefilled from the current API and also reachable
 * through a QR code that points at the local server's api.html page. The constructor looks up the
 * views, wires four buttons to one listener class told apart by an index, and renders the QR
 * bitmap. EventBus events delivered on the main thread either refill the inputs or close the
 * dialog. createContentView checks the inflated layout for every required view before binding it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.ApiBean;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ApiDialog extends BaseDialog {
    /**
     * Stays null until setOnListener is called.
     */
    public ApiSaveListener listener = null;
    public final TextView tvAddress;
    public final EditText apiInput;
    public final EditText apiNameInput;
    /**
     * When true, the event with action id 25 closes the dialog and posts a follow-up event; when
     * false that event is ignored.
     */
    public final boolean autoDismiss;

    public ApiDialog(Context context, boolean autoDismiss) {
        super(context);
        this.autoDismiss = autoDismiss;
        setCanceledOnTouchOutside(true);
        ImageView ivQRCode = findViewById(R.id.ivQRCode);
        tvAddress = findViewById(R.id.tvAddress);
        apiInput = findViewById(R.id.input);
        apiInput.setText(AppUtils.getCurrentApi().getUrl());
        apiNameInput = findViewById(R.id.inputApiName);
        apiNameInput.setText(AppUtils.getCurrentApi().getName());
        // The permission button is hidden once write storage access is granted, though its click
        // listener is still attached below.
        if(PermissionChecker.hasPermission(getContext(), ViewUtils.PERMISSION_WRITE_STORAGE)) {
            findViewById(R.id.storagePermission).setVisibility(View.GONE);
        }
        // All four buttons share ButtonClickListener bound to this dialog; the index 0 to 3
        // selects which action it runs.
        findViewById(R.id.deleteName).setOnClickListener(new ButtonClickListener(this, 0));
        findViewById(R.id.deleteUrl).setOnClickListener(new ButtonClickListener(this, 1));
        findViewById(R.id.inputSubmit).setOnClickListener(new ButtonClickListener(this, 2));
        findViewById(R.id.storagePermission).setOnClickListener(new ButtonClickListener(this, 3));
        // The same address is shown to the user and, with api.html appended directly with no
        // separator added, encoded in the QR code.
        String address = AppHolder.getInstance().getServerAddress(false);
        tvAddress.setText("手机/电脑扫描上方二维码或者直接浏览器访问地址\n" + address);
        String url = address + "api.html";
        // A size of 300 design units is converted to pixels and used for both QR dimensions.
        int size = AutoSizeUtils.mm2px(getContext(), 300);
        Bitmap qrCode = ViewUtils.createQrCode(size, url, size,0);
        ivQRCode.setImageBitmap(qrCode);
        // The long-click listener gets this dialog and index 0, like the buttons above.
        ivQRCode.setOnLongClickListener(new QrLongClickListener(this, 0));
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(IntPayload intPayload) {
        // Action 8 must carry an ApiBean in data; any other type posted with that id makes the
        // cast throw ClassCastException.
        if (intPayload.actionId == 8) {
            ApiBean apiBean = (ApiBean)intPayload.data;
            this.apiNameInput.setText(apiBean.getName());
            this.apiInput.setText(apiBean.getUrl());
        } else if (intPayload.actionId == 25 && this.autoDismiss) {
            dismiss();
            EventBus.getDefault().post(new IntPayload(21, Boolean.valueOf(true)));
        }
    }

    /**
     * A later call replaces the earlier listener.
     */
    public void setOnListener(ApiSaveListener apiSaveListener) {
        this.listener = apiSaveListener;
    }

    @Override
    public final DialogViewBinding createContentView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_api, null, false);
        // Every view the dialog relies on must exist in the inflated layout
        int id = R.id.deleteName;
        // Each nested check sets id before testing it, so on failure id names the first missing
        // view; for example, if both delete buttons exist but input is missing, id is R.id.input
        // when control falls out of the nesting.
        if ((LinearLayout) ViewFinder.findChildViewById(id, view) != null) {
            id = R.id.deleteUrl;
            if ((LinearLayout) ViewFinder.findChildViewById(id, view) != null) {
                // The root view must be a FrameLayout; this cast runs only after both delete
                // buttons are found.
                FrameLayout rootLayout = (FrameLayout) view;
                id = R.id.input;
                if ((EditText) ViewFinder.findChildViewById(id, view) != null) {
                    id = R.id.inputApiName;
                    if ((EditText) ViewFinder.findChildViewById(id, view) != null) {
                        id = R.id.inputSubmit;
                        if ((TextView) ViewFinder.findChildViewById(id, view) != null) {
                            id = R.id.ivQRCode;
                            if ((ImageView) ViewFinder.findChildViewById(id, view) != null) {
                                id = R.id.storagePermission;
                                if ((TextView) ViewFinder.findChildViewById(id, view) != null) {
                                    id = R.id.tvAddress;
                                    if ((TextView) ViewFinder.findChildViewById(id, view) != null) {
                                        // The binding is stored in the inherited binding field as
                                        // well as returned.
                                        return binding = new LayoutBinding(rootLayout, 0);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so the message names the view that was not
        // found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
