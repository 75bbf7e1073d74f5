/*
 * Checks that a billing purchase carries a valid RSA signature over its JSON, and adapts a
 * snackbar call to default arguments. verifyPurchase goes on only for purchases in the PURCHASED
 * state. It decodes the Base64 X.509 public key and the signature, then verifies with SHA1withRSA
 * over the UTF-8 bytes of the original JSON. Most failures log a warning and yield false, while a
 * bad key spec or a missing algorithm escapes as an exception. showSnackbar uses a bit mask to
 * pick which arguments are replaced with defaults.
 */
package app.learn.di;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import ui.snackbar.SnackbarFactory;

import androidx.lifecycle.LifecycleOwner;

import com.android.billingclient.api.Purchase;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class BillingSecurity {

  public static final boolean verifyPurchase(Purchase purchase, String publicKey) {
    try {
      // only a purchased (not pending) purchase is verified
      if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
        String signedData = purchase.getOriginalJson();
        Intrinsics.checkNotNullExpressionValue(signedData, "originalJson");
        String signature = purchase.getSignature();
        Intrinsics.checkNotNullExpressionValue(signature, "signature");
        Intrinsics.checkNotNullParameter(publicKey, "base64PublicKey");
        Intrinsics.checkNotNullParameter(signedData, "signedData");
        Intrinsics.checkNotNullParameter(signature, "signature");
        boolean verified = false;
        // Any empty input skips verification and returns false after a warning, so an empty key
        // never reaches the key factory.
        if (!TextUtils.isEmpty(signedData) && !TextUtils.isEmpty(publicKey) && !TextUtils.isEmpty(signature)) {
          PublicKey key;
          try {
            // A key string that is not valid Base64 makes decode throw IllegalArgumentException,
            // which is not caught at this level and leaves through the outer catch.
            byte[] decodedKey = Base64.decode(publicKey, 0);
            key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
            Intrinsics.checkNotNullExpressionValue(key, "keyFactory.generatePublic(X509EncodedKeySpec(decodedKey))");
          } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
          } catch (InvalidKeySpecException e) {
            // Unlike the signature path, a malformed key does not become false: it is logged and
            // thrown as an IOException, which sneakyThrow lets out without a throws clause.
            String message = Intrinsics.stringPlus("Invalid key specification: ", e);
            Log.w("IABUtil/Security", message);
            throw new IOException(message);
          }
          byte[] signatureBytes = null;
          try {
            signatureBytes = Base64.decode(signature, 0);
            Intrinsics.checkNotNullExpressionValue(signatureBytes, "decode(signature, Base64.DEFAULT)");
          } catch (IllegalArgumentException e) {
            Log.w("IABUtil/Security", "Base64 decoding failed.");
          }
          if (signatureBytes != null) {
            try {
              Signature verifier = Signature.getInstance("SHA1withRSA");
              verifier.initVerify(key);
              // The bytes must be the exact UTF-8 encoding of the JSON the signature was made
              // over; any change to originalJson makes verify return false.
              byte[] bytes = signedData.getBytes(Charsets.UTF_8);
              Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
              verifier.update(bytes);
              if (verifier.verify(signatureBytes)) {
                verified = true;
              } else {
                Log.w("IABUtil/Security", "Signature verification failed...");
              }
            } catch (NoSuchAlgorithmException e) {
              throw new RuntimeException(e);
            } catch (InvalidKeyException e) {
              Log.w("IABUtil/Security", "Invalid key specification.");
            } catch (SignatureException e) {
              Log.w("IABUtil/Security", "Signature exception.");
            }
          }
        } else {
          Log.w("IABUtil/Security", "Purchase verification failed: missing data.");
        }
        return verified;
      }
      // Pending and other non-purchased states return false without decoding the key.
      return false;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static Snackbar showSnackbar(SnackbarFactory factory, LifecycleOwner lifecycleOwner, long bindingTime,
      Function1 transform, int mask, Object marker) {
    // Bit 1 set replaces lifecycleOwner with null and bit 2 set replaces bindingTime with 0; for
    // example mask 3 calls show(null, 0L, transform), while mask 0 passes both through.
    return factory.show((mask & 1) != 0 ? null : lifecycleOwner, (mask & 2) != 0 ? 0L : bindingTime, transform);
  }

  // rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
