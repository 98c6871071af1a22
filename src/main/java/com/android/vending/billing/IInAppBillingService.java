/*
 * Declares the remote billing calls a client makes on the billing service.
 * InAppBillingStub.asInterface returns either an in-process implementation or an
 * InAppBillingServiceProxy, which turns each call into one Binder transaction with a fixed code.
 * Every method can throw RemoteException when the transaction fails or the service reports an
 * exception. The two int-returning methods, isBillingSupported and consumePurchase, take a single
 * int from the reply, and the others take a Bundle read from the reply.
 */
package com.android.vending.billing;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

@SuppressWarnings("unused")
public interface IInAppBillingService extends IInterface {

    Bundle getBuyIntentWithBundle(int apiVersion, String packageName, String sku, Bundle extras)
            throws RemoteException;

    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, Bundle extras)
            throws RemoteException;

    Bundle getPurchaseExtras(int apiVersion, String packageName, String sku, Bundle extras1,
            Bundle extras2) throws RemoteException;

    Bundle getSkuDetailsList(int apiVersion, String packageName, List<String> skuList, String type,
            String type2, String string) throws RemoteException;

    Bundle getPurchases(int apiVersion, String packageName, String type, String type2,
            String string, Bundle extras) throws RemoteException;

    Bundle getBuyIntentForType(int apiVersion, String packageName, String sku, String type)
            throws RemoteException;

    /**
     * The result is the int the service writes into the reply, and the proxy passes it on without
     * checking it.
     */
    int consumePurchase(int apiVersion, String packageName, String token) throws RemoteException;

    Bundle getPurchaseHistory(int apiVersion, String packageName, String type, Bundle extras)
            throws RemoteException;

    Bundle getPurchasesExtended(int apiVersion, String packageName, String type, Bundle extras)
            throws RemoteException;

    Bundle getBuyIntentForSubscription(int apiVersion, String packageName, String sku, String type,
            String string) throws RemoteException;
}
