// Stand-in for the Play services credentials service proxy: wraps a remote binder under the
// descriptor CredentialsClient looks up; no calls are made through it.
package lib.instance.instance.instance.set.instance;

import android.os.IBinder;

final class CredentialsServiceProxy extends ProxyBase implements ICredentialsService {
	CredentialsServiceProxy(IBinder binder) {
		super(binder, "com.google.android.gms.auth.api.credentials.internal.ICredentialsService");
	}
}
