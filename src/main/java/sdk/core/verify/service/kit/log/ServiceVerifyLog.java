/*
 * Single LogAdaptor subclass that LogUtil uses, built with the name "ServiceVerifyKit" and the
 * value 1.
 */
package sdk.core.verify.service.kit.log;

import com.huawei.appgallery.log.LogAdaptor;

public class ServiceVerifyLog extends LogAdaptor {
	public static final ServiceVerifyLog 	INSTANCE = new ServiceVerifyLog();
	private ServiceVerifyLog() {
		super("ServiceVerifyKit", 1);
	}
}
