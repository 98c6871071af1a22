package cn.alnenia.platform.cheat.voice;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import cn.alnenia.platform.cheat.AudioHelper;
import cn.alnenia.platform.speak.encode.SpeexEncoder;
import cn.alnenia.platform.util.LogUtil;

import java.io.File;

/**
 * Captures 8 kHz mono 16-bit microphone audio in 160-sample frames and passes them to a
 * SpeexEncoder running on its own thread.
 */
public class RecordRunnable implements Runnable {

    public static int frameSize = 160; // 160 Samples = 20 ms @ 8 kHz
    private volatile boolean running;
    private final Object lock = new Object(); // Used to wait until recording is switched on
    private String outputPath = null;

    public RecordRunnable(String file) {
        this.outputPath = file;
    }

    /**
     * Sets whether it should record audio
     */
    public void setRunning(boolean run) {

        LogUtil.logMessage("user record "+run);
        synchronized (lock) {
            running = run;

            if (this.running) {

                lock.notify(); // Notify to start recording again (after it has been stopped)
            }

        }
    }

    @Override
    public void run() {
        SpeexEncoder encoder = new SpeexEncoder(outputPath);
        Thread encodingThread = new Thread(encoder);

        // The encoder thread starts before the wait, so it is running even if recording is
        // cancelled before capture.
        encoder.setRunning(true);
        encodingThread.start();

        LogUtil.logMessage("encoder thread start");
        // Lock until we should record audio
        synchronized (lock) {
            while (!running) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    throw new IllegalStateException("Wait() interrupted!", e);
                }
            }
        }

        // Raised only after the wait, so the idle thread does not hold audio priority.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);

        short[] framePCM = new short[frameSize]; // PCM sample buffer 
        AudioRecord audioRecord = null;
        int bufferSize = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);

        int bufferRead = 0; // Samples that are read from the audioRecord
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        try {
            audioRecord.startRecording();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // If running went false during the pause, nothing is captured and the output file is
        // deleted.
        if(running){
            while (running) {

                bufferRead = audioRecord.read(framePCM, 0, frameSize);
                // 无录音权限
                if (bufferRead == AudioRecord.ERROR_INVALID_OPERATION) {
                    AudioHelper.getInstance().showPermissionToast();
                    break;
                }
                // Either error code ends capture with the permission toast.
                if (bufferRead == AudioRecord.ERROR_BAD_VALUE) {
                    AudioHelper.getInstance().showPermissionToast();
                    break;
                }
                // Pass the PCM frame to the encoder
                encoder.addFrame(framePCM, bufferRead);
            }
        }else{
            //没开录音就停止录音，删除文件
            File deleteFile = new File(outputPath);
            deleteFile.delete();
        }

        try {
            audioRecord.stop(); // Stop recording
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        audioRecord.release();
        // Stopping the encoder lets its thread finish once capture has ended.
        encoder.setRunning(false); // Make sure that the encoder thread stops as well when finish recording

    }
}
