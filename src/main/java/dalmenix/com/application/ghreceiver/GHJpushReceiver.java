/*
 * Receives JPush broadcasts and reacts to three of their actions. A new registration ID is claimed
 * on the server as device_id, and a received or opened notification whose JSON extras carry
 * needs_following_up set to true is reported with its message ID and the device ID. Each of these
 * calls runs only while LocalContantsConfig's isLogn flag is set, and each is handed to the shared
 * HTTP executor so no network work runs in onReceive itself. An opened notification then starts
 * either the notification-center WebActivity or, when logged out, LoginActivity.
 */
package dalmenix.com.application.ghreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bratalio.app.R;

import dalmenix.com.application.ghactivity.LoginActivity;
import dalmenix.com.application.ghactivity.WebActivity;
import dalmenix.com.application.ghconstants.ContantsConfig;
import dalmenix.com.application.ghconstants.LocalContantsConfig;
import dalmenix.com.application.ghhttp.GHHttpHepler;
import dalmenix.com.framework.common.log.L;
import dalmenix.com.framework.mvp.presenter.GHHelper;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class GHJpushReceiver extends BroadcastReceiver{
	
	 @Override
	 public void onReceive(final Context context, Intent intent) {
		 final Bundle bundle = intent.getExtras();
		 if(JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())){
			 L.i("GHJpushReceiver:ACTION_REGISTRATION_ID");
			 final String registrationID = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			 L.i("registrationID:registrationID");
			 // Both the login flag and a non-empty ID are required; StringUtils.isNotEmpty is
			 // false for null as well as for an empty string, so a missing extra skips the claim.
			 if(LocalContantsConfig.getIntance().isLogn&&StringUtils.isNotEmpty(registrationID)){
				  GHHelper.getThreadPoolHelper().getHttpExecutorService().execute(new Runnable() {		
						@Override
						public void run() {
							// Any failure of the request is printed and dropped; nothing retries
							// the claim.
							try{
								Map<String,String> options=new HashMap<String,String>();
								options.put("device_id", registrationID);
								GHHttpHepler.getInstance().getHttpIServiceForLogin().deviceClaim(options);
							}catch(Exception e){
								e.printStackTrace();
							}
						}
					});
			 }
		 }else if(JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())){
			 L.i("GHJpushReceiver:ACTION_NOTIFICATION_RECEIVED");
			 // msgId is final so the Runnable below can capture it; extras stays non-final because
			 // it is only parsed here on the calling thread.
			 final String msgId = bundle.getString(JPushInterface.EXTRA_MSG_ID);
			 String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
			 if(LocalContantsConfig.getIntance().isLogn&&StringUtils.isNotEmpty(extras)){
				 Gson gson=new Gson();
				 // Gson maps a JSON object into this Map of Object values, so a JSON true becomes
				 // a Boolean, numbers become Double and strings stay String.
				 Map<String,Object> extrasMap=gson.fromJson(extras, new TypeToken<Map<String, Object>>(){}.getType());
				 // The report is sent only when the key exists, holds a Boolean and that Boolean
				 // is true; extras of {"needs_following_up":"true"} hold a String, fail the
				 // instanceof test and send nothing.
				 if(extrasMap.containsKey("needs_following_up")&&(extrasMap.get("needs_following_up") instanceof Boolean)&&(Boolean)extrasMap.get("needs_following_up")){
					 GHHelper.getThreadPoolHelper().getHttpExecutorService().execute(new Runnable() {		
							@Override
							public void run() {
								try{
									 // The registration ID is read from JPush on the worker thread
									 // at send time, since this action's bundle is only read for
									 // the message ID and extras.
									 String registrationID = JPushInterface.getRegistrationID(context);
									 L.i("registrationID:registrationID");
									 L.i("msgId:msgId");
									Map<String,String> options=new HashMap<String,String>();
									options.put("jpush_msg_id", msgId);
									options.put("device_id", registrationID);
									// Reports receipt; the opened branch below builds the same
									// two-key map but posts it through clickInformPush instead.
									GHHttpHepler.getInstance().getHttpIServiceForLogin().receivrdInformPush(options);
								}catch(Exception e){
									e.printStackTrace();
								}
							}
						});
				 }
			 }
			
		 }else if(JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())){
			 L.i("GHJpushReceiver:ACTION_NOTIFICATION_OPENED");
			 final String msgId = bundle.getString(JPushInterface.EXTRA_MSG_ID);
			 String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
			 if(LocalContantsConfig.getIntance().isLogn&&StringUtils.isNotEmpty(extras)){
				 Gson gson=new Gson();
				 Map<String,Object> extrasMap=gson.fromJson(extras, new TypeToken<Map<String, Object>>(){}.getType());
				 if(extrasMap.containsKey("needs_following_up")&&(extrasMap.get("needs_following_up") instanceof Boolean)&&(Boolean)extrasMap.get("needs_following_up")){
					 GHHelper.getThreadPoolHelper().getHttpExecutorService().execute(new Runnable() {		
							@Override
							public void run() {
								try{
									 String registrationID = JPushInterface.getRegistrationID(context);
									 L.i("registrationID:registrationID");
									 L.i("msgId:msgId");
									Map<String,String> options=new HashMap<String,String>();
									options.put("jpush_msg_id", msgId);
									options.put("device_id", registrationID);
									GHHttpHepler.getInstance().getHttpIServiceForLogin().clickInformPush(options);
								}catch(Exception e){
									e.printStackTrace();
								}
							}
						});
				 }
			 }
			 // From here the code runs for every opened notification, whatever the login state or
			 // the follow-up flag.
			 Bundle bundleOpenActivity=new Bundle();
			 bundleOpenActivity.putString(WebActivity.URL, ContantsConfig.NOTIFICATION);
			 bundleOpenActivity.putString(WebActivity.TITLE, GHHelper.getInstance().getResources().getString(R.string.notification_center));
			 Intent startIntent=new Intent();
			 if(GHHelper.getInstance()!=null&&GHHelper.getScreenHelper()!=null&&GHHelper.getScreenHelper().currentActivity()!=null){
				 // When the foreground activity's title equals the notification-center string,
				 // FLAG_ACTIVITY_SINGLE_TOP lets Android deliver the intent to an existing top
				 // instance of the target instead of stacking a new one.
				 if(GHHelper.getInstance().getResources().getString(R.string.notification_center).equals(GHHelper.getScreenHelper().currentActivity().getTitle())){
					 startIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				 }
				 // Logged-in users get the WebActivity with URL and title extras; logged-out users
				 // get LoginActivity with no extras.
				 if(LocalContantsConfig.getIntance().isLogn){
					 startIntent.setClass(GHHelper.getScreenHelper().currentActivity(), WebActivity.class);
					 startIntent.putExtras(bundleOpenActivity);
		  		 }else{
		  			startIntent.setClass(GHHelper.getScreenHelper().currentActivity(), LoginActivity.class);
		  		 }
			     // Starting from the current activity keeps the new screen in that activity's
			     // task, so no NEW_TASK flag is set on this path.
			     GHHelper.getScreenHelper().currentActivity().startActivity(startIntent);
			 }else{
				 if(LocalContantsConfig.getIntance().isLogn){
					 startIntent.setClass(context, WebActivity.class);
					 startIntent.putExtras(bundleOpenActivity);
		  		 }else{
		  			startIntent.setClass(context, LoginActivity.class);
		  		 }
				 // With no foreground activity the receiver's Context is used, and Android
				 // requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity
				 // context.
				 startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				 context.startActivity(startIntent);
			 }
		 }
	  }
}
