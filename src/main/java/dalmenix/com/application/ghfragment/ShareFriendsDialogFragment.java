/*
 * Shows a grid of share channels for an invitation and sends the title, content, invite URL and
 * image URL from the fragment arguments to the chosen channel. initData reads the arguments,
 * builds a ShareCallBack and fills the grid from getData, which pairs each channel name with an
 * icon by index. onItemClick picks the channel from the icon at the clicked position. It then
 * either shares through GHShareHelper or copies content plus URL to the clipboard, and it records
 * a click event. The isShowing flag is set in initData and cleared by myDismiss, so the dialog is
 * dismissed at most once and a late share success does nothing.
 */
package dalmenix.com.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.bratalio.app.R;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import dalmenix.com.application.ghutils.GHAppUtils;
import dalmenix.com.application.ghutils.GHShareHelper;
import dalmenix.com.application.ghutils.GHStringUtils;
import dalmenix.com.framework.modules.toast.GHToast;
import dalmenix.com.framework.mvp.fragment.GHDialogFragment;
import dalmenix.com.framework.mvp.presenter.GHHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareFriendsDialogFragment extends GHDialogFragment {
    /**
     * These are the argument keys initData reads. Callers put the share title, text, invite URL
     * and image URL under them before showing the dialog; a missing key leaves that field null.
     */
    public final static String TITLE = "TITLE";
    public final static String CONTENT = "CONTENT";
    public final static String INVITEURL = "INVITEURL";
    public final static String IMGURL = "IMGURL";
    @InjectView(R.id.gv_share_channle)
    GridView gvShareChannle;

    /**
     * getData pairs name i with shareChannleIconList[i]. The array must have no more entries than
     * the five icons, and its order must match theirs.
     */
    public String[] shareChannleNameList = GHHelper.getInstance().getResources().getStringArray(R.array.share_channle);
    /**
     * The icon ids double as channel keys, because onItemClick switches on the icon at the clicked
     * position. Reordering this array therefore changes which share runs for a given grid slot.
     */
    public int[] shareChannleIconList = new int[]{R.drawable.share_channle_friends, R.drawable.share_channle_weixin, R.drawable.share_channle_qq, R.drawable.share_channle_weibo, R.drawable.share_channle_link};
    private List<Map<String, Object>> dataList;
    private GHShareHelper ghShareHelper;
    private SimpleAdapter simAdapter;
    private String title;
    private String content;
    private String inviteUrl;
    private String imgUrl;
    private ShareCallBack shareCallBack;
    /**
     * This is true from initData until the first myDismiss. For example, a share success that
     * arrives after the user pressed cancel does not dismiss again.
     */
    private boolean isShowing;

    public static ShareFriendsDialogFragment newInstance() {
        ShareFriendsDialogFragment f = new ShareFriendsDialogFragment();
        return f;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_sharefriends;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs in onCreate, before the dialog is built, so the no-title translucent style
        // applies to it.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        isShowing = true;
        // The arguments must be set before the dialog is created, because this reads them without
        // a null check.
        Bundle bundle = getArguments();
        title = bundle.getString(TITLE);
        content = bundle.getString(CONTENT);
        inviteUrl = bundle.getString(INVITEURL);
        imgUrl = bundle.getString(IMGURL);
        // A success result closes the dialog only while it is still showing. Errors and cancels
        // are handled inside ShareCallBack with toasts and leave the dialog open for another try.
        shareCallBack = new ShareCallBack(new FragmentIShareCallback() {
            @Override
            public void shareCallback(boolean isSuccess) {
                if (isSuccess && isShowing) {
                    myDismiss();
                }
            }
        });
        // The keys in from match the map keys set in getData. SimpleAdapter binds "image" to
        // iv_channle_icon and "text" to iv_channle_content by their matching positions in the two
        // arrays.
        String[] from = {"image", "text"};
        simAdapter = new SimpleAdapter(getContext(), getData(), R.layout.item_share_channle, from,
                new int[]{R.id.iv_channle_icon, R.id.iv_channle_content});
        gvShareChannle.setAdapter(simAdapter);
    }

    public List<Map<String, Object>> getData() {
        // The same list is reused on later calls and cleared first, so calling getData again
        // rebuilds the rows instead of appending duplicates.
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

    @OnItemClick(R.id.gv_share_channle)
    public void onItemClick(int position) {
        // Example: position 2 reads shareChannleIconList[2], which is share_channle_qq, so the
        // invite is shared to QQ and "invite_qq" is logged.
        switch (shareChannleIconList[position]) {
            case R.drawable.share_channle_friends:
                GHShareHelper.setContentShow(title, content, inviteUrl, imgUrl, SHARE_MEDIA.WEIXIN_CIRCLE, shareCallBack, false);
                GHAppUtils.UmengoOnClickEvent("invite_moments");
                break;
            case R.drawable.share_channle_weixin:
                GHShareHelper.setContentShow(title, content, inviteUrl, imgUrl, SHARE_MEDIA.WEIXIN, shareCallBack, false);
                GHAppUtils.UmengoOnClickEvent("invite_wechat");
                break;
            case R.drawable.share_channle_qq:
                GHShareHelper.setContentShow(title, content, inviteUrl, imgUrl, SHARE_MEDIA.QQ, shareCallBack, false);
                GHAppUtils.UmengoOnClickEvent("invite_qq");
                break;
            case R.drawable.share_channle_weibo:
                GHShareHelper.setContentShow(title, content, inviteUrl, imgUrl, SHARE_MEDIA.SINA, shareCallBack, false);
                GHAppUtils.UmengoOnClickEvent("invite_weibo");
                break;
            case R.drawable.share_channle_link:
                // Content and URL are joined with no separator between them.
                GHStringUtils.copyToClipboard(content + inviteUrl);
                GHToast.show(GHHelper.getInstance().getString(R.string.invite_copy_success));
                GHAppUtils.UmengoOnClickEvent("invite_url");
                // The link option has no share result to wait for, so it dismisses right after
                // copying. The other channels close only when ShareCallBack reports success.
                myDismiss();
                break;
        }
    }

    @OnClick(R.id.tv_cancle)
    public void cancle(View view) {
        myDismiss();
    }

    /**
     * The first call clears isShowing and dismisses. Later calls from cancel, the link option or a
     * share result are ignored.
     */
    private void myDismiss() {
        if (isShowing) {
            isShowing = false;
            dismiss();
        }
    }

    /**
     * Adapts share results to FragmentIShareCallback. Only onResult reports success, and only when
     * a callback was given; errors and cancels just show a toast.
     */
    public static class ShareCallBack implements UMShareListener {
        FragmentIShareCallback fragmentIShareCallback;

        public ShareCallBack(FragmentIShareCallback fragmentIShareCallback) {
            this.fragmentIShareCallback = fragmentIShareCallback;
        }

        @Override
        public void onResult(final SHARE_MEDIA share_media) {
            if (fragmentIShareCallback != null) {
                fragmentIShareCallback.shareCallback(true);
            }
        }

        @Override
        public void onError(final SHARE_MEDIA share_media, Throwable throwable) {
            GHToast.show(GHHelper.getInstance().getString(R.string.share_failure));
        }

        @Override
        public void onCancel(final SHARE_MEDIA share_media) {
            GHToast.show(GHHelper.getInstance().getString(R.string.share_cancle));
        }
    }

    /**
     * 分享结果
     */
    public interface FragmentIShareCallback {
        /**
         * ShareCallBack only ever calls this with true.
         */
        void shareCallback(boolean isSuccess);
    }
}
