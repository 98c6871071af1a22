package else_.instance.instance.instance.set.billing;

import android.os.Binder;
import android.os.IInterface;

/**
 * Plain Binder base for InAppBillingStub that adds no behaviour of its own.
 */
public class BillingBinder extends Binder implements IInterface {
}
