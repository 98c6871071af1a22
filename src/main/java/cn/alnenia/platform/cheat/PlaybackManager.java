/*
 * Plays a voice message named by a URL. The last path segment names a file in the record
 * directory; a local copy is played at once, otherwise a CloudFileClient download is started and
 * nothing plays in this call. Before playback, the current music volume is saved under "volume" in
 * the "setting" preferences and ramped to AudioHelper's fraction of the maximum. A new playback
 * stops a session that is still playing.
 */
package cn.alnenia.platform.cheat;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;

import cn.alnenia.platform.cheat.voice.PlaybackSession;
import cn.alnenia.platform.util.LogUtil;

import com.unity3d.player.UnityPlayer;

import java.io.File;

public class PlaybackManager {
    private static PlaybackManager singleton;
    /**
     * The single active session; it is replaced on every playFile call.
     */
    PlaybackSession session = null;

    private void playFile(File audioFile){
        if(session != null && session.isPlaying()){
            session.stopPlaying();
        }
        AudioManager am = (AudioManager)UnityPlayer.currentActivity.getSystemService(Context.AUDIO_SERVICE);
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Truncates, e.g. a fraction of 0.8 with a maximum of 15 gives 12.
        int targetVolume = (int)(AudioHelper.getInstance().getVolume()*max);
        int currentVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        SharedPreferences setting = UnityPlayer.currentActivity.getSharedPreferences("setting", 0);
        // -1 means no volume has been saved yet.
        int volume = setting.getInt("volume",-1);

        // Stores the volume that PlaybackSession restores after playback; it is kept when a stored
        // value exists and the current volume already equals the target.
        if(volume == -1 || currentVolume != targetVolume){
            SharedPreferences.Editor edit = setting.edit();
            edit.putInt("volume",currentVolume);
            edit.commit();
        }

        // The ramp is posted to the main thread, so playback may start before the volume reaches
        // the target.
        AudioHelper.getInstance().applyVolume(targetVolume,true);
        session = new PlaybackSession(audioFile.getAbsolutePath());
        session.startPlaying();

    }


    public static PlaybackManager getInstance() {
        if (singleton == null) {
            singleton = new PlaybackManager();
        }
        return singleton;
    }

    public void play(String url){

        // For ".../voice/123.spx" this gives "123.spx"; with no '/' lastIndexOf returns -1 and the
        // whole string is used.
        String fileName = url.substring(url.lastIndexOf("/")+1);
        File audioFile = new File(AudioHelper.getRecordDir(), fileName);
        LogUtil.logMessage("play speak:"+audioFile);
        if (audioFile.exists()){
            LogUtil.logMessage("exits");
            playFile(audioFile);
        }
        else{
            LogUtil.logMessage("download");
            cn.alnenia.platform.CloudFileClient client = new cn.alnenia.platform.CloudFileClient(cn.alnenia.platform.Platform.getInstance());
            client.downloadAsync(url,null);
        }

    }
}
