/*
 * Feeds a spinner from a list of bank beans, showing each entry's name and description in an
 * item_spinner_bank row; getItem returns the name string rather than the bean.
 */
package com.dalmenix.application.ghadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalmenix.application.ghbean.SpinnerBankbean;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import java.util.List;

public class SpinnerBankAdapter extends BaseAdapter {
    private Context mContext;
    private List<SpinnerBankbean> mList;
    private boolean isUpdate;

    public SpinnerBankAdapter(Context context, List<SpinnerBankbean> list, boolean isUpdate) {
        this.mContext = context;
        this.mList = list;
        this.isUpdate = isUpdate;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }


    @Override
    public String getItem(int i) {
        return mList.get(i).name;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        // Inflates a new row on every call rather than reusing the passed-in view.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_spinner_bank, null);
        if (view != null) {
            TextView tv_mSpinnerBank = (TextView) view.findViewById(R.id.tv_spinner_bank);
            TextView tv_mSpinnerBankDis = (TextView) view.findViewById(R.id.tv_spinner_bank_dis);
            // When isUpdate is set, the name text is drawn in the text_d0d0d0 colour; otherwise it
            // keeps the layout's own colour, while the description is never recoloured.
            if (isUpdate) {
                tv_mSpinnerBank.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_d0d0d0));
            }
            tv_mSpinnerBank.setText(mList.get(position).name);
            tv_mSpinnerBankDis.setText(mList.get(position).description);
        }
        return view;
    }
}
