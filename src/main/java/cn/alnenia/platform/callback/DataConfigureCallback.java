/*
 * Dispatches configuration data pushed by the platform SDK; only calls with from equal to 1 are
 * acted on. The type picks one action: a forced-update dialog, an online switch check, handing
 * payment replies to HuaweiPlatform or GoogleBilling, consuming or acknowledging a Google order,
 * or starting the OSS agent with temporary credentials. Payloads are JSON text, and a parse
 * failure prints the stack trace and skips that action.
 */
package cn.alnenia.platform.callback;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.alnenia.platform.HuaweiPlatform;
import cn.alnenia.platform.Platform;
import cn.alnenia.platform.SwitchConfig;
import cn.alnenia.platform.billing.GoogleBilling;
import cn.alnenia.platform.util.LogUtil;

import com.game.zghmj.instance.DataConfigListener;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系统配置数据回调
 */
public class DataConfigureCallback implements DataConfigListener
{
	@Override
	public void onDataConfigureResult(int from, int type, String data) {
		// the OSS token reply (type 11) carries credentials, so its data is not logged
		LogUtil.logMessage("onDataConfigureResult:"+from+"   "+type+"   "+(type == 11 ? "" : data));
		if(from==1)
		{
			switch (type) {
			// The defaults remain if parsing fails, while fields read before the failing key keep
			// their parsed values. Since force starts false, a missing or malformed force value
			// shows no dialog.
			case 2: {
				String comment = "游戏版本更新，请前往下载最新版本，谢谢！";
				String url = "http://m.game.example/phone/game/info?id=1120";
				boolean force = false;
				try {
					JSONObject jsonObj = new JSONObject(data);
					comment = jsonObj.getString("comment");
					url = jsonObj.getString("url");
					force = jsonObj.getBoolean("force");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Only a forced update reaches the user; show() does not block, so Unity is told
				// right after the dialog appears.
				if (force) {
					showUpdateDialog(comment, url, force);
					UnityPlayer.UnitySendMessage("NativePlatformMessageManager", "PlatformForceUpdate", "");
				}
			}
			break;
			case 4:
				// Unity hears PlatformOnlineConfigCheck only when the online config exists, has a
				// "check" switch, and that switch is off.
				SwitchConfig config = Platform.getInstance().getOnlineConfig();
				if (config != null && config.has("check")) {
					if (config.isOff("check")) {
						UnityPlayer.UnitySendMessage("NativePlatformMessageManager", "PlatformOnlineConfigCheck", "");
					}
				}
				break;
				case 80:
					try {
						JSONObject jsonObj = new JSONObject(data);
						// The whole parsed object is handed on; no field is read here.
						HuaweiPlatform.game().onPayResult(1, jsonObj);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				break;
				case 7:
					try {
						JSONObject jsonObj = new JSONObject(data);
						// Types 7 and 13 hand the parsed order reply to the two order handlers of
						// GoogleBilling.
						GoogleBilling.getInstance().handleOrderResponse(1,jsonObj);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				break;
				case 13:
					try {
						JSONObject jsonObj = new JSONObject(data);
						GoogleBilling.getInstance().handleOrderResponseV2(1,jsonObj);
					}catch (JSONException e){
						e.printStackTrace();
					}
				break;
				case 9:
					LogUtil.logWithTag("dev log >>> ", "enter Constants.DATA_GOOGLEPAY_NOTIFY");
					try {
						JSONObject jsonObj = new JSONObject(data);
						// Types 9 and 14 both need a GoogleOrderID key; without it the
						// JSONException skips the consume or acknowledge call.
						String orderId = jsonObj.getString("GoogleOrderID");
						GoogleBilling.getInstance().consumePurchase(true,orderId);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				break;
				case 14:
					try {
						JSONObject jsonObj = new JSONObject(data);
						String orderId = jsonObj.getString("GoogleOrderID");
						GoogleBilling.getInstance().acknowledgePurchase(true,orderId);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				break;
				case 11:
					try {
						JSONObject jsonObj = new JSONObject(data);
						// All six fields must exist under "object"; a missing one throws before
						// init, so init runs with every value or is not called.
						JSONObject object = jsonObj.getJSONObject("object");
						String acId = object.getString("AccessKeyId");
						String acSecret = object.getString("AccessKeySecret");
						String securityToken = object.getString("SecurityToken");
						String endpoint = object.getString("endpoint");
						String bucket = object.getString("bucket");
						String bucketurl = object.getString("bucketurl");
						Platform.getInstance().GetOssAgent().init(endpoint,acId,acSecret,securityToken,bucket,bucketurl);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				break;
				case 12:
					// the payload is only parsed, nothing is done with it
					try {
						new JSONObject(data);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Builds a dialog on the current Unity activity that cannot be cancelled, so the back key
	 * cannot skip it. "Go" opens the url, and with force the process then exits. With force the
	 * negative button also exits; without it the button only dismisses the dialog.
	 */
	private void showUpdateDialog(String comment, final String url, final boolean force) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(UnityPlayer.currentActivity);
		dialog.setTitle("游戏版本升级");
		dialog.setMessage(comment);// 设置内容
		dialog.setCancelable(false);

		dialog.setPositiveButton("前往", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				// The url is opened before exit so the browser request is issued first.
				Platform.getInstance().OpenUrl(url);
				if (force) {
					System.exit(0);
				}
			}

		});
		if (force) {
			dialog.setNegativeButton("退出游戏", new DialogInterface.OnClickListener() {				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					System.exit(0);
				}
			});

		} else {
			dialog.setNegativeButton("暂不", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
		}

		dialog.show();
	}
}
