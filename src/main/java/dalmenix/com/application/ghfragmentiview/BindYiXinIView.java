/*
 * BindYiXinPresenter drives this view: changCircle gets a step of 0, 1 or 2 while waiting, and
 * myFragmentDismiss closes it.
 */
package dalmenix.com.application.ghfragmentiview;

import dalmenix.com.framework.mvp.fragment.GHIViewFragment;

public interface BindYiXinIView extends GHIViewFragment {
    void changCircle(int number);
    public void myFragmentDismiss();
}
