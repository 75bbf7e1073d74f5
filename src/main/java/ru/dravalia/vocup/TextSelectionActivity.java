package ru.dravalia.vocup;

import android.os.Bundle;
import android.view.MotionEvent;

import addword.AddWordFragment;
import app.helper.TouchDebouncer;
import app.workflow.AddWordWorkflow;

import l.l.b.a;
import l.l.b.b0;

import n.v.c.m_2;

import p.a.b.a.b_2;

public final class TextSelectionActivity extends b_2 {
    public final TouchDebouncer touchDebouncer = new TouchDebouncer();

    public TextSelectionActivity() {
        super(R.layout.activity_text_selection, false, 2);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        m_2.e(ev, "ev");
        // A duplicate touch is consumed here and never reaches the views.
        return this.touchDebouncer.isDuplicateTouch(ev) || super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Text from the system text-selection menu; a missing extra becomes an empty string.
        CharSequence charSequenceExtra = getIntent().getCharSequenceExtra("android.intent.extra.PROCESS_TEXT");
        String text = charSequenceExtra != null ? charSequenceExtra.toString() : null;
        if (text == null) {
            text = "";
        }
        // Only on first creation; after recreation the fragment is restored, so adding it again
        // would duplicate it.
        if (bundle == null) {
            b0 parentFragmentManager = t();
            m_2.d(parentFragmentManager, "supportFragmentManager");
            a transaction = new a(parentFragmentManager);
            m_2.d(transaction, "beginTransaction()");
            AddWordFragment.Args args = new AddWordFragment.Args(text);
            Bundle arguments = new Bundle();
            // Keyed by the Args class name, which is the key the fragment must read it back with.
            arguments.putParcelable(AddWordFragment.Args.class.getName(), args);
            l.l.b.m_2 fragment = new AddWordWorkflow();
            fragment.G0(arguments);
            transaction.b(R.id.mainContainer, fragment);
            transaction.s(fragment);
            transaction.l();
        }
    }
}
