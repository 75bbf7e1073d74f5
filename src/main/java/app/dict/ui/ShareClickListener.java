package app.dict.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.binding.CheckBoxPanelBinding;
import app.feature.learn.ViewExtensionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import ru.dravalia.vocup.R;

public final class ShareClickListener implements View.OnClickListener {

    public final CheckBoxPanelBinding bind;
    public final ShareWordsDialog owner;

    public ShareClickListener(CheckBoxPanelBinding bind, ShareWordsDialog owner) {
        this.bind = bind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View rootView) {
        int companion = ShareWordsDialog.COMPANION;

        // Locks the three options so the selection cannot change while the share coroutine reads
        // it.
        this.bind.secondCheckBox.setClickable(false);
        this.bind.thirdCheckBox.setClickable(false);
        this.bind.firstCheckBox.setClickable(false);

        // Labels are resolved here on the click thread and passed into the coroutine.
        String pronunciations = ViewExtensionsKt.getRootString(this.bind, R.string.pronunciations);
        String translations = ViewExtensionsKt.getRootString(this.bind, R.string.translations);
        String notes = ViewExtensionsKt.getRootString(this.bind, R.string.notes);

        // Runs in the dialog's lifecycle scope, so the work is cancelled when that lifecycle is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ShareSendCoroutine(owner, this.bind, pronunciations, translations, notes, null));
    }
}
