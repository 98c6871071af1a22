/*
 * Checks that a DriveId and a SignInConfiguration survive being written to an Android Parcel and
 * read back through their CREATOR objects. The test compares them with equals and, for the
 * DriveId, by its encoded string as well.
 */
package com.google.android.gms.drive;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DriveIdTest {
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Rewinds to the start after writing, so the creator reads the fields from the first byte
        // rather than from the end of the written data.
        parcel.setDataPosition(0);
        T back = creator.createFromParcel(parcel);
        parcel.recycle();
        return back;
    }

    @Test
    public void readsBackThroughCreators() {
        DriveId id = new DriveId("res-1", 7L, 42L, 1);
        DriveId back = roundTrip(id, DriveId.CREATOR);
        assertEquals(id, back);
        assertEquals(id.encodeToString(), back.encodeToString());

        SignInConfiguration config = new SignInConfiguration("pkg",
                new GoogleSignInOptions.instance_2().super__4("s1").instance());
        assertEquals(config, roundTrip(config, SignInConfiguration.CREATOR));
    }
}
