// Stand-in for androidx.fragment's dialog fragment (the library is not on the class path): shows
// the dialog its subclass builds when it is added to a fragment manager.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public abstract class else__2 implements DialogInterface.OnCancelListener {
    private boolean showsDialog = true;

    /** Builds the dialog to show. */
    public abstract Dialog p0(Bundle savedInstanceState);

    /** Whether adding the fragment shows its dialog. */
    public void q0(boolean showsDialog) {
        this.showsDialog = showsDialog;
    }

    /** Adds the fragment under the tag and shows its dialog. */
    public void s0(break_ fragmentManager, String tag) {
        fragmentManager.add(this, tag);
        if (showsDialog) {
            Dialog dialog = p0(null);
            if (dialog != null) {
                dialog.setOnCancelListener(this);
                dialog.show();
            }
        }
    }
}
