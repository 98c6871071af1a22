/*
 * Runs voice chat on the Unity activity's main thread: it finds the recording directory under the
 * app files dir and checks the record-audio permission before starting VoiceRecordManager. It
 * hands playback to PlaybackManager and sets the music-stream volume either at once or through a
 * 500 ms animation. Volume ramps (message 3001) and permission toasts (message 3002) are posted to
 * a main-looper Handler, so the recording thread can trigger them too. The UploadCallback listener
 * and the volume fraction are shared state that the other voice classes read through getInstance.
 */
package cn.alnenia.platform.cheat;

import android.Manifest;
import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.alnenia.platform.util.EvpUtil;

import com.game.zghmj.instance.UploadCallback;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AudioHelper implements Handler.Callback {
    /**
     * Created on the first getInstance call and shared with PlaybackManager, VoiceRecordManager
     * and RecordRunnable.
     */
    private static AudioHelper singleton;

    /**
     * Fraction of the maximum music-stream volume used for playback; PlaybackManager multiplies it
     * by getStreamMaxVolume, so 0.5 with a maximum of 15 gives 7.
     */
    float volume = 1.0f;
    /**
     * Receives upload results; VoiceRecordManager fetches it through getListener and passes it to
     * the upload client or calls it directly on duration errors.
     */
    UploadCallback listener;
    /**
     * Bound to the main looper with this object as callback, so toasts and animators run on the UI
     * thread even when posted from the recording thread.
     */
    Handler handler = new Handler(Looper.getMainLooper(),this);

    public static AudioHelper getInstance() {
        if (singleton == null) {
            singleton = new AudioHelper();
        }
        return singleton;
    }

    public UploadCallback getListener(){
        return this.listener;
    }
    /**
     * Both recording and playback resolve their file names against this directory, which is
     * created when it does not yet exist.
     */
    public static File getRecordDir() {
        // 获取文件目录
        File appBaseFile = UnityPlayer.currentActivity.getFilesDir();
        // 对目录进行拼接
        File soundFile = new File(appBaseFile, EvpUtil.getDataPath(4));
        if (!soundFile.exists()) {
            // 创建目录
            soundFile.mkdirs();
        }
        return soundFile;
    }

    public void playSpeak(String url){
        PlaybackManager.getInstance().play(url);

    }

    public void setListener(UploadCallback listener) {
        this.listener = listener;
    }

    public void setVolume(float vol){
        this.volume = vol;
    }

    public float getVolume(){
        return this.volume;
    }

    /**
     * Called from RecordRunnable when AudioRecord.read reports an error; posting keeps the Toast
     * on the main thread.
     */
    public void showPermissionToast(){
        handler.obtainMessage(3002).sendToTarget();
    }

    /**
     * Starts recording and returns true only when RECORD_AUDIO is already granted; otherwise it
     * asks for the permission with request code 10002, returns false and does not start recording.
     */
    public boolean requestRecordPermission(){
        List<String> mPermissionList = new ArrayList<>();
        //检查录音权限
        if (ContextCompat.checkSelfPermission(UnityPlayer.currentActivity.getApplicationContext(), Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            mPermissionList.add(Manifest.permission.RECORD_AUDIO);
        }

        if (mPermissionList.size() == 0) { // 未授予的权限为空，表示都授予了
            VoiceRecordManager.getInstance().start();
            return true;
        } else {
            ActivityCompat.requestPermissions(UnityPlayer.currentActivity, mPermissionList.toArray(new String[mPermissionList.size()]), 10002);
            return false;
        }
    }

    /**
     * With ramp set the volume ramps over 500 ms on the main thread; otherwise it jumps at once,
     * and flags 0 show no system volume UI.
     */
    public void applyVolume(int targetVolume, boolean ramp){
        if(ramp){
            // The target is boxed into msg.obj and read back in handleMessage as the animator's
            // end value.
            handler.obtainMessage(3001,targetVolume).sendToTarget();
        }
        else{
            AudioManager am = (AudioManager) UnityPlayer.currentActivity.getSystemService(Context.AUDIO_SERVICE);
            am.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume, 0);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 3001: {
                AudioManager am = (AudioManager) UnityPlayer.currentActivity.getSystemService(Context.AUDIO_SERVICE);
                // Animates from the current stream volume to the target as integers, e.g. from 3
                // to 9 it passes through 4 to 8 over 500 ms.
                ValueAnimator valueAnimator=ValueAnimator.ofObject(new IntEvaluator(),am.getStreamVolume(AudioManager.STREAM_MUSIC), msg.obj);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener(){

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int value=(int)animation.getAnimatedValue();
                        am.setStreamVolume(AudioManager.STREAM_MUSIC, value, 0);
                    }
                });
                valueAnimator.setInterpolator(new LinearInterpolator());
                valueAnimator.setDuration(500);
                valueAnimator.start();
            } break;
            case 3002:{
                // 在UI线程显示
                Toast.makeText(UnityPlayer.currentActivity.getApplicationContext(), "请检查设置中的录音权限",Toast.LENGTH_LONG).show();

            }break;

        }
        // Returning false also passes the message to the Handler's own handleMessage, which this
        // plain Handler does not override.
        return false;
    }

   /**
    * Only clears the recorder's running flag; RecordRunnable's capture loop then stops and
    * releases the microphone on its own thread.
    */
   public void stopRecording(){
        VoiceRecordManager.getInstance().stopRecord();
   }
}
