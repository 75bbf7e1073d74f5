/*
 * Activity that receives text through the PROCESS_TEXT intent extra and shows it in an add-word
 * workflow fragment. Touch events pass through a debouncer before normal dispatch. On first
 * creation, it puts an AddWordWorkflow into the main container as the primary navigation fragment,
 * with the text packed as AddWordFragment arguments. On recreation, it relies on the fragment
 * manager to restore that fragment.
 */
package ru.dravalia.vocup;

import android.os.Bundle;
import android.view.MotionEvent;

import addword.AddWordFragment;
import app.helper.TouchDebouncer;
import app.workflow.AddWordWorkflow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

import org.koin.androidx.scope.ScopeActivity;

public final class TextSelectionActivity extends ScopeActivity {
    public final TouchDebouncer touchDebouncer = new TouchDebouncer();

    public TextSelectionActivity() {
        super(R.layout.activity_text_selection, true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        // A touch judged a duplicate returns true, which consumes it without reaching any view.
        // Otherwise normal dispatch decides.
        return this.touchDebouncer.isDuplicateTouch(ev) || super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        CharSequence charSequenceExtra = getIntent().getCharSequenceExtra("android.intent.extra.PROCESS_TEXT");
        // A missing extra becomes an empty string, so the fragment always receives non-null text.
        String text = charSequenceExtra != null ? charSequenceExtra.toString() : null;
        if (text == null) {
            text = "";
        }
        // This runs only on first creation. After recreation, the restored fragment keeps its
        // saved arguments, and adding it again would place a second copy.
        if (bundle == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
            AddWordFragment.Args args = new AddWordFragment.Args(text);
            Bundle arguments = new Bundle();
            // The key is the Args class name, so a reader must use the same key.
            arguments.putParcelable(AddWordFragment.Args.class.getName(), args);
            Fragment fragment = new AddWordWorkflow();
            fragment.setArguments(arguments);
            transaction.add(R.id.mainContainer, fragment);
            // As primary navigation fragment, its child fragment manager is asked first when the
            // back stack is popped.
            transaction.setPrimaryNavigationFragment(fragment);
            // commitNow runs synchronously, so the fragment is added before onCreate returns. It
            // cannot be combined with addToBackStack, which is not used here.
            transaction.commitNow();
        }
    }
}
