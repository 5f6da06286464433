/*
 * Shows a non-cancelable Holo light dialog while BindYiXinPresenter carries out a bind for one
 * product. Three radio buttons show a state of which at most one is checked. initData shows the
 * content and reads the product from the arguments. It then passes the product to the presenter
 * and calls changeCircle and bindYiXin on it in that order. changCircle checks one button by
 * index, and myFragmentDismiss closes the dialog.
 */
package dalmenix.com.application.ghfragment;

import android.os.Bundle;
import android.widget.RadioButton;

import butterknife.InjectView;

import com.bratalio.app.R;

import dalmenix.com.application.ghbean.ProductBeanApp;
import dalmenix.com.application.ghfragmentipresenter.BindYiXinIPresenter;
import dalmenix.com.application.ghfragmentiview.BindYiXinIView;
import dalmenix.com.application.ghfragmentpresenter.BindYiXinPresenter;
import dalmenix.com.framework.mvp.fragment.GHDialogFragment;
import dalmenix.com.framework.mvp.presenter.Presenter;

@Presenter(BindYiXinPresenter.class)
public class BindYiXinDialogFragment extends GHDialogFragment<BindYiXinIPresenter> implements BindYiXinIView {


    @InjectView(R.id.rb_circle_one)
    RadioButton rb_circle_one;
    @InjectView(R.id.rb_circle_two)
    RadioButton rb_circle_two;
    @InjectView(R.id.rb_circle_three)
    RadioButton rb_circle_three;



    public static BindYiXinDialogFragment newInstance() {
        BindYiXinDialogFragment f = new BindYiXinDialogFragment();
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_bind_yixin;
    }

    @Override
    public boolean fragmentState() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setCancelable(false);
        Bundle bundle = getArguments();
        // Expects a ProductBeanApp under the productBean key. newInstance supplies no arguments,
        // so the caller must set them.
        ProductBeanApp productBeanApp = (ProductBeanApp) bundle.getSerializable("productBean");
        showContent();
        getPresenter().initProduct(productBeanApp);
        getPresenter().changeCircle();
        getPresenter().bindYiXin();
    }

    @Override
    public void changCircle(int num) {
        // All three are cleared first so at most one ends up checked. For example, num 1 checks
        // only the second button, while a value outside 0 to 2 leaves all three unchecked.
        rb_circle_one.setChecked(false);
        rb_circle_two.setChecked(false);
        rb_circle_three.setChecked(false);
        switch (num){
            case 0:
                rb_circle_one.setChecked(true);
                break;
            case 1:
                rb_circle_two.setChecked(true);
                break;
            case 2:
                rb_circle_three.setChecked(true);
                break;
        }
    }


    @Override
    public void myFragmentDismiss() {
        dismiss();
    }
}
