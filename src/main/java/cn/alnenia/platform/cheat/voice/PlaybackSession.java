/*
 * Wraps a SpeexPlayer for one file: startPlaying runs it on a new thread, isPlaying reports
 * whether that run is still going, and stopPlaying asks the player to end early. After playback
 * ends, whether normally or by stop, the run thread sets playing to false. It then restores the
 * volume saved under "volume" in the "setting" preferences and tells the AudioHelper listener that
 * speech stopped.
 */
package cn.alnenia.platform.cheat.voice;

import android.content.SharedPreferences;

import cn.alnenia.platform.cheat.AudioHelper;
import cn.alnenia.platform.speak.encode.SpeexPlayer;

import com.unity3d.player.UnityPlayer;

import java.io.File;

/**
 * Plays one Speex file on a background thread, then restores the saved music volume and reports
 * completion.
 */
public class PlaybackSession {

    private String filePath = null;
    private SpeexPlayer player = null;
    private Thread thread = null;
    /**
     * Volatile because the play thread clears it while other threads read it through isPlaying.
     */
    private volatile boolean playing = false;

    public PlaybackSession(String file) {
        filePath = file;
        System.out.println(filePath);
        try {
            // If the player cannot be built, player stays null. The session still runs its
            // restore-and-notify steps when started.
            player = new SpeexPlayer(new File(filePath));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    class PlayThread extends Thread {

        @Override
        public void run() {
            try {
                if(player != null){
                    try {
                        player.play();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                playing = false;
                SharedPreferences setting = UnityPlayer.currentActivity.getSharedPreferences("setting", 0);
                // Falls back to 0 if no volume was saved.
                int volumn = setting.getInt("volume",0);
                AudioHelper.getInstance().applyVolume(volumn,false);
                AudioHelper.getInstance().getListener().onSpeakChatStop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    public void startPlaying(){
        // Set before the thread starts, so isPlaying is already true when startPlaying returns.
        playing = true;
        PlayThread playThread = new PlayThread();
        // PlayThread is used only as a Runnable here; the outer Thread runs it.
        thread = new Thread(playThread);
        thread.start();
    }

    public boolean isPlaying(){
        return playing;
    }
    /**
     * Needs the constructor to have created the player, since player is not null-checked.
     */
    public void stopPlaying(){
        player.setStopped(true);
    }


}
