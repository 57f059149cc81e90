/*
 * Holds the style attributes of one timed-text region and fills the unset ones from an ancestor.
 * Each attribute has its own unset marker: a boolean flag for the two colours, null for the font
 * family and alignment, UNSPECIFIED for the int attributes and the size unit, and Float.MAX_VALUE
 * for the shear.
 */
package unnamed;

import android.text.Layout;

/**
 * Style of a timed-text subtitle region. inherit copies every attribute the other style sets
 * and this one does not.
 */
public final class SubtitleStyle {
    /**
     * Marker for an int attribute that was never set; inherit only overwrites fields that still
     * hold it.
     */
    public static final int UNSPECIFIED = -1;

    public String fontFamily;
    public int fontColor;
    public boolean hasFontColor;
    public int backgroundColor;
    public boolean hasBackgroundColor;
    public int linethrough = UNSPECIFIED;
    public int underline = UNSPECIFIED;
    public int bold = UNSPECIFIED;
    public int italic = UNSPECIFIED;
    public int fontSizeUnit = UNSPECIFIED;
    /**
     * Read together with fontSizeUnit; inherit copies the two as a pair.
     */
    public float fontSize;
    public String id;
    public Layout.Alignment textAlign;
    /**
     * Float.MAX_VALUE marks an unset shear, so any finite value, 0 included, counts as set.
     */
    public float shearPercentage = Float.MAX_VALUE;

    /**
     * Returns this so calls chain, as in style.inherit(parent).inherit(grandparent), where the
     * nearer ancestor wins because later calls only fill what is still unset. A null ancestor
     * changes nothing.
     */
    public SubtitleStyle inherit(SubtitleStyle ancestor) {
        if (ancestor != null) {
            if (!hasFontColor && ancestor.hasFontColor) {
                fontColor = ancestor.fontColor;
                hasFontColor = true;
            }
            if (bold == UNSPECIFIED) {
                bold = ancestor.bold;
            }
            if (italic == UNSPECIFIED) {
                italic = ancestor.italic;
            }
            if (fontFamily == null && ancestor.fontFamily != null) {
                fontFamily = ancestor.fontFamily;
            }
            if (linethrough == UNSPECIFIED) {
                linethrough = ancestor.linethrough;
            }
            if (underline == UNSPECIFIED) {
                underline = ancestor.underline;
            }
            if (textAlign == null && ancestor.textAlign != null) {
                textAlign = ancestor.textAlign;
            }
            if (fontSizeUnit == UNSPECIFIED) {
                fontSizeUnit = ancestor.fontSizeUnit;
                // The size is taken only when the unit is unset, so a style with a unit but size 0
                // keeps its 0.
                fontSize = ancestor.fontSize;
            }
            if (shearPercentage == Float.MAX_VALUE) {
                shearPercentage = ancestor.shearPercentage;
            }
            if (!hasBackgroundColor && ancestor.hasBackgroundColor) {
                backgroundColor = ancestor.backgroundColor;
                hasBackgroundColor = true;
            }
        }
        return this;
    }
}
