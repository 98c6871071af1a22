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
public class RecordSession {

    private String filePath = null;
    private SpeexPlayer encoder = null;
    private Thread thread = null;
    private volatile boolean recording = false;

    public RecordSession(String file) {
        filePath = file;
        System.out.println(filePath);
        try {
            encoder = new SpeexPlayer(new File(filePath));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    class StopThread extends Thread {

        @Override
        public void run() {
            try {
                if(encoder != null){
                    try {
                        encoder.play();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                recording = false;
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
    public void startRecording(){
        recording = true;
        StopThread stopThread = new StopThread();
        // StopThread is used only as a Runnable here; the outer Thread runs it.
        thread = new Thread(stopThread);
        thread.start();
    }

    public boolean isRecording(){
        return recording;
    }
    /**
     * Needs the constructor to have created the player, since encoder is not null-checked.
     */
    public void stopEncoding(){
        encoder.setStopped(true);
    }


}
