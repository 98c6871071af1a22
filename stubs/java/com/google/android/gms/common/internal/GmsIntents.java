// Stand-in for the Play services intents that send the user to install, update or enable a
// package.
package com.google.android.gms.common.internal;

import android.content.Intent;
import android.net.Uri;

public final class GmsIntents {
    private GmsIntents() {
    }

    /** Views the package's store page; the tag the caller passes is not used. */
    public static Intent createPlayStoreIntent(String packageName, String tag) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
    }

    /** The system settings page of the package, where it can be enabled. */
    public static Intent createSettingsIntent(String packageName) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", packageName, null));
        return intent;
    }

    /** The update page on a watch: here the same store page as on a phone. */
    public static Intent createAndroidWearUpdateIntent() {
        return createPlayStoreIntent("com.google.android.gms", null);
    }
}
