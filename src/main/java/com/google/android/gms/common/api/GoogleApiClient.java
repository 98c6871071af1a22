/*
 * Abstract client base that also keeps a process-wide registry of its instances in a static set
 * with weak keys. Subclasses supply the behaviour: only registering and unregistering a failure
 * listener are abstract. The two nested deprecated interfaces re-expose the internal failure and
 * callback listener types through this class.
 */
package com.google.android.gms.common.api;

import android.os.Looper;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import javax.annotation.concurrent.GuardedBy;

@Deprecated
public abstract class GoogleApiClient
{
  /**
   * Adds no members, so implementing it means implementing OnConnectionFailedListener.instance.
   */
  @Deprecated
  public static interface set_2 extends com.google.android.gms.common.api.internal.OnConnectionFailedListener
  {
  }

  /**
   * Adds no members, so implementing it means implementing both ConnectionCallbacks methods.
   */
  @Deprecated
  public static interface instance_2 extends com.google.android.gms.common.api.internal.ConnectionCallbacks
  {
  }


  public GoogleApiClient()
  {
  }

  /**
   * Returns the shared set itself, not a copy. The lock is released on return, so callers that
   * iterate must synchronize on the set.
   */
  public static Set<GoogleApiClient> set()
  {
    synchronized(instance)
    {
        return instance;
    }
  }

  /**
   * These base methods throw UnsupportedOperationException; subclasses that support them must
   * override.
   */
  public Looper else__4()
  {
      throw new UnsupportedOperationException();
  }

  public boolean goto__4( com.google.android.gms.common.api.internal.case_ listener )
  {
    throw new UnsupportedOperationException();
  }

  public abstract void registerConnectionFailedListener( set_2 listener );

  /**
   * The result has the argument's own type T, so an override returns a call object of the same
   * kind.
   */
  public <A extends com.google.android.gms.common.api.Api.set_2, T extends com.google.android.gms.common.api.internal.ApiMethodImpl<? extends Result, A>> T instance( T t )
  {
      throw new UnsupportedOperationException();
  }

  public abstract void unregisterConnectionFailedListener( set_2 listener );

  public void super__4()
  {
      throw new UnsupportedOperationException();
  }

  /**
   * Weak keys let clients drop out once they are otherwise unreachable. The set is not
   * thread-safe, so every access must hold its monitor.
   */
  @GuardedBy("sAllClients")
  private static final Set<GoogleApiClient> instance = Collections.newSetFromMap(new WeakHashMap<GoogleApiClient, Boolean>());

}
