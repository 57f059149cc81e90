/*
 * Draws a filled shape with an optional border and a centred text, all set by a TextStyle. The
 * constructor fixes the text and both paints once. draw first lets ShapeDrawable fill the shape,
 * then strokes the border and then draws the text. The border, size, font size and radius are read
 * from the style on every draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RoundRectShape;

/**
 * A shape filled with the background colour, an optional darker border and a centred text.
 */
public class TextDrawable extends ShapeDrawable {
    public final Paint textPaint;
    public final Paint borderPaint;
    public final TextStyle style;
    public final String text;

    public TextDrawable(TextStyle style) {
        super(style.shape);
        this.style = style;
        // The text is upper-cased once, here, so draw never has to convert it again.
        this.text = style.toUpperCase ? style.text.toUpperCase() : style.text;
        getPaint().setColor(style.backgroundColor);

        textPaint = new Paint();
        textPaint.setColor(style.textColor);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(style.isBold);
        textPaint.setStyle(Paint.Style.FILL);
        if (style.typeface != null) {
            textPaint.setTypeface(style.typeface);
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStrokeWidth(style.borderWidth);

        borderPaint = new Paint();
        borderPaint.setColor(darker(style.backgroundColor));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(style.borderWidth);
        borderPaint.setAntiAlias(true);
    }

    /**
     * Scales each colour channel by 0.9 and truncates, and Color.rgb makes the result opaque: a
     * red channel of 200 becomes 180.
     */
    private static int darker(int color) {
        return Color.rgb((int) (Color.red(color) * 0.9f), (int) (Color.green(color) * 0.9f),
                (int) (Color.blue(color) * 0.9f));
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect r = getBounds();
        if (style.borderWidth > 0) {
            RectF rect = new RectF(r);
            // The stroke is centred on its path, so insetting by half its width keeps it inside
            // the bounds: a border of 4 insets by 2 on each side.
            rect.inset(style.borderWidth / 2f, style.borderWidth / 2f);
            if (style.shape instanceof OvalShape) {
                canvas.drawOval(rect, borderPaint);
            } else if (style.shape instanceof RoundRectShape) {
                canvas.drawRoundRect(rect, style.radius, style.radius, borderPaint);
            } else {
                canvas.drawRect(rect, borderPaint);
            }
        }
        // The canvas is translated to the bounds' top-left so the text can be placed with
        // coordinates relative to the drawable, and restoreToCount undoes this.
        int count = canvas.save();
        canvas.translate(r.left, r.top);
        int width = style.width < 0 ? r.width() : style.width;
        int height = style.height < 0 ? r.height() : style.height;
        // Without a fixed font size, the text is half the smaller side: 100 by 60 gives 30.
        int fontSize = style.fontSize < 0 ? Math.min(width, height) / 2 : style.fontSize;
        textPaint.setTextSize(fontSize);
        // ascent is negative and descent positive, so subtracting their average from the middle
        // puts the glyphs' vertical centre on it.
        canvas.drawText(text, width / 2f, height / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        canvas.restoreToCount(count);
    }

    @Override
    public void setAlpha(int alpha) {
        // Only the text paint takes the alpha, and the shape fill and border are left as they are.
        textPaint.setAlpha(alpha);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        // Both intrinsic sizes stay -1 unless the style sets them, meaning the drawable has no
        // intrinsic size.
        return style.width;
    }

    @Override
    public int getIntrinsicHeight() {
        return style.height;
    }
}
