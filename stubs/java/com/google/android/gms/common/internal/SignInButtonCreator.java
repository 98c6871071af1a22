// Stand-in for the Play services sign-in button creator. This host has no Play services package,
// so there is never a ready-made button and SignInButton uses its placeholder.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.view.View;

public final class SignInButtonCreator {
    private SignInButtonCreator() {
    }

    public static View createView(Context context, int size, int colorScheme)
            throws com.google.android.gms.dynamic.RemoteCreator.RemoteCreatorException {
        throw new com.google.android.gms.dynamic.RemoteCreator.RemoteCreatorException("no ready-made sign-in button here");
    }
}
