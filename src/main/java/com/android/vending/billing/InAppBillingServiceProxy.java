/*
 * Client-side marshaller for IInAppBillingService over a remote IBinder. Each method asks
 * BaseProxy.obtainParcel for a request that already carries the interface token, writes an int and
 * then its arguments in a fixed order, and hands the request to BaseProxy.transact with a
 * method-specific code. transact recycles the request and returns a reply whose remote exception,
 * if any, has already been thrown. The method reads one int or a typed Bundle from that reply and
 * recycles the reply itself. The field order and codes form the wire contract with the service, so
 * reordering the writes breaks decoding on the other side.
 */
package com.android.vending.billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import else_.instance.instance.instance.set.billing.BaseProxy;
import else_.instance.instance.instance.set.else_.ParcelHelper;

@SuppressWarnings("unused")
public final class InAppBillingServiceProxy extends BaseProxy implements IInAppBillingService {

    /**
     * The descriptor passed here is written as the interface token of every request, so it must
     * equal the one the service checks and the one InAppBillingStub.asInterface looks up.
     */
    InAppBillingServiceProxy(IBinder binder) {
        super(binder, "com.android.vending.billing.IInAppBillingService");
    }

    @Override
    public final Bundle getBuyIntentWithBundle(int apiVersion, String packageName, String sku,
            Bundle extras) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeInt(9);
        parcel.writeString(packageName);
        parcel.writeString(sku);
        ParcelHelper.writeTypedObject(parcel, extras);
        // After this call the request parcel belongs to transact and has been recycled, so only
        // the reply may be used, and it must be recycled once the Bundle is read.
        Parcel reply = transact(12, parcel);
        Bundle result = ParcelHelper.readTypedObject(reply, Bundle.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final int isBillingSupported(int apiVersion, String packageName, String type)
            throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeInt(apiVersion);
        parcel.writeString(packageName);
        parcel.writeString(type);
        Parcel reply = transact(1, parcel);
        // The exception header in the reply was already consumed by transact, so the next value
        // read is this int.
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public final Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
            Bundle extras) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeInt(9);
        parcel.writeString(packageName);
        parcel.writeString(sku);
        parcel.writeString(type);
        ParcelHelper.writeTypedObject(parcel, extras);
        Parcel reply = transact(11, parcel);
        Bundle result = ParcelHelper.readTypedObject(reply, Bundle.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final Bundle getPurchaseExtras(int apiVersion, String packageName, String sku,
            Bundle extras1, Bundle extras2) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeInt(10);
        parcel.writeString(packageName);
        parcel.writeString(sku);
        // Both bundles go out in parameter order, extras1 before extras2, and the service reads
        // them by position, so swapping these two calls swaps their meaning.
        ParcelHelper.writeTypedObject(parcel, extras1);
        ParcelHelper.writeTypedObject(parcel, extras2);
        Parcel reply = transact(901, parcel);
        Bundle result = ParcelHelper.readTypedObject(reply, Bundle.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final Bundle getSkuDetailsList(int apiVersion, String packageName, List<String> skuList,
            String type, String type2, String string) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeInt(5);
        parcel.writeString(packageName);
        // writeStringList writes the element count and then each string, and a null list is
        // written as a count of -1.
        parcel.writeStringList(skuList);
        parcel.writeString(type);
        parcel.writeString(type2);
        parcel.writeString(null);
        Parcel reply = transact(7, parcel);
        Bundle result = ParcelHelper.readTypedObject(reply, Bundle.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final Bundle getPurchases(int apiVersion, String packageName, String type, String type2,
            String string, Bundle extras) throws RemoteException {
        Parcel parcel = obtainParcel();
        // Every argument is forwarded unchanged, in declaration order.
        parcel.writeInt(apiVersion);
        parcel.writeString(packageName);
        parcel.writeString(type);
        parcel.writeString(type2);
        parcel.writeString(string);
        ParcelHelper.writeTypedObject(parcel, extras);
        Parcel reply = transact(8, parcel);
        Bundle result = ParcelHelper.readTypedObject(reply, Bundle.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final Bundle getBuyIntentForType(int apiVersion, String packageName, String sku,
            String type) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeInt(3);
        parcel.writeString(packageName);
        parcel.writeString(sku);
        parcel.writeString(type);
        // No extras Bundle is written for this call, so the request ends with type.
        Parcel reply = transact(4, parcel);
        Bundle result = ParcelHelper.readTypedObject(reply, Bundle.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final int consumePurchase(int apiVersion, String packageName, String token)
            throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeInt(3);
        parcel.writeString(packageName);
        parcel.writeString(token);
        // Like isBillingSupported, this reply carries a bare int rather than a Bundle.
        Parcel reply = transact(5, parcel);
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public final Bundle getPurchaseHistory(int apiVersion, String packageName, String type,
            Bundle extras) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeInt(3);
        parcel.writeString(packageName);
        parcel.writeString(type);
        ParcelHelper.writeTypedObject(parcel, extras);
        Parcel reply = transact(2, parcel);
        Bundle result = ParcelHelper.readTypedObject(reply, Bundle.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final Bundle getPurchasesExtended(int apiVersion, String packageName, String type,
            Bundle extras) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeInt(9);
        parcel.writeString(packageName);
        parcel.writeString(type);
        ParcelHelper.writeTypedObject(parcel, extras);
        // After the leading int, the arguments follow the same order as in getPurchaseHistory, but
        // the request is sent under code 902 instead of 2.
        Parcel reply = transact(902, parcel);
        Bundle result = ParcelHelper.readTypedObject(reply, Bundle.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final Bundle getBuyIntentForSubscription(int apiVersion, String packageName, String sku,
            String type, String string) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeInt(3);
        parcel.writeString(packageName);
        parcel.writeString(sku);
        parcel.writeString(type);
        parcel.writeString(null);
        Parcel reply = transact(3, parcel);
        Bundle result = ParcelHelper.readTypedObject(reply, Bundle.CREATOR);
        reply.recycle();
        return result;
    }
}
