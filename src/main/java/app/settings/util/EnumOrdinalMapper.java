/*
 * Maps an enum constant to its declaration index, boxed as an Integer, so the first constant gives
 * 0 and reordering the enum changes every result.
 */
package app.settings.util;

public final class EnumOrdinalMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final EnumOrdinalMapper instance = new EnumOrdinalMapper();

    public EnumOrdinalMapper() {
        super(/* arity = */ 1);
    }

    @Override
    public Object invoke(Object argument) {
        Enum value = (Enum) argument;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "it");
        return value.ordinal();
    }
}
