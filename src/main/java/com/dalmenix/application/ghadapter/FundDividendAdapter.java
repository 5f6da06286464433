/*
 * Fills a ListView with a fund's dividend and split events, one row each, with the date and amount
 * placed in one of two column pairs depending on event_type. The list comes from the constructor
 * or setData, and getView reuses row views through a holder stored in each view's tag.
 */
package com.dalmenix.application.ghadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalmenix.application.ghapibean.FundDetalisDividendOrSplitBean;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.bratalio.app.R;

import java.util.List;

public class FundDividendAdapter extends BaseAdapter {
    private Context context;
    private List<FundDetalisDividendOrSplitBean> mFundDetalisDividendOrSplitBeans;

    public FundDividendAdapter(Context context, List<FundDetalisDividendOrSplitBean> mFundDetalisDividendOrSplitBeans) {
        this.context = context;
        this.mFundDetalisDividendOrSplitBeans = mFundDetalisDividendOrSplitBeans;
    }

    /**
     * Only the reference is stored and no refresh is triggered, so the caller must call
     * notifyDataSetChanged afterwards.
     */
    public void setData(List<FundDetalisDividendOrSplitBean> mFundDetalisDividendOrSplitBeans) {
        this.mFundDetalisDividendOrSplitBeans = mFundDetalisDividendOrSplitBeans;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is not reached with a null list.
        return mFundDetalisDividendOrSplitBeans == null ? 0 : mFundDetalisDividendOrSplitBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return mFundDetalisDividendOrSplitBeans == null ? null : mFundDetalisDividendOrSplitBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        HomeFundItemHolder homeFundItemHolder;
        // A fresh view is inflated without a parent and its holder is kept in the tag; a recycled
        // view gets its holder back from that tag.
        if (view == null) {
            view = View.inflate(context, R.layout.fund_dividend_item, null);
            homeFundItemHolder = new HomeFundItemHolder();
            homeFundItemHolder.fund_dividend_tv_dividend_1 = (TextView) view.findViewById(R.id.fund_dividend_tv_dividend_1);
            homeFundItemHolder.fund_dividend_tv_dividend_2 = (TextView) view.findViewById(R.id.fund_dividend_tv_dividend_2);
            homeFundItemHolder.fund_dividend_tv_day_1 = (TextView) view.findViewById(R.id.fund_dividend_tv_day_1);
            homeFundItemHolder.fund_dividend_tv_day_2 = (TextView) view.findViewById(R.id.fund_dividend_tv_day_2);
            view.setTag(homeFundItemHolder);
        } else {
            homeFundItemHolder = (HomeFundItemHolder) view.getTag();
        }
        FundDetalisDividendOrSplitBean data = mFundDetalisDividendOrSplitBeans.get(i);
        // event_type must be non-null. "DIVIDEND" fills the second column pair, and any other
        // value is shown as a split in the first pair.
        if (data.event_type.equals("DIVIDEND")) {
            // Each branch sets text and background on both sides, because a recycled row may still
            // carry the other event type's content.
            homeFundItemHolder.fund_dividend_tv_dividend_1.setBackgroundColor(context.getResources().getColor(R.color.bg_00000000));
            homeFundItemHolder.fund_dividend_tv_dividend_2.setBackgroundResource(R.drawable.fund_dividend_dividend_bg);
            // Shows the per-unit dividend to 4 decimal places, followed by the currency unit.
            homeFundItemHolder.fund_dividend_tv_dividend_2.setText("单位分红 " + (GHStringUtils.DecimalNumberParse(data.dividend, 4)) + "元");
            homeFundItemHolder.fund_dividend_tv_dividend_1.setText("");
            // The day string is parsed as ISO 8601 and then formatted in medium style.
            String string = GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(data.day));
            homeFundItemHolder.fund_dividend_tv_day_2.setText(string);
            homeFundItemHolder.fund_dividend_tv_day_1.setText("");
        } else {
            homeFundItemHolder.fund_dividend_tv_dividend_2.setBackgroundColor(context.getResources().getColor(R.color.bg_00000000));
            homeFundItemHolder.fund_dividend_tv_dividend_1.setBackgroundResource(R.drawable.fund_dividend_split_bg);
            // Shows the split as "1:x", with x to 4 decimal places.
            homeFundItemHolder.fund_dividend_tv_dividend_1.setText("折分比例 1:" + (GHStringUtils.DecimalNumberParse(data.split_ratio, 4)));
            homeFundItemHolder.fund_dividend_tv_dividend_2.setText("");
            String string = GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(data.day));
            homeFundItemHolder.fund_dividend_tv_day_1.setText(string);
            homeFundItemHolder.fund_dividend_tv_day_2.setText("");
        }

        return view;
    }

    class HomeFundItemHolder {
        private TextView fund_dividend_tv_dividend_1, fund_dividend_tv_day_1, fund_dividend_tv_dividend_2, fund_dividend_tv_day_2;
    }
}
