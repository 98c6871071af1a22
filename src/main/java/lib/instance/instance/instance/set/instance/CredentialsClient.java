/*
 * Connects to the credentials service through the GmsClient base class. The constructor builds the
 * options once and adds a random log session id. The base class then relies on the overrides: the
 * start action to bind, the descriptor to expect, the options bundle as extra request arguments,
 * and createServiceInterface to turn the returned binder into a service interface.
 */
package lib.instance.instance.instance.set.instance;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class CredentialsClient extends com.google.android.gms.common.internal.GmsClient {
	private final com.google.android.gms.auth.api.Auth.AuthCredentialsOptions clientOptions;

	public CredentialsClient(Context context, Looper looper, com.google.android.gms.common.internal.AuthRequest clientSettings,
			com.google.android.gms.auth.api.Auth.AuthCredentialsOptions options,
			com.google.android.gms.common.api.GoogleApiClient.instance_2 connectionCallbacks,
			com.google.android.gms.common.api.GoogleApiClient.set_2 connectionFailedListener) {
		super(context, looper, 68, clientSettings, connectionCallbacks, connectionFailedListener);
		// A null options argument is replaced by DEFAULT before it seeds the builder.
		com.google.android.gms.auth.api.Auth.AuthCredentialsOptions.Builder builder = new com.google.android.gms.auth.api.Auth.AuthCredentialsOptions.Builder(
				options == null ? com.google.android.gms.auth.api.Auth.AuthCredentialsOptions.DEFAULT : options);
		// Each client gets its own 22-character id from TokenGenerator, so two clients built from
		// the same options still differ.
		builder.setLogSessionId(TokenGenerator.generate());
		this.clientOptions = builder.build();
	}

	@Override
	protected final Bundle getGetServiceRequestExtraArgs() {
		// The built options, session id included, go out as extra arguments of each service
		// request.
		return this.clientOptions.toBundle();
	}

	@Override
	protected final IInterface createServiceInterface(IBinder iBinder) {
		if (iBinder == null) {
			return null;
		}
		IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.credentials.internal.ICredentialsService");
		// A same-process binder is used directly, and a remote one is wrapped in CredentialsServiceProxy.
		// This descriptor must match getServiceDescriptor().
		return (queryLocalInterface instanceof ICredentialsService) ? queryLocalInterface : new CredentialsServiceProxy(iBinder);
	}

	@Override
	public final int getMinApkVersion() {
		return 12800000;
	}

	@Override
	protected final String getStartServiceAction() {
		return "com.google.android.gms.auth.api.credentials.service.START";
	}

	@Override
	protected final String getServiceDescriptor() {
		return "com.google.android.gms.auth.api.credentials.internal.ICredentialsService";
	}
}
