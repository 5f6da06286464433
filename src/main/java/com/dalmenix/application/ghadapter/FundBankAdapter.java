/*
 * Lists the bank cards and other pay sources offered for a fund purchase, each built from a
 * FundPurchaseItemBean. A tick marks the selected entry, chosen by matching the bankId passed to
 * setData against each item's uid. A row shows either an available balance with a local icon or
 * the card's per-transaction and daily limits with its remote bank icon, plus a fee discount
 * unless it is the pay assistant entry. Row clicks go to onClick, which sends the view and its
 * tagged position to the registered OnItemClickListener. setData must run before the RecyclerView
 * asks for the count, and it does not notify.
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

public class FundBankAdapter extends RecyclerView.Adapter<FundBankAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Read directly by every bind and by getBankLimit; getItemCount does not check it for null.
     */
    private List<FundPurchaseItemBean> mList;
    /**
     * bankId is matched against each item's uid; isCrash is a String compared with each item's
     * is_checked, separate from the bean's boolean isCrash.
     */
    private String bankId, isCrash;
    private Context mContext;

    /**
     * The context is used only as the Glide request context for the bank icons.
     */
    public FundBankAdapter(Context context) {
        mContext = context;
    }

    //声明定义的接口
    private FundBankAdapter.OnItemClickListener mOnItemClickListener = null;

    @Override
    public FundBankAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //这个方法用于初始化我们之前定义的ViewHolder的以及它的视图，并且把ViewHolder返回
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_fund_bank, parent, false);
        FundBankAdapter.ViewHolder holder = new FundBankAdapter.ViewHolder(v);
        //把View实例传递给ViewHolder
        v.setOnClickListener(this);     //这里为传递过来的View实例单独设置了单击事件
        return holder;
    }

    @Override
    public void onBindViewHolder(FundBankAdapter.ViewHolder holder, final int position) {
        //这个方法对RecyclerView进行即将显示的数据绑定
        //你可以在这里这里对视图进行修改、更新状态或是为View对象绑定数据
        //数据绑定的工作在这里进行，在初始化阶段便不需要关心视图和数据关联的问题

        if (StringUtils.isNotEmpty(bankId)) {
            if (bankId.equals(mList.get(position).uid)) {
                if (mList.get(position).isPayAssisant) {
                    holder.ivPurchasebankused.setVisibility(View.VISIBLE);
                } else {
                    // isCrash must not be null when bankId matches a row that is not the pay
                    // assistant, because equals is called on it.
                    if (isCrash.equals(mList.get(position).is_checked)) {
                        holder.ivPurchasebankused.setVisibility(View.VISIBLE);
                    } else {
                        holder.ivPurchasebankused.setVisibility(View.GONE);
                    }
                }
            } else {
                holder.ivPurchasebankused.setVisibility(View.GONE);
            }
        } else {
            holder.ivPurchasebankused.setVisibility(View.GONE);
        }

        // Pay assistant rows hide the divider and both fee texts. Other rows show the discount
        // followed by the literal 折; a discount of 8 shows 8折.
        if (mList.get(position).isPayAssisant) {
            holder.vFundPurchaseBank.setVisibility(View.GONE);
            holder.tvFundPurchaseBankFee.setVisibility(View.GONE);
            holder.tvFundPurchaseBankFeeDes.setVisibility(View.GONE);
        } else {
            holder.vFundPurchaseBank.setVisibility(View.VISIBLE);
            holder.tvFundPurchaseBankFeeDes.setVisibility(View.VISIBLE);
            holder.tvFundPurchaseBankFee.setVisibility(View.VISIBLE);
            holder.tvFundPurchaseBankFee.setText(mList.get(position).discount + "折");
        }

        holder.tvPurchasebankName.setText(mList.get(position).bankName);
        // Rows whose bean isCrash is true show the available amount through the
        // super_fund_purchase_available string and the discount icon; other rows show the limits
        // from getBankLimit and hide the icon.
        if (mList.get(position).isCrash) {
            holder.tvFundPurchaseBankAmount.setText(GHHelper.getInstance().getString(R.string.super_fund_purchase_available, GHStringUtils.getDoubleToString(mList.get(position).availableAmount)));
            holder.ivPurchaseFundBankDiscount.setVisibility(View.VISIBLE);
        } else {
            holder.tvFundPurchaseBankAmount.setText(getBankLimit(position));
            holder.ivPurchaseFundBankDiscount.setVisibility(View.GONE);

        }
        // dontAnimate turns off Glide's transition animation, so a reused row swaps icons without
        // a fade. The same isCrash flag picks a local drawable or the remote bankIcon.
        RequestOptions options = new RequestOptions();
        options.dontAnimate();
        if (mList.get(position).isCrash) {
            GHHelper.getGlideHelper().with(mContext)
                    .load(R.drawable.fund_redeem_crash)
                    .apply(options)
                    .into(holder.ivFundBankIcon);

        } else {
            GHHelper.getGlideHelper().with(mContext)
                    .load(mList.get(position).bankIcon)
                    .apply(options)
                    .into(holder.ivFundBankIcon);

        }


        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Has no null check, so setData must be called before the adapter is attached.
        return mList.size();
    }

    //自定义的ViewHolder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvPurchasebankName, tvFundPurchaseBankAmount, tvFundPurchaseBankFee, tvFundPurchaseBankFeeDes;
        public ImageView ivFundBankIcon, ivPurchasebankused, ivPurchaseFundBankDiscount;
        public View vFundPurchaseBank;


        public ViewHolder(View itemView) {
            super(itemView);
            //初始化View
            tvPurchasebankName = (TextView) itemView.findViewById(R.id.tv_purchase_bank_name);
            ivFundBankIcon = (ImageView) itemView.findViewById(R.id.iv_fund_bank_icon);
            ivPurchasebankused = (ImageView) itemView.findViewById(R.id.iv_purchase_bank_used);
            tvFundPurchaseBankAmount = (TextView) itemView.findViewById(R.id.fund_purchase_bank_amount);
            ivPurchaseFundBankDiscount = (ImageView) itemView.findViewById(R.id.iv_purchase_fund_bank_discount);
            tvFundPurchaseBankFee = (TextView) itemView.findViewById(R.id.tv_fund_purchase_bank_fee);
            tvFundPurchaseBankFeeDes = (TextView) itemView.findViewById(R.id.tv_fund_purchase_bank_fee_des);
            vFundPurchaseBank = (View) itemView.findViewById(R.id.v_fund_purchase_bank);
        }
    }

    public void setOnItemClickListener(FundBankAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * /设置newList数据
     *
     * @param newList
     */
    public void setData(List<FundPurchaseItemBean> newList, String bankId, String isCrash) {
        this.mList = newList;
        this.bankId = bankId;
        this.isCrash = isCrash;
    }

    @Override
    public void onClick(View view) {
        // The tag always holds an Integer because onBindViewHolder sets it on every row before it
        // can be clicked.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Builds the limits text from singleAmount and dayAmount by the same rules, then fills both
     * into the bank_limit_all format, per-transaction amount first and daily amount second.
     */
    public String getBankLimit(int position) {
        String singleLimit = "";
        String dayLimit = "";
        // The 10000 test runs before the 1000 test, so 20000 becomes 20 followed by R.string.wan
        // rather than 20 with R.string.qian. 12000 fails the 10000 test and gives 12 with
        // R.string.qian.
        if (mList.get(position).singleAmount >= 10000
                && mList.get(position).singleAmount % 10000 == 0) {
            singleLimit = GHStringUtils.DecimalNumberParse(mList.get(position).singleAmount / 10000 + "", 0) + GHHelper.getInstance().getString(R.string.wan);
        } else if (mList.get(position).singleAmount >= 1000
                && mList.get(position).singleAmount % 1000 == 0) {
            singleLimit = GHStringUtils.DecimalNumberParse(mList.get(position).singleAmount / 1000 + "", 0) + GHHelper.getInstance().getString(R.string.qian);
        } else {
            // Amounts under 1000 or not evenly divisible, such as 2500, 10500 or 0, are printed in
            // full followed by R.string.yuan.
            singleLimit = mList.get(position).singleAmount + GHHelper.getInstance().getString(R.string.yuan);
        }

        // The daily limit follows the same order: exact multiples of 10000 first, then of 1000,
        // then the full amount.
        if (mList.get(position).dayAmount >= 10000
                && mList.get(position).dayAmount % 10000 == 0) {
            dayLimit = GHStringUtils.DecimalNumberParse(mList.get(position).dayAmount / 10000 + "", 0) + GHHelper.getInstance().getString(R.string.wan);
        } else if (mList.get(position).dayAmount >= 1000
                && mList.get(position).dayAmount % 1000 == 0) {
            dayLimit = GHStringUtils.DecimalNumberParse(mList.get(position).dayAmount / 1000 + "", 0) + GHHelper.getInstance().getString(R.string.qian);
        } else {
            dayLimit = mList.get(position).dayAmount + GHHelper.getInstance().getString(R.string.yuan);
        }
        return String.format(GHHelper.getInstance().getString(R.string.bank_limit_all), singleLimit, dayLimit);
    }

}
