package app.addword.importing;

import android.view.View;
import app.voice.recognition.VoiceRecFragment;

public final class AddWordClickListener implements View.OnClickListener {

    public final AddWordController controller;

    public AddWordClickListener(AddWordController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        AddWordController owner = controller;
        n.v.c.m_2.e(owner, "this$0");
        VoiceRecFragment fragment = new VoiceRecFragment();
        fragment.listener = owner;
        l.l.b.b0 fragmentManager = owner.fragmentManager;
        n.v.c.m_2.e(fragmentManager, "fm");
        l.l.b.a transaction = new l.l.b.a(fragmentManager);
        n.v.c.m_2.d(transaction, "beginTransaction()");
        transaction.g(0, fragment, "add_word", 1);
        transaction.l();
    }
}
