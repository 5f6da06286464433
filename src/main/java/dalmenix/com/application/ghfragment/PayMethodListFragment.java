/*
 * Shows the user's bank cards as payment choices, with one footer row drawn after the last card.
 * initData reads a pay-method state object and the card list from the fragment arguments and hands
 * the list to the base list fragment. A click on the footer opens AddBankCardActivity with the
 * same state. A click on a card depends on the state's runtime type: for a ProductBeanApp the card
 * is stored on the state and sent back to the host activity as a result; for a PurseStateBean a
 * PurseBankSCDialogFragment opens for that card.
 */
package dalmenix.com.application.ghfragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bratalio.app.R;

import dalmenix.com.application.ghactivity.PayPurseActivity;
import dalmenix.com.application.ghbean.BankCardBeanApp;
import dalmenix.com.application.ghutils.GHAppUtils;
import dalmenix.com.application.other.ItemDivider;
import dalmenix.com.framework.mvp.presenter.GHHelper;

import java.util.ArrayList;

public class PayMethodListFragment extends dalmenix.com.framework.mvp.fragment.GHRecycleListFragment {
    /**
     * Read from the "payMethodState" argument. Its runtime type, not a flag, decides what a card
     * click does.
     */
    private dalmenix.com.application.ghbeanConstraint.PayMethodIntoInf payMethodIntoInf;
    public static final String BANKCARDSTAG = "bankCards";
    /**
     * Must be the same list given to setData, because click positions are matched against its
     * indices and size.
     */
    ArrayList<dalmenix.com.application.ghbean.BankCardBeanApp> bankCardList;
    private PurseBankSCDialogFragment purseBankSCDialogFragment;
	private SecurityCodeDialogFragment securityCodeDialogFragment;

    @Override
    public dalmenix.com.framework.mvp.adapter.GHAdapterItem getGHAdapterItem() {
        return new dalmenix.com.application.ghfragmentitem.PayMethodItem();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        payMethodIntoInf = (dalmenix.com.application.ghbeanConstraint.PayMethodIntoInf) getArguments().getSerializable("payMethodState");
        bankCardList = (ArrayList<BankCardBeanApp>) getArguments().getSerializable(BANKCARDSTAG);
        // The divider is added here, in initData, so it is in place before the first rows are
        // bound by setData.
        getListView().addItemDecoration(new ItemDivider(
                getActivity(), R.drawable.shape_line_gray_for_list));
        setData(bankCardList);
        showContent();
    }


    @Override
    public int getFooterLayout() {
        return R.layout.itemfoot_pay_method;
    }


    @Override
    public void onItemClick(RecyclerView parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        dalmenix.com.framework.common.log.L.i("zwcpostion" + position);
        // The footer row follows the cards. With three cards at positions 0 to 2, a footer click
        // arrives as position 3, which equals size().
        if (bankCardList.size() == position) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("payMethodState", payMethodIntoInf);
            intent2Activity(dalmenix.com.application.ghactivity.AddBankCardActivity.class, bundle, 0);
        } else {
            if (payMethodIntoInf instanceof dalmenix.com.application.ghbean.ProductBeanApp) {
                GHAppUtils.UmengoOnClickEvent("switch_bank_card");

                dalmenix.com.application.ghbean.BankCardBeanApp bankCardBeanApp = bankCardList.get(position);
                // Besides returning the card, this also changes the shared state object that came
                // in through the arguments.
                payMethodIntoInf.setBankCard(bankCardBeanApp);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("banktag", bankCardBeanApp);
                intent.putExtras(bundle);
                // Result code 1, with the card under the "banktag" extra, is what the calling
                // activity must check for before the fragment's activity finishes.
                getActivity().setResult(1, intent);
                activityFinish();

            } else if (payMethodIntoInf instanceof dalmenix.com.application.ghbean.PurseStateBean) {
            	// newInstance sets no arguments, so the card has to go in through setArguments
            	// under PURSEBANKTAG before show(); the dialog's initData reads it from there.
            	purseBankSCDialogFragment=dalmenix.com.application.ghfragment.PurseBankSCDialogFragment.newInstance();
            	Bundle bundle = new Bundle();
                bundle.putSerializable(PurseBankSCDialogFragment.PURSEBANKTAG, bankCardList.get(position));

            	purseBankSCDialogFragment.setArguments(bundle);
            	purseBankSCDialogFragment.show(getFManager(), "");
            	// The callback is set after show() but before the dialog's initData runs. It fires
            	// only when binding fails and hands PayPurseActivity to the screen helper.
            	purseBankSCDialogFragment.setPurseBankSCDialogCallBack(new PurseBankSCDialogFragment.PurseBankSCDialogCallBack() {
					@Override
					public void failureCallback() {
						 GHHelper.getScreenHelper().popAllActiviryExceptMain(PayPurseActivity.class);
					}
				});
            }

        }
    }




}
