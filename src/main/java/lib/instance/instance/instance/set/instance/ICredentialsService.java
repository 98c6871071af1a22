/*
 * Marker interface for the credentials service; it declares no methods.
 */
package lib.instance.instance.instance.set.instance;

import android.os.IInterface;

public interface ICredentialsService extends IInterface {}
