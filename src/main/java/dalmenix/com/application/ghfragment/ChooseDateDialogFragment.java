/*
 * Presents a two-level picker in a translucent, non-cancelable dialog. The first wheel lists each
 * bean's valueFirst label, and the second wheel lists the valueTwo entries of the bean chosen in
 * the first. Turning the first wheel swaps the second wheel's items and resets it to its first
 * entry. Each change rewrites the title as the two selected items joined together. Confirm hands
 * both selected items and their indices to a BtnCallBack, and cancel just notifies it; both then
 * close the dialog. The bean list arrives through newInstance as a serializable argument.
 */
package dalmenix.com.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bratalio.app.R;

import dalmenix.com.application.ghcustomview.WheelView;
import dalmenix.com.framework.common.log.L;
import dalmenix.com.framework.mvp.fragment.GHDialogFragment;

import java.io.Serializable;
import java.util.ArrayList;

public class ChooseDateDialogFragment extends GHDialogFragment {

    public static final String ARGUMENT = "argument";
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.v_line_title)
    View vLineTitle;
    @InjectView(R.id.wv_year_month)
    WheelView wvYearMonth;
    @InjectView(R.id.wv_data)
    WheelView wvData;
    @InjectView(R.id.v_line_date)
    View vLineDate;
    @InjectView(R.id.tv_cancle)
    TextView tvCancle;
    @InjectView(R.id.tv_confirm)
    TextView tvConfirm;


    private BtnCallBack btnCallBack;
    /**
     * Each bean pairs one first-wheel label with its own list of second-wheel items. The list
     * order matches the order of the first wheel's items.
     */
    private ArrayList<ChooseDateDialogFragmentBean> chooseDateDialogFragmentBeanArrayList;

    /**
     * Holds the bean whose items the second wheel shows. It starts as the first bean and changes
     * in OnClickByKey.
     */
    private ChooseDateDialogFragmentBean chooseBean;
    /**
     * Labels for the first wheel, one per bean in the same order.
     */
    private ArrayList<String> keyList;


    public static ChooseDateDialogFragment newInstance(ArrayList<? extends ChooseDateDialogFragmentBean> argument) {
        ChooseDateDialogFragment f = new ChooseDateDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT, argument);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_choose_date;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setCancelable(false);
        showContent();
        // A null or empty list goes to the else branch, which logs and closes the dialog at once.
        chooseDateDialogFragmentBeanArrayList = (ArrayList<ChooseDateDialogFragmentBean>) getArguments().getSerializable(ARGUMENT);
        keyList = new ArrayList<String>();
        if (chooseDateDialogFragmentBeanArrayList != null && chooseDateDialogFragmentBeanArrayList.size() > 0) {
            chooseBean = chooseDateDialogFragmentBeanArrayList.get(0);
            for (ChooseDateDialogFragmentBean item : chooseDateDialogFragmentBeanArrayList) {
                keyList.add(item.valueFirst);
            }

            wvYearMonth.setOffset(1);
            wvData.setOffset(1);
            wvYearMonth.setItems(keyList);
            wvData.setItems(chooseDateDialogFragmentBeanArrayList.get(0).valueTwo);
            wvYearMonth.setOnWheelViewListener(new OnClickByKey());
            wvData.setOnWheelViewListener(new OnClickByValue());
            // The title is the two selected texts joined with no separator, so first item B and
            // second item x give Bx.
            tvTitle.setText(new StringBuilder().append(wvYearMonth.getSeletedItem()).append(wvData.getSeletedItem()));
        } else {
            L.i("ChooseDateDialogFragment data is null");
            dismiss();
        }

    }

    @Override
    public boolean fragmentState() {
        return false;
    }


    /**
     * The callback is optional. Without one, both buttons still close the dialog.
     */
    public void setBtnCallBack(BtnCallBack btnCallBack) {
        this.btnCallBack = btnCallBack;
    }

    @OnClick(R.id.tv_cancle)
    public void cancle(View view) {
        if (btnCallBack != null) {
            btnCallBack.cancle();
        }
        dismiss();
    }

    @OnClick(R.id.tv_confirm)
    public void confim(View view) {
        // If the callback throws, the exception is logged and dismiss is skipped, so the dialog
        // stays open.
        try {
            if (btnCallBack != null) {
                btnCallBack.confirm(wvYearMonth.getSeletedItem(),wvData.getSeletedItem(),wvYearMonth.getSeletedIndex(),wvData.getSeletedIndex());
            }
            dismiss();
        } catch (Exception e) {
            L.i("chooseDate" + e.getMessage());
        }

    }

    public class OnClickByValue extends WheelView.OnWheelViewListener {
        @Override
        public void onSelected(int selectedIndex, String item) {
            // tvTitle is null once the injector's reset has run, so a late wheel event is dropped.
            if (tvTitle != null) {
                tvTitle.setText(new StringBuilder().append(wvYearMonth.getSeletedItem()).append(wvData.getSeletedItem()));
            }
        }
    }

    public class OnClickByKey extends WheelView.OnWheelViewListener {
        @Override
        public void onSelected(int selectedIndex, String item) {
            // the wheel has an offset of 1, so the selected index is shifted by one
            ChooseDateDialogFragmentBean chooseDateDialogFragmentBean = chooseDateDialogFragmentBeanArrayList.get(selectedIndex-1);

            if (chooseDateDialogFragmentBean != null) {
                // The selection returns to the first entry of the new list, so the title and any
                // later confirm use an item from the newly chosen bean.
                chooseBean = chooseDateDialogFragmentBean;
                wvData.setItems(chooseDateDialogFragmentBean.valueTwo);
                wvData.setSeletion(0);
                tvTitle.setText(new StringBuilder().append(wvYearMonth.getSeletedItem()).append(wvData.getSeletedItem()));
            }
        }
    }


    /**
     * Serializable so a list of these can travel in the fragment's argument Bundle.
     */
    public static class ChooseDateDialogFragmentBean implements Serializable {
        public String valueFirst;
        public ArrayList<String> valueTwo;
    }


    /**
     * confirm receives the two selected texts plus their wheel indices, as getSeletedIndex reports
     * them.
     */
    public interface BtnCallBack {
        void cancle();
        void confirm(String yearMonth, String date,int containerIndex,int valueIndex);
    }

}
