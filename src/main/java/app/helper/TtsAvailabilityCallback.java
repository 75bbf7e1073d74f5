package app.helper;

import android.speech.tts.TextToSpeech;

import app.core.main.common.util.ExtensionsKt;

import n.q_2;

import ru.dravalia.vocup.R;
import ru.dravalia.vocup.helper.TtsImp;

public final class TtsAvailabilityCallback implements l.a.e.b_2 {
  
  public final TtsImp tts;

  public TtsAvailabilityCallback(TtsImp ttsImp) {
      this.tts = ttsImp;
  }

  @Override
  public final void a(Object obj) {
      TtsImp tts = this.tts;
      // True only when the check activity returned CHECK_VOICE_DATA_PASS.
      Boolean success = (Boolean) obj;
      ExtensionsKt.showToast(tts.activity, R.string.tts_initializing, false, 2);
      // With voice data present, the engine is created and initialization continues in
      // TtsInitListener. Otherwise the data-install screen is launched.
      if (success.booleanValue()) {
          tts.textToSpeech = new TextToSpeech(tts.activity.getApplicationContext(), new TtsInitListener(tts));
      } else {
          tts.installTtsData.a(q_2.a, null);
      }
  }
}
