/*
 * Presents insurance categories as tabs. initData sets the title and the right-button text, reads
 * an optional category_id from the intent and asks the presenter for categories. setCategory, the
 * InsuranceListIView callback, builds one InsuranceListFragment per category, gives them and the
 * category names to a ViewPager linked to a TabLayout, and selects the tab whose code matches
 * category_id. Page changes keep the action bar title in step with the current tab's name through
 * mColumns. The right button builds a mini-program path from the login state and shows a confirm
 * dialog that opens a WeChat mini-program.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghactivityipresenter.InsuranceListIPresenter;
import com.dalmenix.application.ghactivityiview.InsuranceListIView;
import com.dalmenix.application.ghactivitypresenter.InsuranceListPresenter;
import com.dalmenix.application.ghadapter.ProductViewPagerAdapter;
import com.dalmenix.application.ghapibean.InsuranceCategoryApiBean;
import com.dalmenix.application.ghbean.InsuranceCategoryBean;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghfragment.ConfirmCancelDialogFragment;
import com.dalmenix.application.ghfragment.InsuranceListFragment;
import com.dalmenix.application.ghutils.CustomerServiceHelper;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.lanbelio.wxapi.WXLauchMiniProgram;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

@Presenter(InsuranceListPresenter.class)
public class InsuranceListActivity extends GHABActivity<InsuranceListIPresenter> implements ViewPager.OnPageChangeListener, InsuranceListIView {
    /**
     * Tab titles, index-aligned with fragmentContainter and the pager pages; null until
     * setCategory runs, which onPageSelected relies on.
     */
    private List<String> mColumns;
    private List<Fragment> fragmentContainter;

    TextView tvTitle;
    TextView tvRight;
    TabLayout tabBar;
    ViewPager productPageViewPager;

    /**
     * Code of the tab to open first, from the "category_id" intent extra; may be null or empty.
     */
    private String category_id;

    public void finish(View view) {
        activityFinish();
    }

    /**
     * Builds the nickName from the user data: masked_person_name when logged in with identity,
     * otherwise the mobile if not empty, else screen_name, each followed by "_" and the uid.
     * Example: mobile m and uid 7 give pages/index/index?nickName=m_7&source= followed by the app
     * label.
     */
    public void conclution(View view) {

        CustomerServiceHelper.customSensors("保险");
        String screenName = "";
        String screenNamePath = "";
        // Mini-program path, carrying the user's display name when logged in
        String deafPath = "pages/index/index";
        if (LocalContantsConfig.getIntance().isLogn && LocalUserBean.getIntance().hasIdentity) {
            screenName = LocalUserBean.getIntance().masked_person_name + "_" + LocalUserBean.getIntance().uid;
            deafPath = deafPath + "?nickName=" + screenName + "&source=" + "示例理财Android";
        } else if (LocalContantsConfig.getIntance().isLogn && !LocalUserBean.getIntance().hasIdentity) {

            if (StringUtils.isNotEmpty(LocalUserBean.getIntance().mobile)) {
                screenName = LocalUserBean.getIntance().mobile + "_" + LocalUserBean.getIntance().uid;
                deafPath = deafPath + "?nickName=" + screenName + "&source=" + "示例理财Android";
            } else {
                screenName = LocalUserBean.getIntance().screen_name + "_" + LocalUserBean.getIntance().uid;
                deafPath = deafPath + "?nickName=" + screenName + "&source=" + "示例理财Android";
            }
        }
        // Logged-out users get only the source parameter; this branch and the two above are
        // mutually exclusive on isLogn, so the path always carries exactly one '?'.
        if (!LocalContantsConfig.getIntance().isLogn) {
            deafPath = deafPath + "?source=" + "示例理财Android";
        }

        showConfirmCannelDialog(deafPath, "确认", "跳转提示",
                "为了方便您更及时的接收咨询反馈，您即将跳转至『示例理财咨询室』微信小程序，您可在小程序中直接发起咨询");
    }

    /**
     * newInstance takes the cancel label, confirm label, content and title in that order.
     * Confirming opens the mini-program at url from the activity the screen helper reports as
     * current, and cancelling does nothing.
     */
    private void showConfirmCannelDialog(final String url, String confrimBtnTxt, String title, String content) {
        ConfirmCancelDialogFragment confirmCancelDialogFragment = ConfirmCancelDialogFragment.newInstance(
                GHHelper.getInstance().getString(R.string.cancle),
                confrimBtnTxt,
                content,
                title,
                new ConfirmCancelDialogFragment.ConfirmCancelCallBack() {
                    @Override
                    public void comfirm() {
                        WXLauchMiniProgram.openWXLauchMiniProgram("YOUR_WECHAT_APP_ID"
                                , GHHelper.getScreenHelper().currentActivity()
                                , "YOUR_MINI_PROGRAM_ID"
                                , url

                                , "0");
                    }

                    @Override
                    public void cancle() {
                    }
                });
        // Shown with an empty tag through the manager from getFManager.
        confirmCancelDialogFragment.show(getFManager(), "");

    }


    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_insurance_list_tab;
    }


    @Override
    public void setActionbarTitle(Object text, int resId) {
        super.setActionbarTitle(text, resId);
        tvTitle.setText((String) text);
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // category_id is stored before the presenter request, so setCategory can match it even if
        // the presenter answers at once.
        setActionbarTitle(getString(R.string.ins_tab1), 0);
        tvRight.setText(GHHelper.getInstance().getString(R.string.ins_click_conculation));
        category_id = getIntent().getStringExtra("category_id");
        getPresenter().getInsuranceCategory();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void setCategory(ArrayList<InsuranceCategoryApiBean.InsuranceCategoryBean> insuranceCategoryBean) {


        // Rebuilds every list on each call. Each category becomes a fragment whose arguments carry
        // an InsuranceCategoryBean copy of its fields under "ins_info", and codeList keeps the
        // codes at the same indexes as the pages.
        ArrayList<String> codeList = null;
        mColumns = new ArrayList<>();
        codeList = new ArrayList<>();
        fragmentContainter = new ArrayList<>();
        fragmentContainter.clear();

        for (InsuranceCategoryApiBean.InsuranceCategoryBean ins : insuranceCategoryBean) {
            mColumns.add(ins.name);
            codeList.add(ins.code);
            InsuranceListFragment insuranceListFragment = new InsuranceListFragment();
            InsuranceCategoryBean insuranceCategory = new InsuranceCategoryBean();
            insuranceCategory.code = ins.code;
            insuranceCategory.image_url = ins.image_url;
            insuranceCategory.link_url = ins.link_url;
            insuranceCategory.name = ins.name;
            insuranceCategory.uid = ins.uid;
            Bundle b = new Bundle();
            b.putSerializable("ins_info", insuranceCategory);
            insuranceListFragment.setArguments(b);
            fragmentContainter.add(insuranceListFragment);
        }
        // An empty category list makes get(0) throw IndexOutOfBoundsException, so callers must
        // pass at least one category.
        setActionbarTitle(mColumns.get(0), 0);
        FragmentManager fragmentManager = getFManager();
        ProductViewPagerAdapter pagerAdapter = new ProductViewPagerAdapter(fragmentManager, fragmentContainter, mColumns);
        productPageViewPager.setAdapter(pagerAdapter);
        // Keeps up to six pages on each side of the current one alive instead of recreating their
        // fragments.
        productPageViewPager.setOffscreenPageLimit(6);
        tabBar.setupWithViewPager(productPageViewPager);
        productPageViewPager.setOnPageChangeListener(this);
        // The loop does not stop at a match, so with duplicate codes the last one wins, and with
        // no match the pager stays where it is. Example: codes [a, b, c] and category_id b select
        // item 1.
        if (StringUtils.isNotEmpty(category_id)) {
            for (int i = 0; i < codeList.size(); i++) {
                if (category_id.equals(codeList.get(i))) {
                    productPageViewPager.setCurrentItem(i);
                }
            }
        } else {
            productPageViewPager.setCurrentItem(0);
        }
    }


    @Override
    public void onPageSelected(int position) {
        // position indexes mColumns, which lines up with the pager's pages.
        setActionbarTitle(mColumns.get(position), 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }


}
