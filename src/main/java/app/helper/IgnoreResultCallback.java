package app.helper;

/**
 * Shared stateless instance for launches whose result is not needed.
 */
public final class IgnoreResultCallback implements l.a.e.b_2 {
  public static final IgnoreResultCallback INSTANCE = new IgnoreResultCallback();
  
  @Override
  public final void a(Object q){
    // The result is not used.
  }
}
