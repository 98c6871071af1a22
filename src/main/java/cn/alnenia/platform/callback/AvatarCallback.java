/*
 * Relays avatar upload and download results to NativePlatformMessageManager in Unity, logging each
 * call first. In both methods type 2 takes the failure path and every other type the success path.
 */
package cn.alnenia.platform.callback;

import cn.alnenia.platform.util.LogUtil;

import com.game.zghmj.instance.AvatarListener;
import com.unity3d.player.UnityPlayer;

import java.util.Map;

/**
 * 头像上传回调
 */
public class AvatarCallback implements AvatarListener
{
    @Override
    public void onAvatarUploadResult(int type, Map<String, String> info) {
        LogUtil.logMessage("onAvatarUploadResult");
        if (type != 2) {
            // A success without an "md5" entry sends nothing; info must be non-null here, or get
            // throws.
            if(info.get("md5")!=null)
            {
                UnityPlayer.UnitySendMessage("NativePlatformMessageManager", "AvatarUploadSuccess",info.get("md5"));
            }
        } else {
            UnityPlayer.UnitySendMessage("NativePlatformMessageManager", "AvatarUploadFailure","");
        }
    }

    @Override
    public void onAvatarDownloadResult(int type, int errCode, Map<String, String> info) {
        LogUtil.logMessage("onAvatarDownloadResult");
        // errCode is sent as its decimal text; with a non-failure type and errCode 0 nothing is
        // sent.
        if (type != 2) {
            if(errCode!=0)
            {
                UnityPlayer.UnitySendMessage("NativePlatformMessageManager", "AvatarDownloadSuccess",errCode+"");
            }
        } else {
            UnityPlayer.UnitySendMessage("NativePlatformMessageManager", "AvatarDownloadFailure",errCode+"");
        }
    }
}
