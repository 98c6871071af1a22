/*
 * Wraps a ready-made Dialog in a platform DialogFragment so that a FragmentManager can show it and
 * keep it across fragment lifecycle events. newInstance checks the dialog, clears the dialog's own
 * listeners and stores the dialog along with an optional cancel listener. onCreateDialog then
 * hands the stored dialog to the framework, and onCancel passes cancellation on to the caller's
 * listener.
 */
package com.google.android.gms.common;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

public class ErrorDialogFragment extends DialogFragment {
    private DialogInterface.OnCancelListener cancelListener = null;
    private Dialog dialog = null;

    public static ErrorDialogFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener onCancelListener) {
        ErrorDialogFragment ErrorDialogFragment = new ErrorDialogFragment();
        com.google.android.gms.common.internal.volatile_.new__2(dialog, "Cannot display null dialog");
        Dialog dialog2 = dialog;
        // DialogFragment makes itself the dialog's cancel and dismiss listener, so any listener
        // already set is cleared; a caller's cancel listener is kept in cancelListener and called
        // from onCancel.
        dialog2.setOnCancelListener(null);
        dialog2.setOnDismissListener(null);
        ErrorDialogFragment.dialog = dialog2;
        if (onCancelListener != null) {
            ErrorDialogFragment.cancelListener = onCancelListener;
        }
        return ErrorDialogFragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // A fragment built without newInstance, as the framework does when it recreates one, has
        // no dialog; turning showsDialog off keeps DialogFragment from trying to show null.
        if (this.dialog == null) {
            setShowsDialog(false);
        }
        return this.dialog;
    }

    @Override
    public void show(FragmentManager fragmentManager, String str) {
        super.show(fragmentManager, str);
    }
}
