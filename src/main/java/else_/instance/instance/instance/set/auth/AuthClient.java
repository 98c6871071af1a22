package else_.instance.instance.instance.set.auth;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.AuthRequest;

@SuppressWarnings("unused")
public final class AuthClient extends GmsClient {

    private final Bundle extras;

    public AuthClient(Context context, Looper looper, AuthRequest request,
            AuthApiOptions options,
            com.google.android.gms.common.api.GoogleApiClient.instance_2 connectedListener,
            com.google.android.gms.common.api.GoogleApiClient.set_2 connectionFailedListener) {
        super(context, looper, 16, request, connectedListener, connectionFailedListener);
        // Passing auth options is not supported by this client.
        if (options != null) throw new NoSuchMethodError();
        // One empty Bundle is created here, and every getGetServiceRequestExtraArgs() call returns that same instance.
        extras = new Bundle();
    }

    @Override
    public final boolean case__2() {
        AuthRequest request = f();
        // True only when request.getAccountName() is non-empty and getScopesFor(set_2.else__4)
        // returns a non-empty result.
        return !TextUtils.isEmpty(request.getAccountName()) &&
                !request.getScopesFor(com.google.android.gms.auth.api.AuthProxy.API).isEmpty();
    }

    @Override
    protected final Bundle getGetServiceRequestExtraArgs() {
        return extras;
    }

    @Override
    protected final IInterface createServiceInterface(IBinder binder) {
        // A null binder yields null, not a proxy.
        if (binder == null) return null;
        // Must match the descriptor in AuthServiceProxy and getServiceDescriptor(), or the local lookup misses.
        String descriptor = "com.google.android.gms.auth.api.internal.IAuthService";
        // Use the local implementation when in-process, otherwise wrap the remote binder.
        IInterface local = binder.queryLocalInterface(descriptor);
        if (local instanceof IAuthService) return local;
        return new AuthServiceProxy(binder);
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    protected final String getStartServiceAction() {
        return "com.google.android.gms.auth.service.START";
    }

    @Override
    protected final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.internal.IAuthService";
    }
}
