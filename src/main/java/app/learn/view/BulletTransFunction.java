/*
 * Formats one translation as a bullet line. For example, a text of cat gives a bullet, a space,
 * then cat.
 */
package app.learn.view;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ru.dravalia.vocup.data.api.Trans;

public final class BulletTransFunction extends Lambda<String> implements Function1<Trans, String> {
    public static final BulletTransFunction INSTANCE = new BulletTransFunction();

    public BulletTransFunction() {
        super(1);
    }

    @Override
    public String invoke(Trans it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // stringPlus appends the text even if it is null, producing the literal null instead of
        // throwing.
        return Intrinsics.stringPlus("\u2022 ", it.text);
    }

}
