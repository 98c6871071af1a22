/*
 * Forwards login outcomes after logging them. Action 1 with type 1 or 2 calls
 * Platform.NotiveLoginSuccess. Actions 2 to 4 send the message, or an empty string when it is
 * null, to Unity's LoginPlatformResultFailure, and any other combination is only logged.
 */
package cn.alnenia.platform.callback;

import cn.alnenia.platform.Platform;
import cn.alnenia.platform.util.LogUtil;

import com.game.zghmj.instance.LoginProcessListener;
import com.unity3d.player.UnityPlayer;

/**
 * 登录回调
 */
public class LoginResultCallback implements LoginProcessListener {

	@Override
	public void onLoginResult(int action, int type, String message) {
		LogUtil.logMessage(action+" "+type);
		if(message!=null)
		{
			LogUtil.logMessage(message);
		}
		switch (action) {
		case 1: {
			if(type == 1 || type == 2)
				{
				Platform.getInstance().NotiveLoginSuccess();
				}
			}
			break;
		case 2:
		case 3:
		case 4:
			UnityPlayer.UnitySendMessage("NativePlatformMessageManager", "LoginPlatformResultFailure", message==null?"":message);
			break;
		default:
			break;
		}
		
	}

}
