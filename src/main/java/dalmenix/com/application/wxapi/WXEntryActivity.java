package dalmenix.com.application.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 用户分享到微信时的回调
 */
public class WXEntryActivity extends WXCallbackActivity {
}
