package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.github.tvbox.osc.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's dialogs. The subclass inflates and binds its layout in createContentView,
 * which runs inside this constructor unless the subclass asks to bind later. A subclass that
 * overrides refresh receives app events while it is showing.
 */
public abstract class BaseDialog extends Dialog {
    public DialogViewBinding binding;

    public BaseDialog(Context context) {
        this(context, R.style.CustomDialogStyle);
    }

    public BaseDialog(Context context, int themeResId) {
        this(context, themeResId, true);
    }

    /**
     * With bindNow false the subclass calls bindContent itself, once the fields its
     * createContentView reads are set.
     */
    public BaseDialog(Context context, boolean bindNow) {
        this(context, R.style.CustomDialogStyle, bindNow);
    }

    public BaseDialog(Context context, int themeResId, boolean bindNow) {
        super(context, themeResId);
        if (bindNow) {
            bindContent(context);
        }
    }

    public final void bindContent(Context context) {
        // With bindNow true this runs during the constructor, before subclass fields are
        // initialised.
        setContentView(createContentView(context).getRoot());
    }

    public abstract DialogViewBinding createContentView(Context context);

    /** App event handler; a subclass overrides it with a subscribing method. */
    public void refresh(IntPayload intPayload) {
    }

    private boolean subscribes() {
        try {
            // getMethod finds only public methods, so an override counts only when it is public
            // and declared below BaseDialog.
            return getClass().getMethod("refresh", IntPayload.class).getDeclaringClass() != BaseDialog.class;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    @Override
    public void show() {
        // Only subclasses that override refresh register, since EventBus rejects a class without
        // subscriber methods.
        if (subscribes() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // The check makes dismiss work whether or not show registered, and when called twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.dismiss();
    }
}
