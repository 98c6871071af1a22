package cn.alnenia.platform.speak.encode;

/*
 * JNI bindings for the native speex codec.
 */
public class Speex
{
	private void loadNative()
	{
		try
		{
			// Failure is only printed, so a missing library shows up later as an
			// UnsatisfiedLinkError on the first native call.
			System.loadLibrary("speex");
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Loads the native library and opens the codec with compression 4.
	 */
	public void init()
	{
		loadNative();
		open(4);
	}

	/**
	 * Encodes sampleCount samples into encodeData.
	 *  
	 * @return the number of encoded bytes
	 */
	public native int encode(short[]sampleData,int offset,byte[] encodeData,int sampleCount);
	/**
	 * it decodes the speech
	 */
	public native int decode(byte[] encodeData, short[] decodeData, int size);

	/**
	 *  open the speex codec 
	 */
	public native int open(int compression);
}
