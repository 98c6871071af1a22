/*
 * Builds an API client on top of BaseGmsClient from an AuthRequest. The constructors wrap the two
 * callbacks in adapters and pass the settings' real client package name up to the base class. They
 * then keep the settings, their account and a checked result of their scopes. Scopes go through g,
 * which subclasses may override, and j rejects any result that holds a scope not in the original
 * set. The kept account and scopes are served by for__2, go and set, and set is gated on
 * case__2().
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

/**
 * A base client that keeps the account and the scopes taken from its client settings.
 **/
public abstract class GmsClient<T extends IInterface> extends BaseGmsClient<T>
    implements com.google.android.gms.common.api.Api.Client {

  /**
   * All three fields are final and are set once, at the end of the full constructor.
   */
  private final Account abstract__2;
  private final com.google.android.gms.common.internal.AuthRequest while__2;
  private final Set<Scope> go;

  /**
   * Constructor.
   *
   * @param context The {@link Context} to use.
   * @param looper The {@link Looper} where the callbacks for this client should be dispatched.
   * @param clientVersion The version of the client.
   * @param clientSettings A collection of settings for this client
   */

  protected GmsClient(
      Context context,
      Looper looper,
      int clientVersion,
      com.google.android.gms.common.internal.AuthRequest clientSettings,
      final com.google.android.gms.common.api.internal.ConnectionCallbacks connectionCallbacks,
      final com.google.android.gms.common.api.internal.OnConnectionFailedListener
          connectionFailedListener) {
    // Fills the supervisor from GmsClientSupervisor.getInstance(context) and availability from
    // goto__2.import__2(); both callback objects pass through volatile_.catch__3 first.
    this(
        context,
        looper,
        com.google.android.gms.common.internal.GmsClientSupervisor.getInstance(context),
        com.google.android.gms.common.goto__2.import__2(),
        clientVersion,
        clientSettings,
        (com.google.android.gms.common.api.internal.ConnectionCallbacks) volatile_.catch__3(connectionCallbacks),
        (com.google.android.gms.common.api.internal.OnConnectionFailedListener) volatile_.catch__3(connectionFailedListener));
  }

  /**
   * Adapts a ConnectionCallbacks to the base class's instance_2 type by wrapping it in try_. It is
   * called inside the super(...) argument list, so it must be static.
   */
  private static BaseGmsClient.instance_2 h(final com.google.android.gms.common.api.internal.ConnectionCallbacks
          connectionCallbacks) {
    // A null callback gives a null adapter instead of a wrapper around null.
    if (connectionCallbacks == null) {
      return null;
    }

    return new try_(connectionCallbacks);
  }

  /**
   * Wraps the failure listener in transient_ for the base class's set_2 type. It is static for the
   * same reason as h.
   */
  private static BaseGmsClient.set_2 i(
      final com.google.android.gms.common.api.internal.OnConnectionFailedListener
          connectionFailedListener) {
    // Same rule as h: a null listener gives a null adapter.
    if (connectionFailedListener == null) {
      return null;
    }

    return new transient_(connectionFailedListener);
  }

  /**
   * Constructs a client object for communicating with a service, using the given callbacks.
   *
   * @param context The {@link Context} to use.
   * @param looper The {@link Looper} where the callbacks for this client should be dispatched.
   * @param supervisor An instance of a supervisor to use.
   * @param availability An instance of {@link com.google.android.gms.common.goto__2} to
   *     use.
   * @param clientVersion The version of the client.
   * @param clientSettings A collection of settings for this client
   * @param connectionCallbacks callbacks about when this client is connected.
   * @param connectionFailedListener callbacks about when this client fails to connect.
   */
  protected GmsClient(
      Context context,
      Looper looper,
      com.google.android.gms.common.internal.GmsClientSupervisor supervisor,
      com.google.android.gms.common.goto__2 availability,
      int clientVersion,
      com.google.android.gms.common.internal.AuthRequest clientSettings,
      final com.google.android.gms.common.api.internal.ConnectionCallbacks connectionCallbacks,
      final com.google.android.gms.common.api.internal.OnConnectionFailedListener
          connectionFailedListener) {

    // clientSettings must be non-null: getRealClientPackageName() is called on it before any field here is set.
    super(
        context,
        looper,
        supervisor,
        availability,
        clientVersion,
        h(connectionCallbacks),
        i(connectionFailedListener),
        clientSettings.getRealClientPackageName());

    // These fields are assigned only after super returns, so they are still unset while the super
    // constructor runs.
    this.while__2 = clientSettings;
    this.abstract__2 = clientSettings.getAccount();
    // Scopes are fixed here; go() returns this set, and set() returns it only when case__2() is
    // true.
    this.go = j(clientSettings.getAllScopes());
  }

  @Deprecated
  protected GmsClient(
      Context context,
      Looper looper,
      int clientVersion,
      com.google.android.gms.common.internal.AuthRequest clientSettings,
      final com.google.android.gms.common.api.GoogleApiClient.instance_2 connectionCallbacks,
      final com.google.android.gms.common.api.GoogleApiClient.set_2 connectionFailedListener) {
    // These casts succeed only if the passed objects also implement the internal callback types;
    // otherwise a ClassCastException is thrown.
    this(
        context,
        looper,
        clientVersion,
        clientSettings,
        (com.google.android.gms.common.api.internal.ConnectionCallbacks) connectionCallbacks,
        (com.google.android.gms.common.api.internal.OnConnectionFailedListener)
            connectionFailedListener);
  }

  /**
   * Passes the settings' scopes through g and accepts the result only if every scope in it was
   * already in the input, so a subclass may drop scopes but never add them. For example, with
   * input {a, b}, g returning {a} passes, while g returning {a, c} throws IllegalStateException.
   * The set returned is g's result, not the input. If g returns null, the loop throws a
   * NullPointerException.
   */
  private final Set<Scope> j(Set<Scope> set) {
    Set<Scope> adjusted = g(set);
    for (Scope scope : adjusted) {
      if (!set.contains(scope)) {
        // The check runs during construction, so a client is never built with an expanded scope
        // set.
        throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
      }
    }
    return adjusted;
  }

  /**
   * Returns the client settings.
   */
  protected final com.google.android.gms.common.internal.AuthRequest f() {
    return while__2;
  }

  /**
   * Returns the account taken from the client settings.
   */
  @Override
  public final Account for__2() {
    return abstract__2;
  }

  @Override
  public int getMinApkVersion() {
    return super.getMinApkVersion();
  }

  /**
   * case__2() is evaluated on every call, so the same client can return go at one moment and the
   * empty set at another.
   */
  @Override
  public Set<Scope> set() {
    // Otherwise an empty, immutable set is returned.
    return case__2() ? go : Collections.emptySet();
  }

  /**
   * Lets subclasses adjust the scopes; returns them unchanged by default.
   *
   * @param set The scopes to adjust.
   */
  protected Set<Scope> g(Set<Scope> set) {
    // j calls this during construction, so an override runs before the subclass's own fields are
    // initialized.
    return set;
  }

  @Override
  protected final Set<Scope> go() {
    // Returns the scopes fixed at construction whether or not case__2() is true, unlike set().
    return go;
  }
}
