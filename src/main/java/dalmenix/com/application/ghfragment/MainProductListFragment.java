/*
 * Shows the main product list in a pull-to-refresh recycler whose rows come from MainProductItem,
 * which is created with this fragment as its listener. Buy taps and row taps come back here and
 * are passed on to the MainProductListFragmentListener set from outside; when none is set they are
 * only logged. Data reaches the list through setList, and a pull from the top asks
 * MainProducterListFragmentPresenter for products. Until data arrives, initData shows the empty
 * layout.
 */
package dalmenix.com.application.ghfragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import dalmenix.com.application.ghbean.MainListBean;
import dalmenix.com.application.ghfragmentipresenter.MainProductListFragmentIPresenter;
import dalmenix.com.application.ghfragmentitem.MainProductItem;
import dalmenix.com.application.ghfragmentpresenter.MainProducterListFragmentPresenter;
import dalmenix.com.framework.common.log.L;
import dalmenix.com.framework.mvp.adapter.GHAdapterItem;
import dalmenix.com.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;
import dalmenix.com.framework.mvp.fragment.GHPullDownRecycleFragment;
import dalmenix.com.framework.mvp.presenter.Presenter;

import java.util.ArrayList;

@Presenter(MainProducterListFragmentPresenter.class)
public class MainProductListFragment extends GHPullDownRecycleFragment<MainProductListFragmentIPresenter> implements MainProductItem.MainProductItemListener, GHIViewPullDownRecycleListFragment {

    @Override
    public GHAdapterItem getGHAdapterItem() {
        // Passing this routes each row's buy action back to goBuyCallBack.
        return new MainProductItem(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The list starts in its empty state, and content appears once setList supplies data.
        showEmpty();

    }

    @Override
    public int  layoutId(){
        return R.layout.fragment_main_list;
    }

    /**
     * postion is the row index reported by MainProductItem and is forwarded unchanged.
     */
    @Override
    public void goBuyCallBack(int postion) {
        L.i("MainProductListFragment:postion-"+postion);
        if (mainProductListFragmentListener != null) {
            mainProductListFragmentListener.goBuyCallBack(postion);
        }else{
            L.i("MainProductListFragment:no--goBuyCallBack-");
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position, long id) {
        L.i("MainProductListFragment:onItemClick-"+position);
        if(mainProductListFragmentListener != null){
            mainProductListFragmentListener.onItemClick(parent, view, position, id);
        }else{
            L.i("MainProductListFragment:no--onItemClick-");
        }
    }

    @Override
    public int fragmentEmptyLayout() {
        return R.layout.gh_fragment_main_empty;
    }

    @Override
    public int fragmentErrorLayout() {
        return R.layout.gh_mainfragment_main_error;
    }

    public void setList(ArrayList<MainListBean> dataList){
        setData(dataList, false);
    }





    public interface MainProductListFragmentListener{
        public void goBuyCallBack(int position);
        public void onItemClick(RecyclerView parent, View view, int position, long id);
    }

    /**
     * This field is null until setMainProductListFragmentListener is called; while it is null,
     * both callbacks log instead of forwarding.
     */
    private MainProductListFragmentListener mainProductListFragmentListener;

    public void setMainProductListFragmentListener(MainProductListFragmentListener mainProductListFragmentListener) {
        this.mainProductListFragmentListener = mainProductListFragmentListener;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Only a top pull starts a request; this override starts no request for a bottom pull.
        if(direction== SwipyRefreshLayoutDirection.TOP){
            getPresenter().setProductsData();
        }
    }
}
