package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.lzf.easyfloat.interfaces.OnInvokeView;

/**
 * Sizes the floating player window to width x height once it is created and keeps the size for
 * the next floating window.
 */
public final class FloatInvokeView implements OnInvokeView {
    public final PlayActivityDelegate delegate;
    public final int width;
    public final int height;
    public final int kind;

    public FloatInvokeView(PlayActivityDelegate delegate, int width, int height, int kind) {
        this.delegate = delegate;
        this.width = width;
        this.height = height;
        this.kind = kind;
    }

    @Override
    public void invoke(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view without params is not resized, but the size is still recorded.
        if (params != null) {
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
        }
        // Stored under floatTag so the next floating window opens at this size.
        ViewFinder.updateSize(width, height, delegate.activity.floatTag);
    }
}
