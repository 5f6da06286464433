/*
 * Shows a translucent dialog that cannot be cancelled and that copies a fixed string to the
 * clipboard as soon as it opens. It offers to launch the external app named by the ComponentName
 * in openWeiXin. Confirm tries to start that app's launcher activity, shows a toast if the launch
 * fails, and then dismisses; cancel only dismisses.
 */
package dalmenix.com.application.ghfragment;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bratalio.app.R;

import dalmenix.com.application.ghutils.GHStringUtils;
import dalmenix.com.framework.modules.toast.GHToast;
import dalmenix.com.framework.mvp.fragment.GHDialogFragment;
import dalmenix.com.framework.mvp.presenter.GHHelper;

public class WeiXinDialogFragment extends GHDialogFragment {

    @InjectView(R.id.tv_cancle)
    TextView tvCancle;
    @InjectView(R.id.tv_confirm)
    TextView tvConfirm;


    public static WeiXinDialogFragment newInstance() {
        WeiXinDialogFragment fragment = new WeiXinDialogFragment();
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
        return R.layout.fragment_weixin;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Back presses and outside taps cannot close the dialog, so the two buttons are the only
        // way out.
        setCancelable(false);
        showContent();
        GHStringUtils.copyToClipboard("sample_account");
    }

    @Override
    public boolean fragmentState() {
        return false;
    }

    @OnClick(R.id.tv_cancle)
    public void cancle(View view) {
        dismiss();
    }

    @OnClick(R.id.tv_confirm)
    public void confim(View view) {

        openWeiXin();
        // openWeiXin catches its own exceptions, so dismiss runs whether or not the launch worked.
        dismiss();
    }

    /**
     * The intent targets a fixed package and launcher class in a new task.
     * ActivityNotFoundException means no such activity is installed and gets its own toast; any
     * other exception gets a generic failure toast.
     */
    private void openWeiXin() {
        try {
            Intent intent = new Intent();
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivityForResult(intent, 0);
        } catch (ActivityNotFoundException e) {
            GHToast.show(GHHelper.getInstance().getString(R.string.no_hace_weixin));
        } catch (Exception e) {
            GHToast.show(GHHelper.getInstance().getString(R.string.open_weixin_failure));
        }
    }
}
