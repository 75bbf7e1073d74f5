/*
 * Wraps the platform speech recognizer as an activity result contract. The launch input is
 * ignored, and the request asks for up to ten English free-form transcriptions with a prompt.
 * Before launching, the activity result library calls getSynchronousResult, which reports a
 * missing recognizer app without starting anything. Otherwise createIntent builds the request, and
 * parseResult turns the reply into one of three outcomes.
 */
package app.voice.recognition;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;

import java.util.ArrayList;
import java.util.List;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ru.dravalia.vocup.R;

public final class VoiceRecContract extends ActivityResultContract<Object, VoiceRecContract.Result> {

    /**
     * A closed set of outcomes. Cancelled and NoRecognitionApp are used as single shared
     * instances, while Success carries the transcription list and compares by its contents.
     */
    public abstract static class Result {

        public static final class Cancelled extends Result {

            public static final Cancelled INSTANCE = new Cancelled();

            public Cancelled() {
                // Passing null selects Result's marker constructor, which does nothing.
                super(null);
            }
        }

        public static final class NoRecognitionApp extends Result {

            public static final NoRecognitionApp INSTANCE = new NoRecognitionApp();

            public NoRecognitionApp() {
                super(null);
            }
        }

        public static final class Success extends Result {

            /**
             * Candidate transcriptions in the order the recognizer returned them. The constructor
             * rejects a null list.
             */
            public final List<String> variants;

            public Success(List<String> variants) {
                super(null);
                Intrinsics.checkNotNullParameter(variants, "variants");
                this.variants = variants;
            }

            /**
             * Two Success values are equal when their lists are equal element by element, so a new
             * instance holding the same texts matches.
             */
            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Success)) {
                    return false;
                }
                return Intrinsics.areEqual(this.variants, ((Success) obj).variants);
            }

            @Override
            public int hashCode() {
                return this.variants.hashCode();
            }

            @Override
            public String toString() {
                StringBuilder builder = new StringBuilder("Success(variants=");
                builder.append(this.variants);
                builder.append(')');
                return builder.toString();
            }
        }

        public Result() {
        }

        public Result(DefaultConstructorMarker marker) {
        }
    }

    public Intent buildIntent(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // MAX_RESULTS caps the reply at 10 alternatives. The prompt text comes from app resources,
        // which is why a Context is required.
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH").putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form").putExtra("android.speech.extra.LANGUAGE", "en").putExtra("android.speech.extra.MAX_RESULTS", 10).putExtra("android.speech.extra.PROMPT", context.getString(R.string.add_word_prompt));
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(ACTION_RECOGNIZE_SPEECH)\n            .putExtra(EXTRA_LANGUAGE_MODEL, LANGUAGE_MODEL_FREE_FORM)\n            .putExtra(EXTRA_LANGUAGE, \"en\")\n            .putExtra(EXTRA_MAX_RESULTS, 10)\n            .putExtra(EXTRA_PROMPT, context.getString(R.string.add_word_prompt))");
        return intent;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        // The input value is not used, so every launch builds the same request.
        return buildIntent(context);
    }

    @Override
    public Result parseResult(int resultCode, Intent intent) {
        ArrayList<String> results;
        // Anything other than RESULT_OK with a non-null result list counts as cancellation. For
        // example, RESULT_CANCELED, a null intent, or an intent lacking EXTRA_RESULTS all give
        // Cancelled. The assignment inside the condition runs only after the first two checks
        // pass.
        return (resultCode != Activity.RESULT_OK || intent == null || (results = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)) == null) ? Result.Cancelled.INSTANCE : new Result.Success(results);
    }

    // A synchronous result is returned only when no app can handle the recognition intent.
    @Override
    public SynchronousResult<Result> getSynchronousResult(Context context, Object input) {
        // A null return lets the launcher go on and start the recognizer activity.
        Intrinsics.checkNotNullParameter(context, "context");
        // The check resolves the same intent that buildIntent gives to createIntent(), so it matches what
        // would actually be launched.
        return buildIntent(context).resolveActivity(context.getPackageManager()) == null ? new SynchronousResult<>(Result.NoRecognitionApp.INSTANCE) : null;
    }
}
