/*
 * Shows the about page: a title in the custom action bar, two version labels, and rows that open
 * web pages or a share dialog. initData sets the title, writes a share icon to internal storage,
 * and fills both version labels. The icon path lands in the static DEFAULT_SHARE_IMG, which
 * shareFriends later reads. Views and click methods are bound by the matching view injector, so
 * field names and the public click-method signatures must match it.
 */
package com.dalmenix.application.ghactivity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghfragment.ShareFriendsDialogFragment;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.common.utils.AppUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;
import com.lanbelio.view.webpage.ShareInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AboutUsActivity extends GHABActivity {
    /**
     * Null until initImagePath runs; it then holds the share icon's absolute path, shared by every
     * instance.
     */
    public static String DEFAULT_SHARE_IMG;

    TextView tvVersionCodeContent;
    TextView tvVersionCodeUnderContent;
    TextView tv_title;
    private ShareFriendsDialogFragment shareFriendsDialogFragment;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_about;
    }

    /**
     * 返回
     */
    public void finish(View v) {
        // Overloads Activity.finish with a View parameter so the back row's injected listener can
        // call it.
        activityFinish();
    }

    @Override
    public void setActionbarTitle(Object object, int numbers) {
        super.setActionbarTitle(object, numbers);
        // The cast throws ClassCastException for any non-String title; numbers is only forwarded
        // to super.
        tv_title.setText((String) object);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.about_us), 0);
        initImagePath(this);
        // Both labels get the same text with a leading v, e.g. version 3.2.0 becomes v3.2.0.
        tvVersionCodeContent.setText("v" + AppUtils.getVersion());
        tvVersionCodeUnderContent.setText("v" + AppUtils.getVersion());

    }

    /**
     * 安全保障
     */
    public void securityGuarantee(View v) {
        // The flag picks between the v1 and v2 page under the same host; on both branches the
        // channel parameter is appended and the click event is logged afterwards.
        if (LocalContantsConfig.getIntance().isReviewing) {
            GHAppUtils.goWebForParameter(ContantsConfig.HTTPURL + "/h5/hybrid/about_dalmenix/v1/index.html"
                    + GHStringUtils.getChannelParam(this));//审核的时候
        } else {
            GHAppUtils.goWebForParameter(ContantsConfig.HTTPURL + "/h5/hybrid/about_dalmenix/v2/index.html"
                    + GHStringUtils.getChannelParam(this));
        }
        GHAppUtils.UmengoOnClickEvent("click_safety");
    }

    /**
     * 隐私政策按钮
     */
    public void goToPrivacy(View view) {
        GHAppUtils.goWebForParameter(ContantsConfig.HTTPURL + "/h5/agreement/index.html" + GHStringUtils.getChannelParam(this));

    }

    /**
     * 分享好友
     */
    public void shareFriends(View v) {
        // The dialog and its ShareInfo are built only on the first click; later clicks show the
        // same fragment, so the invite link keeps the uid read at that first click.
        if (shareFriendsDialogFragment == null) {
            shareFriendsDialogFragment = ShareFriendsDialogFragment.newInstance();
            ShareInfo info = new ShareInfo();
            info.setTitle("示例理财-您身边的专属理财师");
            info.setDesc("示例理财是一家中立的理财服务平台，为用户提供一站式财富管理服务");
            info.setLink("https://www.finance-app.example/h5/hybrid/about_us/v1/index.html?inviter_id=" + LocalUserBean.getIntance().uid);
            info.setIcon(DEFAULT_SHARE_IMG);
            Bundle args = new Bundle();
            // ShareInfo is passed as a Serializable argument under the key gh_share_info, set
            // before the first show.
            args.putSerializable("gh_share_info", info);
            shareFriendsDialogFragment.setArguments(args);
        }
        shareFriendsDialogFragment.show(getFManager(), null);
    }

    /**
     * 用户协议
     */
    public void agreement(View view) {
        Bundle bundle2Zcrz = new Bundle();
        // Unlike goToPrivacy, this opens WebForParameterActivity directly, passing the URL and a
        // title string through its URL and TITLE extras.
        bundle2Zcrz.putString(WebForParameterActivity.URL, ContantsConfig.HTTPURL + "/h5/agreement/protocol.html" + GHStringUtils.getChannelParam(getContext()));
        bundle2Zcrz.putString(WebForParameterActivity.TITLE, GHHelper.getInstance().getString(R.string.useragreement));
        intent2Activity(WebForParameterActivity.class, bundle2Zcrz);

    }

    /**
     * Writes the about_logo drawable once as a PNG under filesDir/dalmenix, next to a .nomedia
     * marker that tells media scanners to skip the folder. The path is assigned before any file
     * work, so DEFAULT_SHARE_IMG is set even if writing fails. Every Throwable is printed and
     * swallowed.
     */
    private static void initImagePath(Context context) {
        FileOutputStream fos = null;
        try {
            DEFAULT_SHARE_IMG = context.getFilesDir().getAbsolutePath() + "/dalmenix/dalmenix_share_img.png";
            String noMediaPath = context.getFilesDir().getAbsolutePath() + "/dalmenix/.nomedia";
            File imgFile = new File(DEFAULT_SHARE_IMG);
            File noMediaFile = new File(noMediaPath);

            // The result of mkdirs is not checked; if the folder cannot be made, the next file
            // call throws and the catch below swallows it.
            if (!imgFile.getParentFile().exists())
                imgFile.getParentFile().mkdirs();
            // Only existence is checked, so an image file left by an earlier run is kept as is and
            // the drawable is decoded only when the file is missing.
            if (!imgFile.exists()) {
                imgFile.createNewFile();
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), com.bratalio.app.R.drawable.about_logo);
                fos = new FileOutputStream(imgFile);
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            }
            if (!noMediaFile.exists()) {
                noMediaFile.createNewFile();
            }

        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // fos is non-null only when the image was opened for writing on this call, so the
            // stream is closed just then, even after an exception.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
