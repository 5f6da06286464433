/*
 * Shows a dictionary's cards as a list that refreshes only from the top, under a header with read
 * and total card counts, plus a floating surprise-egg image. The dictionary comes from the hosting
 * activity's "dict" intent extra. onResume, a top pull and reLoad each ask the presenter for cards
 * by dict_id. The presenter answers through setCardReadCount, setCardTotalCount and setEgg.
 * Scrolling slides the egg partly off screen, and two seconds after scrolling stops it slides
 * back. Tapping the egg opens a web page for the egg's card id.
 */
package com.dalmenix.application.ghfragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghbean.DictsGroupItemBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghevent.CardReadCountEvent;
import com.dalmenix.application.ghfragmentipresenter.DictsDetailIPresenter;
import com.dalmenix.application.ghfragmentitem.DictsDetailItem;
import com.dalmenix.application.ghfragmentiview.DictsDetailIView;
import com.dalmenix.application.ghfragmentpresenter.DictsDetailPresenter;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHPullDownRecycleFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

@Presenter(DictsDetailPresenter.class)
public class DictsDetailFragment extends GHPullDownRecycleFragment<DictsDetailIPresenter> implements DictsDetailIView {

    ImageView surpriseEggImg;
    private TextView cardReadCountTx, cardTotalCountTx;
    /**
     * Null until initData reads the intent extra. onRefresh, onResume and reLoad skip the fetch
     * while it is null.
     */
    private DictsGroupItemBean.Dict mDictBean;
    private int mEggCardId;// 惊喜卡的id
    private boolean isHide;// 惊喜卡是否隐藏

    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new DictsDetailItem();
    }

    @Override
    public int getHeaderLayout() {
        return R.layout.itemhead_dicts_detail;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // The spinner is cleared at once, so it never stays visible while the presenter loads.
        setRefreshing(false);
        // Only a top pull fetches. initData also restricts the layout to TOP.
        if (direction == SwipyRefreshLayoutDirection.TOP && mDictBean != null) {
            getPresenter().getDictCard(String.valueOf(mDictBean.dict_id));
        }
    }

    @Override
    public int fragmentErrorLayout() {
        return R.layout.status_server_error;
    }

    @Override
    public int fragmentNetErrorLayout() {
        return R.layout.status_network_error;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_dicts_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getSwipeRefreshLayout().setDirection(SwipyRefreshLayoutDirection.TOP);
        // The listener is attached one second later through the image's message queue. Scrolls
        // during that first second neither hide nor schedule the egg.
        surpriseEggImg.postDelayed(new Runnable() {
            @Override
            public void run() {
                addScrollListener();
            }
        }, 1000);
        // Starting as true lets the first idle event run mRunnable's slide-back branch.
        isHide = true;
        initHeadView();
        mDictBean = (DictsGroupItemBean.Dict) getActivity().getIntent().getSerializableExtra("dict");

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mDictBean != null) {
            getPresenter().getDictCard(String.valueOf(mDictBean.dict_id));
        }
    }

    private void initHeadView() {
        View headView = getHeaderView();
        cardReadCountTx = (TextView) headView.findViewById(R.id.tv_card_read_count);
        cardTotalCountTx = (TextView) headView.findViewById(R.id.tv_card_total);
    }

    /**
     * hiding is true from the start to the end of the hide animation. It stops repeated onScrolled
     * calls from restarting the slide while one is running.
     */
    private ViewPropertyAnimator hideAnimator;
    private boolean hiding;

    /**
     * Every scroll step calls hideSurpriseEggImg, and a transition to SCROLL_STATE_IDLE schedules
     * the slide-back.
     */
    private void addScrollListener() {
        getListView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//滚动停止
                    showSurpriseEggImg();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                hideSurpriseEggImg();

            }
        });

    }


    /**
     * Each idle event posts another delayed mRunnable. A later scroll removes any still pending
     * through hideSurpriseEggImg.
     */
    private void showSurpriseEggImg() {
        if (surpriseEggImg != null) {
            surpriseEggImg.postDelayed(mRunnable, 2000);
        }
    }

    /**
     * Pending slide-backs are cancelled before the hiding check, so even a scroll during a running
     * hide keeps the egg from returning early. The offset uses integer math: a 90 px wide image
     * moves 90*2/3 = 60 px to the right.
     */
    private void hideSurpriseEggImg() {
        surpriseEggImg.removeCallbacks(mRunnable);
        if (hiding)
            return;
        if (surpriseEggImg != null) {
            hideAnimator = surpriseEggImg.animate()
                    .translationX(surpriseEggImg.getWidth() * 2 / 3)
                    .setDuration(200);
            hideAnimator.start();
            hideAnimator.setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    hiding = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    isHide = true;
                    hiding = false;
                }
            });
        }
    }

    /**
     * Animates back to translation 0 only when isHide is true, then clears it. A second queued run
     * does nothing until another hide completes and sets isHide again.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (isHide) {
                if (surpriseEggImg != null) {
                    surpriseEggImg.animate().translationX(0)
                            .setDuration(200)
                            .start();
                }
                isHide = false;
            }
        }
    };

    /**
     * Besides updating the header, this posts an event carrying the dictionary id and the count.
     * It relies on mDictBean having been set.
     */
    @Override
    public void setCardReadCount(int count) {
        cardReadCountTx.setText(String.valueOf(count));
        GHHelper.eventPost(new CardReadCountEvent(mDictBean.dict_id, count));
    }

    @Override
    public void setCardTotalCount(int count) {
        cardTotalCountTx.setText(String.valueOf(count));
    }

    /**
     * The egg shows only when all three flags are true. Otherwise it is hidden and mEggCardId
     * keeps its previous value.
     */
    @Override
    public void setEgg(boolean isPublished, boolean hasGiftCard, boolean isActive, int cardId) {
        if (isPublished && hasGiftCard && isActive) {
            surpriseEggImg.setVisibility(View.VISIBLE);
            mEggCardId = cardId;

        } else {
            surpriseEggImg.setVisibility(View.GONE);
        }
    }

    /**
     * The loading state is shown even when no dictionary is known, in which case no fetch follows.
     */
    public void reLoad(View view) {
        showLoading();
        if (mDictBean != null) {

            getPresenter().getDictCard(String.valueOf(mDictBean.dict_id));
        }
    }

    /**
     * The placeholder "card_id=1" is swapped for the real id, so mEggCardId 42 yields
     * "...&card_id=42&restrict_back=1". The path is then prefixed with ContantsConfig.HTTPURL. The
     * id is 0 if setEgg has never enabled an egg.
     */
    public void clickEgg(View view) {
        String url = "/j/utils/redirect?activity_name=answer&page_name=index&card_id=1&restrict_back=1"
                .replace("card_id=1", "card_id=" + mEggCardId);
        Bundle bundle = new Bundle();
        bundle.putString(WebForParameterActivity.URL, ContantsConfig.HTTPURL + url);
        GHHelper.intentTo(WebForParameterActivity.class, bundle);

    }

}
