/*
 * Marker Binder interface for the auth service that declares no calls.
 */
package else_.instance.instance.instance.set.auth;

import android.os.IInterface;

@SuppressWarnings("unused")
public interface IAuthService extends IInterface {
}
