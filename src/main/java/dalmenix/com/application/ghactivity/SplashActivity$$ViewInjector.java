/*
 * Binds each view field of SplashActivity to a view found in the source, and clears those fields
 * again, as a ButterKnife injector. inject looks up every id through the Finder and uses castView
 * wherever the field's type is narrower than View. reset nulls the same set of fields. Adding or
 * removing an @InjectView field in SplashActivity means changing both methods together, because a
 * field missing from reset keeps its view reference after reset.
 */
package dalmenix.com.application.ghactivity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bratalio.app.R;

/**
 * The type bound lets one injector serve SplashActivity or a subclass. Fields are written
 * directly, so each target field has to stay non-private and visible from this package.
 */
public class SplashActivity$$ViewInjector<T extends dalmenix.com.application.ghactivity.SplashActivity>
        implements ButterKnife.Injector<T> {

    /**
     * findRequiredView fails when the id is absent from source, and the description string, such
     * as field 'vpSplash', names the field in that failure. castView reports the same description
     * when the found view has the wrong type. No lookup depends on another, so their order carries
     * no meaning.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup and holds the raw View until it is cast or stored.
        View view;
        // vView1Center is declared as a plain View, so the found view is stored without castView.
        view = finder.findRequiredView(source, R.id.v_view1_center, "field 'vView1Center'");
        target.vView1Center = view;
        view = finder.findRequiredView(source, R.id.tv_view1_textview1, "field 'tvView1Textview1'");
        target.tvView1Textview1 = finder.castView(view, R.id.tv_view1_textview1, "field 'tvView1Textview1'");
        view = finder.findRequiredView(source, R.id.tv_view1_textview2, "field 'tvView1Textview2'");
        target.tvView1Textview2 = finder.castView(view, R.id.tv_view1_textview2, "field 'tvView1Textview2'");
        view = finder.findRequiredView(source, R.id.tv_view1_textview3, "field 'tvView1Textview3'");
        target.tvView1Textview3 = finder.castView(view, R.id.tv_view1_textview3, "field 'tvView1Textview3'");
        view = finder.findRequiredView(source, R.id.tv_view1_textview4, "field 'tvView1Textview4'");
        target.tvView1Textview4 = finder.castView(view, R.id.tv_view1_textview4, "field 'tvView1Textview4'");
        view = finder.findRequiredView(source, R.id.tv_view1_textview5, "field 'tvView1Textview5'");
        target.tvView1Textview5 = finder.castView(view, R.id.tv_view1_textview5, "field 'tvView1Textview5'");
        view = finder.findRequiredView(source, R.id.tv_view1_textview6, "field 'tvView1Textview6'");
        target.tvView1Textview6 = finder.castView(view, R.id.tv_view1_textview6, "field 'tvView1Textview6'");
        view = finder.findRequiredView(source, R.id.tv_view1_textview7, "field 'tvView1Textview7'");
        target.tvView1Textview7 = finder.castView(view, R.id.tv_view1_textview7, "field 'tvView1Textview7'");
        // The field is a RelativeLayout, so the layout must use that type (or a subclass) for
        // rl_view_1, or castView fails.
        view = finder.findRequiredView(source, R.id.rl_view_1, "field 'rlView1'");
        target.rlView1 = finder.castView(view, R.id.rl_view_1, "field 'rlView1'");
        // The pager that all of SplashActivity's page listeners and the transformer are attached
        // to.
        view = finder.findRequiredView(source, R.id.vp_splash, "field 'vpSplash'");
        target.vpSplash = finder.castView(view, R.id.vp_splash, "field 'vpSplash'");
        // rlView is typed View and needs no cast. SplashActivity measures this container to get
        // the reference height for its slide distances.
        view = finder.findRequiredView(source, R.id.rl_view, "field 'rlView'");
        target.rlView = view;
        view = finder.findRequiredView(source, R.id.rl_view_2, "field 'rlView2'");
        target.rlView2 = finder.castView(view, R.id.rl_view_2, "field 'rlView2'");
        view = finder.findRequiredView(source, R.id.tv_view2_textview1, "field 'tvView2Textview1'");
        target.tvView2Textview1 = finder.castView(view, R.id.tv_view2_textview1, "field 'tvView2Textview1'");
        view = finder.findRequiredView(source, R.id.tv_view2_textview2, "field 'tvView2Textview2'");
        target.tvView2Textview2 = finder.castView(view, R.id.tv_view2_textview2, "field 'tvView2Textview2'");
        view = finder.findRequiredView(source, R.id.tv_view2_textview3, "field 'tvView2Textview3'");
        target.tvView2Textview3 = finder.castView(view, R.id.tv_view2_textview3, "field 'tvView2Textview3'");
        view = finder.findRequiredView(source, R.id.tv_view2_textview4, "field 'tvView2Textview4'");
        target.tvView2Textview4 = finder.castView(view, R.id.tv_view2_textview4, "field 'tvView2Textview4'");
        // The center view and its ten neighbours are all plain View fields and skip the cast.
        // Their positions later feed page three's slide and orbit effects.
        view = finder.findRequiredView(source, R.id.v_view3_center, "field 'vView3Center'");
        target.vView3Center = view;
        view = finder.findRequiredView(source, R.id.v_view3_view1, "field 'vView3View1'");
        target.vView3View1 = view;
        view = finder.findRequiredView(source, R.id.v_view3_view2, "field 'vView3View2'");
        target.vView3View2 = view;
        view = finder.findRequiredView(source, R.id.v_view3_view3, "field 'vView3View3'");
        target.vView3View3 = view;
        view = finder.findRequiredView(source, R.id.v_view3_view4, "field 'vView3View4'");
        target.vView3View4 = view;
        view = finder.findRequiredView(source, R.id.v_view3_view5, "field 'vView3View5'");
        target.vView3View5 = view;
        view = finder.findRequiredView(source, R.id.v_view3_view6, "field 'vView3View6'");
        target.vView3View6 = view;
        view = finder.findRequiredView(source, R.id.v_view3_view7, "field 'vView3View7'");
        target.vView3View7 = view;
        view = finder.findRequiredView(source, R.id.v_view3_view8, "field 'vView3View8'");
        target.vView3View8 = view;
        view = finder.findRequiredView(source, R.id.v_view3_view9, "field 'vView3View9'");
        target.vView3View9 = view;
        view = finder.findRequiredView(source, R.id.v_view3_view10, "field 'vView3View10'");
        target.vView3View10 = view;
        view = finder.findRequiredView(source, R.id.rl_view_3, "field 'rlView3'");
        target.rlView3 = finder.castView(view, R.id.rl_view_3, "field 'rlView3'");
        view = finder.findRequiredView(source, R.id.iv_shield, "field 'ivShield'");
        target.ivShield = finder.castView(view, R.id.iv_shield, "field 'ivShield'");
        view = finder.findRequiredView(source, R.id.tv_shownum, "field 'tvShownum'");
        target.tvShownum = finder.castView(view, R.id.tv_shownum, "field 'tvShownum'");
        view = finder.findRequiredView(source, R.id.iv_dotted, "field 'ivDotted'");
        target.ivDotted = finder.castView(view, R.id.iv_dotted, "field 'ivDotted'");
        // The three radio buttons are the page indicator that onPageSelected checks, one per page.
        view = finder.findRequiredView(source, R.id.rb_circle_one, "field 'rbCircleOne'");
        target.rbCircleOne = finder.castView(view, R.id.rb_circle_one, "field 'rbCircleOne'");
        view = finder.findRequiredView(source, R.id.rb_circle_two, "field 'rbCircleTwo'");
        target.rbCircleTwo = finder.castView(view, R.id.rb_circle_two, "field 'rbCircleTwo'");
        view = finder.findRequiredView(source, R.id.rb_circle_three, "field 'rbCircleThree'");
        target.rbCircleThree = finder.castView(view, R.id.rb_circle_three, "field 'rbCircleThree'");
    }

    @Override
    public void reset(T target) {
        target.vView1Center = null;
        target.tvView1Textview1 = null;
        target.tvView1Textview2 = null;
        target.tvView1Textview3 = null;
        target.tvView1Textview4 = null;
        target.tvView1Textview5 = null;
        target.tvView1Textview6 = null;
        target.tvView1Textview7 = null;
        target.rlView1 = null;
        target.vpSplash = null;
        target.rlView = null;
        target.rlView2 = null;
        target.tvView2Textview1 = null;
        target.tvView2Textview2 = null;
        target.tvView2Textview3 = null;
        target.tvView2Textview4 = null;
        target.vView3Center = null;
        target.vView3View1 = null;
        target.vView3View2 = null;
        target.vView3View3 = null;
        target.vView3View4 = null;
        target.vView3View5 = null;
        target.vView3View6 = null;
        target.vView3View7 = null;
        target.vView3View8 = null;
        target.vView3View9 = null;
        target.vView3View10 = null;
        target.rlView3 = null;
        target.ivShield = null;
        target.tvShownum = null;
        target.ivDotted = null;
        target.rbCircleOne = null;
        target.rbCircleTwo = null;
        target.rbCircleThree = null;
    }
}
