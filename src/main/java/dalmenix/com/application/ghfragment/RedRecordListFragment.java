/*
 * A pull-to-refresh list of red-envelope usage records built from RedRecordItem rows, with a
 * three-column header and an empty layout that can reload. initData labels the header columns and
 * the empty state, then starts the first load. A retry click or a pull from the top repeats
 * setSavingOrdersData, while a pull from the other end calls addSavingOrderData.
 */
package dalmenix.com.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import dalmenix.com.application.ghfragmentipresenter.BaseRecordListIPresenter;
import dalmenix.com.application.ghfragmentitem.RedRecordItem;
import dalmenix.com.application.ghfragmentiview.BaseRecordListIView;
import dalmenix.com.application.ghfragmentpresenter.RedRecordListPresenter;
import dalmenix.com.framework.mvp.adapter.GHAdapterItem;
import dalmenix.com.framework.mvp.fragment.GHPullDownRecycleFragment;
import dalmenix.com.framework.mvp.presenter.Presenter;

/**
 * 红包使用记录
 */
@Presenter(RedRecordListPresenter.class)
public class RedRecordListFragment extends GHPullDownRecycleFragment<BaseRecordListIPresenter> implements BaseRecordListIView {
    @InjectView(R.id.tv_nodata)
    TextView tvNodata;

    /**
     * Header column that is not injected; initData looks it up in getHeaderView(), as it does
     * tvRight and tvCenter.
     */
    TextView tvLeft;

    TextView tvRight;

    TextView tvCenter;

    @InjectView(R.id.iv_error)
    ImageView ivError;

    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new RedRecordItem();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The header view must already exist here, since the three lookups read it. Below, left
        // gets the amount label, centre the time and right the remark.
        tvLeft = (TextView) getHeaderView().findViewById(R.id.tv_left);
        tvRight = (TextView) getHeaderView().findViewById(R.id.tv_right);
        tvCenter = (TextView) getHeaderView().findViewById(R.id.tv_center);
        getContentView().setBackgroundResource(R.color.bg_gray_f5f5f5);
        tvNodata.setText(R.string.red_no_record);
        tvLeft.setText(getString(R.string.use_amount));
        tvCenter.setText(getString(R.string.time));
        tvRight.setText(getString(R.string.remark));
        // Gives the empty state's iv_error the red_record picture.
        ivError.setImageResource(R.drawable.red_record);
        // Loading shows first, then the first request goes out.
        showLoading();
        getPresenter().setSavingOrdersData();
    }

    @Override
    public int fragmentEmptyLayout() {
        return R.layout.gh_fragment_order_empty;
    }

    @OnClick(R.id.rl_error)
    public void reLoad(View view){
        showLoading();
        getPresenter().setSavingOrdersData();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
        // TOP repeats the initial load. Every other direction calls addSavingOrderData.
        if(swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.TOP){
            getPresenter().setSavingOrdersData();
        }else{
            getPresenter().addSavingOrderData();
        }
    }

    @Override
    public int getHeaderLayout() {
        // Same header layout as the purse record list. Its tv_left, tv_center and tv_right get
        // their text in initData.
        return R.layout.itemhead_three_row;
    }
}
