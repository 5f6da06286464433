/*
 * Hosts three record lists in one FrameLayout and switches between them with a tab row whose three
 * underline views mark the active tab. initData builds each fragment once, hands all three to
 * commitFragment for fl_content, and then hides the all-records and unexpired lists so the sxb
 * list is the one left showing. Each tab handler recolours the underlines and shows or hides
 * fragments through separate commitAllowingStateLoss transactions on getFManager(). The fragments
 * are kept in fields so the handlers toggle the same instances that initData added.
 */
package dalmenix.com.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bratalio.app.R;

import dalmenix.com.application.ghfragment.SaveRecordListFragment;
import dalmenix.com.application.ghfragment.SxbRecordListFragment;
import dalmenix.com.application.ghfragment.UnexpiredRecordListFragment;
import dalmenix.com.framework.mvp.GHABActivity;

public class SaveRecordActivtiy extends GHABActivity {
    @InjectView(R.id.tv_title)
    TextView tv_title;

    @InjectView(R.id.rb_all_record)//随存不取的所有记录
            RadioButton rbAllRecord;
    @InjectView(R.id.rb_unexpired_record)//随存不取未到期记录
            RadioButton rbUnexpiredRecord;
    @InjectView(R.id.v_title_line_one)
    View vTitleLineOne;
    @InjectView(R.id.v_title_line_two)
    View vTitleLineTwo;
    @InjectView(R.id.v_title_line_three)
    View vTitleLineThree;

    @InjectView(R.id.fl_content)
    FrameLayout flContent;
    /**
     * Assigned only in initData; the tab handlers dereference these, so no tab click may be
     * handled before initData has run.
     */
    private SaveRecordListFragment saveRecordListFragment;
    private SxbRecordListFragment sxbRecordListFragment;
    private UnexpiredRecordListFragment unexpiredRecordListFragment;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    /**
     * objs is cast straight to String before it is set on tv_title, so any other type throws
     * ClassCastException.
     */
    @Override
    public void setActionbarTitle(Object objs, int type) {
        super.setActionbarTitle(objs, type);
        tv_title.setText((String) objs);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_save_record_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.save_record), 0);

        sxbRecordListFragment = new SxbRecordListFragment();
        saveRecordListFragment = new SaveRecordListFragment();
        unexpiredRecordListFragment = new UnexpiredRecordListFragment();
        // All three fragments go into the same container; the two hide transactions that follow
        // leave sxbRecordListFragment as the only one not hidden.
        commitFragment(R.id.fl_content, sxbRecordListFragment);

        commitFragment(R.id.fl_content, unexpiredRecordListFragment);
        commitFragment(R.id.fl_content, saveRecordListFragment);
        // Each hide is its own transaction, so the two lists are hidden by two separate commits.
        getFManager().beginTransaction()
                .hide(saveRecordListFragment)
                .commitAllowingStateLoss();

        getFManager().beginTransaction()
                .hide(unexpiredRecordListFragment)
                .commitAllowingStateLoss();

    }

    @OnClick(R.id.tv_left)
    public void finish(View v) {
        activityFinish();
    }

    /**
     * No method in this class ever hides sxbRecordListFragment, so this tab brings it forward only
     * by hiding the other two rather than by calling show.
     */
    @OnClick(R.id.rb_sxb_record)
    public void rbSxbRecord(View v) {
        // Line one turns blue for this tab; rbUnexpiredRecord colours line two and rbAllRecord
        // colours line three, with the other two lines set to white in each case.
        vTitleLineOne.setBackgroundColor(getResources().getColor(R.color.bg_blue_30455D));
        vTitleLineTwo.setBackgroundColor(getResources().getColor(R.color.bg_white_ffffff));
        vTitleLineThree.setBackgroundColor(getResources().getColor(R.color.bg_white_ffffff));
        getFManager().beginTransaction()
                .hide(saveRecordListFragment)
                .commitAllowingStateLoss();
        getFManager().beginTransaction()
                .hide(unexpiredRecordListFragment)
                .commitAllowingStateLoss();
    }

    @OnClick(R.id.rb_all_record)
    public void rbAllRecord(View v) {
        vTitleLineOne.setBackgroundColor(getResources().getColor(R.color.bg_white_ffffff));
        vTitleLineTwo.setBackgroundColor(getResources().getColor(R.color.bg_white_ffffff));
        vTitleLineThree.setBackgroundColor(getResources().getColor(R.color.bg_blue_30455D));
        // Shows the all-records list and hides the unexpired list in two commits;
        // sxbRecordListFragment stays unhidden here as it does in every state.
        getFManager().beginTransaction()
                .show(saveRecordListFragment)
                .commitAllowingStateLoss();
        getFManager().beginTransaction()
                .hide(unexpiredRecordListFragment)
                .commitAllowingStateLoss();
    }

    @OnClick(R.id.rb_unexpired_record)
    public void rbUnexpiredRecord(View v) {
        vTitleLineOne.setBackgroundColor(getResources().getColor(R.color.bg_white_ffffff));
        vTitleLineTwo.setBackgroundColor(getResources().getColor(R.color.bg_blue_30455D));
        vTitleLineThree.setBackgroundColor(getResources().getColor(R.color.bg_white_ffffff));
        // Mirrors rbAllRecord: the unexpired list is shown and the all-records list hidden, again
        // in two separate commits.
        getFManager().beginTransaction()
                .show(unexpiredRecordListFragment)
                .commitAllowingStateLoss();
        getFManager().beginTransaction()
                .hide(saveRecordListFragment)
                .commitAllowingStateLoss();
    }
}
