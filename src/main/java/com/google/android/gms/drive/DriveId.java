/*
 * Identifies a Drive resource by a resource id string and/or a numeric driveId, plus a fileId and
 * resourceType. encodeToString builds and caches "DriveId:" followed by URL-safe Base64 of a
 * DriveIdMessage protobuf, and toString returns that same string. writeToParcel writes numbered
 * fields 2 to 5, which DriveIdCreator reads back. In equals and hashCode, a driveId of -1 means
 * the resourceId alone identifies the object.
 */
package com.google.android.gms.drive;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.func.AbstractSafeParcelable;
import com.google.android.gms.common.internal.func.else__2;
import com.google.android.gms.common.internal.volatile_;

import lib.instance.instance.instance.set.proto.DriveIdMessage;

public class DriveId extends AbstractSafeParcelable implements ReflectedParcelable {

    public static final Parcelable.Creator<DriveId> CREATOR = new DriveIdCreator();
    private final String resourceId;
    private final long driveId;
    private final long fileId;
    private final int resourceType;
    /**
     * Caches encodeToString's result; it is volatile so a string built on one thread is visible to
     * others, and a race only builds it twice from the same final fields.
     */
    private volatile String encodedId = null;

    public DriveId(final String resourceId, final long driveId, final long fileId, final int resourceType) {
        this.resourceId = resourceId;
        volatile_.instance(!"".equals(resourceId));
        volatile_.instance(resourceId != null || driveId != -1);
        this.driveId = driveId;
        this.fileId = fileId;
        this.resourceType = resourceType;
    }

    public final String encodeToString() {
        if (encodedId == null) {
            DriveIdMessage.Builder protoBuilder = DriveIdMessage.newBuilder();
            protoBuilder.setVersion(1);
            // A null resourceId goes into the message as the empty string.
            protoBuilder.setResourceId(resourceId == null ? "" : resourceId);
            protoBuilder.setDriveId(driveId);
            protoBuilder.setFileId(fileId);
            protoBuilder.setResourceType(resourceType);
            // URL-safe and on one line, so the result has no line breaks and no '+' or '/'.
            final String encoded = Base64.encodeToString(protoBuilder.build().toByteArray(),
                    Base64.URL_SAFE | Base64.NO_WRAP);
            encodedId = "DriveId:".concat(encoded);
        }
        return encodedId;
    }

    @Override
    public boolean equals(Object object) {
        boolean result = false;
        // The exact class match means no subclass instance equals a DriveId.
        if (object != null && object.getClass() == DriveId.class) {
            DriveId other = (DriveId) object;
            if (other.fileId != fileId) {
                result = false;
            } else if (other.driveId == -1 && driveId == -1) {
                result = other.resourceId.equals(resourceId);
            } else if (resourceId == null || other.resourceId == null) {
                if (other.driveId == driveId) {
                    result = true;
                }
            } else {
                // Both resource ids are present here, so the driveIds and the resource ids must
                // both match.
                if (other.driveId == driveId && other.resourceId.equals(resourceId)) {
                    result = true;
                }
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Without a driveId, only resourceId is hashed, in line with equals.
        if (driveId == -1L) {
            return resourceId.hashCode();
        }

        // Otherwise the decimal strings of fileId and driveId are joined and hashed, e.g. fileId
        // 12 with driveId 3 hashes "123".
        String odval = String.valueOf(fileId);
        odval = String.valueOf(odval);
        String odval2 = String.valueOf(driveId);
        odval2 = String.valueOf(odval2);
        odval = (odval2.length() != 0 ? odval.concat(odval2) : new String(odval));
        return odval.hashCode();
    }

    @Override
    public String toString() {
        return encodeToString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The field numbers written here must stay in step with the cases in
        // DriveIdCreator.createFromParcel.
        final int start = else__2.instance(parcel);
        else__2.catch__3(parcel, 2, this.resourceId, false);
        else__2.strictfp__3(parcel, 3, this.driveId);
        else__2.strictfp__3(parcel, 4, this.fileId);
        else__2.continue__2(parcel, 5, resourceType);
        else__2.set(parcel, start);
    }
}
