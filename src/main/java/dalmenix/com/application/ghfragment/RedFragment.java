/*
 * Shows red-envelope content and rules text, which the presenter fills in through setRedContent
 * and setRulesContent, plus a link to the usage record screen. initData shows the content at once
 * without any request. The presenter's getRed runs only when refreshData is called, and nothing in
 * this class calls it.
 */
package dalmenix.com.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bratalio.app.R;

import dalmenix.com.application.ghactivity.RedRecordActivity;
import dalmenix.com.application.ghfragmentipresenter.RedIPresenter;
import dalmenix.com.application.ghfragmentiview.RedIView;
import dalmenix.com.application.ghfragmentpresenter.RedPresenter;
import dalmenix.com.framework.mvp.fragment.GHFragment;
import dalmenix.com.framework.mvp.presenter.Presenter;

@Presenter(RedPresenter.class)
public class RedFragment extends GHFragment<RedIPresenter> implements RedIView {
    /**
     * 红包内容
     */
    @InjectView(R.id.tv_red_content)
    TextView tvRedContent;
    /**
     * 红包规则
     */
    @InjectView(R.id.tv_red_rules_content)
    TextView tvRedRulesContent;


    @Override
    public int layoutId() {
        return R.layout.activity_red;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        showContent();
    }

    /**
     * Needs the presenter to exist already. The result arrives later through setRedContent and
     * setRulesContent.
     */
    public void refreshData(){
        getPresenter().getRed();
    }

    @Override
    public void setRedContent(String redContent) {
        tvRedContent.setText(redContent);
    }

    @Override
    public void setRulesContent(String rulesContent) {
        tvRedRulesContent.setText(rulesContent);
    }

    /**
     * 跳转使用记录页面
     */
    @OnClick(R.id.tv_red_record)
    public void useRecord(View view) {
        intent2Activity(RedRecordActivity.class);
    }


    @Override
    public void onPause() {
        // Asks the presenter to close its dialog before the base pause logic runs, so no dialog
        // stays open while the fragment is paused.
        getPresenter().forciblyCloseDialog();
        super.onPause();
    }
}
