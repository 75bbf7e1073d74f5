/*
 * Activity-result contract that opens the platform's install flow for text-to-speech data and
 * returns Unit whatever the result code, so callers learn only that the flow finished.
 */
package app.helper;

import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.Unit;

public final class TtsInstallDataContract extends ActivityResultContract {
  @Override
  public Intent createIntent(Context context, Object input) {
    return new Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
  }

  @Override
  public Object parseResult(int resultCode, Intent intent) {
    return Unit.INSTANCE;
  }
}
