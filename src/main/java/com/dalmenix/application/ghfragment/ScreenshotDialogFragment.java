/*
 * Shows a translucent dialog with a screenshot read from a local file path, and lets the user
 * share it to WeChat Moments, WeChat or QQ, or send it as online feedback. newInstance stores the
 * path in the arguments. initData reads it back, loads it into both image views with Glide and
 * fills the grid from getData, so the grid positions follow shareChannleIconList order. Tapping
 * the share area swaps to the channel panel, where onItemClick maps the position back to an icon
 * id to pick the platform, and listener reports the result as a toast. Every close goes through
 * myDismiss.
 */
package com.dalmenix.application.ghfragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dalmenix.application.ghutils.CustomerServiceHelper;
import com.dalmenix.application.ghutils.GHShareHelper;
import com.dalmenix.application.other.ImgContentObserver;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.fragment.GHDialogFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class ScreenshotDialogFragment extends GHDialogFragment {
    private static ScreenshotDialogFragment fragment;

    /**
     * The path is stored under the key "imageUrl", which initData reads, and is later treated as a
     * file path.
     */
    public static ScreenshotDialogFragment newInstance(String imageUrl) {
        fragment = new ScreenshotDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("imageUrl", imageUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    ImageView ivScreenshot;
    RelativeLayout rlShareScreenshot;
    ImageView ivScreenshotContent;
    GridView gvShareChannle;
    RelativeLayout rlShareFeedback;

    private String imagePath;
    /**
     * The array order fixes the grid order, for example position 0 is friends (WeChat Moments) and
     * position 2 is QQ.
     */
    public int[] shareChannleIconList = new int[]{ //分享渠道图标列表
            R.drawable.share_channle_friends,
            R.drawable.share_channle_weixin,
            R.drawable.share_channle_qq};

    private List<Map<String, Object>> dataList;
    /**
     * Set in initData and cleared by myDismiss, so taps on rl_content and rl_share_feedback in a
     * row dismiss the dialog only once.
     */
    private boolean isShowing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a title-less translucent theme, so the screenshot appears over the screen beneath
        // it.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        isShowing = true;
        // Expects the arguments bundle set by newInstance.
        imagePath = getArguments().getString("imageUrl");
        // With a null or empty path, no image is loaded and the grid gets no adapter, so it shows
        // no channels.
        if (StringUtils.isNotEmpty(imagePath)) {
            GHHelper.getGlideHelper().load(new File(imagePath)).into(ivScreenshot);
            GHHelper.getGlideHelper().load(new File(imagePath)).into(ivScreenshotContent);
            String[] from = {"image"};//这里需要的是一个String类型的数组，并且和下面的to的id需要一一对应
            int[] to = {R.id.iv_channle_icon};
            //dataList中需要有一个"image"的key
            simAdapter = new SimpleAdapter(getContext(), getData(), R.layout.item_screenshot_share_channle, from, to);//参数：（Context，List<? extends Map<String,?>> data,int resource, String[] form, int[] to）
            gvShareChannle.setAdapter(simAdapter);//放入适配器显示
            gvShareChannle.setSelector(new ColorDrawable(0x00000000));//selector背景色改为透明；
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_screenshot_transparent;
    }

    /**
     * Reuses and clears the same list on each call, so repeated calls never duplicate entries; for
     * the three icons it always returns three maps.
     */
    public List<Map<String, Object>> getData() {
        if (dataList == null) {
            dataList = new ArrayList<>();
        } else {
            dataList.clear();
        }
        for (int i = 0; i < shareChannleIconList.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("image", shareChannleIconList[i]);//"image"在SimpleAdapter的构造函数中需要
            dataList.add(map);
        }
        return dataList;
    }

    private SimpleAdapter simAdapter;

    /**
     * Hides the screenshot panel and shows the channel and feedback panel in its place.
     */
    public void shareScreenshot(View view) {
        rlShareScreenshot.setVisibility(View.GONE);
        rlShareFeedback.setVisibility(View.VISIBLE);
    }

    public void blankDismiss(View view) {
        myDismiss();
    }

    /**
     * Sends the screenshot path with a fixed caption to online feedback, then closes the dialog.
     */
    public void feedBack(View view) {
        CustomerServiceHelper.openOnlineFeedback("这是我的屏幕截图", imagePath);
        myDismiss();
    }

    public void onItemClick(int position) {
        // Switches on the icon id instead of the position, so reordering shareChannleIconList
        // keeps each icon bound to its platform; for example position 1 gives
        // share_channle_weixin, which shares through Wechat.NAME.
        switch (shareChannleIconList[position]) {
            case R.drawable.share_channle_friends:
                GHShareHelper.setShare(getContext(), imagePath, WechatMoments.NAME, listener);
                break;
            case R.drawable.share_channle_weixin:
                GHShareHelper.setShare(getContext(), imagePath, Wechat.NAME, listener);
                break;
            case R.drawable.share_channle_qq:
                GHShareHelper.setShare(getContext(), imagePath, QQ.NAME, listener);
                break;
            default:
                break;
        }
    }

    /**
     * Shared by all three channels; success shows a fixed message, while failure and cancel show
     * string resources.
     */
    PlatformActionListener listener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            GHToast.show("分享成功");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            GHToast.show(GHHelper.getInstance().getString(R.string.share_failure));
        }

        @Override
        public void onCancel(Platform platform, int i) {
            GHToast.show(GHHelper.getInstance().getString(R.string.share_cancle));
        }
    };

    /**
     * dismissAllowingStateLoss lets the dialog close even after the host's state has been saved,
     * where a plain dismiss would fail.
     */
    private void myDismiss() {
        if (isShowing) {
            isShowing = false;
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static ImgContentObserver.isShow flag whenever this dialog is destroyed,
        // whichever path closed it.
        ImgContentObserver.isShow = false;
    }
}
