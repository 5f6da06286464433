/*
 * Backs a RecyclerView list of payout choices for a fund redemption, where each row shows an icon,
 * a name and an available amount. A marker appears on the row whose uid equals bankId and whose
 * is_checked equals isCrash. setData must run before the list is laid out, because getItemCount
 * and onBindViewHolder read mList without a null check. Each bound row stores its position as the
 * view tag; the shared onClick reads that tag back for the listener. getBankLimit turns an item's
 * single and daily limits into one text using ten-thousand, thousand or plain units.
 */
package com.dalmenix.application.ghadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.dalmenix.application.ghbean.FundPurchaseItemBean;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class FundRedeemBankAdapter extends RecyclerView.Adapter<FundRedeemBankAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Supplied by setData and read by binding, counting and getBankLimit; it is never null-checked
     * here.
     */
    private List<FundPurchaseItemBean> mList;
    private OnItemClickListener mOnItemClickListener = null;
    private Context mContext;
    /**
     * Uid of the row to mark; it is compared against each item's uid during binding.
     */
    private String bankId;
    /**
     * Compared with each item's is_checked, so it must be non-null whenever bankId is non-empty.
     */
    private String isCrash;

    public FundRedeemBankAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public FundRedeemBankAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_redeem_fund_bank, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        // The adapter itself is the one click handler for every row, so the clicked row's position
        // comes from its tag rather than a captured variable.
        v.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        RequestOptions options = new RequestOptions();
        options.dontAnimate();
        // Items flagged isCrash get a bundled drawable and ignore bankIcon; the other items load
        // bankIcon.
        if(mList.get(position).isCrash) {
            GHHelper.getGlideHelper().with(mContext).load(R.drawable.fund_redeem_crash).apply(options).into(holder.ivFundBankIcon);
        }else {
            GHHelper.getGlideHelper().with(mContext).load(mList.get(position).bankIcon).apply(options).into(holder.ivFundBankIcon);
        }
        // When bankId is null or empty, this block is skipped and the marker's visibility is not
        // set on this bind.
        if(StringUtils.isNotEmpty(bankId)) {//银行id不为空
            if (bankId.equals(mList.get(position).uid) ) {
                // Both the uid and the is_checked value must match for the marker to show; a uid
                // match alone hides it.
                if( isCrash.equals(mList.get(position).is_checked) ) {//喜点互斥,如果银行id相同但是都同为不为喜点
                    holder.ivPurchasebankused.setVisibility(View.VISIBLE);
                } else {
                    holder.ivPurchasebankused.setVisibility(View.GONE);
                }
            } else {//如果银行id不为空,但是银行id不相同
                holder.ivPurchasebankused.setVisibility(View.GONE);
            }
        }
        if(mList.get(position).isCrash) {
            holder.tvPurchasebankName.setText(mList.get(position).bankName);

            holder.tvFundPurchaseBankAmount.setText(GHHelper.getInstance()
                    .getString(R.string.super_fund_redeem_available, GHStringUtils.getDoubleToString(mList
                            .get(position).availableAmount)));
        } else {
            holder.tvPurchasebankName.setText(mList.get(position).bankName);
            holder.tvFundPurchaseBankAmount.setText(GHHelper.getInstance()
                    .getString(R.string.super_fund_redeem_available, GHStringUtils.getDoubleToString(mList
                            .get(position).availableAmount)));
        }
        // Refreshed on every bind so that a recycled row reports its current position when
        // clicked.
        holder.itemView.setTag(position);
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }



    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvPurchasebankName;
        public ImageView ivFundBankIcon;
        public ImageView ivPurchasebankused;
        public TextView tvFundPurchaseBankAmount;

        public ViewHolder(View v) {
            super(v);
            tvPurchasebankName = v.findViewById(R.id.tv_purchase_bank_name);
            ivFundBankIcon = v.findViewById(R.id.iv_fund_bank_icon);
            ivPurchasebankused = v.findViewById(R.id.iv_purchase_bank_used);
            tvFundPurchaseBankAmount = v.findViewById(R.id.fund_purchase_bank_amount);
        }
    }

    /**
     * 将数据与控件绑定
     */
    public void setData(List<FundPurchaseItemBean> mList, String bankId, String isCrash) {
        this.mList = mList;
        this.bankId = bankId;
        this.isCrash = isCrash;
    }

    @Override
    public void onClick(View v) {
        //注意这里使用getTag方法获取position
        if (mOnItemClickListener != null) {
            // The tag was stored as an int by onBindViewHolder, so this cast unboxes it; a view
            // bound by another adapter would have no such tag.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
        // Analytics tracking runs whether or not a listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public String getBankLimit(int position){
        String singleLimit ;
        // Example: 50000 is at least 10000 and divides evenly, so 50000 / 10000 is passed to
        // DecimalNumberParse with 0 and gets the wan suffix; 3000 fails the first test and gets
        // qian from 3000 / 1000; 2500 passes neither and is shown raw with yuan.
        if(mList.get(position).singleAmount >= 10000 && ((mList.get(position).singleAmount % 10000) == 0)){
            singleLimit = GHStringUtils.DecimalNumberParse(mList.get(position).singleAmount / 10000 + "",0) + GHHelper.getInstance().getString(R.string.wan);
        }else if(mList.get(position).singleAmount >= 1000 && ((mList.get(position).singleAmount % 1000) == 0)){
            singleLimit = GHStringUtils.DecimalNumberParse(mList.get(position).singleAmount / 1000 + "",0) + GHHelper.getInstance().getString(R.string.qian);
        }else {
            singleLimit = mList.get(position).singleAmount + GHHelper.getInstance().getString(R.string.yuan);
        }
        String dayLimit;
        // Same three-way choice as the single limit, applied to the daily amount.
        if(mList.get(position).dayAmount >= 10000 && ((mList.get(position).dayAmount % 10000) == 0)){
            dayLimit = GHStringUtils.DecimalNumberParse(mList.get(position).dayAmount / 10000 + "",0) + GHHelper.getInstance().getString(R.string.wan);
        }else if(mList.get(position).dayAmount >= 1000 && ((mList.get(position).dayAmount % 1000) == 0)){
            dayLimit = GHStringUtils.DecimalNumberParse(mList.get(position).dayAmount / 1000 + "",0) + GHHelper.getInstance().getString(R.string.qian);
        }else {
            dayLimit = mList.get(position).dayAmount + GHHelper.getInstance().getString(R.string.yuan);
        }
        // The bank_limit_all format takes the single limit first and the daily limit second.
        return String.format(GHHelper.getInstance().getString(R.string.bank_limit_all), singleLimit, dayLimit);
    }


}
