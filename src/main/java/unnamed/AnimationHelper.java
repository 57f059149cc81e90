package unnamed;

import android.view.View;

import java.lang.reflect.Method;

/**
 * Writes animated values to a view: with no attribute name the first value is the view's alpha,
 * otherwise the view's public setter "set" + name is called with the first value.
 */
public final class AnimationHelper {
    private AnimationHelper() {
    }

    public static void apply(String attributeName, View view, float[] values) {
        if (attributeName == null) {
            view.setAlpha(values[0]);
            return;
        }
        String setter = "set" + Character.toUpperCase(attributeName.charAt(0)) + attributeName.substring(1);
        try {
            Method method = view.getClass().getMethod(setter, float.class);
            method.invoke(view, values[0]);
        } catch (ReflectiveOperationException e) {
            android.util.Log.e("AnimationHelper", "no " + setter + "(float) on " + view.getClass().getName(), e);
        }
    }
}
