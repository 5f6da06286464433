/*
 * Packs a title, text, target link and image URL into one share request for the given platform and
 * sends it from the current foreground activity. If the screen helper or its current activity is
 * missing, nothing is shared and the listener is never called. The share library's global flags
 * are set on each call just before sharing.
 */
package dalmenix.com.application.ghutils;

import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.Log;

import dalmenix.com.application.ghconstants.ContantsConfig;
import dalmenix.com.framework.common.log.L;
import dalmenix.com.framework.mvp.presenter.GHHelper;

public class GHShareHelper {
    public static void setContentShow(String title, String content, String url, String imgUrl, SHARE_MEDIA platform, UMShareListener snsPostListener, boolean isDirect) {
        // title 分享标题
        // content 分享内容
        // url 分享的跳转页面
        // imgUrl 分享的图片地址
        // platform 分享平台
        L.i("share title:" + title + ",content:" + content + ",imgUrl:" + imgUrl
                + ",platform:" + platform);
        // ShareAction 传入的context值只能是Activity，不可以是ApplicationContext
        if (GHHelper.getScreenHelper() != null && GHHelper.getScreenHelper().currentActivity() != null) {
            ShareAction shareAction = new ShareAction(GHHelper.getScreenHelper().currentActivity());
            shareAction.setPlatform(platform);
            shareAction.setCallback(snsPostListener);
            shareAction.withTitle(title);
            shareAction.withText(content);
            shareAction.withTargetUrl(url);
            shareAction.withMedia(new UMImage(GHHelper.getScreenHelper().currentActivity(), imgUrl));
            // These are static settings of the share library, so they stay in effect for later
            // shares: isDirect decides whether its editor opens, and debug builds also turn on its
            // logging and toast tips.
            Config.OpenEditor = isDirect;
            Log.LOG = ContantsConfig.isDebug;
            Config.IsToastTip = ContantsConfig.isDebug;
            shareAction.share();
        }
    }
}
