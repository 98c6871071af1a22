/*
 * Drives a client's connection to a remote service. Connecting through import__2 moves to state 2
 * and binds through the supervisor, and every outcome comes back as a Handler message on the given
 * Looper. break_ filters those messages by generation and state, then continue_ subclasses turn a
 * result code into a state change and a callback. After binding, goto__4 asks the broker for the
 * service, and the catch_ reply feeds case_, which moves to state 4 and calls class__2. super__4
 * guards state and interface, continue__2 guards the broker, and new__2 is guarded by its own
 * monitor.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.api.Scope;


import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.concurrent.GuardedBy;

/**
 * Base for a client bound to a remote service. State lives in case__2 under super__4, and every
 * change goes through do__2. Handler messages carry the if__2 value in arg1, so results from an
 * abandoned attempt are only released, never acted on.
 */
public abstract class BaseGmsClient<T extends IInterface> {
    /**
     * Shared empty array reused as the request's new__2 value and as the default of this__2(), so
     * no new array is made per call.
     */
    private static final com.google.android.gms.common.Feature[] cheat = new com.google.android.gms.common.Feature[0];
    /**
     * Lock for case__2, catch__3 and import__2; do__2 and finally__2 take it around every state
     * change.
     */
    private final Object super__4;
    private final Context set;
    /**
     * Binds and unbinds the service; do__2 calls it on entering 2 or 3 and on entering 1.
     */
    private final com.google.android.gms.common.internal.GmsClientSupervisor else__4;
    /**
     * Pending callback holders. disconnect clears each one and empties the list, and strictfp_.set
     * removes a holder after delivery. The list is accessed only under its own monitor.
     */
    private final ArrayList<strictfp_<?>> new__2;
    /**
     * Handler built on the constructor's Looper; every posted result is handled there by
     * break_.handleMessage.
     */
    final Handler goto__4;
    /**
     * Generation counter. disconnect() and a reconnect over a leftover connection increment it,
     * which makes every message and callback tagged with an older value stale.
     */
    protected AtomicInteger if__2;
    /**
     * Service interface; do__2's check keeps it non-null exactly in state 4.
     */
    @GuardedBy("mLock")
    private T catch__3;
    /**
     * Value given to each GetServiceRequest in goto__4.
     */
    private final int private__2;
    /**
     * Optional supervisor tag; null makes c() use the context's class name.
     */
    private final String protected__2;
    /**
     * Lock for the broker field strictfp__3, separate from super__4.
     */
    private final Object continue__2;
    /**
     * Broker set when the binding connects and cleared on disconnect or when the service
     * disconnects; goto__4 only logs while it is null.
     */
    @GuardedBy("mServiceBrokerLock")
    private CertCallbacks strictfp__3;
    // 1 disconnected, 2 connecting, 3 connecting locally, 4 connected, 5 suspended
    @GuardedBy("mLock")
    private int case__2;
    /**
     * Progress callbacks given to import__2. They get the bind result and the failures from
     * messages 3, 4, 5 and 7, but not failures from a broker reply.
     */
    protected else__3 break__3;
    /**
     * Last connect failure, stored by message 4. Messages 4 and 5 report it, and a successful
     * case_ clears it.
     */
    private com.google.android.gms.common.ConnectionResult for__2;
    /**
     * Set when implements__2 runs in state 3. From then on e() returns false, so the local
     * fallback is not tried again for this client.
     */
    private boolean this__2;
    /**
     * Connected and suspended callbacks; may be null, so every call is guarded.
     */
    private final instance_2 class__2;
    /**
     * Failure listener; may be null and is checked before each use.
     */
    private final set_2 const__2;
    /**
     * Current bind target, rebuilt on every move to 2 or 3 and reused later to unbind the same
     * target.
     */
    private throws_ instance;
    /**
     * Live ServiceConnection from the last bind; non-null until do__2 moves to state 1.
     */
    @GuardedBy("mLock")
    private new_ import__2;
    /**
     * Connection info from the last broker reply; volatile so catch__3() can read it without a
     * lock.
     */
    private volatile ConnectionInfo volatile__2;

    /**
     * apiAvailability is only passed to the null check, never stored. State starts at 1 and the
     * generation at 0.
     */
    protected BaseGmsClient(Context context, Looper looper, com.google.android.gms.common.internal.GmsClientSupervisor clientSupervisor, com.google.android.gms.common.GoogleApiAvailability apiAvailability, int n, instance_2 connectionCallbacks, set_2 onConnectionFailedListener, String s) {
        super();
        super__4 = new Object();
        continue__2 = new Object();
        new__2 = new ArrayList<>();
        case__2 = 1;
        for__2 = null;
        this__2 = false;
        this.volatile__2 = null;
        if__2 = new AtomicInteger(0);
        volatile_.new__2(context, "Context must not be null");
        set = context;
        volatile_.new__2(looper, "Looper must not be null");
        volatile_.new__2(clientSupervisor, "Supervisor must not be null");
        this.else__4 = clientSupervisor;
        volatile_.new__2(apiAvailability, "API availability must not be null");
        // The handler uses looper, so all callbacks below run on that thread.
        goto__4 = new break_(looper);
        private__2 = n;
        this.class__2 = connectionCallbacks;
        const__2 = onConnectionFailedListener;
        protected__2 = s;
    }

    /**
     * Written by catch_ just before it posts the result message.
     */
    private void throws__2(ConnectionInfo serviceResponse) {
        this.volatile__2 = serviceResponse;
    }

    /**
     * Throws DeadObjectException while suspended (state 5) and IllegalStateException if not
     * connected.
     */
    public final T abstract__2() throws DeadObjectException {
        synchronized (super__4) {
            if (case__2 == 5) {
                throw new DeadObjectException();
            }
            // private__2 re-enters super__4 through isConnected, which Java monitors allow, and
            // throws outside state 4.
            private__2();
            volatile_.case__2(catch__3 != null, "Client is connected but service is null");
            return catch__3;
        }
    }

    /**
     * True only when the local fallback has not been used yet, both names are non-empty, and the
     * class named by getServiceDescriptor() loads in this process.
     */
    private final boolean e() {
        if (this__2) {
            return false;
        }
        if (TextUtils.isEmpty(this.getServiceDescriptor())) {
            return false;
        }
        if (TextUtils.isEmpty(this.while__2())) {
            return false;
        }
        try {
            // The loaded Class is discarded; only whether loading succeeds matters.
            Class.forName(this.getServiceDescriptor());
            return true;
        } catch (ClassNotFoundException ex) {
            return false;
        }
    }

    /**
     * Compare-and-set on the state: the move happens only if the state is still expected. It
     * returns false when another thread changed it first.
     */
    private final boolean finally__2(int expected, int n, T t) {
        synchronized (this.super__4) {
            if (this.case__2 != expected) {
                return false;
            }
            // do__2 takes super__4 again. The monitor is reentrant, so the check and the move form
            // one atomic step.
            this.do__2(n, t);
            return true;
        }
    }

    /**
     * Must equal the binder's interface descriptor; case_ rejects any other binder.
     */
    protected abstract String getServiceDescriptor();

    /**
     * Action for the local fallback. The default null makes e() false and keeps state 3 on the
     * remote target.
     */
    protected String while__2() {
        return null;
    }

    /**
     * Called only after the descriptor check in case_; a null return fails the connect with code
     * 8.
     */
    protected abstract T createServiceInterface(IBinder iBinder);

    /**
     * Overrides may raise it; do__2 compares it with the threshold before binding a target whose
     * set() is true.
     */
    public int getMinApkVersion() {
        return com.google.android.gms.common.GoogleApiAvailability.instance;
    }

    /**
     * Returns null until a catch_ reply with connection info has arrived.
     */
    public final com.google.android.gms.common.Feature[] catch__3() {
        ConnectionInfo serviceResponse = this.volatile__2;
        if (serviceResponse == null) {
            return null;
        }
        return serviceResponse.else__4;
    }

    /**
     * Hint bundle passed to class__2.set after connecting; null by default.
     */
    public Bundle volatile__2() {
        return null;
    }

    /**
     * Package of the remote bind target, used outside state 3.
     */
    protected String func() {
        return "com.google.android.gms";
    }

    /**
     * Action of the remote bind target; also named in the code 10 error.
     */
    protected abstract String getStartServiceAction();

    public boolean strictfp__3() {
        return true;
    }

    /**
     * Last flag of the remote bind target built in do__2.
     */
    protected boolean game() {
        return false;
    }

    /**
     * Enables the local fallback. import_ retries locally after a failed bind, and break_ still
     * handles message 4 when not connecting.
     */
    protected boolean protected__2() {
        return false;
    }

    /**
     * Checked before switch__2, so when both are true the placeholder account rule applies.
     */
    public boolean case__2() {
        return false;
    }

    /**
     * Sends for__2() unchanged, which may be null.
     */
    public boolean switch__2() {
        return false;
    }

    /**
     * A new Bundle per call; goto__4 stores it in the request.
     */
    protected Bundle getGetServiceRequestExtraArgs() {
        return new Bundle();
    }

    public abstract Account for__2();

    /**
     * Scopes sent when goto__2 starts the request after a bind result.
     */
    protected abstract Set<Scope> go();

    /**
     * Feature list copied into the request's import__2; empty by default.
     */
    public com.google.android.gms.common.Feature[] this__2() {
        return cheat;
    }

    /**
     * Returns the constructor's context, whose package name names the local target.
     */
    public final Context if__2() {
        return this.set;
    }

    /**
     * Starts connecting. The callbacks must be non-null because every connection result is
     * delivered to them.
     */
    public void import__2(else__3 callbacks) {
        volatile_.new__2(callbacks, "Connection progress callbacks cannot be null.");
        break__3 = callbacks;
        // There is no state check here: connecting while a binding exists makes do__2 unbind it
        // first. Results arrive later through callbacks.
        do__2(2, null);
    }

    /**
     * The generation is bumped first so in-flight results are dropped. Listeners are cleared
     * before the broker, and moving to state 1 last unbinds the connection.
     */
    public void disconnect() {
        if__2.incrementAndGet();
        synchronized (new__2) {
            int n = new__2.size();
            for (int i = 0; i < n; ++i) {
                // A cleared holder that is still queued skips its listener and runs goto__4 when
                // its message is handled.
                new__2.get(i).instance();
            }
            new__2.clear();
        }
        synchronized (continue__2) {
            // Once cleared, goto__4 logs instead of sending a request.
            strictfp__3 = null;
        }
        do__2(1, null);
    }

    /**
     * Tag given to the supervisor. Falls back to the context's class name when none was passed.
     */
    private final String c() {
        String s = this.protected__2;
        if (s != null) {
            return s;
        }
        return this.set.getClass().getName();
    }

    /**
     * Asks the broker for the service. The reply arrives through catch_, which posts message 1 for
     * case_ to check; no state changes here.
     */
    public void goto__4(com.google.android.gms.common.internal.case_ accountAccessor, Set<Scope> set) {
        Bundle bundle = this.getGetServiceRequestExtraArgs();
        com.google.android.gms.common.internal.GetServiceRequest serviceRequest = new com.google.android.gms.common.internal.GetServiceRequest(this.private__2);
        // The request carries this app's package name.
        serviceRequest.super__4 = this.set.getPackageName();
        serviceRequest.break__3 = bundle;
        if (set != null) {
            // Scopes are copied to an array only when given; null leaves that field untouched.
            serviceRequest.strictfp__3 = set.toArray(new Scope[set.size()]);
        }
        if (this.case__2()) {
            // When case__2() is true the request always carries an account. A placeholder account
            // is used if for__2() returns null.
            Account account = this.for__2() != null ? this.for__2() : new Account("<<default account>>", "com.google");
            serviceRequest.catch__3 = account;
            if (accountAccessor != null) {
                serviceRequest.continue__2 = accountAccessor.asBinder();
            }
        } else if (this.switch__2()) {
            serviceRequest.catch__3 = this.for__2();
        }
        // new__2 always gets the empty array, while import__2 gets the subclass's features from
        // this__2().
        serviceRequest.new__2 = cheat;
        serviceRequest.import__2 = this.this__2();
        try {
            // The broker lock is held across the remote call, so disconnect cannot clear the
            // broker mid-request.
            synchronized (continue__2) {
                if (strictfp__3 != null) {
                    CertCallbacks serviceBroker = this.strictfp__3;
                    // The callbacks capture the current generation. A reply that arrives after a
                    // disconnect is therefore treated as stale.
                    catch_ serviceCallbacks = new catch_(this, this.if__2.get());
                    serviceBroker.requestCertData(serviceCallbacks, serviceRequest);
                } else {
                    Log.w("GmsClient", "mServiceBroker is null, client disconnected");
                }
            }
            return;
        } catch (DeadObjectException e2) {
            Log.w("GmsClient", "IGmsServiceBroker.getService failed", e2);
            // A dead broker is reported as a suspension with cause 1, not as a failure.
            this.of(1);
            return;
        } catch (SecurityException securityException) {
            // Rethrown to the caller instead of being turned into a result message.
            throw securityException;
        } catch (RemoteException | RuntimeException ex) {
            Log.w("GmsClient", "IGmsServiceBroker.getService failed", ex);
            // Other failures become result code 8 and follow the normal message path.
            this.return__2(8, null, null, this.if__2.get());
        }
    }

    /**
     * Calls the argument's instance() and nothing else; client state is untouched.
     */
    public void instance(super__2 unregisterable) {
        unregisterable.instance();
    }

    public boolean isConnected() {
        synchronized (super__4) {
            return this.case__2 == 4;
        }
    }

    /**
     * State 3, the local fallback, also counts as connecting.
     */
    public boolean isConnecting() {
        synchronized(super__4) {
            return this.case__2 == 2 || this.case__2 == 3;
        }
    }

    /**
     * Returns the bind target's instance() value. It throws RuntimeException when not connected or
     * before any target exists.
     */
    public String new__2() {
        if (this.isConnected() && this.instance != null) {
            return this.instance.instance();
        }
        throw new RuntimeException("Failed to connect when checking package");
    }

    /**
     * True in state 3, the local fallback; checked by implements__2.
     */
    private final boolean d() {
        synchronized (this.super__4) {
            return this.case__2 == 3;
        }
    }

    /**
     * Posts a suspension (message 6) with n as the cause, tagged with the current generation.
     */
    public void of(int n) {
        Handler handler = this.goto__4;
        handler.sendMessage(handler.obtainMessage(6, this.if__2.get(), n));
    }

    /**
     * The argument is ignored and the cause sent is always 16. If already in state 3, it posts 5
     * and sets this__2 so the fallback is never retried.
     */
    private final void implements__2(int n) {
        int n2;
        if (this.d()) {
            n2 = 5;
            this.this__2 = true;
        } else {
            n2 = 4;
        }
        Handler handler = this.goto__4;
        // arg1 carries the current generation, so a later disconnect makes break_ drop this
        // message.
        handler.sendMessage(handler.obtainMessage(n2, this.if__2.get(), 16));
    }

    /**
     * Single path for state changes. Precondition: t is non-null exactly when n is 4, otherwise
     * the check fails. Entering 2 or 3 binds a new connection; entering 1 unbinds any existing
     * one.
     */
    private final void do__2(int n, T t) {
        boolean bl = n == 4;
        boolean bl2 = t != null;
        // The check runs before the lock is taken, so a wrong pairing throws without changing any
        // state.
        volatile_.instance(bl == bl2);
        synchronized (this.super__4) {
            this.case__2 = n;
            // catch__3 is replaced on every move, so leaving state 4 always drops the interface.
            this.catch__3 = t;
            // Hook called on every move with the lock held, before any binding work; empty here.
            this.static__2(n, t);
            switch (n) {
                case 4: {
                    // try__2 runs while super__4 is held.
                    this.try__2(t);
                    break;
                }
                case 2:
                case 3: {
                    String string;
                    String string2;
                    // A connection from an earlier attempt is still bound. It is unbound here, and
                    // the generation is bumped so its pending messages are dropped.
                    if (this.import__2 != null && this.instance != null) {
                        string = this.instance.goto__4();
                        string2 = this.instance.instance();
                        // 70 is the length of the two literal parts (66 + 4). String.valueOf turns
                        // a null into "null" so that its length can be counted.
                        StringBuilder stringBuilder = new StringBuilder(70 + String.valueOf(string).length() + String.valueOf(string2).length());
                        stringBuilder.append("Calling connect() while still connected, missing disconnect() for ");
                        stringBuilder.append(string);
                        stringBuilder.append(" on ");
                        stringBuilder.append(string2);
                        Log.e("GmsClient", stringBuilder.toString());
                        this.else__4.unbindService(this.instance.goto__4(), this.instance.instance(), this.instance.else__4(), this.import__2, this.c(), this.instance.set());
                        this.if__2.incrementAndGet();
                    }
                    // The new connection captures the current generation, so its later callbacks
                    // are checked against it.
                    this.import__2 = new new_(this.if__2.get());
                    throws_ serviceInfo;
                    // State 3 binds to this app's own package using while__2(). Every other
                    // connect uses func() and getStartServiceAction().
                    if (this.case__2 == 3 && this.while__2() != null) {
                        // Reached only when 3 was requested, since case__2 already equals n, and
                        // while__2() is non-null.
                        serviceInfo = new throws_(this.if__2().getPackageName(), this.while__2(), true, 129, false);
                    } else {
                        // Remote target: func() package, getStartServiceAction() action and game()
                        // as the last flag.
                        serviceInfo = new throws_(this.func(), this.getStartServiceAction(), false, 129, this.game());
                    }
                    this.instance = serviceInfo;
                    // When instance.set() is true and getMinApkVersion() is below 17895000, connecting
                    // fails at once with an exception.
                    if (this.instance.set() && this.getMinApkVersion() < 17895000) {
                        String string4 = String.valueOf(this.instance.goto__4());
                        // String.valueOf never returns null, so this only separates an empty
                        // action; both branches give the same prefix.
                        String string5 = string4.length() != 0 ? "Internal Error, the minimum apk version of this BaseGmsClient is too low to support dynamic lookup. Start service action: ".concat(string4) : new String(
                                "Internal Error, the minimum apk version of this BaseGmsClient is too low to support dynamic lookup. Start service action: ");
                        throw new IllegalStateException(string5);
                    }
                    // If the supervisor cannot bind, failure code 16 is posted as a message 7
                    // result, so it is reported through the handler like any other result.
                    if (this.else__4.bindService(new com.google.android.gms.common.internal.GmsClientSupervisor.ServiceConfig(this.instance.goto__4(), this.instance.instance(), this.instance.else__4(), this.instance.set()), this.import__2, this.c())) break;
                    string = this.instance.goto__4();
                    string2 = this.instance.instance();
                    StringBuilder stringBuilder = new StringBuilder(34 + String.valueOf(string).length() + String.valueOf(string2).length());
                    stringBuilder.append("unable to connect to service: ");
                    stringBuilder.append(string);
                    stringBuilder.append(" on ");
                    stringBuilder.append(string2);
                    Log.e("GmsClient", stringBuilder.toString());
                    // Code 16 reaches import_.continue__2 through message 7, which may start the
                    // local fallback instead of reporting.
                    this.self(16, null, this.if__2.get());
                    break;
                }
                case 1: {
                    // Unbinds only when a connection exists, so repeated moves to state 1 do
                    // nothing.
                    if (this.import__2 == null) break;
                    // instance was set together with import__2 under this lock, so it names the
                    // bound target.
                    this.else__4.unbindService(this.instance.goto__4(), this.instance.instance(), this.instance.else__4(), this.import__2, this.c(), this.instance.set());
                    this.import__2 = null;
                    break;
                }
            }
        }
    }

    /**
     * Hook for subclasses, called on every state change under super__4.
     */
    void static__2(int n, T t) {
    }

    /**
     * Called after each failure has been passed to break__3 or const__2.
     */
    protected void transient__2(com.google.android.gms.common.ConnectionResult connectionResult) {
        connectionResult.case__2();
        System.currentTimeMillis();
    }

    /**
     * Called on entering state 4, while super__4 is held.
     */
    protected void try__2(T t) {
        System.currentTimeMillis();
    }

    /**
     * Used by abstract__2 under super__4; the message tells callers to wait for the connected
     * callback.
     */
    protected final void private__2() {
        if (!this.isConnected()) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
    }

    /**
     * Called after class__2.onConnectionSuspended with the same cause.
     */
    protected void throw__2(int n) {
        System.currentTimeMillis();
    }

    /**
     * Posts message 1 tagged with generation n2; break_ later runs the case_ holder that checks
     * the binder.
     */
    protected void return__2(int n, IBinder iBinder, Bundle bundle, int n2) {
        Handler handler = this.goto__4;
        // arg2 is unused here and set to -1.
        handler.sendMessage(handler.obtainMessage(1, n2, -1, new case_(n, iBinder, bundle)));
    }

    /**
     * The bundle argument is ignored. n becomes the result code handled by import_.
     */
    protected final void self(int n, Bundle bundle, int n2) {
        Handler handler = this.goto__4;
        handler.sendMessage(handler.obtainMessage(7, n2, -1, new import_(n, null)));
    }

    /**
     * else__3 implementation that continues a bind by requesting the service, and sends other
     * results to const__2.
     */
    public class goto__2
            implements else__3 {
        @Override
        public void instance(com.google.android.gms.common.ConnectionResult connectionResult) {
            // When for__2() on the result is true, the request goes out with no account accessor
            // and the scopes from go().
            if (connectionResult.for__2()) {
                BaseGmsClient.this.goto__4(null, BaseGmsClient.this.go());
                return;
            }
            if (BaseGmsClient.this.const__2 != null) {
                BaseGmsClient.this.const__2.instance(connectionResult);
            }
        }
    }

    /**
     * Broker reply callback for one goto__4 call; set is the generation captured then and tags the
     * posted result.
     */
    public static final class catch_
            extends IGmsCallbacks.instance_2 {
        private BaseGmsClient instance;
        private final int set;

        public catch_(BaseGmsClient client, int n) {
            instance = client;
            set = n;
        }

        @Override
        public final void do__2(int n, IBinder iBinder, ConnectionInfo serviceResponse) {
            BaseGmsClient client = instance;
            // Single use: the client reference is cleared after the first result, so a second call
            // fails this check.
            volatile_.new__2(client, "onPostInitCompleteWithConnectionInfo can be called only once per call togetRemoteService");
            volatile_.catch__3(serviceResponse);
            client.throws__2(serviceResponse);
            // Forwards to get, which posts message 1 and clears the client reference.
            this.get(n, iBinder, serviceResponse.set);
        }

        @Override
        public final void get(int n, IBinder iBinder, Bundle bundle) {
            volatile_.new__2(instance, "onPostInitComplete can be called only once per call to getRemoteService");
            instance.return__2(n, iBinder, bundle, set);
            instance = null;
        }

        @Override
        public final void throw__2(int n, Bundle bundle) {
            // Only logged; no state changes and no message is posted.
            Log.wtf("GmsClient", "received deprecated onAccountValidationComplete callback, ignoring", new Exception());
        }
    }

    /**
     * ServiceConnection for one bind; do__2 makes a new one per connect and keeps it in import__2
     * for unbinding.
     */
    public final class new_
            implements ServiceConnection {
        private final int instance;

        public new_(int n) {
            instance = n;
        }

        @Override
        public final void onServiceConnected(ComponentName name, IBinder binder) {
            // A null binder is treated as a failed connect with cause 16.
            if (binder == null) {
                // implements__2 ignores its argument; in state 3 it posts message 5 instead of 4.
                BaseGmsClient.this.implements__2(16);
                return;
            }
            synchronized (BaseGmsClient.this.continue__2) {
                CertCallbacks serviceBroker;
                if (binder != null) {
                    // Within the same process the broker object is used directly. Otherwise the
                    // binder is wrapped in GmsServiceBrokerProxy.
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
                    serviceBroker = localInterface != null && localInterface instanceof CertCallbacks ? (CertCallbacks) localInterface : new GmsServiceBrokerProxy(binder);
                } else {
                    serviceBroker = null;
                }
                BaseGmsClient.this.strictfp__3 = serviceBroker;
            }
            // Code 0 means success. The result is tagged with this connection's generation, not
            // the current one.
            BaseGmsClient.this.self(0, null, instance);
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
            synchronized (BaseGmsClient.this.continue__2) {
                // The broker is cleared before the suspension message is handled, so requests stop
                // at once.
                BaseGmsClient.this.strictfp__3 = null;
            }
            Handler handler = BaseGmsClient.this.goto__4;
            // Suspension with cause 1, tagged with this connection's generation, so a disconnect
            // from an old connection is ignored.
            handler.sendMessage(handler.obtainMessage(6, instance, 1));
        }
    }

    /**
     * Result of a broker reply, handled for message 1: verifies the binder and moves the client to
     * state 4.
     */
    protected final class case_
            extends continue_ {
        private final IBinder strictfp__3;

        public case_(int n, IBinder iBinder, Bundle bundle) {
            super(n, bundle);
            strictfp__3 = iBinder;
        }

        @Override
        protected final boolean strictfp__3() {
            String descriptor;
            try {
                // A dead binder throws here; returning false resets to state 1 and reports code 8.
                descriptor = strictfp__3.getInterfaceDescriptor();
            } catch (RemoteException remoteException) {
                Log.w("GmsClient", "service probably died");
                return false;
            }
            // A binder with a different interface descriptor is rejected. The caller then resets
            // to state 1 and reports code 8.
            if (!BaseGmsClient.this.getServiceDescriptor().equals(descriptor)) {
                String expected = BaseGmsClient.this.getServiceDescriptor();
                StringBuilder stringBuilder = new StringBuilder(34 + String.valueOf(expected).length() + String.valueOf(descriptor).length());
                stringBuilder.append("service descriptor mismatch: ");
                stringBuilder.append(expected);
                stringBuilder.append(" vs. ");
                stringBuilder.append(descriptor);
                Log.e("GmsClient", stringBuilder.toString());
                return false;
            }
            T t = BaseGmsClient.this.createServiceInterface(strictfp__3);
            // Connects only if the state is still 2 or 3. A disconnect that happened in between
            // makes this return false.
            if (t != null && (BaseGmsClient.this.finally__2(2, 4, t) || BaseGmsClient.this.finally__2(3, 4, t))) {
                // A stored failure from an earlier attempt is dropped once connected.
                BaseGmsClient.this.for__2 = null;
                Bundle bundle = BaseGmsClient.this.volatile__2();
                // class__2 is called on the handler thread, after the state is already 4.
                instance_2 callbacks = BaseGmsClient.this.class__2;
                if (callbacks != null) {
                    callbacks.set(bundle);
                    return true;
                }
                return true;
            }
            return false;
        }

        @Override
        protected final void continue__2(com.google.android.gms.common.ConnectionResult connectionResult) {
            // Broker-reply failures go to const__2 and transient__2, not to break__3.
            if (BaseGmsClient.this.const__2 != null) {
                BaseGmsClient.this.const__2.instance(connectionResult);
            }
            BaseGmsClient.this.transient__2(connectionResult);
        }
    }

    /**
     * Result of a bind attempt, handled for message 7. Code 0 reports ConnectionResult.continue__2
     * to break__3, and other codes report failure or retry locally.
     */
    protected final class import_
            extends continue_ {
        public import_(int n, Bundle bundle) {
            // The bundle is dropped, so failures handled here never carry a PendingIntent.
            super(n, null);
        }

        @Override
        protected final boolean strictfp__3() {
            // This only notifies break__3; the broker request follows when break__3 calls goto__4,
            // as goto__2 does.
            BaseGmsClient.this.break__3.instance(com.google.android.gms.common.ConnectionResult.continue__2);
            return true;
        }

        @Override
        protected final void continue__2(com.google.android.gms.common.ConnectionResult connectionResult) {
            // If the remote bind failed but a local fallback is allowed and available, it is tried
            // instead of reporting the failure.
            if (BaseGmsClient.this.protected__2() && BaseGmsClient.this.e()) {
                BaseGmsClient.this.implements__2(16);
                return;
            }
            BaseGmsClient.this.break__3.instance(connectionResult);
            BaseGmsClient.this.transient__2(connectionResult);
        }
    }

    /**
     * Base for the two result holders. Its listener is the constant true, so delivery depends only
     * on whether the holder was cleared.
     */
    private abstract class continue_
            extends strictfp_<Boolean> {
        private final int goto__4;
        private final Bundle super__4;

        protected continue_(int n, Bundle bundle) {
            super(true);
            goto__4 = n;
            super__4 = bundle;
        }

        /**
         * Nothing to release when a message is dropped or the holder was cleared.
         */
        @Override
        protected final void goto__4() {
        }

        @Override
        protected final void else__4(Boolean b) {
            // A null listener means the holder was cleared, so the client just resets to state 1.
            if (b == null) {
                BaseGmsClient.this.do__2(1, null);
                return;
            }
            // Example: message 7 with code 16 moves to state 1 and passes ConnectionResult(16,
            // null), since import_ never keeps a bundle.
            switch (goto__4) {
                // Any code other than 0 or 10 is a failure. The PendingIntent is taken from the
                // bundle entry "pendingIntent" when present.
                default: {
                    BaseGmsClient.this.do__2(1, null);
                    Bundle bundle = super__4;
                    PendingIntent pendingIntent = bundle != null ? (PendingIntent) bundle.getParcelable("pendingIntent") : null;
                    this.continue__2(new com.google.android.gms.common.ConnectionResult(goto__4, pendingIntent));
                    return;
                }
                // Code 10 is fatal and throws after resetting the state.
                case 10: {
                    BaseGmsClient.this.do__2(1, null);
                    throw new IllegalStateException(String.format("A fatal developer error has occurred. Class name: %s. Start service action: %s. Service Descriptor: %s. ", this.getClass().getSimpleName(), BaseGmsClient.this.getStartServiceAction(), BaseGmsClient.this.getServiceDescriptor()));
                }
                // Code 0 falls through to the success check below.
                case 0:
            }
            if (this.strictfp__3()) {
                return;
            }
            // Any false check reports code 8, whatever the underlying cause.
            BaseGmsClient.this.do__2(1, null);
            this.continue__2(new com.google.android.gms.common.ConnectionResult(8, null));
        }

        protected abstract void continue__2(com.google.android.gms.common.ConnectionResult connectionResult);

        protected abstract boolean strictfp__3();
    }

    /**
     * Holder passing its listener to else__4; disconnect can clear it while a message still refers
     * to it.
     */
    protected abstract class strictfp_<TListener> {
        private TListener instance;
        /**
         * True after the first delivery; a repeated super__4 call logs a warning before
         * proceeding.
         */
        private boolean set;

        public strictfp_(TListener listener) {
            this.instance = listener;
            set = false;
        }

        protected abstract void else__4(TListener listener);

        protected abstract void goto__4();

        /**
         * Clears the listener so any later delivery skips it.
         */
        public final void instance() {
            synchronized (this) {
                instance = null;
                return;
            }
        }

        /**
         * Clears the listener and unlinks the holder from new__2; both normal delivery and dropped
         * messages end here.
         */
        public final void set() {
            this.instance();
            synchronized (BaseGmsClient.this.new__2) {
                BaseGmsClient.this.new__2.remove(this);
            }
        }

        /**
         * Delivers at most once. If the listener is cleared, or it throws, goto__4() runs instead
         * or as well. The holder always removes itself from new__2 at the end, except when an
         * exception is rethrown.
         */
        public final void super__4() {
            TListener listener;
            synchronized (this) {
                // The listener is read under the lock but called after the lock is released, so
                // clearing from another thread never waits on a running callback.
                listener = instance;
                if (set) {
                    String proxy = String.valueOf(this);
                    StringBuilder stringBuilder = new StringBuilder(47 + String.valueOf(proxy).length());
                    stringBuilder.append("Callback proxy ");
                    stringBuilder.append(proxy);
                    stringBuilder.append(" being reused. This is not safe.");
                    Log.w("GmsClient", stringBuilder.toString());
                }
            }
            if (listener != null) {
                try {
                    this.else__4(listener);
                } catch (RuntimeException runtimeException) {
                    this.goto__4();
                    throw runtimeException;
                }
            } else {
                this.goto__4();
            }
            synchronized (this) {
                set = true;
            }
            this.set();
        }
    }

    /**
     * Handler that runs every posted message on the client's Looper.
     */
    final class break_
            extends Handler {
        public break_(Looper looper) {
            super(looper);
        }

        /**
         * Message codes whose obj is a callback holder that must be released when the message is
         * dropped.
         */
        private static boolean set(Message message) {
            int n = message.what;
            return n == 2 || n == 1 || n == 7;
        }

        /**
         * Drop path: releases the holder through goto__4, then unlinks it.
         */
        private static void instance(Message message) {
            BaseGmsClient.strictfp_ listenerHolder = (BaseGmsClient.strictfp_) message.obj;
            listenerHolder.goto__4();
            listenerHolder.set();
        }

        @Override
        public final void handleMessage(Message message) {
            // Messages from an outdated connection attempt only release their callbacks.
            if (BaseGmsClient.this.if__2.get() != message.arg1) {
                if (break_.set(message)) {
                    break_.instance(message);
                }
                return;
            }
            int n = message.what;
            // Results arriving while not connecting only release their callbacks. Message 4 is
            // still processed when protected__2() is true, so the fallback can be tried.
            if ((n == 1 || n == 7 || n == 4 && !BaseGmsClient.this.protected__2() || n == 5) && !BaseGmsClient.this.isConnecting()) {
                break_.instance(message);
                return;
            }
            n = message.what;
            // Example: a null binder in state 2 posts message 4 with arg2 16. for__2 becomes
            // ConnectionResult(16), and the local fallback is tried if e() allows it.
            if (n == 4) {
                // The failure code from arg2 is kept. When the local fallback is available, the
                // client switches to state 3 instead of reporting the failure.
                BaseGmsClient.this.for__2 = new com.google.android.gms.common.ConnectionResult(message.arg2);
                if (BaseGmsClient.this.e() && !BaseGmsClient.this.this__2) {
                    BaseGmsClient.this.do__2(3, null);
                    return;
                }
                // If nothing was stored, failure code 8 is reported.
                com.google.android.gms.common.ConnectionResult connectionResult = BaseGmsClient.this.for__2 != null ? BaseGmsClient.this.for__2 : new com.google.android.gms.common.ConnectionResult(8);
                BaseGmsClient.this.break__3.instance(connectionResult);
                BaseGmsClient.this.transient__2(connectionResult);
                return;
            }
            // Message 5 comes from implements__2 in state 3, a failure of the local fallback; the
            // stored failure or code 8 is reported.
            if (n == 5) {
                com.google.android.gms.common.ConnectionResult connectionResult = BaseGmsClient.this.for__2 != null ? BaseGmsClient.this.for__2 : new com.google.android.gms.common.ConnectionResult(8);
                BaseGmsClient.this.break__3.instance(connectionResult);
                BaseGmsClient.this.transient__2(connectionResult);
                return;
            }
            // Message 3 carries a code in arg2 and an optional PendingIntent in obj, and is
            // reported straight to break__3.
            if (n == 3) {
                Object obj = message.obj;
                PendingIntent pendingIntent = obj instanceof PendingIntent ? (PendingIntent) obj : null;
                com.google.android.gms.common.ConnectionResult connectionResult = new com.google.android.gms.common.ConnectionResult(message.arg2, pendingIntent);
                BaseGmsClient.this.break__3.instance(connectionResult);
                BaseGmsClient.this.transient__2(connectionResult);
                return;
            }
            // Moves to 5 and notifies listeners. It drops to 1 only if the state is still 5,
            // because a listener may already have reconnected.
            if (n == 6) {
                // do__2 has no case for 5, so the binding stays; only a later move to 1 unbinds
                // it.
                BaseGmsClient.this.do__2(5, null);
                if (BaseGmsClient.this.class__2 != null) {
                    BaseGmsClient.this.class__2.onConnectionSuspended(message.arg2);
                }
                BaseGmsClient.this.throw__2(message.arg2);
                BaseGmsClient.this.finally__2(5, 1, null);
                return;
            }
            // Message 2 is delivered only while connected. Otherwise its callback is released.
            if (n == 2 && !BaseGmsClient.this.isConnected()) {
                break_.instance(message);
                return;
            }
            // Messages 1 and 7, and 2 while connected, deliver their holder here.
            if (break_.set(message)) {
                ((strictfp_) message.obj).super__4();
                return;
            }
            // Any other code is logged as unexpected.
            n = message.what;
            // 34 characters of text plus at most 11 for an int, including the sign, gives 45.
            StringBuilder stringBuilder = new StringBuilder(45);
            stringBuilder.append("Don't know how to handle message: ");
            stringBuilder.append(n);
            Log.wtf("GmsClient", stringBuilder.toString(), new Exception());
        }
    }

    /**
     * Argument type of instance(super__2), which just calls it.
     */
    public static interface super__2 {
        public void instance();
    }

    /**
     * Type of const__2, the optional failure listener.
     */
    public static interface set_2 {
        public void instance(com.google.android.gms.common.ConnectionResult connectionResult);
    }

    /**
     * Type of class__2. set receives the bundle from volatile__2() after connecting, and
     * onConnectionSuspended receives the cause from message 6.
     */
    public static interface instance_2 {
        public void onConnectionSuspended(int cause);

        public void set(Bundle connectionHint);
    }

    /**
     * Type of break__3; goto__2 is one implementation.
     */
    public static interface else__3 {
        public void instance(com.google.android.gms.common.ConnectionResult connectionResult);
    }
}
