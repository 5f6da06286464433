/*
 * Shows a pull-down list of saving records whose rows come from SaveRecordItem, with a header row
 * of three small gray column captions and a separate empty layout. Loading goes through the
 * presenter. initData and reLoad show the loading state and ask it to set the first page with
 * setSavingOrdersData. onRefresh chooses between setting the data again and adding more, based on
 * the swipe direction. The @Presenter annotation picks the presenter class, and the pull-down base
 * class supplies the header view, the list view and the presenter.
 */
package dalmenix.com.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import dalmenix.com.application.ghfragmentipresenter.BaseRecordListIPresenter;
import dalmenix.com.application.ghfragmentitem.SaveRecordItem;
import dalmenix.com.application.ghfragmentiview.BaseRecordListIView;
import dalmenix.com.application.ghfragmentpresenter.SaveRecordListPresenter;
import dalmenix.com.framework.mvp.adapter.GHAdapterItem;
import dalmenix.com.framework.mvp.fragment.GHPullDownRecycleFragment;
import dalmenix.com.framework.mvp.presenter.Presenter;

@Presenter(SaveRecordListPresenter.class)
public class SaveRecordListFragment extends GHPullDownRecycleFragment<BaseRecordListIPresenter> implements BaseRecordListIView {
    /**
     * These are the caption views of the header layout. They are looked up in initData, so they
     * are null until it has run.
     */
    TextView tvLeft,tvCenter,tvRight;
    View vTopLine;

    public SaveRecordListFragment(){
    }

    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new SaveRecordItem();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvLeft = (TextView) getHeaderView().findViewById(R.id.tv_left);
        tvCenter = (TextView) getHeaderView().findViewById(R.id.tv_center);
        tvRight = (TextView) getHeaderView().findViewById(R.id.tv_right);
        vTopLine = getHeaderView().findViewById(R.id.v_top_line);
        // Loading is shown before the presenter is asked for the records. The header styling below
        // does not depend on that request.
        showLoading();
        getPresenter().setSavingOrdersData();
        vTopLine.setVisibility(View.GONE);
        tvLeft.setTextColor(getResources().getColor(R.color.text_gray_9b9b9b));
        tvCenter.setTextColor(getResources().getColor(R.color.text_gray_9b9b9b));
        tvRight.setTextColor(getResources().getColor(R.color.text_gray_9b9b9b));
        tvLeft.setTextSize(12.0F);
        tvCenter.setTextSize(12.0F);
        tvRight.setTextSize(12.0F);
        tvLeft.setText(getString(R.string.save_money_unit));
        tvCenter.setText(getString(R.string.transaction_date));
        tvRight.setText(getString(R.string.state));
        getListView().setBackgroundResource(R.color.bg_gray_f5f5f5);
    }

    @Override
    public int fragmentEmptyLayout() {
        return R.layout.gh_fragment_order_empty;
    }

    @Override
    public int getHeaderLayout() {
        return R.layout.item_save_record_new;
    }

    /**
     * The generated injector binds this to the error view, so a tap on the error state shows
     * loading and asks for the first page again.
     */
    @OnClick(R.id.rl_error)
    public void reLoad(View view){
        showLoading();
        getPresenter().setSavingOrdersData();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // A pull from the top asks the presenter to set the records anew. Any other direction,
        // such as a pull from the bottom, asks it to add further records.
        if(direction == SwipyRefreshLayoutDirection.TOP){
            getPresenter().setSavingOrdersData();
        }else{
            getPresenter().addSavingOrderData();
        }
    }
}
