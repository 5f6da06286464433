/*
 * Shows a pull-to-refresh list of purse entries under a header whose texts the presenter fills in
 * through the view interface. initData looks up the header's text views and sets the no-data
 * message. Pull direction picks the presenter call: TOP reloads from the start, any other
 * direction loads more. setType and setProfitCount only pass their values on to the presenter. The
 * error layout's reload shows the loading state and then asks for a fresh first page.
 */
package dalmenix.com.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bratalio.app.R;

import dalmenix.com.application.ghfragmentpresenter.PurseDetailedListPresenter;

@dalmenix.com.framework.mvp.presenter.Presenter(PurseDetailedListPresenter.class)
public class PureseDetailedListFragment extends dalmenix.com.framework.mvp.fragment.GHPullDownRecycleFragment<dalmenix.com.application.ghfragmentipresenter.PurseDetailedListIPresenter> implements dalmenix.com.application.ghfragmentiview.PurseDetailedListIView {
    /**
     * Only this view is injected; the header texts below are looked up by hand in initData,
     * because they live in the header layout.
     */
    @butterknife.InjectView(R.id.tv_nodata)
    TextView tvNodata;
    /**
     * These four are null until initData runs, so the presenter must not call the title and
     * content setters before then.
     */
    TextView tvPurseDescriptionTitle;
    TextView tvPurseDescriptionContent;
    TextView tvLeft;
    TextView tvRight;

    @Override
    public dalmenix.com.framework.mvp.adapter.GHAdapterItem getGHAdapterItem() {
        return new dalmenix.com.application.ghfragmentitem.PurseDetailedItem();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getHeaderView() inflates from getHeaderLayout(), so these ids must exist in
        // itemhead_purse_detailed.
        tvPurseDescriptionTitle = (TextView) getHeaderView().findViewById(R.id.tv_purse_description_title);
        tvPurseDescriptionContent = (TextView) getHeaderView().findViewById(R.id.tv_purse_description_content);
        tvLeft = (TextView) getHeaderView().findViewById(R.id.tv_left);
        tvRight = (TextView) getHeaderView().findViewById(R.id.tv_right);
        tvNodata.setText(getString(R.string.purse_no_data));

    }

    @Override
    public int fragmentEmptyLayout() {
        return R.layout.gh_fragment_order_empty;
    }

    @Override
    public int getHeaderLayout() {
        return R.layout.itemhead_purse_detailed;
    }

    @Override
    public void onRefresh(com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
        // SwipyRefreshLayout reports which edge was pulled. The top edge replaces the data, and
        // any other edge appends the next page.
        if (swipyRefreshLayoutDirection == com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection.TOP) {
            getPresenter().setPurseDetailedsData();
        } else {
            getPresenter().addPurseDetailedsData();
        }
    }

    /**
     * Sets which kind of purse entries the presenter loads. It needs the presenter to exist, so it
     * is called once the fragment is attached.
     */
    public void setType(dalmenix.com.application.ghbean.PurseDetailedType type) {
        getPresenter().setPurseDetailedType(type);
    }

    @Override
    public void setPurseDescriptionTitle(String purseDescriptionTitle) {
        tvPurseDescriptionTitle.setText(purseDescriptionTitle);
    }

    @Override
    public void setPurseDescriptionContent(String purseDescriptionContent) {
        tvPurseDescriptionContent.setText(purseDescriptionContent);
    }

    @Override
    public void setLeftTitle(String leftTitle) {
        tvLeft.setText(leftTitle);
    }

    @Override
    public void setRightTitle(String rightTitle) {
        tvRight.setText(rightTitle);
    }

    public void setProfitCount(String profit) {
        getPresenter().setProfitCount(profit);
    }

    /**
     * Reached through the injector's click listener on rl_error. It shows loading first so the
     * error view is replaced while the presenter reloads.
     */
    @butterknife.OnClick(R.id.rl_error)
    public void reLoad(View view) {
        showLoading();
        getPresenter().setPurseDetailedsData();
    }
}
