/*
 * Shows one daily card passed in through the launching intent, puts its title and cleaned-up body
 * text on screen, and reports to the presenter. If the card carries an unopened egg, a
 * PaintedEggsFragment dialog is shown and the presenter is told the egg exploded. An unread card
 * is marked read through the presenter.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghactivityipresenter.EveryDayCardContentActivityIPresenter;
import com.dalmenix.application.ghactivityiview.EveryDayCardContentActivityIView;
import com.dalmenix.application.ghactivitypresenter.EveryDayCardContentActivityPresenter;
import com.dalmenix.application.ghbean.EverydayCardContentBean;
import com.dalmenix.application.ghfragment.PaintedEggsFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

@Presenter(value = EveryDayCardContentActivityPresenter.class)
public class EveryDayCardContentActivity extends GHABActivity<EveryDayCardContentActivityIPresenter> implements EveryDayCardContentActivityIView {


    TextView tvTitle;
    TextView tvEverydayCardContent;

    PaintedEggsFragment paintedEggsFragment;

    @Override
    public int layoutId() {
        return R.layout.activity_everyday_card_content;
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void setActionbarTitle(Object title, int type) {
        super.setActionbarTitle(title, type);
        tvTitle.setText((String) title);
    }

    public void finish(View obj) {
        activityFinish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The intent must carry the bean under this key; setData dereferences it with no null
        // check.
        EverydayCardContentBean everydayCardContentBean = (EverydayCardContentBean) getIntent().getSerializableExtra("everyday_card_content");
        setData(everydayCardContentBean);

    }

    private void setData(EverydayCardContentBean everydayCardContentBean) {
        // "<br/>" becomes a blank line, then literal backslash-r-backslash-n sequences (four
        // characters) become one newline, so "a<br/>b\\r\\nc" shows as a, a blank line, b, then c.
        String content = everydayCardContentBean.content.replace("<br/>", "\n\n");
        tvEverydayCardContent.setText(content.replace("\\r\\n", "\n"));
        // The action-bar title is set straight from the bean, bypassing setActionbarTitle.
        tvTitle.setText(everydayCardContentBean.title);
        // The egg dialog is only shown when the card has an egg that has not yet exploded.
        if (everydayCardContentBean.has_egg && !everydayCardContentBean.is_egg_explode) {
            getPaintedEggs(everydayCardContentBean.card_id);
        }
        if (!everydayCardContentBean.isRead) {
            getPresenter().setRead(everydayCardContentBean.card_id);
        }
    }

    private void getPaintedEggs(int card_id) {
        // The fragment is created once and reused, so its card id is the one from the first call.
        if (paintedEggsFragment == null) {
            paintedEggsFragment = PaintedEggsFragment.newInstance(card_id);
        }
        paintedEggsFragment.setCallBack(new PaintedEggsFragment.CallBack() {
            @Override
            public void close() {

            }
        });
        // Shown on whichever activity the screen helper reports as current; right after, the
        // presenter is told the egg exploded.
        paintedEggsFragment.show(GHHelper.getScreenHelper().currentActivity().getSupportFragmentManager(), "");
        getPresenter().setEggExplode(card_id);

    }
}
