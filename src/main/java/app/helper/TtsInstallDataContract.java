package app.helper;

import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

import n.q_2;

public final class TtsInstallDataContract extends l.a.e.f.a {
  @Override
  public Intent a(Context context, Object input) {
    return new Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
  }

  @Override
  public Object c(int resultCode, Intent intent) {
    // The result code and returned intent are ignored, and the same constant is always returned.
    return q_2.a;
  }
}
