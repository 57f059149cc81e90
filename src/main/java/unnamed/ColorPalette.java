/*
 * Fixed ARGB colour lists for letter avatars: backgroundColors has nine entries and textColors
 * six, each with alpha 0xff.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Colours for letter avatars; an item's hash picks one.
 */
public final class ColorPalette {
    /**
     * Arrays.asList gives a fixed-size list, so adding or removing entries throws while set still
     * works.
     */
    public static final List<Integer> backgroundColors = Arrays.asList(
            0xfff16364, 0xfff58559, 0xfff9a43e, 0xffe4c62e, 0xff67bf74, 0xff59a2be,
            0xff2093cd, 0xffad62a7, 0xff805781);
    public static final List<Integer> textColors = Arrays.asList(
            0xffffffff, 0xfffafafa, 0xfff5f5f5, 0xffeceff1, 0xfffff8e1, 0xffe3f2fd);
}
