/*
 * Describes a named feature and its version as a Parcelable, keeping both a deprecated int version
 * and a long version. getVersion picks the effective one, and equals, hashCode and toString all
 * use the name and that effective version. writeToParcel writes field ids 1 to 3, which
 * FeatureCreator reads back by the same ids.
 */
package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

public class Feature extends com.google.android.gms.common.internal.func.AbstractSafeParcelable {
    public static final Parcelable.Creator<Feature> CREATOR = new FeatureCreator();
    private final String name;
    @Deprecated
    private final int legacyVersion;
    private final long version;

    public Feature(String str, int i, long j) {
        this.name = str;
        this.legacyVersion = i;
        this.version = j;
    }

    public String getName() {
        return this.name;
    }

    // Falls back to the legacy int version when no long version was set.
    public long getVersion() {
        long j = this.version;
        // -1 marks the long version as unset; for example, version -1 with legacyVersion 5 gives
        // 5, while version 7 gives 7.
        return j == -1 ? this.legacyVersion : j;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Feature)) {
            return false;
        }
        Feature feature = (Feature) obj;
        // Names match when both are null or when they are equal strings, and versions are compared
        // after the fallback. So Feature("a", 5, -1) equals Feature("a", 0, 5).
        if (!((getName() != null && getName().equals(feature.getName())) || (getName() == null && feature.getName() == null)) || getVersion() != feature.getVersion()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same two values that equals compares, so equal features get equal hashes.
        return com.google.android.gms.common.internal.Objects.hashCode(getName(), getVersion());
    }

    @Override
    public String toString() {
        com.google.android.gms.common.internal.Objects.ToStringHelper helper = com.google.android.gms.common.internal.Objects.toStringHelper(this);
        helper.add("name", getName());
        helper.add("version", getVersion());
        return helper.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        int start = com.google.android.gms.common.internal.func.else__2.instance(parcel);
        com.google.android.gms.common.internal.func.else__2.catch__3(parcel, 1, getName(), false);
        // Field 2 carries the raw legacy int, but field 3 carries getVersion(). So Feature("x", 5,
        // -1) is written with field 3 set to 5 and reads back with version 5.
        com.google.android.gms.common.internal.func.else__2.continue__2(parcel, 2, this.legacyVersion);
        com.google.android.gms.common.internal.func.else__2.strictfp__3(parcel, 3, getVersion());
        com.google.android.gms.common.internal.func.else__2.set(parcel, start);
    }
}
