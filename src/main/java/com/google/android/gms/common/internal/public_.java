/*
 * Keeps one service binding for the supervisor and passes its callbacks on to every client
 * connection registered with it. Clients are added to and removed from a map, and the map's values
 * receive onServiceConnected and onServiceDisconnected. break__3 asks the supervisor's continue__2
 * helper to bind and posts a delayed message on the supervisor's handler. That message is removed
 * when the platform calls back or when catch__3 unbinds. The callbacks update the stored binder
 * and component while holding the supervisor's else__4 lock.
 */
package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

final class public_ implements ServiceConnection {
    private final GmsClientSupervisorImpl strictfp__3;
    private final GmsClientSupervisor.ServiceConfig super__4;
    /**
     * True only if the last bind request reported success; catch__3 clears it.
     */
    private boolean else__4;
    /**
     * Connection state: 2 at construction, 3 while a bind is pending, 1 once connected, and back
     * to 2 on disconnect, failed bind or unbind.
     */
    private int set;
    private IBinder goto__4;
    /**
     * Maps each client connection to the connection that receives the forwarded callbacks;
     * strictfp__3 and continue__2 look clients up by key.
     */
    private final Map<ServiceConnection, ServiceConnection> instance;
    private ComponentName continue__2;

    public public_(GmsClientSupervisorImpl supervisor, GmsClientSupervisor.ServiceConfig serviceInfo) {
        this.strictfp__3 = supervisor;
        this.super__4 = serviceInfo;
        this.instance = new HashMap();
        this.set = 2;
    }

    public final void break__3(String str) {
        this.set = 3;
        boolean bound = this.strictfp__3.continue__2.else__4(this.strictfp__3.goto__4, str, this.super__4.else__4(this.strictfp__3.goto__4), this, this.super__4.goto__4());
        this.else__4 = bound;
        if (bound) {
            // On success, a message with what 1 and this config as its object is posted after the
            // supervisor's break__3 delay; the callbacks and catch__3 remove it by the same pair,
            // so it runs only if neither happens first.
            Message obtainMessage = this.strictfp__3.super__4.obtainMessage(1, this.super__4);
            this.strictfp__3.super__4.sendMessageDelayed(obtainMessage, this.strictfp__3.break__3);
            return;
        }
        // On failure the state drops back to 2 and the connection is still released; an
        // IllegalArgumentException from that call is swallowed, so the failure shows only as
        // goto__4 returning false.
        this.set = 2;
        try {
            this.strictfp__3.continue__2.set(this.strictfp__3.goto__4, this);
        } catch (IllegalArgumentException unused) {
        }
    }

    public final void catch__3(String str) {
        // The pending message is removed first so it cannot fire after the unbind.
        this.strictfp__3.super__4.removeMessages(1, this.super__4);
        this.strictfp__3.continue__2.set(this.strictfp__3.goto__4, this);
        this.else__4 = false;
        this.set = 2;
    }

    public final void continue__2(ServiceConnection serviceConnection, String str) {
        com.google.android.gms.common.import_.instance_2 tracker = this.strictfp__3.continue__2;
        Context context = this.strictfp__3.goto__4;
        this.instance.remove(serviceConnection);
    }

    public final int else__4() {
        return this.set;
    }

    public final boolean goto__4() {
        return this.else__4;
    }

    public final IBinder instance() {
        return this.goto__4;
    }

    public final boolean new__2() {
        return this.instance.isEmpty();
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The supervisor's lock keeps clients from being added or removed while the map is
        // iterated.
        synchronized (this.strictfp__3.else__4) {
            this.strictfp__3.super__4.removeMessages(1, this.super__4);
            this.goto__4 = iBinder;
            this.continue__2 = componentName;
            for (ServiceConnection serviceConnection : this.instance.values()) {
                serviceConnection.onServiceConnected(componentName, iBinder);
            }
            // State becomes 1 only after every client has been told.
            this.set = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (this.strictfp__3.else__4) {
            this.strictfp__3.super__4.removeMessages(1, this.super__4);
            this.goto__4 = null;
            this.continue__2 = componentName;
            for (ServiceConnection serviceConnection : this.instance.values()) {
                serviceConnection.onServiceDisconnected(componentName);
            }
            this.set = 2;
        }
    }

    public final ComponentName set() {
        return this.continue__2;
    }

    public final boolean strictfp__3(ServiceConnection serviceConnection) {
        return this.instance.containsKey(serviceConnection);
    }

    public final void super__4(ServiceConnection serviceConnection, ServiceConnection serviceConnection2, String str) {
        com.google.android.gms.common.import_.instance_2 tracker = this.strictfp__3.continue__2;
        Context context = this.strictfp__3.goto__4;
        this.super__4.else__4(this.strictfp__3.goto__4);
        // Putting a client that is already present replaces its value, so each client connection
        // appears once.
        this.instance.put(serviceConnection, serviceConnection2);
    }
}
