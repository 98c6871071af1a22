// Stand-in for androidx.fragment's dialog fragment (the library is not on the class path): shows
// the dialog its subclass builds when it is added to a fragment manager.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public abstract class DialogFragment implements DialogInterface.OnCancelListener {
    private boolean showsDialog = true;

    /** Builds the dialog to show. */
    public abstract Dialog onCreateDialog(Bundle savedInstanceState);

    /** Whether adding the fragment shows its dialog. */
    public void setShowsDialog(boolean showsDialog) {
        this.showsDialog = showsDialog;
    }

    /** Adds the fragment under the tag and shows its dialog. */
    public void show(FragmentManager fragmentManager, String tag) {
        // Only records the fragment by tag; the androidx manager runs the fragment lifecycle.
        fragmentManager.add(this, tag);
        if (showsDialog) {
            // The dialog is built and shown at once, with null saved state, whereas androidx
            // commits a transaction and builds it later in the fragment lifecycle.
            Dialog dialog = onCreateDialog(null);
            if (dialog != null) {
                dialog.setOnCancelListener(this);
                dialog.show();
            }
        }
    }
}
