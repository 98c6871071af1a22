// Stand-in for the Play services credentials service proxy: wraps a remote binder under the
// descriptor CredentialsClient looks up; no calls are made through it.
package lib.instance.instance.instance.set.instance;

import android.os.IBinder;

final class CredentialsStub extends ProxyBase implements CredentialsServiceInterface {
	CredentialsStub(IBinder binder) {
		super(binder, "com.google.android.gms.auth.api.credentials.internal.ICredentialsService");
	}
}
