/*
 * Shows yesterday's income for one uid in a fragment and lets the user pick a month on a title
 * indicator. initData reuses or adds the fragment, then fills the indicator from
 * GHStringUtils.get2005_NowTime. On each page change it turns the month label into a year-month
 * string, hands it to the fragment and reloads. At the end the last list entry is selected.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghcustomview.ViewTitleIndicatorView;
import com.dalmenix.application.ghfragment.YesterdayGainsSxbFragment;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/** 描述：昨日收益 */


public class YesterdayGainsSxbActivity extends GHABActivity {
    int uid,month;
    ViewTitleIndicatorView vtiTime;
    TextView tv_title;
    YesterdayGainsSxbFragment yesterdayGainsSxbFragment;

    @Override public void setActionbarTitle(Object mTitle, int visibility) {
        super.setActionbarTitle(mTitle, visibility);
        tv_title.setText((String) mTitle);
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        setActionbarTitle(getResources().getString(R.string.yesterday_income), 0);
        uid = getIntent().getExtras().getInt("uid");
        Bundle args=new Bundle();
        args.putInt("uid",uid);
        // Looking the fragment up by container id lets a recreated screen reuse the one the
        // manager restored instead of adding a second.
        yesterdayGainsSxbFragment=(YesterdayGainsSxbFragment) getFManager().findFragmentById(R.id.fl_content);
        if (yesterdayGainsSxbFragment == null) {
            yesterdayGainsSxbFragment=new YesterdayGainsSxbFragment();
            yesterdayGainsSxbFragment.setArguments(args);
            getFManager().beginTransaction().add(R.id.fl_content,yesterdayGainsSxbFragment).commitAllowingStateLoss();
        }
        ArrayList<String> monthsList=GHStringUtils.get2005_NowTime();
        vtiTime.setDataList(monthsList);
        vtiTime.setPageChangeListener(new ViewTitleIndicatorView.PageChangeListener() {
            @Override
            public void pageChanged(int currentItem, String name) {
                    // Parses the label into year and 1-based month with no zero padding, so a
                    // March label gives "<year>-3". A label not in this pattern is only logged,
                    // and the fragment is neither updated nor reloaded.
                    SimpleDateFormat sf1=new SimpleDateFormat("yyyy年MM月");
                    Date d;
                    try {
                        d = sf1.parse(name);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(d);
                        int mm = calendar.get(Calendar.MONTH) + 1;
                        int yy = calendar.get(Calendar.YEAR);
                        String newtime=yy+"-"+mm;
                        // Every page change reloads the same uid, with the newly chosen month
                        // passed in first.
                        yesterdayGainsSxbFragment.getSxbDate(newtime);
                        yesterdayGainsSxbFragment.loadData(uid);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
            }
        });
        // The listener is registered before this selection, so any page-change callback the
        // selection triggers already reaches the fragment.
        vtiTime.setCurrentItem(monthsList.size()-1);
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_sxb_yesterday_gains;
    }
    public void finish(View view){
        activityFinish();
    }
}
