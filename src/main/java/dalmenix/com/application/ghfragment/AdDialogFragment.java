/*
 * Shows a full-screen translucent ad dialog. newInstance packs the image link, the target link and
 * the ad id into the arguments. initData reads them back and loads the image into ivAd with
 * Picasso. A tap on the image opens WebForParameterActivity with the target link and an
 * AdCallFinished that holds the ad id, then closes the dialog. A tap on the surrounding area only
 * closes the dialog. The matching ViewInjector fills ivAd, so it must already be bound when
 * initData runs.
 */
package dalmenix.com.application.ghfragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bratalio.app.R;

import dalmenix.com.application.ghactivity.WebForParameterActivity;
import dalmenix.com.application.other.AdCallFinished;
import dalmenix.com.framework.common.log.L;
import dalmenix.com.framework.mvp.fragment.GHDialogFragment;
import dalmenix.com.framework.mvp.presenter.GHHelper;

public class AdDialogFragment extends GHDialogFragment {
    @InjectView(R.id.iv_ad)
    public ImageView ivAd;
    private String imageUrl;
    private String gotoUrl;
    private String adId;

    public static AdDialogFragment newInstance(String imageUrl, String gotoUrl, String adId) {
        Bundle bundle = new Bundle();
        bundle.putString("imageUrl", imageUrl);
        bundle.putString("gotoUrl", gotoUrl);
        bundle.putString("adId", adId);
        AdDialogFragment f = new AdDialogFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to take effect before the dialog is built, which is why it sits in
        // onCreate.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public int layoutId() {
        return R.layout.gh_fragment_ad_transparent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        imageUrl = arguments.getString("imageUrl");
        gotoUrl = arguments.getString("gotoUrl");
        adId = arguments.getString("adId");
        // A failed image load is only logged, so the dialog still appears without its picture.
        try {
            GHHelper.getPicassoHelper().load(imageUrl).into(ivAd);
        } catch (Exception e) {
            L.e(e.toString());
        }
    }

    @OnClick(R.id.iv_ad)
    public void ad(View view) {
        Bundle bundle = new Bundle();
        String adIdforCallFinished = adId;
        bundle.putSerializable(WebForParameterActivity.CALLFINISHED, new AdCallFinished(adIdforCallFinished));
        // For a deep link of the open/link form, only its decoded url query parameter is passed
        // on. Any other link is passed through unchanged. The local gotoUrl shadows the field, so
        // this.gotoUrl still means the full stored link.
        if (gotoUrl.matches("^guihua://open/link\\?url=.*")) {
            String gotoUrl = Uri.parse(this.gotoUrl).getQueryParameter("url");
            bundle.putString(WebForParameterActivity.URL, gotoUrl);
        } else {
            bundle.putString(WebForParameterActivity.URL, gotoUrl);
        }
        intent2Activity(WebForParameterActivity.class, bundle);
        dismiss();

    }

    @OnClick(R.id.v_ad)
    public void addismiss(View view) {
        // dismissAllowingStateLoss still closes the dialog after the host has saved its state,
        // where dismiss would throw.
        dismissAllowingStateLoss();
    }
}
