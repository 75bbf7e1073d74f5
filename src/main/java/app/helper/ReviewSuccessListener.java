/*
 * Handles a successful review-info request by launching the review flow on the weakly held
 * activity, then moving the next ask one day ahead through RateHelper. The weak reference lets the
 * activity be collected while the request is pending.
 */
package app.helper;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnSuccessListener;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import androidx.fragment.app.FragmentActivity;

public final class ReviewSuccessListener implements OnSuccessListener {
  
  public final WeakReference activityRef;
  public final RateHelper rateHelper;

  public ReviewSuccessListener(WeakReference weakReference, RateHelper rateHelper) {
    this.activityRef = weakReference;
    this.rateHelper = rateHelper;
  }

  @Override
  public final void onSuccess(Object result) {
    ReviewInfo reviewInfo = (ReviewInfo) result;
    Activity activity = (FragmentActivity) activityRef.get();
    if (activity != null) {
      // A destroyed or finishing activity is treated like a collected one: no flow is launched and
      // the next-ask time is left unchanged.
      if (activity.isDestroyed() || activity.isFinishing()) {
        activity = null;
      }
      if (activity != null) {
        ((ReviewManager) rateHelper.reviewManager$delegate.getValue()).launchReviewFlow(activity, reviewInfo);
        RateHelper.scheduleNextAsk(rateHelper, TimeUnit.DAYS.toMillis(1L));
      }
    }
  }
}
