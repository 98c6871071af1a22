/*
 * Runs one recording at a time. start names a new .spx file after the current milliseconds, runs a
 * RecordRunnable on a new thread and notes the start second. stopRecord clears the recorder's
 * running flag. uploadRecord checks the duration and then either reports an error and deletes the
 * file, or uploads it with CloudFileClient. fileName and startTime carry state between these
 * calls, so they must run in the order start, stopRecord, uploadRecord.
 */
package cn.alnenia.platform.cheat;

import cn.alnenia.platform.util.LogUtil;

import java.io.File;
import java.util.HashMap;

public class VoiceRecordManager {
    private static VoiceRecordManager singleton;

    /**
     * Set by start and reset to null by stopRecord.
     */
    cn.alnenia.platform.cheat.voice.RecordRunnable recorder = null;
    private String fileName = null;
    private long startTime;

    public static VoiceRecordManager getInstance()
    {
        if (singleton == null) {
            singleton = new VoiceRecordManager();
        }

        return singleton;
    }

    public void stopRecord(){

        recorder.setRunning(false);
        recorder = null;


    }
    public void uploadRecord(){
        File audioFile = new File(AudioHelper.getRecordDir(),fileName);

        // Whole seconds measured when uploadRecord runs, so they also include any delay between
        // stopping and uploading.
        long seconds = System.currentTimeMillis()/1000 - startTime;
        // Under 2 s reports code 2 with error "1", over 30 s with error "2", and both delete the
        // file; 1 s and 31 s fail, while 2 to 30 s upload.
        if(seconds < 2){
            HashMap<String, String> map = new HashMap<>();
            map.put("error","1");
            AudioHelper.getInstance().getListener().onSendSpeakChatResult(2, map);
            audioFile.delete();
            return;
        }else if(seconds > 30){
            HashMap<String, String> map = new HashMap<>();
            map.put("error","2");
            AudioHelper.getInstance().getListener().onSendSpeakChatResult(2, map);
            audioFile.delete();
            return;
        }

        cn.alnenia.platform.CloudFileClient client = new cn.alnenia.platform.CloudFileClient(cn.alnenia.platform.Platform.getInstance());
        HashMap<String, String> map = new HashMap<>();
        // The server-side name is the same timestamped file name used locally.
        map.put("ufile",fileName);
        client.uploadFile(audioFile,"ufile", fileName,map, AudioHelper.getInstance().getListener());
    }


    public  void start(){

        File audioFile;
        LogUtil.logWithTag("Log","startRecord");
        // A recorder left over from an earlier start is reused with its old file; only a null
        // recorder gets a new file name.
        if(recorder == null){


            File dir = AudioHelper.getRecordDir();
            fileName = System.currentTimeMillis()+".spx";
            audioFile = new File(dir, fileName);

            recorder = new cn.alnenia.platform.cheat.voice.RecordRunnable(audioFile.getAbsolutePath());

        }
        Thread thread = new Thread(recorder);
        thread.start();
        // Second resolution, matching the whole-second check in uploadRecord.
        startTime = System.currentTimeMillis()/1000;
        // Releases RecordRunnable's wait on its lock; capture only begins after this flag is set.
        recorder.setRunning(true);

    }
}
