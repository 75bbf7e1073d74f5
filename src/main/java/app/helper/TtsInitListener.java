package app.helper;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

import app.feature.learn.ViewExtensionsKt;

import ru.dravalia.vocup.R;
import ru.dravalia.vocup.helper.TtsImp;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final TtsImp tts;

    public TtsInitListener(TtsImp ttsImp) {
        tts = ttsImp;
    }

    @Override
    public final void onInit(int status) {
        TtsImp ttsImp = this.tts;
        // 0 is TextToSpeech.SUCCESS. Any other status only shows an error toast.
        if (status == 0) {
            TextToSpeech textToSpeech = ttsImp.tts;
            if (textToSpeech != null) {
                // The language is always English, whatever the device locale.
                Locale locale = Locale.ENGLISH;

                textToSpeech.setLanguage(locale);
            }
            // Text requested before the engine was ready is spoken now. It is then cleared so it
            // is spoken only once.
            CharSequence charSequence = ttsImp.pendingText;
            if (charSequence != null) {
                ttsImp.trySpeak(charSequence);
                ttsImp.pendingText = null;
            }
        } else {
            ViewExtensionsKt.showToast(ttsImp.activity, R.string.tts_error, false);
        }
    }
}
