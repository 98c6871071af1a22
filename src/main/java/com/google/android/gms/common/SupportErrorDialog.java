/*
 * Does the same job as ErrorDialogFragment but on the androidx DialogFragment, so an androidx
 * FragmentManager can show a prepared Dialog. newInstance clears the dialog's own listeners and
 * stores it along with an optional cancel listener. onCreateDialog returns the stored dialog, and
 * onCancel calls the caller's listener.
 */
package com.google.android.gms.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class SupportErrorDialog extends androidx.fragment.app.DialogFragment {
    private DialogInterface.OnCancelListener cancelListener= null;
    private Dialog dialog= null;

    public static SupportErrorDialog newInstance(Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
        SupportErrorDialog fragment = new SupportErrorDialog();
        com.google.android.gms.common.internal.volatile_.new__2(dialog, "Cannot display null dialog");
        Dialog dialog2 = dialog;
        // The fragment base class takes over the dialog's cancel and dismiss callbacks, so
        // existing ones are cleared and the caller's listener is called through onCancel instead.
        dialog2.setOnCancelListener(null);
        dialog2.setOnDismissListener(null);
        fragment.dialog = dialog2;
        if (cancelListener != null) {
            fragment.cancelListener = cancelListener;
        }
        return fragment;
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
        // When the fragment was recreated without newInstance, no dialog is stored, and
        // showsDialog is turned off instead of handing null to the framework.
        if (this.dialog == null) {
            setShowsDialog(false);
        }
        return this.dialog;
    }

    @Override
    public void show(androidx.fragment.app.FragmentManager fragmentManager, String str) {
        super.show(fragmentManager, str);
    }
}
