/*
 * Speaks text passed to show with the platform TextToSpeech engine. When trySpeak fails, show
 * keeps the text in pendingText and launches the check-data contract, whose callback receives this
 * instance. Both launchers are registered in the constructor, because the activity result API
 * requires registration before the activity starts. The lifecycle observer shuts the engine down
 * when the activity is destroyed.
 */
package ru.dravalia.vocup.helper;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.speech.tts.TextToSpeech;

import ui.snackbar.MessageSink;

import app.helper.TtsAvailabilityCallback;
import app.helper.IgnoreResultCallback;
import app.helper.TtsCheckDataContract;
import app.helper.TtsInstallDataContract;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;

public final class TtsImp implements MessageSink {
    public final FragmentActivity activity;

    public final ActivityResultLauncher<Unit> installTtsData;
    public final ActivityResultLauncher<Unit> checkTtsData;

    public TextToSpeech tts;
    /**
     * Each failed show overwrites this, so only the latest unspoken text is kept.
     */
    public CharSequence pendingText;

    public TtsImp(FragmentActivity activity) {
        this.activity = activity;

        installTtsData = activity.registerForActivityResult(new TtsInstallDataContract(), IgnoreResultCallback.INSTANCE);
        checkTtsData = activity.registerForActivityResult(new TtsCheckDataContract(), new TtsAvailabilityCallback(this));

        // Release the speech engine together with the activity.
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                if (tts != null) {
                    tts.shutdown();
                }
            }
        });
    }

    @Override
    public void show(CharSequence text) {
        if (!trySpeak(text)) {
            // Engine not ready: keep the text and request initialization.
            pendingText = text;
            try {
                // Launch throws ActivityNotFoundException when no activity handles the check
                // intent. The catch then opens a store page for a speech engine.
                checkTtsData.launch(Unit.INSTANCE, null);
            } catch (ActivityNotFoundException e) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.tts")));
            }
        }
    }

    public final boolean trySpeak(CharSequence text) {
        // A null engine gives a null result, which counts as failure. QUEUE_FLUSH drops queued
        // speech, so new text interrupts the old.
        Integer result = tts != null ? tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null) : null;
        return result != null && result == TextToSpeech.SUCCESS;
    }

}
