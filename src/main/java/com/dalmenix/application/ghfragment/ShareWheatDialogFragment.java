/*
 * Shows a two-column dialog for sharing an invitation to WeChat or WeChat Moments. initData copies
 * the title, content, image and link strings out of the arguments, then fills the grid from the
 * channel names and icons. A tap builds a new ShareInfo from those strings for the chosen platform
 * and hands it to ShareUtils. Each outcome is reported only as a toast. Tapping a channel leaves
 * the dialog open, and only cancel closes it.
 */
package com.dalmenix.application.ghfragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.fragment.GHDialogFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;
import com.lanbelio.share.ShareUtils;
import com.lanbelio.view.webpage.ShareInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareWheatDialogFragment extends GHDialogFragment {

    /**
     * Callers must use these argument keys when filling the Bundle that initData reads.
     */
    public final static String TITLE = "TITLE";
    public final static String CONTENT = "CONTENT";
    public final static String IMGURL = "IMGURL";
    public final static String PICURL = "PICURL";
    public final static String INVITEURL = "INVITEURL";

    GridView gvShareChannle;
    private SimpleAdapter simAdapter;

    /**
     * Resolved when the fragment object is constructed, so GHHelper's resources must be ready by
     * then. The resource array must have no more entries than the two icons below, since getData
     * indexes both arrays by the same position.
     */
    public String[] shareChannleNameList = GHHelper.getInstance().getResources().getStringArray(R.array.share_wechat);
    /**
     * The order matches the name array and decides the action, because onItemClick switches on the
     * icon id at the tapped position.
     */
    public int[] shareChannleIconList = {
            R.drawable.share_channle_friends,
            R.drawable.share_channle_weixin,
    };
    private List<Map<String, Object>> dataList;


    private String title;
    private String content;
    private String imgUrl;
    private String inviteUrl;
    private String picUrl;

    private boolean isShowing;

    public ShareWheatDialogFragment() {
    }

    public static ShareWheatDialogFragment newInstance() {
        ShareWheatDialogFragment fragment = new ShareWheatDialogFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_sharewheat;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        isShowing = true;
        // Arguments must be set before the dialog is shown. A missing key leaves the matching
        // field null, and that null is passed into ShareInfo as is.
        Bundle bundle = getArguments();
        title = bundle.getString(TITLE);
        content = bundle.getString(CONTENT);
        inviteUrl = bundle.getString(INVITEURL);
        imgUrl = bundle.getString(IMGURL);
        picUrl = bundle.getString(PICURL);
        String[] from = {"image", "text"};
        simAdapter = new SimpleAdapter(getContext(), getData(), R.layout.item_share_channle, from, new int[]{R.id.iv_channle_icon, R.id.iv_channle_content});
        gvShareChannle.setAdapter(simAdapter);
        // Two columns fit the two channels in one row.
        gvShareChannle.setNumColumns(2);
        gvShareChannle.setSelector(new ColorDrawable(0));
    }


    /**
     * Rebuilds the same list in place, with one map per name, keyed to match the adapter's from
     * array in initData.
     */
    public List<Map<String, Object>> getData() {
        if (dataList == null) {
            dataList = new ArrayList<Map<String, Object>>();
        } else {
            dataList.clear();
        }
        for (int i = 0; i < shareChannleNameList.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("image", shareChannleIconList[i]);
            map.put("text", shareChannleNameList[i]);
            dataList.add(map);
        }
        return dataList;
    }


    public void onItemClick(int position) {
        // Neither share dismisses the dialog, so the user can share again or cancel.
        switch (shareChannleIconList[position]) {
            case R.drawable.share_channle_weixin:
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setDesc(content);
                shareInfo.setIcon(imgUrl);
                shareInfo.setLink(inviteUrl);
                shareInfo.setTitle(title);
                shareInfo.setPlatform(Wechat.NAME);
                // The result arrives later through platformActionListener.
                ShareUtils.share(getActivity(), shareInfo, platformActionListener);
                break;

            case R.drawable.share_channle_friends:
                ShareInfo shareInfoMoments = new ShareInfo();
                shareInfoMoments.setDesc(content);
                shareInfoMoments.setIcon(imgUrl);
                shareInfoMoments.setLink(inviteUrl);
                shareInfoMoments.setTitle(title);
                shareInfoMoments.setPlatform(WechatMoments.NAME);
                ShareUtils.share(getActivity(), shareInfoMoments, platformActionListener);
                break;
        }
    }

    /**
     * Shows a success, failure or cancel toast for the outcome. Nothing else is recorded.
     */
    PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            GHToast.show(GHHelper.getInstance().getString(R.string.share_success));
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

    public void cancle(View view) {
        myDismiss();
    }

    /**
     * isShowing is set in initData, so repeated cancel taps call dismiss only once.
     */
    private void myDismiss() {
        if (isShowing) {
            isShowing = false;
            dismiss();
        }
    }
}
