/*
 * Shows a modal two-button confirmation dialog whose button labels, message and result callback
 * are passed in the fragment arguments. newInstance packs them into a Bundle, and initData unpacks
 * them and replaces the layout's default texts only with non-empty values. Either button first
 * calls the matching callback method, if one was given, then dismisses the dialog. onCreateView
 * binds the views and onDestroyView drops them again.
 */
package dalmenix.com.application.ghfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bratalio.app.R;

import dalmenix.com.framework.mvp.fragment.GHDialogFragment;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

public class ConfirmCancelDialogFragment extends GHDialogFragment {


    public static final String CANCLETAG = "cancle";
    public static final String CONFIRMTAG = "confirm";
    public static final String CONTENTTAG = "content";


    public static final String CALLBACKTAG = "callback";

    private String cancleStr;
    private String confirmStr;
    private String content;

    private ConfirmCancelCallBack confirmCancelCallBack;

    /**
     * The framework keeps arguments across fragment recreation, which plain fields do not survive;
     * the callback goes in with putSerializable, so any implementation must itself be
     * serializable.
     */
    public static ConfirmCancelDialogFragment newInstance(String cancleStr, String confirmStr,String content,ConfirmCancelCallBack confirmCancelCallBack) {
        ConfirmCancelDialogFragment f = new ConfirmCancelDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString(CONTENTTAG,content);
        bundle.putString(CANCLETAG, cancleStr);
        bundle.putString(CONFIRMTAG, confirmStr);
        bundle.putSerializable(CALLBACKTAG,confirmCancelCallBack);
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
        return R.layout.fragment_weixin;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Back presses and outside taps no longer close the dialog, so it closes only through the
        // two buttons.
        setCancelable(false);

        Bundle bundle = getArguments();

        cancleStr = bundle.getString(CANCLETAG);
        confirmStr = bundle.getString(CONFIRMTAG);
        content = bundle.getString(CONTENTTAG);
        confirmCancelCallBack = (ConfirmCancelCallBack) bundle.getSerializable(CALLBACKTAG);

        // Null or empty arguments leave the layout's own text in place; for example
        // newInstance(null, "OK", msg, cb) keeps the layout's cancel label and shows OK on the
        // confirm button.
        if (StringUtils.isNotEmpty(cancleStr)) {
            tvCancle.setText(cancleStr);
        }
        if (StringUtils.isNotEmpty(confirmStr)) {
            tvConfirm.setText(confirmStr);
        }
        if(StringUtils.isNotEmpty(content)){
            tvContent.setText(content);
        }

        showContent();
    }

    @Override
    public boolean fragmentState() {
        return false;
    }

    @InjectView(R.id.tv_cancle)
    TextView tvCancle;
    @InjectView(R.id.tv_confirm)
    TextView tvConfirm;
    @InjectView(R.id.tv_wexin)
    TextView tvContent;

    @OnClick(R.id.tv_cancle)
    public void cancle(View v) {
        // The callback is optional; when it is null the dialog simply closes.
        if (confirmCancelCallBack != null) {
            confirmCancelCallBack.cancle();
        }
        dismiss();
    }

    @OnClick(R.id.tv_confirm)
    public void confim(View v) {
        if (confirmCancelCallBack != null) {
            confirmCancelCallBack.comfirm();
        }
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Fills tvCancle, tvConfirm and tvContent and wires the clicks; the setText calls in
        // initData need these fields set.
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields so the fragment no longer holds the destroyed view hierarchy.
        ButterKnife.reset(this);
    }

    public interface ConfirmCancelCallBack extends Serializable {
        public void cancle();

        public void comfirm();
    }

}
