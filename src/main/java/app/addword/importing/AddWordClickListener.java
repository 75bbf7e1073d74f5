/*
 * Click handler that opens voice recognition. Each click creates a VoiceRecFragment and sets the
 * AddWordController as its listener. It then adds the fragment through the controller's
 * FragmentManager under the tag "add_word".
 */
package app.addword.importing;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.voice.recognition.VoiceRecFragment;

public final class AddWordClickListener implements View.OnClickListener {

    public final AddWordController controller;

    public AddWordClickListener(AddWordController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(controller, "this$0");
        VoiceRecFragment fragment = new VoiceRecFragment();
        fragment.listener = controller;
        FragmentManager fragmentManager = controller.fragmentManager;
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
        // No container view id is given, so the fragment is added by tag alone. commit() schedules
        // the transaction rather than running it immediately.
        transaction.add(fragment, "add_word");
        transaction.commit();
    }
}
