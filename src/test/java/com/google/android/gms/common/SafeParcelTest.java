package com.google.android.gms.common;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SafeParcelTest {

    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            T read = creator.createFromParcel(parcel);
            assertEquals(parcel.dataSize(), parcel.dataPosition());
            return read;
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void statusReadsBackEqual() {
        Status status = new Status(8, "lost");
        assertEquals(status, roundTrip(status, Status.CREATOR));
        Status bare = new Status(16);
        assertEquals(bare, roundTrip(bare, Status.CREATOR));
    }

    @Test
    public void scopeReadsBackEqual() {
        Scope scope = new Scope("https://www.googleapis.com/auth/games_lite");
        assertEquals(scope, roundTrip(scope, Scope.CREATOR));
    }

    @Test
    public void featureReadsBackEqual() {
        Feature feature = new Feature("sign_in", 2, 7L);
        Feature read = roundTrip(feature, Feature.CREATOR);
        assertEquals(feature, read);
        assertEquals(7L, read.getVersion());
    }
}
