/*
 * A single shared listener whose click does nothing; setting it makes a view clickable while
 * ignoring the click.
 */
package app.addword.importing;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
