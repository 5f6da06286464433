/*
 * Shows long-duration Android toasts built from the application context returned by
 * GHHelper.getInstance(). On the main looper's thread the toast is shown directly; on any other
 * thread the same work is wrapped in a Runnable and handed to GHHelper.getMainLooper().execute.
 * The second overload also positions the toast with setGravity before showing it.
 */
package dalmenix.com.framework.modules.toast;

import android.os.Looper;
import android.widget.Toast;

import dalmenix.com.framework.mvp.presenter.GHHelper;

public class GHToast {
	public static void show(final String msg){
		// The flag is true when the calling thread differs from the main looper's thread, so the
		// true branch is the off-main-thread path.
		boolean isMainThread = Looper.getMainLooper().getThread() != Thread.currentThread();
		if(isMainThread){
			GHHelper.getMainLooper().execute(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(GHHelper.getInstance().getApplicationContext(), msg,Toast.LENGTH_LONG).show();
				}
			});
		}else{
			Toast.makeText(GHHelper.getInstance().getApplicationContext(), msg,Toast.LENGTH_LONG).show();
		}

	}

	/**
	 *
	 * @param msg 消息内容
	 * @param gravity 显示的方位
	 * @param xOffset x轴偏移量
	 * @param yOffset y轴偏移量
     */
	public static void show(final String msg,final int gravity,final int xOffset,final int yOffset ){
		boolean isMainThread = Looper.getMainLooper().getThread() != Thread.currentThread();
		if(isMainThread){
			GHHelper.getMainLooper().execute(new Runnable() {
				@Override
				public void run() {
					Toast toast = Toast.makeText(GHHelper.getInstance().getApplicationContext(), msg,Toast.LENGTH_LONG);
					toast.setGravity(gravity, xOffset, yOffset);
					toast.show();
				}
			});
		}else{
			Toast toast = Toast.makeText(GHHelper.getInstance().getApplicationContext(), msg,Toast.LENGTH_LONG);
			toast.setGravity(gravity, xOffset, yOffset);
			toast.show();
		}

	}
}
