/*
 * Relays voice-chat events to NativePlatformMessageManager: a stop with an empty payload, a send
 * result of type 1 with info's "url", and type 2 with info's "error". Other result types send
 * nothing.
 */
package cn.alnenia.platform.callback;

import com.game.zghmj.instance.UploadCallback;
import com.unity3d.player.UnityPlayer;

import java.util.Map;

/**
 * 语音聊天录制回调
 */
public class SpeakChatCallback implements UploadCallback
{

	@Override
	public void onSpeakChatStop() {
		UnityPlayer.UnitySendMessage("NativePlatformMessageManager", "OnSpeakChatStop","");
	}

	@Override
	public void onSendSpeakChatResult(int type, Map<String, String> info) {
		if(type == 1){
			UnityPlayer.UnitySendMessage("NativePlatformMessageManager", "OnSendSpeakChat",info.get("url"));
		}else if(type == 2){
			UnityPlayer.UnitySendMessage("NativePlatformMessageManager", "OnSendSpeakChatFail",info.get("error"));
		}
	}
}
