/*
 * Buffers byte chunks from a producer in a synchronized list and drains them on its own thread
 * into a SpeexFileWriter opened at 8000 Hz. The loop keeps going until running is false and the
 * list is empty, then closes the writer and calls VoiceRecordManager.uploadRecord. The upload is
 * therefore triggered only after every queued frame has been written.
 */
package cn.alnenia.platform.cheat.ogg;

import cn.alnenia.platform.cheat.VoiceRecordManager;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class FrameQueue implements Runnable {

    /**
     * Capacity of every Frame; add copies length bytes into it, so a length above this makes
     * System.arraycopy throw.
     */
    public static int bufferSize = 1024;
    private volatile boolean running;
    private final Object lock = new Object(); // Guards the running flag
    private SpeexFileWriter writer = new SpeexFileWriter();

    private List<Frame> frames = Collections.synchronizedList(new LinkedList<Frame>());

    class Frame {
        private byte[] data = new byte[bufferSize];
        private int length;
    }

    private Frame current;

    public FrameQueue(String file) {
        writer.setSampleRate(8000);
        writer.open(file);

    }

    /**
     * Sets whether the writing loop should keep running
     */
    public void setRunning(boolean run) {
        synchronized (lock) {
            running = run;

            if (this.running) {

                lock.notify(); // Wake a thread waiting on the lock
            }

        }
    }

    public void finish(){
        writer.close();
        VoiceRecordManager.getInstance().uploadRecord();
    }

    public boolean isRunning(){
        synchronized (lock) {
            return running;
        }
    }

    @Override
    public void run() {
        // Draining continues after a stop, so frames added before setRunning(false) are still
        // written.
        while (isRunning() || frames.size() > 0) {

            if (frames.size() > 0) {
                current = frames.remove(0);

                writer.write(current.data, current.length);
            } else {
                try {
                    // Polls every 20 ms while the list is empty instead of waiting on the lock.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }
        finish();


    }

    /**
     * Copies the data so the caller can reuse its buffer at once.
     */
    public void add(byte[] data, int length) {
        Frame f = new Frame();
        f.length = length;
        System.arraycopy(data, 0, f.data, 0, length);
        frames.add(f);

    }


}
