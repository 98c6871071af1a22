/*
 * Lifecycle and buoy hooks in which every method is an empty no-op.
 */
package cn.alnenia.platform;

public  class EmptyCallbacks{
	public void onStart(){
		
	}

	public void onStop(){
		
	}

	public void onResume(){
		
	}

	public void onPause(){
		
	}

	public void showBuoy(){

	}

	public void hideBuoy(){

	}
}
