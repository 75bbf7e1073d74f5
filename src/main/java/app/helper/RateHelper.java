package app.helper;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;

import app.settings.util.ConstantLongFunction;
import app.settings.util.PrefDelegate;
import app.settings.util.PrefsSupplierAlt;
import app.core.main.common.util.ExtensionsKt;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import n.v.c.q_2;
import n.v.c.z;

import unnamed.LongConverter;

public final class RateHelper {

    public static final n.y.h<Object>[] RATE_HELPER$values;
    public final PrefDelegate nextAskTime$delegate;
    public final n.b_2 reviewManager$delegate;

    static {
        // Only index 0 is filled. It describes the nextAskTime property passed to the preference
        // delegate.
        n.y.h[] properties = new n.y.h[2];
        q_2 nextAskTime = new q_2(z.a(RateHelper.class), "nextAskTime", "getNextAskTime()J");
        properties[0] = nextAskTime;
        RATE_HELPER$values = properties;
    }

    public RateHelper(Context context, SharedPreferences sharedPreferences) {
        // Stored under "rate_helper.next_ask_time" as epoch milliseconds. Reads 0 when the key is
        // unset.
        this.nextAskTime$delegate = ExtensionsKt.createLongPrefDelegate(new PrefsSupplierAlt(sharedPreferences), "rate_helper.next_ask_time", new ConstantLongFunction(0L), LongConverter.identity, LongConverter.unused);
        this.reviewManager$delegate = m.c.a.c.a.l1(new ReviewManagerFactory(context));
    }

    public static final void scheduleNextAsk(RateHelper rateHelper, long delta) {
        // An absolute time, not a delay. With now = 1,000 and delta = 86,400,000, the stored value
        // is 86,401,000.
        long nextAskTime = System.currentTimeMillis() + delta;
        rateHelper.nextAskTime$delegate.setValue(RATE_HELPER$values[0], nextAskTime);
    }

    // Lazily creates the review manager after enabling the Play Core dialog activity.
    public static final class ReviewManagerFactory extends n.v.c.n_2 implements n.v.b.a {
        public final Context context;

        public ReviewManagerFactory(Context context) {
            super(0);
            this.context = context;
        }

        @Override
        public Object f() {
            Context context = this.context;
            int dialogWrapperFlag = PlayCoreDialogWrapperActivity.f;
            // The component name must match PlayCoreDialogWrapperActivity's full class name
            // exactly.
            m.c.a.c.a.L0(context.getPackageManager(),
                    new ComponentName(context.getPackageName(),
                    "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), 1);
            Context applicationContext = context.getApplicationContext();
            // Falls back to the given context when getApplicationContext returns null.
            Context appContext = applicationContext != null ? applicationContext : context;
            return new m.c.a.d.a.f.d(new m.c.a.d.a.f.i(appContext));
        }
    }
}
