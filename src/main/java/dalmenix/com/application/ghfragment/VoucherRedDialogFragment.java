/*
 * Shows a translucent, title-less dialog announcing a voucher amount, with controls to open the
 * coupon screen, open a product description, or close. Callers put a serialized ProductBeanApp
 * under PRODUCTTAG and the amount text under CONTENTSTR in the arguments. initData reads both
 * values, and setContentText formats the amount into the welcome string. Every click handler ends
 * with dismiss.
 */
package dalmenix.com.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bratalio.app.R;

import dalmenix.com.application.ghactivity.CouponRedActivity;
import dalmenix.com.application.ghactivity.ProductDescriptionActivity;
import dalmenix.com.application.ghbean.ProductBeanApp;
import dalmenix.com.application.ghutils.GHStringUtils;
import dalmenix.com.framework.mvp.fragment.GHDialogFragment;
import dalmenix.com.framework.mvp.presenter.GHHelper;

import org.apache.commons.lang.StringUtils;

public class VoucherRedDialogFragment extends GHDialogFragment {


    /**
     * These are the argument keys that initData reads. newInstance sets no arguments, and initData
     * calls getArguments without a null check, so callers must set the arguments before the dialog
     * is shown.
     */
    public static final String PRODUCTTAG = "PRODUCTTAG";
    public static final String CONTENTSTR = "CONTENTSTR";

    @InjectView(R.id.tv_voucher_red_content)
    TextView tvVoucherRedContent;
    private ProductBeanApp productBeanApp;

    public static VoucherRedDialogFragment newInstance() {
        VoucherRedDialogFragment fragment = new VoucherRedDialogFragment();
        return fragment;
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
        return R.layout.gh_fragment_voucher_red_transparent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // If there is no PRODUCTTAG entry, productBeanApp stays null, and TemporarilyView checks
        // for that.
        productBeanApp = (ProductBeanApp) getArguments().getSerializable(PRODUCTTAG);
        String contentStr = getArguments().getString(CONTENTSTR);
        if (StringUtils.isNotEmpty(contentStr)) {
            setContentText(contentStr);
        }
    }

    @OnClick(R.id.tv_view_now)
    public void viewNow(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("CHOOSEINTO", "CHOOSECOUPO");
        GHHelper.intentTo(CouponRedActivity.class, bundle);
        dismiss();
    }

    @OnClick(R.id.tv_temporarily_view)
    public void TemporarilyView(View view) {
        // Without a product, tapping this button only closes the dialog.
        if(productBeanApp != null){
            Bundle bundle = new Bundle();
            bundle.putSerializable("productBean", productBeanApp);
            intent2Activity(ProductDescriptionActivity.class, bundle);
        }

        dismiss();
    }

    @OnClick(R.id.iv_cancle)
    public void cancle(View view) {
        dismiss();
    }


    /**
     * Does nothing for empty input or before the text view is bound. Otherwise the text is parsed
     * by GHStringUtils.DecimalNumberParse with 0 as its second argument, and the result fills the
     * format placeholder of welcome_into_dalmenix_content.
     */
    public void setContentText(String contentStr) {
        if (StringUtils.isNotEmpty(contentStr) && tvVoucherRedContent != null) {
            String text = String.format(GHHelper.getInstance().getString(R.string.welcome_into_dalmenix_content), GHStringUtils.DecimalNumberParse(contentStr, 0));
            tvVoucherRedContent.setText(text);
        }

    }
}
