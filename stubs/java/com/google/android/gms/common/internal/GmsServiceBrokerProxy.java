// Stand-in for the Play services service-broker binder proxy: sends a service request with the
// callbacks that receive the service.
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class GmsServiceBrokerProxy extends else_.instance.instance.instance.set.billing.BaseProxy implements CertCallbacks {
    GmsServiceBrokerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.IGmsServiceBroker");
    }

    @Override
    public final void requestCertData(IGmsCallbacks callbacks, GetServiceRequest request) throws RemoteException {
        Parcel data = obtainParcel();
        else_.instance.instance.instance.set.else_.ParcelHelper.writeStrongInterface(data, callbacks);
        else_.instance.instance.instance.set.else_.ParcelHelper.writeTypedObject(data, request);
        transact(46, data).recycle();
    }
}
