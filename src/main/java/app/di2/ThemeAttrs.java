/*
 * Holds a fixed array of eight int ids in a shared static field.
 */
package app.di2;

public final class ThemeAttrs {

    // Styleable attribute ids.
    public static final int[] attrIds = {2130968805, 2130969210, 2130969211, 2130969250, 2130969253, 2130969254, 2130969255,
            2130969408};
}
