/*
 * Encodes queued PCM frames with the native Speex codec on its own thread and passes each encoded
 * packet to a FrameQueue. The FrameQueue runs on a second thread created for the given file path.
 * Producers call addFrame. setRunning(true) must come before the thread starts, or run exits at
 * once. setRunning(false) ends the loop and stops the queue, leaving unencoded frames behind.
 */
package cn.alnenia.platform.speak.encode;

import android.os.Process;

import cn.alnenia.platform.cheat.ogg.FrameQueue;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class SpeexEncoder implements Runnable
{	
	public static int BUFFER_SIZE = 1024;
	
	private final Object lock = new Object();	
	private volatile boolean running;
	
	private Speex speex = new Speex();	
	private byte[] outBuffer = new byte[BUFFER_SIZE];
	List<Frame> frames = null;	
    private String filePath;	
	public SpeexEncoder(String filePath)
	{				
		speex.init();
		
		frames = Collections.synchronizedList(new LinkedList<Frame>());				
        this.filePath = filePath;
	}	
    /**
     * Async safe
     */    
    public void setRunning(boolean running)
    {
        synchronized (lock)
        {
            this.running = running;
        }
    }	
    /**
     * Async safe
     */    
    public boolean isRunning()
    {
        synchronized (lock)
        {
            return running;
        }
    }   
	@Override
	public void run()
	{	
		FrameQueue audioQueue = new FrameQueue(filePath);
		Thread audioQueueThread = new Thread(audioQueue);
		
		audioQueue.setRunning(true);
		audioQueueThread.start();
		
		Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);		
		// Polls every 20 ms while the list is empty rather than blocking.
		while(isRunning())
		{					
			if(frames.size()==0)
			{
				try
				{
					Thread.sleep(20);
				}
				catch (InterruptedException e)
				{					
					e.printStackTrace();
				}
				continue;
			}
			if(frames.size()>0)
			{				
				Frame f = null;
				int size=0;
				// Holding the lock across removal and encoding keeps addFrame from copying in
				// while a frame is being encoded.
				synchronized (lock)
				{
					f = frames.remove(0);				
					size = speex.encode(f.samples, 0, outBuffer, f.length);				
				}								
				if (size > 0)
				{                     
                    audioQueue.add(outBuffer, size);
                    // A new buffer per packet keeps the next encode from writing into the array
                    // just given to the queue.
                    outBuffer = new byte[BUFFER_SIZE];
				}
			}	
		}
		audioQueue.setRunning(false);
	}	
	class Frame
	{
		private int length;
		private short[] samples = new short[BUFFER_SIZE];   
	}	
	public void addFrame(short[] data, int sampleCount)
	{
		Frame f = new Frame();			
		synchronized (lock)
		{
			f.length = sampleCount;		
			// sampleCount must not exceed BUFFER_SIZE (1024), or arraycopy throws.
			System.arraycopy(data, 0, f.samples, 0, sampleCount);
			frames.add(f);
		}			
	}	
}
