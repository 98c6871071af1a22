/*
 * Turns account-management results into messages for the Unity object
 * NativePlatformMessageManager. A success (action 1) with a known type builds a fixed text,
 * appends "@PKPK@" and the type, and sends it to PlatformResultSuccess. A failure (action 2)
 * forwards the caller's message with the same suffix to PlatformResultFailure. Any other action is
 * dropped without a message.
 */
package cn.alnenia.platform.callback;

import com.game.zghmj.instance.CommandListener;
import com.unity3d.player.UnityPlayer;

import java.io.UnsupportedEncodingException;

/**
 * 账号管理回调
 */
public class AccountResultCallback implements CommandListener {

	@Override
	public void onAccountResult(int action, int type, String message) {
		// action 1 reports a success text for the type; action 2 forwards any given message as a failure
		switch (action) {
		case 1: {
			String result = null;
			switch (type) {
			case 2:
				try {
					String str="成功绑定手机号!";
					// Encoding to UTF-8 bytes and decoding them back gives the same string, so
					// type 2 sends the text followed by "@PKPK@2". UTF-8 is a charset every Java
					// platform must support, so the catch does not run in practice.
					result= new String(str.getBytes("utf-8"), "utf-8")+"@PKPK@"+type;
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				UnityPlayer.UnitySendMessage("NativePlatformMessageManager", "PlatformResultSuccess",result);
				break;
			// Types 3 and 6 share one text and differ only in the type suffix.
			case 3:
			case 6:
				try {
					String str="手机验证码获取成功，请注意查收短信";
					result= new String(str.getBytes("utf-8"), "utf-8")+"@PKPK@"+type;
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				UnityPlayer.UnitySendMessage("NativePlatformMessageManager", "PlatformResultSuccess",result);
				break;
			case 4:
				try {
					String str="密码已重置成功，请重新登录";
					result= new String(str.getBytes("utf-8"), "utf-8")+"@PKPK@"+type;
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				UnityPlayer.UnitySendMessage("NativePlatformMessageManager", "PlatformResultSuccess",result);
				break;
			case 10:
				try {
					String str="该用户名可用!";
					result= new String(str.getBytes("utf-8"), "utf-8")+"@PKPK@"+type;
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				UnityPlayer.UnitySendMessage("NativePlatformMessageManager", "PlatformResultSuccess",result);
				break;
			case 11:
				try {
					String str="账号修改成功!";
					result= new String(str.getBytes("utf-8"), "utf-8")+"@PKPK@"+type;
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				UnityPlayer.UnitySendMessage("NativePlatformMessageManager", "PlatformResultSuccess",result);
				break;
			case 12:
				try {
					String str="密码修改成功!";
					result= new String(str.getBytes("utf-8"), "utf-8")+"@PKPK@"+type;
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				UnityPlayer.UnitySendMessage("NativePlatformMessageManager", "PlatformResultSuccess",result);
				break;
			case 13:
				try {
					String str="邮件发送成功!";
					result= new String(str.getBytes("utf-8"), "utf-8")+"@PKPK@"+type;
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				UnityPlayer.UnitySendMessage("NativePlatformMessageManager", "PlatformResultSuccess",result);
				break;
			case 14:
				try {
					String str="修改密码邮件发送成功";
					result= new String(str.getBytes("utf-8"), "utf-8")+"@PKPK@"+type;
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				UnityPlayer.UnitySendMessage("NativePlatformMessageManager", "PlatformResultSuccess",result);
				break;
			// Success types without a text here send nothing to Unity.
			default:
				break;
			}

		}
			// Success returns here, so only action 2 falls through to the failure send below.
			return;
		case 2:
			break;
		default:
			return;
		}

		// A null failure message sends nothing; otherwise message "x" with type 4 is sent as
		// "x@PKPK@4".
		if(message!=null)
			UnityPlayer.UnitySendMessage("NativePlatformMessageManager", "PlatformResultFailure",message+"@PKPK@"+type);
	}

}
