// Stand-in for the Play services service-bind supervisor implementation: keeps one public_
// connection record per config, shared by every client bound to that service, and reports a bind
// that never connects within the timeout as a disconnect.
package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

final class GmsClientSupervisorImpl extends GmsClientSupervisor implements Handler.Callback {
    final HashMap<GmsClientSupervisor.ServiceConfig, public_> else__4 = new HashMap<>();
    final Context goto__4;
    final Handler super__4;
    final com.google.android.gms.common.import_.instance_2 continue__2;
    final long break__3;

    GmsClientSupervisorImpl(Context context) {
        this.goto__4 = context;
        this.super__4 = new Handler(context.getMainLooper(), this);
        this.continue__2 = com.google.android.gms.common.import_.instance_2.instance();
        this.break__3 = 5000L;
    }

    @Override
    protected final boolean bind(GmsClientSupervisor.ServiceConfig config, ServiceConnection connection, String tag) {
        synchronized (else__4) {
            public_ record = else__4.get(config);
            if (record == null) {
                record = new public_(this, config);
                record.super__4(connection, connection, tag);
                record.break__3(tag);
                else__4.put(config, record);
            } else {
                record.super__4(connection, connection, tag);
                switch (record.else__4()) {
                    case 1:
                        connection.onServiceConnected(record.set(), record.instance());
                        break;
                    case 2:
                        record.break__3(tag);
                        break;
                    default:
                        break;
                }
            }
            return record.goto__4();
        }
    }

    @Override
    protected final void unbind(GmsClientSupervisor.ServiceConfig config, ServiceConnection connection, String tag) {
        synchronized (else__4) {
            public_ record = else__4.get(config);
            // An unknown config or an unbound connection just returns here; Play services throws
            // IllegalStateException instead.
            if (record == null || !record.strictfp__3(connection)) {
                return;
            }
            record.continue__2(connection, tag);
            // When the last connection leaves, the service is unbound and the record dropped at
            // once; Play services instead posts a delayed message and unbinds later, so a quick
            // rebind can reuse the connection.
            if (record.new__2()) {
                if (record.goto__4()) {
                    record.catch__3(tag);
                }
                else__4.remove(config);
            }
        }
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what != 1) {
            return false;
        }
        synchronized (else__4) {
            GmsClientSupervisor.ServiceConfig config = (GmsClientSupervisor.ServiceConfig) message.obj;
            public_ record = else__4.get(config);
            if (record != null && record.else__4() == 3) {
                Log.e("ServiceBind", "no answer to the bind of " + config + " in time");
                ComponentName name = record.set();
                if (name == null) {
                    name = new ComponentName(config.packageName(), "unknown");
                }
                record.onServiceDisconnected(name);
            }
        }
        return true;
    }
}
