/*
 * Adapts a SimpleClient delegate to the GmsClient base. The constructor passes the context,
 * looper, version, settings and both callbacks up to GmsClient and keeps the delegate. The
 * start-service action, the service descriptor, interface creation and the state hook then each
 * forward to the delegate, and k exposes it to callers.
 */
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * A client that delegates its calls to the provided delegate.
 */
public class SimpleClientAdapter<T extends IInterface> extends GmsClient<T> {

  /**
   * Every overridden hook below forwards to this delegate.
   */
  private com.google.android.gms.common.api.Api.SimpleClient<T> func;

  @Override
  protected String getStartServiceAction() {
    return func.getStartServiceAction();
  }

  @Override
  protected String getServiceDescriptor() {
    return func.getServiceDescriptor();
  }

  @Override
  protected T createServiceInterface(IBinder binder) {
    // Whatever the delegate builds from the binder is returned unchanged, including null.
    return func.createServiceInterface(binder);
  }

  @Override
  protected void static__2(int state, T service) {
    // The state change goes to the delegate's setState.
    func.setState(state, service);
  }


  public com.google.android.gms.common.api.Api.SimpleClient<T> k() {
    return func;
  }

  protected SimpleClientAdapter(Context context, Looper looper, int clientVersion,
      com.google.android.gms.common.internal.AuthRequest clientSettings,
      com.google.android.gms.common.api.internal.ConnectionCallbacks connectionCallbacks,
      com.google.android.gms.common.api.internal.OnConnectionFailedListener connectionFailedListener,
      com.google.android.gms.common.api.Api.SimpleClient<T> client) {
    // The six-argument GmsClient constructor gets the settings and callbacks; the delegate is kept.
    super(context, looper, clientVersion, clientSettings, connectionCallbacks, connectionFailedListener);
    this.func = client;
  }
}
