/*
 * Handles the result of the text-to-speech data check. On a pass it builds a TextToSpeech engine,
 * stores it in the shared TtsImp and registers TtsInitListener as its init listener. Otherwise it
 * launches the install-data request.
 */
package app.helper;

import android.speech.tts.TextToSpeech;

import androidx.activity.result.ActivityResultCallback;

import app.feature.learn.ViewExtensionsKt;

import kotlin.Unit;

import ru.dravalia.vocup.R;
import ru.dravalia.vocup.helper.TtsImp;

public final class TtsAvailabilityCallback implements ActivityResultCallback {
  
  public final TtsImp tts;

  public TtsAvailabilityCallback(TtsImp ttsImp) {
      this.tts = ttsImp;
  }

  @Override
  public final void onActivityResult(Object result) {
      Boolean success = (Boolean) result;
      ViewExtensionsKt.showToast(tts.activity, R.string.tts_initializing, false);
      if (success.booleanValue()) {
          tts.tts = new TextToSpeech(tts.activity.getApplicationContext(), new TtsInitListener(tts));
      } else {
          tts.installTtsData.launch(Unit.INSTANCE, null);
      }
  }
}
