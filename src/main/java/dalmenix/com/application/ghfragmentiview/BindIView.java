/*
 * View contract for a bind fragment; BindPresenter calls myFragmentDismiss to close it.
 */
package dalmenix.com.application.ghfragmentiview;

import dalmenix.com.framework.mvp.fragment.GHIViewFragment;

public interface BindIView extends GHIViewFragment {
    public void myFragmentDismiss();
}
