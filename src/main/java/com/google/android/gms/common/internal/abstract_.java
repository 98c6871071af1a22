package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * A client that delegates its calls to the provided delegate.
 */
public class abstract_<T extends IInterface> extends break_<T> {

  /**
   * Every overridden hook below forwards to this delegate.
   */
  private com.google.android.gms.common.api.instance_2.break_<T> func;

  @Override
  protected String class__2() {
    return func.class__2();
  }

  @Override
  protected String else__4() {
    return func.else__4();
  }

  @Override
  protected T super__4(IBinder binder) {
    return func.super__4(binder);
  }

  @Override
  protected void static__2(int state, T service) {
    // The state change goes to the delegate's const__2.
    func.const__2(state, service);
  }


  public com.google.android.gms.common.api.instance_2.break_<T> k() {
    return func;
  }

  protected abstract_() {
    // Every argument of the six-argument break_ constructor is passed as null.
    super((Context) null, (Looper) null, 0, (com.google.android.gms.common.internal.AuthRequest) null,
        (com.google.android.gms.common.api.internal.super__2) null,
        (com.google.android.gms.common.api.internal.new_) null);
  }
}
