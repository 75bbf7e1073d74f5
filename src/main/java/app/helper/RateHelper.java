/*
 * Keeps the earliest time to ask for an in-app review in shared preferences and lazily builds the
 * Play Core review manager. The time is read and written through a Kotlin property delegate keyed
 * by the property reference in the static array. scheduleNextAsk stores now plus a delay through
 * that same delegate, and the review manager is only created on first access to its lazy holder.
 */
package app.helper;

import android.content.Context;
import android.content.SharedPreferences;

import app.settings.util.ConstantLongFunction;
import app.settings.util.PrefDelegate;
import app.settings.util.PrefsSupplier;
import app.feature.learn.ViewExtensionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import unnamed.LongConverter;

public final class RateHelper {

    /**
     * Both the getter and scheduleNextAsk pass slot 0 of this array to the delegate, so that slot
     * must keep the nextAskTime reference.
     */
    public static final KProperty<Object>[] RATE_HELPER$values;
    public final PrefDelegate nextAskTime$delegate;
    public final Lazy reviewManager$delegate;

    static {
        KProperty[] properties = new KProperty[2];
        MutablePropertyReference1Impl nextAskTime = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(RateHelper.class), "nextAskTime", "getNextAskTime()J");
        properties[0] = nextAskTime;
        RATE_HELPER$values = properties;
    }

    public RateHelper(Context context, SharedPreferences sharedPreferences) {
        // Stored under the key rate_helper.next_ask_time with a default of 0, so before any write
        // getNextAskTime returns 0, a time already in the past.
        this.nextAskTime$delegate = ViewExtensionsKt.createLongPrefDelegate(new PrefsSupplier(sharedPreferences), "rate_helper.next_ask_time", new ConstantLongFunction(0L), LongConverter.fromLong, LongConverter.toLong);
        this.reviewManager$delegate = LazyKt.lazy(new ReviewManagerFactory(context));
    }

    public final long getNextAskTime() {
        return (Long) nextAskTime$delegate.getValue(RATE_HELPER$values[0]);
    }

    public static final void scheduleNextAsk(RateHelper rateHelper, long delta) {
        // Example: at now = 1,000,000 ms with a delta of one day (86,400,000 ms), the stored time
        // is 87,400,000.
        long nextAskTime = System.currentTimeMillis() + delta;
        rateHelper.nextAskTime$delegate.setValue(RATE_HELPER$values[0], nextAskTime);
    }

    // Lazily creates the review manager; Play Core enables its dialog activity itself.
    public static final class ReviewManagerFactory extends Lambda implements Function0 {
        public final Context context;

        public ReviewManagerFactory(Context context) {
            super(0);
            this.context = context;
        }

        @Override
        public Object invoke() {
            return com.google.android.play.core.review.ReviewManagerFactory.create(context);
        }
    }
}
