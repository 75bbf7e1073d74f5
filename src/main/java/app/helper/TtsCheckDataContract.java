/*
 * Activity-result contract that starts the platform check for text-to-speech voice data and yields
 * true only when the result code signals a pass; the input is ignored.
 */
package app.helper;

import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

public final class TtsCheckDataContract extends androidx.activity.result.contract.ActivityResultContract {
  @Override
  public Intent createIntent(Context context, Object input) {
    return new Intent(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
  }

  @Override
  public Object parseResult(int resultCode, Intent intent) {
    return resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS;
  }
}
