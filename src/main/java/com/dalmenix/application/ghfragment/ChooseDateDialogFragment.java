/*
 * Shows a two-wheel picker. The first wheel lists each bean's valueFirst, and the second lists the
 * valueTwo strings of the bean chosen in the first. A caller builds it with newInstance(list) and
 * sets a BtnCallBack. initData then reads the list back from the arguments, fills both wheels and
 * attaches the listeners. A change on the first wheel reloads the second, and every change
 * rewrites the title as the two selected strings joined together. Confirm sends both strings and
 * both indexes to the callback, and cancel notifies it; each then dismisses, and the dialog cannot
 * be cancelled by back press or an outside tap.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghcustomview.WheelView;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.mvp.fragment.GHDialogFragment;
import com.bratalio.app.R;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * des：时间组件
 */
public class ChooseDateDialogFragment extends GHDialogFragment {


    /**
     * Arguments key that holds the list of ChooseDateDialogFragmentBean.
     */
    public static final String ARGUMENT = "argument";

    /**
     * The list goes into the fragment arguments as a Serializable, which is why
     * ChooseDateDialogFragmentBean implements Serializable; initData reads it back from there.
     */
    public static ChooseDateDialogFragment newInstance(ArrayList<? extends ChooseDateDialogFragmentBean> list) {
        ChooseDateDialogFragment fragment = new ChooseDateDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARGUMENT, list);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * One entry per first-wheel item, in the same order as the labels in keyList.
     */
    private ArrayList<ChooseDateDialogFragmentBean> chooseDateDialogFragmentBeanArrayList;

    TextView tvTitle;
    View vLineTitle;
    WheelView wvYearMonth;
    WheelView wvData;
    View vLineDate;
    TextView tvCancle;
    TextView tvConfirm;

    /**
     * The labels shown on the first wheel, one valueFirst per bean.
     */
    private ArrayList<String> keyList;
    /**
     * Set to the first bean in initData and replaced by OnClickByKey whenever the first wheel
     * changes.
     */
    private ChooseDateDialogFragmentBean chooseBean;
    private BtnCallBack btnCallBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar and a translucent theme, so only the layout's own views are visible.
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

    /**
     * setCancelable(false) comes before the data check, so the only ways out are the two buttons
     * or the dismiss below when data is missing.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        this.setCancelable(false);
        showContent();
        chooseDateDialogFragmentBeanArrayList
                = (ArrayList<ChooseDateDialogFragmentBean>) getArguments().getSerializable(ARGUMENT);
        keyList = new ArrayList<>();
        // A null or empty list is logged and the dialog dismisses itself, leaving the wheels
        // unfilled.
        if (chooseDateDialogFragmentBeanArrayList != null && chooseDateDialogFragmentBeanArrayList.size() > 0) {
            chooseBean = chooseDateDialogFragmentBeanArrayList.get(0);
            for (ChooseDateDialogFragmentBean bean : chooseDateDialogFragmentBeanArrayList) {
                keyList.add(bean.valueFirst);
            }
            // OnClickByKey subtracts 1 from the index it receives before looking up a bean, which
            // lines up with the offset of 1 set here.
            wvYearMonth.setOffset(1);
            wvData.setOffset(1);
            wvYearMonth.setItems(keyList);
            wvData.setItems(chooseDateDialogFragmentBeanArrayList.get(0).valueTwo);
            wvYearMonth.setOnWheelViewListener(new OnClickByKey());
            wvData.setOnWheelViewListener(new OnClickByValue());
            // The title is simply the two selections joined together: a first item "A" with second
            // item "x" gives "Ax".
            tvTitle.setText(wvYearMonth.getSeletedItem() + wvData.getSeletedItem());
        } else {
            L.i("ChooseDateDialogFragment data is null");
            dismiss();
        }
    }

    public void setBtnCallBack(BtnCallBack btnCallBack) {
        this.btnCallBack = btnCallBack;
    }

    /**
     * The callback hears about the cancel before the dialog goes away.
     */
    public void cancle(View view) {
        if (btnCallBack != null) {
            btnCallBack.cancle();
        }
        dismiss();
    }


    /**
     * If reading the wheels or running the callback throws, the message is logged and dismiss is
     * skipped, so the dialog stays open.
     */
    public void confim(View view) {
        try {
            if (btnCallBack != null) {
                btnCallBack.confirm(wvYearMonth.getSeletedItem(), wvData.getSeletedItem(), wvYearMonth
                        .getSeletedIndex(), wvData.getSeletedIndex());
            }
            dismiss();
        } catch (Exception e) {
            L.i("chooseDate" + e.getMessage());
        }
    }

    /**
     * valueFirst is one first-wheel label, and valueTwo holds the second-wheel labels shown while
     * that label is selected.
     */
    public static class ChooseDateDialogFragmentBean implements Serializable {
        public String valueFirst;
        public ArrayList<String> valueTwo;
    }


    /**
     * Example: an index of 2 selects the bean at list position 1. Its valueTwo replaces the second
     * wheel's items, the second wheel jumps back to its first entry, and the title is rebuilt.
     */
    public class OnClickByKey extends WheelView.OnWheelViewListener {
        public void onSelected(int selectedIndex, String item) {
            ChooseDateDialogFragmentBean bean = chooseDateDialogFragmentBeanArrayList.get(selectedIndex - 1);
            if (bean != null) {
                chooseBean = bean;
                wvData.setItems(bean.valueTwo);
                wvData.setSeletion(0);
                tvTitle.setText(wvYearMonth.getSeletedItem() + wvData.getSeletedItem());
            }
        }
    }

    /**
     * Only rewrites the title; it checks tvTitle for null because it may fire when the view is no
     * longer bound.
     */
    public class OnClickByValue extends WheelView.OnWheelViewListener {
        public void onSelected(int selectedIndex, String item) {
            if (tvTitle != null) {
                tvTitle.setText(wvYearMonth.getSeletedItem() + wvData.getSeletedItem());
            }
        }
    }

    /**
     * confirm receives the two selected strings and their indexes as the wheels report them.
     */
    public interface BtnCallBack {
        void cancle();

        void confirm(String value1, String value2, int selectedIndexFirst, int seletedIndexTwo);
    }

    @Override
    public boolean fragmentState() {
        return false;
    }
}
