/*
 * Executor that posts each Runnable to a Handler bound to the main looper, with one shared
 * instance.
 */
package com.dalmenix.framework.common.utils.looper;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class SynchronousExecutor implements Executor{
	private static SynchronousExecutor synchronousExecutor = new SynchronousExecutor();
	private static Handler handler = new Handler(Looper.getMainLooper());
	
	public static SynchronousExecutor getInstace(){
		return synchronousExecutor;
	}
	
	@Override
	public void execute(Runnable command) {
		// Returns at once; the command runs later when the main looper reaches it, not inline on
		// the caller's thread.
		handler.post(command);
	}
}
