/*
 * Completes text-to-speech setup once the engine reports its init status. On success it sets
 * English as the language, then speaks any text that was queued in TtsImp before the engine was
 * ready and clears the queue.
 */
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
        // Any other status only shows an error toast.
        if (status == TextToSpeech.SUCCESS) {
            TextToSpeech textToSpeech = tts.tts;
            // If the engine field is null, the language stays unset, but pending text is still
            // passed to trySpeak.
            if (textToSpeech != null) {
                textToSpeech.setLanguage(Locale.ENGLISH);
            }
            CharSequence charSequence = tts.pendingText;
            if (charSequence != null) {
                tts.trySpeak(charSequence);
                tts.pendingText = null;
            }
        } else {
            ViewExtensionsKt.showToast(tts.activity, R.string.tts_error, false);
        }
    }
}
