package dalmenix.com.application.xlapi;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 用户分享到微博时的回调
 */
public class WBShareActivity extends  WBShareCallBackActivity  {

}
