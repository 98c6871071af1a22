// Stand-in for the Play services account accessor helper: reads the account from an account
// accessor binder under this process's own calling identity.
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Binder;
import android.os.RemoteException;
import android.util.Log;

public final class AccountAccessor {
    private AccountAccessor() {
    }

    public static Account getAccountBinderSafe(case_ accessor) {
        if (accessor == null) {
            return null;
        }
        long token = Binder.clearCallingIdentity();
        try {
            return accessor.getAccount();
        } catch (RemoteException e) {
            Log.w("Account", "the account accessor did not answer");
            return null;
        } finally {
            Binder.restoreCallingIdentity(token);
        }
    }
}
