/*
 * Fund search screen. Typed text is trimmed, compared with the last query and checked by character
 * type and length, then sent to the presenter, whose results return through setSearchData. While
 * no results are shown, a tag cloud of hot funds from getHotFund is displayed instead. Paging
 * keeps the query in mCodeStr and the page number in page, and asks for a further page only when
 * the last result filled PAGE_SIZE rows. Cancel hides the keyboard and closes the screen after a
 * 200 ms delay, using a background thread and the handler.
 */
package com.dalmenix.application.ghactivity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalmenix.application.ghactivityipresenter.ObtainFundAssessmentIPresenter;
import com.dalmenix.application.ghactivityiview.ObtainFundAssessmentIview;
import com.dalmenix.application.ghactivitypresenter.ObtainFundAssessmentPresenter;
import com.dalmenix.application.ghadapter.RecommendFundItemAdapter;
import com.dalmenix.application.ghbean.FundInfoBean;
import com.dalmenix.application.ghbean.HotFundBean;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.RegularUtils;
import com.dalmenix.application.other.CustomLoadMoreView;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

//省钱 - 获取基金评估
@Presenter(value = ObtainFundAssessmentPresenter.class)
public class ObtainFundAssessmentActivity extends GHABActivity<ObtainFundAssessmentIPresenter> implements ObtainFundAssessmentIview, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Rows expected per page; a page with fewer rows means there are no more pages.
     */
    public static final int PAGE_SIZE = 20;

    private int mPosition;
    private FundInfoBean fundInfoBean;
    private List<FundInfoBean> mFundInfoBeans;
    private String mFund_code;
    private LoadingDialogFragment fragment;
    /**
     * Latest text reported by onTextChanged; search checks this length, not the length of the
     * trimmed string.
     */
    private CharSequence temp;
    private RecommendFundItemAdapter mAdapter;

    private TextView popup_tv_cancel;
    private RecyclerView mListView;
    private EditText popup_et_code;
    private LinearLayout activity_faq_ll;//下面的描述和热点纹理
    private TagFlowLayout mTagFlowLayout;
    private List<HotFundBean> mHotFundBeans;

    /**
     * Size of the most recent non-empty result page, compared with PAGE_SIZE in
     * onLoadMoreRequested.
     */
    private int mCurrentCounter;

    /**
     * Reset to 1 for each new query and incremented for each load-more request.
     */
    private int page = 1;

    private String mCodeStr;

    /**
     * Last query that got past the trim step, so repeated text events with the same text do not
     * search again; it starts empty.
     */
    private String string = "";


    @Override
    public int actionBarLayoutID() {
        return R.layout.activity_fund_assessment_query;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The views must be found first, because setUpView and setListener use them.
        findViewId();
        setUpView();
        setListener();
    }

    protected void findViewId() {
        popup_tv_cancel = (TextView) findViewById(R.id.popup_tv_cancel);
        mListView = (RecyclerView) findViewById(R.id.activity_faq_listview);
        popup_et_code = (EditText) findViewById(R.id.popup_et_code);
        activity_faq_ll = (LinearLayout) findViewById(R.id.activity_faq_ll);
        mTagFlowLayout = (TagFlowLayout) findViewById(R.id.activity_faq_sexangleView);
    }

    protected void setUpView() {
        mListView.setVisibility(View.GONE);
        mListView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty; rows arrive only through setSearchData.
        mAdapter = new RecommendFundItemAdapter(null);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(this, mListView);

        mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mListView.setAdapter(mAdapter);
        // Only one hot-fund tag can be selected at a time.
        mTagFlowLayout.setMaxSelectCount(1);

        //输入框自动获取焦点并弹出键盘
        showOrDimiss(true);

        // The hot funds arrive later through ShowSexangleListView.
        getPresenter().getHotFund();
    }

    //热点纹理
    @Override
    public void ShowSexangleListView(List<HotFundBean> mHotFundBeans) {
        // The list is kept so that the tag click listener looks up the bean by position in the
        // current list.
        this.mHotFundBeans = mHotFundBeans;
        final LayoutInflater inflater = LayoutInflater.from(this);
        mTagFlowLayout.setBottom(GHAppUtils.dip2px(this, 10));
        mTagFlowLayout.setAdapter(new TagAdapter<HotFundBean>(this.mHotFundBeans) {
            @Override
            public View getView(FlowLayout parent, int position, HotFundBean textBean) {
                View view = inflater.inflate(R.layout.adapter_sexangle_item_style,
                        mTagFlowLayout, false);
                TextView tv = (TextView) view.findViewById(R.id.adapter_text);
                // A null bean or name leaves the inflated text view with its layout default.
                if (textBean != null && textBean.name != null) {
                    tv.setText(textBean.name);
                }
                return view;
            }
        });

        // Tapping a tag opens that fund's ym_url; returning true marks the click as handled.
        mTagFlowLayout.setOnTagClickListener((view, position, parent) -> {
            GHAppUtils.urlGoActivity(ObtainFundAssessmentActivity.this.mHotFundBeans.get(position).ym_url, false);
            return true;
        });
    }

    protected void setListener() {
        popup_tv_cancel.setOnClickListener(this);
        // Enter on key-up hides the keyboard and searches. Returning false lets the field handle
        // the key as well, and the equality check in search stops a duplicate request.
        popup_et_code.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(ObtainFundAssessmentActivity.this.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                search();
            }
            return false;
        });
        popup_et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit runs search, including the one caused by search's own setText call.
                search();
            }
        });

        mListView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Tapping a result opens its ym_url; a null item is ignored.
                FundInfoBean bean = (FundInfoBean) adapter.getItem(position);
                if (bean != null) {
                    GHAppUtils.urlGoActivity(bean.ym_url, false);
                }
            }
        });
    }

    /**
     * If the text has leading or trailing spaces, it is replaced with the trimmed text and the
     * method returns. setText fires the watcher again, which updates temp and calls search again
     * with the trimmed text, so the cursor lands at the end.
     */
    private void search() {
        String str = popup_et_code.getText().toString().trim();
        if (!str.equals(popup_et_code.getText().toString())) {
            popup_et_code.setText(str);
            //保证光标位置不后移
            popup_et_code.setSelection(temp.length());
            return;
        }


        // Same text as the last query: nothing is requested.
        if (string.equals(str)) {
            string = str;
            return;
        }
        string = str;
        //第一步判断长度，如果小于2则不搜索
        if (temp.length() < 2) {
            mListView.setVisibility(View.GONE);
            activity_faq_ll.setVisibility(View.VISIBLE);
        } else {
            //根据类型，进行搜索

            if (RegularUtils.isNumbers(str)) {//数字
                if (temp.length() > 6) {
                    GHToast.show("基金代码是六位数字");
                } else if (temp.length() >= 2) {
                    getRecommendFund(str);
                }
            } else if (RegularUtils.isLetter(str)) {//字母
                if (temp.length() > 10) {
                    GHToast.show("");
                } else if (temp.length() >= 2) {
                    getRecommendFund(str);
                }
            } else if (RegularUtils.isChinese_characters(str)) {//汉字
                if (temp.length() > 10) {
                    GHToast.show("");
                } else if (temp.length() >= 2) {
                    getRecommendFund(str);
                }
            } else {
                if (temp.length() > 10) {
                    GHToast.show("");
                } else if (temp.length() >= 0 && !str.equals("")) {
                    getRecommendFund(str);
                }
            }
        }
    }

    @Override
    public void setSearchData(List<FundInfoBean> list, boolean isRefresh) {
        // A null or empty result hides the list for a new search and ends load-more otherwise.
        if (list != null && list.size() > 0) {
            mListView.setVisibility(View.VISIBLE);
            activity_faq_ll.setVisibility(View.GONE);
            // isRefresh true replaces the data for a new query; false appends the next page.
            if (isRefresh) {
                mAdapter.setNewData(list);
                mAdapter.disableLoadMoreIfNotFullPage();
            } else {
                mAdapter.addData(list);
                mAdapter.loadMoreComplete();
            }
            // Example: a page of 20 rows lets the next load-more ask for page 2; a page of 13 rows
            // makes the next load-more call loadMoreEnd.
            mCurrentCounter = list.size();
        } else if (!isRefresh) {
            mAdapter.loadMoreEnd();
        } else {
            mListView.setVisibility(View.GONE);
            activity_faq_ll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each new query restarts at page 1 as a refresh and stores the query for the following pages.
     */
    private void getRecommendFund(String str) {
        page = 1;
        getPresenter().searchFund(str, page, true);
        mCodeStr = str;
    }

    @Override
    public void onClick(View v) {
        // Cancel hides the keyboard first and then closes with a delay; every click is reported to
        // analytics.
        if (v.getId() == R.id.popup_tv_cancel) {
            showOrDimiss(false);
            finish(1);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * true focuses the code field and asks the window to keep the soft keyboard visible; false
     * hides the keyboard using the field's window token.
     */
    private void showOrDimiss(boolean isShow) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (isShow) {
            //设置可以获得焦点
            popup_et_code.setFocusable(true);
            popup_et_code.setFocusableInTouchMode(true);
            //请求获得焦点
            popup_et_code.requestFocus();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        } else {
            imm.hideSoftInputFromWindow(popup_et_code.getWindowToken(), 0);
        }
    }

    /**
     * Only message code 1 closes the activity; it falls through to the default break. Messages are
     * handled on the thread that created the activity.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    finish();
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Stores the code for MyThread, which posts it back to the handler after 200 ms.
     */
    private void finish(int position) {
        this.mPosition = position;
        new Thread(new MyThread()).start();
    }

    @Override
    public void onLoadMoreRequested() {

        // Another page is requested only when the last page was full; otherwise load-more ends.
        if (mCurrentCounter >= PAGE_SIZE) {
            page++;
            getPresenter().searchFund(mCodeStr, page, false);
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showLoadingDialog() {
        // The dialog is created once and reused; it is not shown if it is already added or the
        // activity is finishing.
        if (fragment == null) {
            fragment = LoadingDialogFragment.newInstance();
        }

        if (fragment != null && !fragment.isAdded() && !isFinishing()) {
            FragmentManager ft = getSupportFragmentManager();
            fragment.show(ft, "ObtainFundAssessmentActivityloading");
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (fragment != null) {
            // Dismissing with state loss allowed lets this run from onPause without throwing after
            // the state has been saved.
            fragment.dismissAllowingStateLoss();
        }
    }

    public class MyThread implements Runnable {

        @Override
        public void run() {
            try {
                // If the sleep or the send throws, the exception is swallowed and no message is
                // sent, so the screen stays open.
                Thread.sleep(200);//暂停200毫秒
                Message message = new Message();
                message.what = mPosition;
                handler.sendMessage(message);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onPause() {
        // Any loading dialog is removed before the activity pauses.
        dismissLoadingDialog();
        super.onPause();
    }
}
