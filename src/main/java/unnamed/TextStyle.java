package unnamed;

import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.Shape;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Settings of a TextDrawable: text, colours, border, size, shape and font.
 * Sizes of -1 mean "take the bounds of the drawable".
 */
public final class TextStyle {
    /** Default font, created on first use. */
    public static final Lazy defaultTypeface = LazyKt.lazy(() -> Typeface.create("sans-serif-light", Typeface.NORMAL));
    /** No inner rectangle: the round-rect shape is filled completely. */
    public static final RectF noInset = null;

    /**
     * Must not be null: TextDrawable reads it and may upper-case it.
     */
    public String text = "";
    public int textColor = Color.WHITE;
    /**
     * 0 means no border; TextDrawable draws one only when this is positive.
     */
    public int borderWidth;
    public int backgroundColor = Color.GRAY;
    public int width = -1;
    public int height = -1;
    public Shape shape = new RectShape();
    public Typeface typeface;
    /**
     * -1 means half the shorter side of width and height.
     */
    public int fontSize = -1;
    /**
     * Corner radius, used only for the border of a RoundRectShape.
     */
    public float radius;
    public boolean isBold;
    public boolean toUpperCase;
}
