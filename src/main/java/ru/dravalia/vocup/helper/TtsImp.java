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

import l.l.b.p_2;
import app.lifecycle.f;
import app.lifecycle.r;

import n.q_2;

/**
 * Speaks each message aloud instead of displaying it. When the engine is not ready, the text is
 * kept and an engine check is launched.
 */
public final class TtsImp implements MessageSink {
    public final p_2 activity;

    public final l.a.e.c<q_2> installTtsData;
    public final l.a.e.c<q_2> initTts;

    public TextToSpeech tts;
    /**
     * Holds the last text that could not be spoken. Each failed show() overwrites it.
     */
    public CharSequence pendingText;

    public TtsImp(p_2 activity) {
        this.activity = activity;

        installTtsData = activity.s(new TtsInstallDataContract(), IgnoreResultCallback.INSTANCE);
        // Only this launcher reports back, through TtsAvailabilityCallback bound to this instance.
        // The install launcher's result is ignored.
        initTts = activity.s(new TtsCheckDataContract(), new TtsAvailabilityCallback(this));

        // Release the speech engine together with the activity.
        activity.h.a(new f() {
            @Override
            public void a(r owner) {
                l.n.e.c(this, owner);
            }

            @Override
            public void b(r owner) {
                l.n.e.a(this, owner);
            }

            @Override
            public void d(r owner) {
                l.n.e.b(this, owner);
            }

            @Override
            public void e(r owner) {
                l.n.e.e(this, owner);
            }

            @Override
            public void f(r owner) {
                l.n.e.d(this, owner);
            }

            @Override
            public void onDestroy(r owner) {
                // Stays null until an engine has been created, so it is shut down only if one
                // exists.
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
                initTts.a(q_2.a, null);
            } catch (ActivityNotFoundException e) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.tts")));
            }
        }
    }

    public final boolean trySpeak(CharSequence text) {
        // QUEUE_FLUSH drops any speech still queued. The result is false when there is no engine
        // or speak() does not return SUCCESS.
        Integer speakReturns = tts != null ? tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null) : null;
        return speakReturns != null && speakReturns == TextToSpeech.SUCCESS;
    }

}
