/*
 * Translucent, untitled dialog that shows a voucher message and offers three ways out. The caller
 * puts a serialized ProductBeanApp under PRODUCTTAG and a content string under CONTENTSTR in the
 * arguments; initData reads both and formats the content into the message when it is present. One
 * button opens CouponRedActivity, another opens ProductDescriptionActivity when a product was
 * given, and the close icon only dismisses; each of the three dismisses the dialog.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghactivity.CouponRedActivity;
import com.dalmenix.application.ghactivity.ProductDescriptionActivity;
import com.dalmenix.application.ghbean.ProductBeanApp;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.fragment.GHDialogFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

public class VoucherRedDialogFragment extends GHDialogFragment {
    public static final String PRODUCTTAG = "PRODUCTTAG";
    public static final String CONTENTSTR = "CONTENTSTR";

    @InjectView(R.id.tv_voucher_red_content)
    TextView tvVoucherRedContent;//提示文案

    private ProductBeanApp productBeanApp;

    /**
     * Sets no arguments, yet initData calls getArguments(), so callers must attach a Bundle with
     * PRODUCTTAG and CONTENTSTR before showing the dialog.
     */
    public static VoucherRedDialogFragment newInstance() {
        VoucherRedDialogFragment f = new VoucherRedDialogFragment();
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
        return R.layout.gh_fragment_voucher_red_transparent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        productBeanApp = (ProductBeanApp) getArguments().getSerializable(PRODUCTTAG);
        String contentStr = getArguments().getString(CONTENTSTR);
        if (StringUtils.isNotEmpty(contentStr)) {
            setContentText(contentStr);
        }
    }

    //现在查看
    @OnClick(R.id.tv_view_now)
    public void viewNow(View view) {
        Bundle bundle = new Bundle();
        // CouponRedActivity receives CHOOSEINTO set to "CHOOSECOUPO" on this path; the dialog
        // closes right after the activity is started.
        bundle.putString("CHOOSEINTO", "CHOOSECOUPO");
        GHHelper.intentTo(CouponRedActivity.class, bundle);
        dismiss();
    }

    //暂时查看
    @OnClick(R.id.tv_temporarily_view)
    public void TemporarilyView(View view) {
        // Without a product nothing is opened, but the dialog still closes.
        if (productBeanApp != null) {
            Bundle bundle1 = new Bundle();
            bundle1.putSerializable("productBean", productBeanApp);
            intent2Activity(ProductDescriptionActivity.class, bundle1);
        }
        dismiss();
    }

    @OnClick(R.id.iv_cancle)
    public void cancle(View view) {
        dismiss();
    }

    public void setContentText(String contentStr) {
        // The field check covers calls made before injection or after reset, when
        // tvVoucherRedContent is null. The content goes through DecimalNumberParse with 0 as its
        // second argument before it fills the welcome_into_dalmenix_content format string.
        if (StringUtils.isNotEmpty(contentStr) && tvVoucherRedContent != null) {
            String s = String.format(GHHelper.getInstance().getString(R.string.welcome_into_dalmenix_content), GHStringUtils.DecimalNumberParse(contentStr, 0));
            tvVoucherRedContent.setText(s);
        }
    }
}
