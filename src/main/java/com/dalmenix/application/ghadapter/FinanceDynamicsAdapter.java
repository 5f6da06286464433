/*
 * Shows advert tiles from AdvertsBean items, each sized to about half the screen width, with a
 * rounded image loaded through Glide and a red dot while the advert is unread. A tap requires
 * login: logged-out users are sent to LoginOrRegisteredActivity. A logged-in tap hides the dot,
 * opens the link as a mini program when GHAppUtils accepts it or as an in-app URL otherwise, and
 * then notifies the registered FinanceDynamicsItemClickListener. setData replaces the list and
 * context and refreshes the whole adapter.
 */
package com.dalmenix.application.ghadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dalmenix.application.ghactivity.LoginOrRegisteredActivity;
import com.dalmenix.application.ghapibean.AdvertsBean;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

/**
 * 理财动态adapter
 */

public class FinanceDynamicsAdapter extends RecyclerView.Adapter<FinanceDynamicsAdapter.ViewHolder> {

    //声明定义的接口
    private FinanceDynamicsItemClickListener mListener;

    ArrayList<AdvertsBean> mList;
    private Context context;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //这个方法用于初始化我们之前定义的ViewHolder的以及它的视图，并且把ViewHolder返回
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_finance_dynamics, parent, false);
        FinanceDynamicsAdapter.ViewHolder holder = new FinanceDynamicsAdapter.ViewHolder(v);
        //把View实例传递给ViewHolder
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //这个方法对RecyclerView进行即将显示的数据绑定
        //你可以在这里这里对视图进行修改、更新状态或是为View对象绑定数据
        //数据绑定的工作在这里进行，在初始化阶段便不需要关心视图和数据关联的问题
        int[] wh = GHAppUtils.getDisplayMetrics();
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.view.getLayoutParams();

        // Each tile is half the screen width minus 16 dp; on a 1080 px screen at density 3 that is
        // 540 - 48 = 492 px. The list is never empty when a bind happens, so the else case leaves
        // the inflated width.
        if (null != mList && mList.size() > 0) {
            lp.width = wh[0] / 2 - GHAppUtils.dip2px(context, 16);
        }

        holder.view.setLayoutParams(lp);

        // context must already be set through setData, since dip2px above uses it.
        bindDataToView(holder.view,position);
    }

    //data bind method
    private  void bindDataToView(View view,final int position) {

        // The views are looked up again on every bind because the holder keeps only the root view.
        ImageView imgContent = (ImageView) view.findViewById(R.id.img_content);
        final ImageView imgRedHot = (ImageView) view.findViewById(R.id.img_red_hot);

        // The corner radius of 6 is given to Glide's RoundedCorners in pixels, not dp.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(6));

        GHHelper.getGlideHelper().with(imgContent.getContext()).load(mList.get(position).image_url).apply(options).into(imgContent);

        // The red dot depends only on has_read in the bean, so each bind resets it from the data.
        imgRedHot.setVisibility(mList.get(position).has_read ? View.GONE : View.VISIBLE);

        // position is captured when the tile is bound, so the click acts on the item that was at
        // that index at bind time.
        imgContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A logged-out tap only opens the login screen; there is no navigation and no
                // listener callback.
                if(!LocalContantsConfig.getIntance().isLogn){
                    GHHelper.intentTo(LoginOrRegisteredActivity.class);
                }else{
                    // Only the view is changed here; has_read in the bean stays as it was, so the
                    // next bind decides the dot from has_read again.
                    if(imgRedHot.getVisibility() == View.VISIBLE){
                        imgRedHot.setVisibility(View.GONE);
                    }

                    // A link that GHAppUtils can open as a mini program goes there; any other link
                    // goes through urlGoActivity with false.
                    if(GHAppUtils.IsCan0penMiniProgram(mList.get(position).link_url)){
                        GHAppUtils.openMiniProgram(mList.get(position).link_url);
                    }

                    else{
                        GHAppUtils.urlGoActivity(mList.get(position).link_url,false);
                    }

                    // The callback comes after navigation starts and only for logged-in taps.
                    if (mListener != null) {
                        mListener.onDynamicsItemClick(mList.get(position));
                    }
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    //自定义的ViewHolder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View view;

        public ViewHolder(View itemView) {
            super(itemView);
            //初始化View
            this.view = itemView;
        }
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * Unlike the other adapters' setData, this one refreshes the whole list at once.
     */
    public void setData(ArrayList<AdvertsBean> mList,Context context) {
        this.mList = mList;
        this.context = context;
        notifyDataSetChanged();
    }

    public void setItemClickListenerListener(FinanceDynamicsItemClickListener listener) {
        this.mListener = listener;
    }

    public interface FinanceDynamicsItemClickListener {
        void onDynamicsItemClick(AdvertsBean advertsBean);
    }
}
