/*
 * Shows a horizontally scrolling list of daily cards, tracks which card is in view, and turns that
 * card into a shareable image. The presenter fills the list through showData and addData. The
 * scroll listener records lastPosition, and that index decides which card is marked read, which
 * card may open the egg dialog, and which card getShareData copies into the hidden share layout.
 * Each share button shows that layout, waits for one layout pass, draws it into a bitmap, hides it
 * again and passes the bitmap and a platform name to EveryCardFragmentPermissionsDispatcher. A
 * completed share is reported back through getShare, and the refresh layout's left callback asks
 * the presenter for more cards.
 */
package com.dalmenix.application.ghfragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dalmenix.application.ghadapter.EveryCardAdapter;
import com.dalmenix.application.ghapibean.AdvertsApiBean;
import com.dalmenix.application.ghbean.EveryCardRecommendBean;
import com.dalmenix.application.ghbean.ReceiveRedPackageBean;
import com.dalmenix.application.ghcustomview.HorizontalRefreshLayout;
import com.dalmenix.application.ghcustomview.RecyclerViewItemDecoration;
import com.dalmenix.application.ghcustomview.RefreshCallBack;
import com.dalmenix.application.ghcustomview.SimpleRefreshFooter;
import com.dalmenix.application.ghcustomview.SimpleRefreshHeader;
import com.dalmenix.application.ghfragmentipresenter.EveryDayFragmentIPresenter;
import com.dalmenix.application.ghfragmentiview.EveryDayFragmentIView;
import com.dalmenix.application.ghfragmentpresenter.EveryDayFragmentPresenter;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHShareHelper;
import com.dalmenix.application.ghutils.PermissionDialogUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.dalmenix.framework.mvp.fragment.GHWrapContentLinearLayoutManager;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang.StringUtils;

/**
 * Serves as the presenter's view (showData, addData, setLoadText, setEggExplode, showAd), the
 * refresh layout's RefreshCallBack and a PaintedEggsFragment.CallBack. The egg dialog itself gets
 * a separate callback in getPaintedEggs.
 */
@Presenter(EveryDayFragmentPresenter.class)
public class EveryCardFragment extends GHFragment<EveryDayFragmentIPresenter> implements EveryDayFragmentIView, RefreshCallBack, PaintedEggsFragment.CallBack {


    @InjectView(R.id.rv_every_card)
    RecyclerView rvEveryCard;
    @InjectView(R.id.iv_every_day_wechat_friends)
    ImageView ivEveryDayWechatFriends;
    @InjectView(R.id.iv_every_day_wechat)
    ImageView ivEveryDayWechat;
    @InjectView(R.id.iv_every_day_qq)
    ImageView ivEveryDayQq;
    @InjectView(R.id.ll_every_card)
    LinearLayout llEveryCard;
    @InjectView(R.id.sv_every_day_share)
    ScrollView svEveryDayShare;
    /**
     * True from the start of a drag or fling until the list goes idle. onScrolled updates
     * lastPosition only while it is set, and the three share handlers return at once while it is
     * set, so a card that is still moving is never captured.
     */
    private boolean scrollFlag;
    @InjectView(R.id.refresh)
    HorizontalRefreshLayout refreshLayout;
    /**
     * The fragment's own list of cards, indexed by lastPosition. It is created in initData and
     * given to the adapter there; showData later appends to it and addData clears and refills it.
     */
    ArrayList<EveryCardRecommendBean> arrayLists;
    EveryCardAdapter everyCardAdapter;
    @InjectView(R.id.tv_back_today)
    TextView tvBackToday;
    @InjectView(R.id.tv_every_card_month)
    TextView tvEveryCardMonth;
    @InjectView(R.id.tv_every_card_day)
    TextView tvEveryCardDay;
    @InjectView(R.id.tv_every_card_title)
    TextView tvEveryCardTitle;
    @InjectView(R.id.tv_every_card_content)
    TextView tvEveryCardContent;
    @InjectView(R.id.tv_every_day_name)
    TextView tvEveryDayName;
    @InjectView(R.id.tv_every_day_dic_name)
    TextView tvEveryDayDicName;
    @InjectView(R.id.iv_everyday_card_icon)
    ImageView ivEverydayCardIcon;
    @InjectView(R.id.rl_every_card)
    RelativeLayout rlEveryCard;
    @InjectView(R.id.rl_everyday_share)
    RelativeLayout rlEverydayShare;
    @InjectView(R.id.v_bottom_bg)
    View vBottomBg;
    /**
     * Kept as a field so setLoadText can change the header's text after initData has attached it.
     */
    SimpleRefreshHeader simpleRefreshHeader;
    /**
     * Created on the first getPaintedEggs call with that call's card id, then reused for later
     * calls.
     */
    PaintedEggsFragment paintedEggsFragment;
    /**
     * Set to true by getPaintedEggs. While it is true, findEggs and the scroll listener do not
     * open the egg dialog.
     */
    boolean isShow;

    /**
     * Asks the presenter for cards first, then sets up the refresh layout: header at index 0,
     * footer at index 1, this fragment as callback. Next comes the horizontal list with a 32 item
     * decoration. A LinearSnapHelper makes a fling settle with one card centred, and the scroll
     * listener tracks the settled card.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getPresenter().getCardRecommend();
        refreshLayout.setEnable(true);
        arrayLists = new ArrayList<EveryCardRecommendBean>();
        refreshLayout.setRefreshMode(0);
        simpleRefreshHeader = new SimpleRefreshHeader(getActivity());
        refreshLayout.setRefreshHeader(simpleRefreshHeader,0);
        refreshLayout.setRefreshHeader(new SimpleRefreshFooter(getActivity()),1);
        refreshLayout.setRefreshCallback(this);
        rvEveryCard.setLayoutManager(new GHWrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        everyCardAdapter = new EveryCardAdapter();
        // The adapter starts out with the same arrayLists instance, which is empty at this point.
        everyCardAdapter.setData(arrayLists, getActivity());
        RecyclerViewItemDecoration recyclerViewItemDecoration = new RecyclerViewItemDecoration(32);
        rvEveryCard.addItemDecoration(recyclerViewItemDecoration);
        rvEveryCard.setAdapter(everyCardAdapter);
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(rvEveryCard);
        addScrollChange();
    }

    /**
     * Set by the presenter through setEggExplode. While it is true, the egg dialog is not opened.
     */
    boolean isExplode;

    /**
     * Looks only at the card at index 0, which is the newest data after showData. If that card has
     * an egg that has not exploded and neither flag is set, it opens the egg dialog. It also
     * reports the card as read if it is not yet read. An empty list does nothing.
     */
    private void findEggs() {
        if (arrayLists.size() > 0) {
            EveryCardRecommendBean firstData = arrayLists.get(0);
            if (firstData.has_egg && !firstData.is_egg_explode && !isExplode&&!isShow) {
                getPaintedEggs(firstData.card_id);
            }
            if (!firstData.is_read) {
                getPresenter().setRead(firstData.card_id);
            }
        }
    }

    /**
     * Index of the last completely visible card. It is updated only in onScrolled while scrollFlag
     * is set, reset to 0 by getBackDay, and starts at 0.
     */
    int lastPosition;

    private void addScrollChange() {
        rvEveryCard.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // DRAGGING and SETTLING both mark the list as moving, so the flag stays true
                // through a fling until IDLE clears it.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        scrollFlag = true;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        scrollFlag = true;
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        scrollFlag = false;
                        break;
                }
                // Once scrolling stops, this applies the same egg and read checks as findEggs, but
                // to the card at lastPosition. findLastCompletelyVisibleItemPosition returns -1
                // when no card is fully visible, and the lastPosition >= 0 test skips that case.
                // For example, if the list settles with card 3 fully visible, lastPosition is 3
                // and arrayLists.get(3) is checked.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && arrayLists != null && arrayLists.size() > 0 && lastPosition >= 0) {
                    EveryCardRecommendBean firstData = arrayLists.get(lastPosition);
                    if (firstData.has_egg && !firstData.is_egg_explode && !isExplode&&!isShow) {
                        getPaintedEggs(firstData.card_id);
                    }
                    if (!firstData.is_read) {
                        getPresenter().setRead(firstData.card_id);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Updates only during a user scroll, and skips the update once the views have been
                // reset (tvBackToday null) or while there are no cards. The back-to-today text is
                // hidden when card 0 is the last fully visible one and shown otherwise;
                // lastPosition 2, for example, makes it visible.
                if (scrollFlag) {
                    if (tvBackToday != null) {
                        if (arrayLists != null && arrayLists.size() > 0) {
                            // The cast holds because initData installs a
                            // GHWrapContentLinearLayoutManager.
                            GHWrapContentLinearLayoutManager layoutManager = (GHWrapContentLinearLayoutManager) rvEveryCard.getLayoutManager();
                            lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                            if (lastPosition == 0) {
                                tvBackToday.setVisibility(View.INVISIBLE);
                            } else {
                                tvBackToday.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows the egg dialog through the current activity's fragment manager and tells the presenter
     * the egg for cardId has exploded. The dialog carries the card id it was first created with,
     * because a later call reuses it. Its close callback marks the adapter's card at the current
     * lastPosition and redraws the whole list.
     */
    private void getPaintedEggs(int cardId) {

        if (paintedEggsFragment == null) {
            paintedEggsFragment = PaintedEggsFragment.newInstance(cardId);
        }
        isShow = true;
        paintedEggsFragment.show(GHHelper.getScreenHelper().currentActivity().getSupportFragmentManager(), "");
        getPresenter().setEggExplode(cardId);

        paintedEggsFragment.setCallBack(new PaintedEggsFragment.CallBack() {
            @Override
            public void close() {

                everyCardAdapter.setCardPosition(lastPosition, true);
                everyCardAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * A programmatic scroll never passes through DRAGGING, so scrollFlag stays false and
     * onScrolled would not update lastPosition. This method therefore sets lastPosition to 0 and
     * hides the text itself.
     */
    @OnClick(R.id.tv_back_today)
    public void getBackDay() {
        GHWrapContentLinearLayoutManager layoutManager = (GHWrapContentLinearLayoutManager) rvEveryCard.getLayoutManager();
        moveToPosition(layoutManager, 0);
        lastPosition = 0;
        tvBackToday.setVisibility(View.INVISIBLE);
    }

    /**
     * Puts item n at the layout's start edge with zero offset, then turns on stack-from-end.
     * getBackDay calls it with n = 0.
     */
    public void moveToPosition(LinearLayoutManager manager, int n) {
        manager.scrollToPositionWithOffset(n, 0);
        manager.setStackFromEnd(true);
    }

    /**
     * Fills the hidden share layout with the current card, makes it visible, and captures it after
     * the next layout pass, when its size is known. The listener removes itself first, so it runs
     * once per click. The bitmap uses RGB_565 at 2 bytes per pixel: a 1080 wide, 3000 high capture
     * takes 6,480,000 bytes.
     */
    @OnClick(R.id.iv_every_day_wechat_friends)
    public void clickWechatFriends() {
        if (scrollFlag) {
            return;
        }
        svEveryDayShare.setVisibility(View.VISIBLE);
        getShareData();
        svEveryDayShare.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                svEveryDayShare.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height = GHAppUtils.getTargetHeight(svEveryDayShare);
                Bitmap bitmap = Bitmap.createBitmap(GHAppUtils.getDisplayMetrics()[0], height,
                        Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                svEveryDayShare.draw(canvas);
                svEveryDayShare.setVisibility(View.GONE);
                // everyCardRecommendBean stays null if getShareData has never copied a card, for
                // example when its first call returned early on a fast double click. In that case
                // nothing is tracked or shared.
                if (bitmap != null && everyCardRecommendBean != null) {
                    SensorsUtils.trackShareClick("daily_card", "朋友圈", "图片", "" + everyCardRecommendBean.card_id);
                    EveryCardFragmentPermissionsDispatcher.shareBitmapWithPermissionCheck(EveryCardFragment.this, bitmap, WechatMoments.NAME);
                }
            }
        });

    }

    /**
     * Saves the bitmap to a file through GHAppUtils.saveBitmap and shares that path on the
     * platform named by type. Only a completed share triggers getShare; errors and cancels are
     * ignored.
     */
    public void shareBitmap(final Bitmap bitmap, final String type) {
        String path = GHAppUtils.saveBitmap(getActivity(), bitmap);
        GHShareHelper.setShare(getActivity(), path, type, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                getShare();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
    }

    /**
     * Forwards permission results to the dispatcher, after the superclass, so that a share waiting
     * on a permission check can go ahead.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EveryCardFragmentPermissionsDispatcher.onRequestPermissionsResult(EveryCardFragment.this, requestCode, grantResults);
    }


    /**
     * Opens the dialog that PermissionDialogUtils shows for a permission the user has set to never
     * ask again.
     */
    public void showNeverAskAgain() {
        PermissionDialogUtils.showNeverAskAgainDialog(getActivity());
    }

    /**
     * Same capture flow as clickWechatFriends, but with its own tracking label and the Wechat
     * platform name.
     */
    @OnClick(R.id.iv_every_day_wechat)
    public void clickWechat() {
        if (scrollFlag) {
            return;
        }
        svEveryDayShare.setVisibility(View.VISIBLE);
        getShareData();
        svEveryDayShare.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                svEveryDayShare.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height = GHAppUtils.getTargetHeight(svEveryDayShare);
                Bitmap bitmap = Bitmap.createBitmap(GHAppUtils.getDisplayMetrics()[0], height,
                        Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                svEveryDayShare.draw(canvas);
                svEveryDayShare.setVisibility(View.GONE);
                if (bitmap != null && everyCardRecommendBean != null) {
                    SensorsUtils.trackShareClick("daily_card", "微信好友", "图片", "" + everyCardRecommendBean.card_id);
                    EveryCardFragmentPermissionsDispatcher.shareBitmapWithPermissionCheck(EveryCardFragment.this, bitmap, Wechat.NAME);
                }
            }
        });

    }

    /**
     * The card most recently copied into the share layout by getShareData. Both the capture
     * callbacks and getShare read it, and it is null until the first copy.
     */
    EveryCardRecommendBean everyCardRecommendBean;

    /**
     * Reports the shared card to the presenter, with its id as a string: card_id 17 is sent as
     * "17".
     */
    private void getShare() {
        if (everyCardRecommendBean != null) {
            getPresenter().getCardShare(everyCardRecommendBean.card_id + "");
        }
    }

    /**
     * Copies the card at lastPosition into the share layout's text views and picks one background
     * colour for three views from the card's week label. On a fast double click it returns without
     * copying, so the layout and everyCardRecommendBean keep their previous card.
     */
    private void getShareData() {
        if (arrayLists != null || arrayLists.size() > 0) {
            if (GHAppUtils.isFastDoubleClick()) {
                return;
            }
            if (arrayLists != null && arrayLists.size() > 0) {
                everyCardRecommendBean = arrayLists.get(lastPosition);
                tvEveryCardTitle.setText(everyCardRecommendBean.title);
                // The Java literal "\\r\\n" is the four characters backslash, r, backslash, n.
                // Each occurrence in the content becomes a real line break.
                tvEveryCardContent.setText(everyCardRecommendBean.content.replace("\\r\\n", "\n"));
                tvEveryCardDay.setText(everyCardRecommendBean.day);
                tvEveryCardMonth.setText(everyCardRecommendBean.month);
                // Each of the seven week labels picks one colour resource for the bottom view, the
                // share container and the scroll view. A label that matches no case leaves the
                // colours from the previous share in place.
                switch (everyCardRecommendBean.week) {
                    case "星期一":
                        vBottomBg.setBackgroundColor(getResources().getColor(R.color.GHEBECE9));
                        rlEverydayShare.setBackgroundColor(getResources().getColor(R.color.GHEBECE9));
                        svEveryDayShare.setBackgroundColor(getResources().getColor(R.color.GHEBECE9));
                        break;
                    case "星期二":
                        vBottomBg.setBackgroundColor(getResources().getColor(R.color.GHD4DFE6));
                        rlEverydayShare.setBackgroundColor(getResources().getColor(R.color.GHD4DFE6));
                        svEveryDayShare.setBackgroundColor(getResources().getColor(R.color.GHD4DFE6));
                        break;
                    case "星期三":
                        vBottomBg.setBackgroundColor(getResources().getColor(R.color.GHCAE2CA));
                        rlEverydayShare.setBackgroundColor(getResources().getColor(R.color.GHCAE2CA));
                        svEveryDayShare.setBackgroundColor(getResources().getColor(R.color.GHCAE2CA));
                        break;
                    case "星期四":
                        vBottomBg.setBackgroundColor(getResources().getColor(R.color.GHBBE3DD));
                        rlEverydayShare.setBackgroundColor(getResources().getColor(R.color.GHBBE3DD));
                        svEveryDayShare.setBackgroundColor(getResources().getColor(R.color.GHBBE3DD));
                        break;
                    case "星期五":
                        vBottomBg.setBackgroundColor(getResources().getColor(R.color.GHF3EFB3));
                        rlEverydayShare.setBackgroundColor(getResources().getColor(R.color.GHF3EFB3));
                        svEveryDayShare.setBackgroundColor(getResources().getColor(R.color.GHF3EFB3));
                        break;
                    case "星期六":
                        vBottomBg.setBackgroundColor(getResources().getColor(R.color.GHFBDCAE));
                        rlEverydayShare.setBackgroundColor(getResources().getColor(R.color.GHFBDCAE));
                        svEveryDayShare.setBackgroundColor(getResources().getColor(R.color.GHFBDCAE));
                        break;
                    case "星期日":
                        vBottomBg.setBackgroundColor(getResources().getColor(R.color.GHD2C0B2));
                        rlEverydayShare.setBackgroundColor(getResources().getColor(R.color.GHD2C0B2));
                        svEveryDayShare.setBackgroundColor(getResources().getColor(R.color.GHD2C0B2));
                        break;
                }
                tvEveryDayDicName.setText(everyCardRecommendBean.dict_name);
                tvEveryDayName.setText(everyCardRecommendBean.name);
            }
        } else {
            return;
        }
    }

    /**
     * Same capture flow as the other two share buttons, with its own tracking label and the QQ
     * platform name.
     */
    @OnClick(R.id.iv_every_day_qq)
    public void clickQQ() {
        if (scrollFlag) {
            return;
        }
        svEveryDayShare.setVisibility(View.VISIBLE);
        getShareData();
        svEveryDayShare.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                svEveryDayShare.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height = GHAppUtils.getTargetHeight(svEveryDayShare);
                Bitmap bitmap = Bitmap.createBitmap(GHAppUtils.getDisplayMetrics()[0], height,
                        Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                svEveryDayShare.draw(canvas);
                svEveryDayShare.setVisibility(View.GONE);
                if (bitmap != null && everyCardRecommendBean != null) {
                    SensorsUtils.trackShareClick("daily_card", "QQ好友", "图片", "" + everyCardRecommendBean.card_id);
                    EveryCardFragmentPermissionsDispatcher.shareBitmapWithPermissionCheck(EveryCardFragment.this, bitmap, QQ.NAME);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, view);
        return view;
    }

    /**
     * Stores the presenter's flag that blocks further egg dialogs.
     */
    @Override
    public void setEggExplode(boolean isExplode) {
        this.isExplode = isExplode;
    }

    /**
     * Layout resource whose ids the view injector looks up.
     */
    @Override
    public int layoutId() {
        return R.layout.fragment_every_card;
    }

    /**
     * After reset, every view field is null until the view is created again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Needs initData to have run first, since that is where the header is created.
     */
    @Override
    public void setLoadText(String text) {
        simpleRefreshHeader.setLoadText(text);
    }

    /**
     * Clears and refills arrayLists in place but hands the incoming list to the adapter. The two
     * therefore stay separate lists, and lastPosition indexes agree only while both hold the same
     * cards in the same order.
     */
    @Override
    public void addData(ArrayList<EveryCardRecommendBean> list) {
        arrayLists.clear();
        for (EveryCardRecommendBean everyCardRecommendBeen : list) {
            arrayLists.add(everyCardRecommendBeen);
        }
        everyCardAdapter.setData(list, getActivity());
        everyCardAdapter.notifyDataSetChanged();

    }

    /**
     * Appends to arrayLists and gives the adapter the incoming list. It then switches to reverse
     * layout, which places item 0 at the end edge, before redrawing and running findEggs. For
     * example, five new cards on an empty list give five entries, and findEggs checks the one at
     * index 0.
     */
    @Override
    public void showData(ArrayList<EveryCardRecommendBean> list) {
        for (EveryCardRecommendBean everyCardRecommendBeen : list) {
            arrayLists.add(everyCardRecommendBeen);
        }
        everyCardAdapter.setData(list, getActivity());
        GHWrapContentLinearLayoutManager manager = (GHWrapContentLinearLayoutManager) rvEveryCard.getLayoutManager();
        manager.setReverseLayout(true);
        everyCardAdapter.notifyDataSetChanged();
        findEggs();
    }

    /**
     * The money amount is always set. The link and image come from the first advert only when its
     * image_url is not empty; otherwise picUrl and picIcon are left unset. The share dialog is
     * shown in either case.
     */
    @Override
    public void showAd(AdvertsApiBean bean, double money) {
        ReceiveRedPackageBean redPackageBean = new ReceiveRedPackageBean();
        redPackageBean.money = money;
        if (bean != null && bean.data != null && bean.data.size() > 0 && StringUtils.isNotEmpty(bean.data.get(0).image_url)) {
            redPackageBean.picUrl = bean.data.get(0).link_url;
            redPackageBean.picIcon = bean.data.get(0).image_url;
        }
        EverydayCardShareFragment.newInstance(redPackageBean).show(getFManager(), "");
    }

    /**
     * After a 1000 ms delay, asks the presenter for more cards, tells the adapter to load more,
     * and ends the refresh animation at once, without waiting for the new data.
     */
    @Override
    public void onLeftRefreshing() {
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                getPresenter().addCardRecommend();
                everyCardAdapter.onLoadMore();
                refreshLayout.onRefreshComplete();
            }
        }, 1000);
    }

    /**
     * Posted with a zero delay, so the adapter refresh and refresh completion run on a later
     * message-loop pass rather than inside this callback.
     */
    @Override
    public void onRightRefreshing() {
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                everyCardAdapter.onRefresh();
                refreshLayout.onRefreshComplete();
            }
        }, 0);
    }

    /**
     * Empty: the egg dialog gets its own callback in getPaintedEggs, so this one does nothing.
     */
    @Override
    public void close() {

    }
}
