/*
 * Shows a translucent grid of share channels and carries out the chosen share. initData reads a
 * ShareInfo from the arguments, picks channel names and icons, and fills the grid. A tap sets the
 * platform on that ShareInfo, then shares, copies a link, or, for the two WeChat channels, goes
 * through the permission dispatcher, which calls back into doShareWechat. Outcomes reported by the
 * share SDK are posted as a ShareActionEvent, and myDismiss closes the dialog at most once per
 * showing.
 */
package com.dalmenix.application.ghfragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dalmenix.application.ghevent.ShareActionEvent;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.application.ghutils.PermissionDialogUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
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

import org.apache.commons.lang.StringUtils;

public class ShareFriendsDialogFragment extends GHDialogFragment {

    /**
     * Set by the view injector and cleared by its reset; initData attaches the adapter to it.
     */
    GridView gvShareChannle;
    private SimpleAdapter simAdapter;

    /**
     * Parallel to shareChannleNameList, so entry i of each describes grid cell i. onItemClick
     * switches on the icon id, so the icon order decides which action each cell performs.
     */
    public int[] shareChannleIconList;
    public String[] shareChannleNameList;
    private List<Map<String, Object>> dataList;
    private ShareInfo shareInfo;

    /**
     * Guards myDismiss so dismiss runs once per showing. initData sets it true and the first
     * dismiss sets it false.
     */
    private boolean isShowing;
    /**
     * One event object is reused for every SDK callback. It is created in initData, so the
     * callbacks rely on initData having run.
     */
    private ShareActionEvent shareActionEvent;

    /**
     * Reports the share outcome by setting the event type and posting the same event object each
     * time: 1 on completion, 2 on error, 3 on cancel.
     */
    PlatformActionListener listener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            shareActionEvent.type = 1;
            GHHelper.eventPost(shareActionEvent);
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            shareActionEvent.type = 2;
            GHHelper.eventPost(shareActionEvent);
        }

        @Override
        public void onCancel(Platform platform, int i) {
            shareActionEvent.type = 3;
            GHHelper.eventPost(shareActionEvent);
        }
    };

    public ShareFriendsDialogFragment() {
    }

    public static ShareFriendsDialogFragment newInstance() {
        ShareFriendsDialogFragment fragment = new ShareFriendsDialogFragment();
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
        return R.layout.fragment_sharefriends;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        isShowing = true;
        shareActionEvent = new ShareActionEvent();

        // With no ShareInfo the method returns before the arrays and the adapter are set, which
        // leaves the grid empty.
        shareInfo = (ShareInfo) getArguments().getSerializable("gh_share_info");
        if (shareInfo == null) {
            return;
        }
        // The comma split is used only to count entries. The count picks how many leading channels
        // to show, not which ones. For example, "a,b,c" shows the first three channels, while five
        // or more entries, or an empty string, show all five.
        String shareStr = shareInfo.getThose_platforms();
        String[] shareArray = new String[0];
        if (StringUtils.isNotEmpty(shareStr)) {
            shareArray = shareStr.split(",");
        }
        if (StringUtils.isNotEmpty(shareInfo.getThose_platforms())) {
            switch (shareArray.length) {
                case 1:
                    shareChannleNameList = new String[]{"朋友圈"};
                    shareChannleIconList = new int[]{R.drawable.share_channle_friends};
                    break;
                case 2:
                    shareChannleNameList = new String[]{"朋友圈", "微信"};
                    shareChannleIconList = new int[]{R.drawable.share_channle_friends, R.drawable.share_channle_weixin};
                    break;
                case 3:
                    shareChannleNameList = new String[]{"朋友圈", "微信", "QQ"};
                    shareChannleIconList = new int[]{R.drawable.share_channle_friends, R.drawable.share_channle_weixin, R.drawable.share_channle_qq};
                    break;
                case 4:
                    shareChannleNameList = new String[]{"朋友圈", "微信", "QQ", "微博"};
                    shareChannleIconList = new int[]{R.drawable.share_channle_friends, R.drawable.share_channle_weixin, R.drawable.share_channle_qq, R.drawable.share_channle_weibo};
                    break;
                case 5:
                    // getData indexes the icon array by name position, so this string array
                    // resource must not have more than these five entries.
                    shareChannleNameList = GHHelper.getInstance().getResources().getStringArray(R.array.share_channle);
                    shareChannleIconList = new int[]{R.drawable.share_channle_friends, R.drawable.share_channle_weixin, R.drawable.share_channle_qq, R.drawable.share_channle_weibo
                            , R.drawable.share_channle_link};
                    break;
                default:
                    shareChannleNameList = GHHelper.getInstance().getResources().getStringArray(R.array.share_channle);
                    shareChannleIconList = new int[]{R.drawable.share_channle_friends, R.drawable.share_channle_weixin, R.drawable.share_channle_qq, R.drawable.share_channle_weibo
                            , R.drawable.share_channle_link};
                    break;
            }

        } else {
            shareChannleNameList = GHHelper.getInstance().getResources().getStringArray(R.array.share_channle);
            shareChannleIconList = new int[]{R.drawable.share_channle_friends, R.drawable.share_channle_weixin, R.drawable.share_channle_qq, R.drawable.share_channle_weibo
                    , R.drawable.share_channle_link};
        }

        String[] from = {"image", "text"};
        // Each cell binds the map's image key to the icon view and its text key to the label view,
        // matching the keys that getData writes.
        simAdapter = new SimpleAdapter(getContext(), getData(), R.layout.item_share_channle, from, new int[]{R.id.iv_channle_icon, R.id.iv_channle_content});
        gvShareChannle.setAdapter(simAdapter);
        gvShareChannle.setSelector(new ColorDrawable(0));
    }

    /**
     * Rebuilds the rows in the same list object, with one map per channel name. With no name array
     * it returns an empty list.
     */
    public List<Map<String, Object>> getData() {
        if (dataList == null) {
            dataList = new ArrayList<Map<String, Object>>();
        } else {
            dataList.clear();
        }
        for (int i = 0; shareChannleNameList != null && i < shareChannleNameList.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("image", shareChannleIconList[i]);
            map.put("text", shareChannleNameList[i]);
            dataList.add(map);
        }
        return dataList;
    }


    /**
     * position indexes the icon array, so a cell's action is fixed by its icon id. An icon with no
     * case below does nothing.
     */
    public void onItemClick(int position) {
        switch (shareChannleIconList[position]) {
            case R.drawable.share_channle_friends:
                // Both WeChat channels need the WeChat app. Without it a toast is shown and the
                // dialog stays open.
                if (shareInfo != null && !GHAppUtils.isWeixinAvilible(getContext())) {
                    GHToast.show("请安装微信客户端");
                    return;
                }
                shareInfo.setPlatform(WechatMoments.NAME);
                // The WeChat share needs storage access. The dispatcher either calls doShareWechat
                // now, or requests the permissions, in which case doShareWechat runs from
                // onRequestPermissionsResult once they are granted.
                ShareFriendsDialogFragmentPermissionsDispatcher.doShareWechatWithPermissionCheck(this);
                break;
            case R.drawable.share_channle_weixin:
                if (shareInfo != null && !GHAppUtils.isWeixinAvilible(getContext())) {
                    GHToast.show("请安装微信客户端");
                    return;
                }
                shareInfo.setPlatform(Wechat.NAME);
                ShareFriendsDialogFragmentPermissionsDispatcher.doShareWechatWithPermissionCheck(this);
                break;
            case R.drawable.share_channle_weibo:
                // Weibo and QQ share straight away without the storage check, then log the click
                // and close the dialog.
                shareInfo.setPlatform(SinaWeibo.NAME);
                ShareUtils.share(getActivity(), shareInfo, listener);
                if (shareInfo != null) {
                    // The content label sent to analytics depends on the picture: a non-empty pic
                    // gives the first label, otherwise the second.
                    SensorsUtils.trackShareClick(shareInfo.getType(), GHStringUtils.getPlatform(shareInfo.getPlatform()),
                            StringUtils.isNotEmpty(shareInfo.getPic()) ? "图片" : "链接", shareInfo.getTarget_id(), shareInfo.getTitle()
                    );
                }
                myDismiss();
                break;
            case R.drawable.share_channle_qq:
                shareInfo.setPlatform(QQ.NAME);
                ShareUtils.share(getActivity(), shareInfo, listener);
                if (shareInfo != null) {
                    SensorsUtils.trackShareClick(shareInfo.getType(), GHStringUtils.getPlatform(shareInfo.getPlatform()),
                            StringUtils.isNotEmpty(shareInfo.getPic()) ? "图片" : "链接", shareInfo.getTarget_id(), shareInfo.getTitle()
                    );
                }
                myDismiss();
                break;
            case R.drawable.share_channle_link:
                // The copied text is the description with the link appended directly, with no
                // separator.
                GHStringUtils.copyToClipboard(shareInfo.getDesc() + shareInfo.getLink());
                GHToast.show(GHHelper.getInstance().getString(R.string.invite_copy_success));
                GHAppUtils.UmengoOnClickEvent("invite_url");
                myDismiss();
                break;
        }
    }

    public void cancle(View view) {
        myDismiss();
    }

    /**
     * Because of the isShowing check, a cancel tap after a share closes nothing a second time.
     */
    private void myDismiss() {
        if (isShowing) {
            isShowing = false;
            dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The result must be passed on here, or the WeChat share never runs after the user grants
        // storage access.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to the dispatcher
        ShareFriendsDialogFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * The dispatcher calls this when storage access is denied and the system will no longer show a
     * rationale. A dialog naming the storage need is shown instead.
     */
    void showNeverAskAgain() {
        // NOTE: Deal with a feature without permission and the user checked
        // "Never ask again"
        PermissionDialogUtils.showNeverAskAgainDialog(getActivity(), "读写手机存储");
    }

    /**
     * Runs once storage permission is held. It relies on onItemClick having already set the WeChat
     * or Moments platform on shareInfo.
     */
    public void doShareWechat() {
        ShareUtils.share(getActivity(), shareInfo, listener);
        if (shareInfo != null) {
            SensorsUtils.trackShareClick(shareInfo.getType(), GHStringUtils.getPlatform(shareInfo.getPlatform()),
                    StringUtils.isNotEmpty(shareInfo.getPic()) ? "图片" : "链接", shareInfo.getTarget_id(), shareInfo.getTitle()
            );
        }
        myDismiss();
    }
}
