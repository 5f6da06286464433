/*
 * Screen for adding or editing a bank card, driven by the presenter named in @Presenter: this
 * activity calls it for data, and it calls back the AddBankIView setters. initData reads the
 * 'payMethodState' extra. Without a bank card it runs addBankCard, which seeds the bank, province
 * and city spinners with placeholders. With a card it runs update, which prefills from that card
 * and locks the inputs when the card is not editable. Choosing a province loads cities through
 * onItemSelected. The right-hand button opens a two-tab popup for rebinding or unbinding, both
 * gated on the PreBankApiBean from the presenter.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.Selection;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dalmenix.application.ghactivityipresenter.AddBankCardIPresenter;
import com.dalmenix.application.ghactivityiview.AddBankIView;
import com.dalmenix.application.ghactivitypresenter.AddBankCardPresenter;
import com.dalmenix.application.ghadapter.SpinnerBankAdapter;
import com.dalmenix.application.ghapibean.PreBankApiBean;
import com.dalmenix.application.ghbean.ProductBeanApp;
import com.dalmenix.application.ghbean.PurseStateBean;
import com.dalmenix.application.ghbean.SpinnerBankbean;
import com.dalmenix.application.ghbeanConstraint.PayMethodIntoInf;
import com.dalmenix.application.ghcustomview.TabSelectorPopupWindow;
import com.dalmenix.application.ghevent.GoDesignActivityEvent;
import com.dalmenix.application.ghfragment.ConfirmCancelDialogFragment;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

@Presenter(AddBankCardPresenter.class)
public class AddBankCardActivity extends GHABActivity<AddBankCardIPresenter> implements AddBankIView, AdapterView.OnItemSelectedListener {
    public final static String BANKID = "bankId";
    public final static String BANKTAG = "banktag";
    public final static String ADDBANKPHONE = "add_bank_phone";
    public final static String BANKDES = "bank_des";
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.sp_bank_content)
    Spinner sp_bank_content;
    @InjectView(R.id.et_card_id_content)
    EditText et_card_id_content;
    @InjectView(R.id.et_card_bank_content)
    EditText et_card_bank_contnet;
    @InjectView(R.id.et_bank_phone_number_contnet)
    EditText et_bank_phone_number_contnet;
    @InjectView(R.id.tv_buy_money_content)
    TextView tv_buy_money_content;
    @InjectView(R.id.tv_return_money_content)
    TextView tv_return_money_content;
    @InjectView(R.id.sp_province_content)
    Spinner sp_province;
    @InjectView(R.id.sp_city_content)
    Spinner sp_city;
    @InjectView(R.id.ll_card_bank)
    LinearLayout llCardBank;
    @InjectView(R.id.v_line_card_bank)
    View vLineCardBank;
    @InjectView(R.id.tv_save)
    TextView tvSave;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.rl_auditing)
    RelativeLayout rlAuditing;
    /**
     * In edit mode the first onItemSelected call, which the province spinner delivers after its
     * prefilled adapter is laid out, is skipped. This keeps the saved city from being replaced by
     * a fresh city list.
     */
    private boolean isFristSelect = true;   // 是否是第一次选择


    /**
     * Comes from the 'payMethodState' extra. A null value, or a null getBankCard(), means add
     * mode. The concrete subtype (ProductBeanApp or PurseStateBean) picks the save button text.
     */
    private PayMethodIntoInf payMethodIntoInf;
    /**
     * Filled only through the initPartner callback; the local variable of the same name in
     * initData does not assign it. Passed to ChangeBankActivity in tab1Click.
     */
    private String partner;

    @Override
    public int layoutId() {
        return R.layout.fragment_add_bank;
    }

    private ArrayAdapter<String> arrayAdapterProvinces;
    private ArrayAdapter<String> arrayAdapterCitys;
    /**
     * Hides Activity.RESULT_OK (which is -1) inside this class, so unqualified uses of RESULT_OK
     * here mean 2.
     */
    public static final int RESULT_OK = 2;

    private PreBankApiBean preBankApiBean;
    private TabSelectorPopupWindow tabSelectorPopupWindow;


    /**
     * Handed to TabSelectorPopupWindow. Each tab dismisses the popup before running its action, so
     * any toast, dialog or new screen appears without the popup over it.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            switch (v.getId()) {
                case R.id.tv_tab1:
                    tabSelectorPopupWindow.dismiss();
                    tab1Click();
                    break;
                case R.id.tv_tab2:
                    tabSelectorPopupWindow.dismiss();
                    tab2Click();
                    break;
                default:

                    break;
            }
        }
    };


    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;

    }

    @Override
    public void setActionbarTitle(Object o, int titleId) {
        super.setActionbarTitle(o, titleId);
        // The cast assumes callers pass a String; both calls in initData pass resource strings.
        tv_title.setText((String) o);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Only the province spinner gets a listener. City choices are just read back in save.
        sp_province.setOnItemSelectedListener(this);
        payMethodIntoInf = (PayMethodIntoInf) getIntent().getSerializableExtra("payMethodState");
        String partner = getIntent().getStringExtra("partner");
        // Called even when the extra is absent, so the presenter receives null in that case.
        getPresenter().initProduct(payMethodIntoInf);
        if (StringUtils.isNotEmpty(partner)) {
            getPresenter().initPartner(partner);
        }
        //判断，当传递的PurseState 不为空的时候，即编辑
        if (payMethodIntoInf == null || payMethodIntoInf.getBankCard() == null) {
            //加载默认数据
            setActionbarTitle(getResources().getString(R.string.add_bankcard), 0);
            // Add mode: placeholders first, then presenter requests for the real bank and province
            // lists.
            addBankCard();

        } else {
            //加载传递下来的数据
            setActionbarTitle(getResources().getString(R.string.edit_bank), 0);
            tvRight.setText(getResources().getString(R.string.change));
            // Edit mode: the right button is relabelled with the change text, and update prefills
            // from the card.
            update();
        }
        // Keeps the keyboard closed on entry, even though update puts text in the card number and
        // phone fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        //初始化tab窗口
        tabSelectorPopupWindow = new TabSelectorPopupWindow(this, onClickListener);
    }

    /**
     * Gives each spinner one placeholder entry, so none is empty while the presenter loads the
     * real lists that later arrive through setBanks and setProvince. The card-bank row and its
     * divider line are hidden in add mode.
     */
    private void addBankCard() {
        ArrayList<SpinnerBankbean> data_list;
        data_list = new ArrayList<>();
        SpinnerBankbean spinnerBankbeanDefault = new SpinnerBankbean();
        spinnerBankbeanDefault.name = GHHelper.getInstance().getString(R.string.accountbank);
        spinnerBankbeanDefault.description = "";
        data_list.add(spinnerBankbeanDefault);
        ArrayList<String> defaultStrList_province = new ArrayList<>();
        defaultStrList_province.add(GHHelper.getInstance().getString(R.string.accountprovinces));
        ArrayList<String> defaultStrList_city = new ArrayList<>();
        defaultStrList_city.add(GHHelper.getInstance().getString(R.string.accountcity));
        setBanks(data_list, false);
        setProvince(defaultStrList_province);
        setCitys(defaultStrList_city);
        getPresenter().initData();
        getPresenter().initProvinces();
        llCardBank.setVisibility(View.GONE);
        vLineCardBank.setVisibility(View.GONE);
        // If the extra is neither subtype, the button keeps its text from the layout.
        if (payMethodIntoInf instanceof ProductBeanApp)
            tvSave.setText(getString(R.string.save_pay));
        if (payMethodIntoInf instanceof PurseStateBean)
            tvSave.setText(getString(R.string.bind_now));

    }

    /**
     * Prefills each spinner with a single entry taken from the saved card, plus the card number
     * and phone. It then asks the presenter for the rebinding state (initUnbindingData) and the
     * partner (initPartner).
     */
    private void update() {
        ArrayList<SpinnerBankbean> data_list = new ArrayList<>();
        SpinnerBankbean spinnerBankbeanDefault = new SpinnerBankbean();
        spinnerBankbeanDefault.name = payMethodIntoInf.getBankCard().bankName;
        spinnerBankbeanDefault.description = "";
        data_list.add(spinnerBankbeanDefault);
        setBanks(data_list, true);
        ArrayList<String> defaultStrList_province = new ArrayList<>();
        defaultStrList_province.add(payMethodIntoInf.getBankCard().provinceName);
        ArrayList<String> defaultStrList_city = new ArrayList<>();
        defaultStrList_city.add(payMethodIntoInf.getBankCard().cityName);
        setProvince(defaultStrList_province);
        setCitys(defaultStrList_city);
        et_card_id_content.setText(payMethodIntoInf.getBankCard().bankCardNum);
        et_bank_phone_number_contnet.setText(payMethodIntoInf.getBankCard().mobile_phone);
        Editable etext = et_bank_phone_number_contnet.getText();
        // Puts the cursor after the last digit of the prefilled phone number.
        Selection.setSelection(etext, etext.length());
        //获取换绑的信息
        getPresenter().unBindingPreBankcard(payMethodIntoInf.getBankCard().bankcardId);

        //获取partner
        getPresenter().getPartner(payMethodIntoInf.getBankCard().bankcardId);


        // For an editable card the full province and bank lists are reloaded; setBanks and
        // setProvince then reselect the saved names. Otherwise the card number and all three
        // spinners are locked, and the number is shown in a grey colour.
        if (payMethodIntoInf.getBankCard().isEdit) {
            getPresenter().initProvinces();
            getPresenter().initData();
        } else {
            et_card_id_content.setFocusable(false);
            et_card_id_content.setFocusableInTouchMode(false);
            et_card_id_content.setClickable(false);
            et_card_id_content.setTextColor(getResources().getColor(R.color.text_d0d0d0));
            sp_province.setEnabled(false);
            sp_city.setEnabled(false);
            sp_bank_content.setEnabled(false);
        }

    }


    /**
     * The three nested tests reduce to one rule: the extra is present and its card is non-null and
     * editable. Only then is the bank chosen by name; in every other case position 0 is selected.
     * The loop counts entries until it meets the card's bankName. For example, with banks [A, B,
     * C] and bankName "B", the loop breaks with selector 1. With no match, isFind stays false and
     * 0 is used.
     */
    @Override
    public void setBanks(ArrayList<SpinnerBankbean> banks, boolean isUpdate) {
        boolean isFind = false;
        int selector = 0;
        SpinnerBankAdapter adapter = new SpinnerBankAdapter(this, banks, isUpdate);
        if (payMethodIntoInf != null) {
            if (payMethodIntoInf.getBankCard() == null || payMethodIntoInf.getBankCard().isEdit) {
                if (payMethodIntoInf.getBankCard() == null || payMethodIntoInf.getBankCard().isEdit) {
                    if (payMethodIntoInf.getBankCard() != null && payMethodIntoInf.getBankCard().isEdit) {
                        for (SpinnerBankbean bankbean : banks) {
                            if (bankbean.name.equals(payMethodIntoInf.getBankCard().bankName)) {
                                isFind = true;
                                break;
                            }
                            selector++;
                        }
                    }
                }
            }
        }
        sp_bank_content.setAdapter(adapter);
        if (isFind)
            sp_bank_content.setSelection(selector);
        else
            sp_bank_content.setSelection(0);
    }

    @Override
    public String getBankName() {
        return sp_bank_content.getSelectedItem().toString();
    }

    @Override
    public void setBuyMoney(String money) {
        // Appends the yuan suffix string, so "100" shows as "100" followed by that suffix.
        tv_buy_money_content.setText(money + GHHelper.getInstance().getString(R.string.yuan));

    }

    @Override
    public void setExpectedReturn(String expectesReturn) {
        tv_return_money_content.setText(expectesReturn + GHHelper.getInstance().getString(R.string.yuan));

    }

    @OnClick(R.id.tv_save)
    public void save(View v) {
        GHAppUtils.UmengoOnClickEvent("add_bank_card");
        // Sends the current spinner items as text. If a placeholder such as the province prompt is
        // still selected, its text is what the presenter receives.
        getPresenter().saveAndBuy(sp_bank_content.getSelectedItem().toString(), et_card_id_content.getText().toString(),
                et_card_bank_contnet.getText().toString(), et_bank_phone_number_contnet.getText().toString(), sp_province.getSelectedItem().toString(), sp_city.getSelectedItem().toString()
        );
    }

    /**
     * A click-handler overload. The framework's no-argument finish() is separate and is what
     * onEvent calls.
     */
    @OnClick(R.id.tv_left)
    public void finish(View v) {
        activityFinish();

    }


    /**
     * A locked card gets the non-clickable item layout and stays on position 0. An editable card
     * gets the normal layout and selects provinceName by name. Add mode gets the normal layout and
     * position 0.
     */
    @Override
    public void setProvince(ArrayList<String> provinces) {
        int selector = 0;
        if (payMethodIntoInf.getBankCard() != null && !payMethodIntoInf.getBankCard().isEdit) {
            arrayAdapterProvinces = new ArrayAdapter<>(this, R.layout.item_spinner_text_notclick, provinces);
        } else {
            arrayAdapterProvinces = new ArrayAdapter<>(this, R.layout.item_spinner_text, provinces);
            if (payMethodIntoInf.getBankCard() != null && payMethodIntoInf.getBankCard().isEdit) {
                selector = getSelector(provinces, payMethodIntoInf.getBankCard().provinceName);

            }
        }

        sp_province.setAdapter(arrayAdapterProvinces);
        sp_province.setSelection(selector);
    }

    @Override
    public void setCitys(ArrayList<String> citys) {
        int selector = 0;
        if (payMethodIntoInf.getBankCard() != null && !payMethodIntoInf.getBankCard().isEdit) {
            arrayAdapterCitys = new ArrayAdapter<>(this, R.layout.item_spinner_text_notclick, citys);
        } else {
            arrayAdapterCitys = new ArrayAdapter<>(this, R.layout.item_spinner_text, citys);

            if (payMethodIntoInf.getBankCard() != null && payMethodIntoInf.getBankCard().isEdit) {
                // The saved city is selected once and then cityName is cleared, so later city
                // lists, loaded when the user changes province, start at position 0. For example,
                // with cities [X, Y] and cityName "Y", selector becomes 1 and cityName becomes "".
                // A match at index 0 leaves cityName as it is.
                selector = getSelector(citys, payMethodIntoInf.getBankCard().cityName);
                if (selector != 0)
                    payMethodIntoInf.getBankCard().cityName = "";
            }
        }
        sp_city.setAdapter(arrayAdapterCitys);

        sp_city.setSelection(selector);
    }

    /**
     * Returns the index of the first entry equal to name. It returns 0 for a null list, a null
     * name or no match, which looks the same as a match at index 0.
     */
    private int getSelector(ArrayList<String> arrayList, String name) {
        if (arrayList != null && name != null) {
            for (int i = 0; i < arrayList.size(); i++) {
                if (name.equals(arrayList.get(i)))
                    return i;
            }
        }
        return 0;
    }

    @Override
    @Instrumented
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        VdsAgent.onItemSelected(this, adapterView, view, i, l);
        //是编辑状态的时候 即上面传入的值不为空
        if (payMethodIntoInf.getBankCard() != null && isFristSelect) {
            isFristSelect = false;
            return;
        }

        if (!GHHelper.getInstance().getString(R.string.accountprovinces).equals(adapterView.getSelectedItem().toString()))
            getPresenter().initCitys(i);
        else {
            ArrayList<String> defaultStrList_city = new ArrayList<>();
            defaultStrList_city.add(GHHelper.getInstance().getString(R.string.accountcity));
            setCitys(defaultStrList_city);
            sp_city.setSelection(0);
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void initUnbindingData(PreBankApiBean preBankApiBean) {
        // tab1Click and tab2Click do nothing until this has been set.
        this.preBankApiBean = preBankApiBean;

    }

    @Override
    public void initPartner(String partner) {
        this.partner = partner;
    }

    // ----------------------------------换绑 start----------------------------------

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    /**
     * Handler for GoDesignActivityEvent. When close_current is set, it closes the screen with the
     * framework's finish().
     */
    public void onEvent(GoDesignActivityEvent event) {
        if (event.close_current)
            finish();
    }

    @Override
    public void showAuditing(boolean isShow) {
        // The auditing row is shown or hidden as the presenter decides; tapping it calls auditing.
        rlAuditing.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @OnClick(value = {R.id.tv_right})
    public void bankUnbinding() {
        // Hides the keyboard, then calls showAtLocation on the same popup twice, both times
        // anchored to main_view: first centred, then bottom-centred.
        GHAppUtils.hideSoftInputFromWindow(tvRight);
        TabSelectorPopupWindow centerWindow = tabSelectorPopupWindow;
        View centerParent = findViewById(R.id.main_view);
        if (!(centerWindow instanceof PopupWindow)) {
            centerWindow.showAtLocation(centerParent, Gravity.CENTER, 0, 0);
        } else {
            VdsAgent.showAtLocation((PopupWindow) centerWindow, centerParent, Gravity.CENTER, 0, 0);
        }
        TabSelectorPopupWindow bottomWindow = tabSelectorPopupWindow;
        View bottomParent = findViewById(R.id.main_view);
        if (!(bottomWindow instanceof PopupWindow)) {
            bottomWindow.showAtLocation(bottomParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            VdsAgent.showAtLocation((PopupWindow) bottomWindow, bottomParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }


    }

    @OnClick(value = {R.id.rl_auditing})
    public void auditing(View v) {
        // What happens on tap is left entirely to the presenter's goAuditing.
        getPresenter().goAuditing();
    }

    /**
     * The checks run in order. With no rebinding data, nothing happens. While auditing, a toast is
     * shown. If the card is bound to jjd or belongs to an order, nothing happens either. Otherwise
     * ChangeBankActivity opens with the card id and partner.
     */
    private void tab1Click() {
        if (preBankApiBean != null) {
            if (preBankApiBean.data.is_auditing)
                GHToast.show(GHHelper.getInstance().getString(R.string.bank_unbinding_toast));
            else if (!preBankApiBean.data.is_binded_jjd && !preBankApiBean.data.is_belonged_to_order) {
                //跳转到换绑界面
                ChangeBankActivity.startChangeBankActivity(payMethodIntoInf.getBankCard().bankcardId, partner);
            }
        }

    }

    /**
     * While auditing, a toast is shown. Otherwise a confirm dialog opens, and its text depends on
     * is_belonged_to_order. For an order-bound card the confirm button says to change the card,
     * but confirming does nothing here. For other cards, confirming asks the presenter to unbind
     * by card id.
     */
    private void tab2Click() {
        if (preBankApiBean != null) {
            if (preBankApiBean.data.is_auditing)
                GHToast.show(GHHelper.getInstance().getString(R.string.bank_unbinding_toast));
            else {
                String ok;
                String cannel;
                String message;
                if (preBankApiBean.data.is_belonged_to_order) {
                    ok = GHHelper.getInstance().getString(R.string.change_bank_card);
                    cannel = GHHelper.getInstance().getString(R.string.cancle);
                    message = GHHelper.getInstance().getString(R.string.bank_unbinding_prompt_payment);
                } else {
                    ok = GHHelper.getInstance().getString(R.string.bank_unbinding_ok);
                    cannel = GHHelper.getInstance().getString(R.string.cancle);
                    message = GHHelper.getInstance().getString(R.string.bank_unbinding_prompt_ok);
                }
                // newInstance takes the cancel label first, then the confirm label, then the
                // message.
                ConfirmCancelDialogFragment confirmCancelDialogFragment = ConfirmCancelDialogFragment.newInstance(cannel, ok, message,
                        new ConfirmCancelDialogFragment.ConfirmCancelCallBack() {
                            @Override
                            public void cancle() {
                            }

                            @Override
                            public void comfirm() {
                                if (!preBankApiBean.data.is_belonged_to_order)
                                    getPresenter().unBindingBankcard(payMethodIntoInf.getBankCard().bankcardId);
                            }
                        });
                FragmentManager fManager = getFManager();
                if (!(confirmCancelDialogFragment instanceof DialogFragment)) {
                    confirmCancelDialogFragment.show(fManager, "");
                } else {
                    // The dialog is shown on this activity's fragment manager with an empty tag.
                    VdsAgent.showDialogFragment((DialogFragment) confirmCancelDialogFragment, fManager, "");
                }

            }
        }

    }


    // ----------------------------------换绑 end----------------------------------
}
