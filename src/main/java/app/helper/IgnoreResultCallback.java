/*
 * Serves as a shared, stateless activity-result callback that accepts any result object and
 * discards it.
 */
package app.helper;

public final class IgnoreResultCallback implements androidx.activity.result.ActivityResultCallback {
  public static final IgnoreResultCallback INSTANCE = new IgnoreResultCallback();
  
  @Override
  public final void onActivityResult(Object q){
    // The result is not used.
  }
}
