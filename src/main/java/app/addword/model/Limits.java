/*
 * Holds a shared inclusive integer range from 2 to 25.
 */
package app.addword.model;

import kotlin.ranges.IntRange;

public final class Limits {
    public static final IntRange range = new IntRange(2, 25);
}
