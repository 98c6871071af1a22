/*
 * Typed IAuthService wrapper that only holds the remote binder and adds no calls.
 */
package else_.instance.instance.instance.set.auth;

import android.os.IBinder;

@SuppressWarnings("unused")
public final class AuthServiceProxy extends BinderProxy implements IAuthService {

    AuthServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.auth.api.internal.IAuthService");
    }
}
