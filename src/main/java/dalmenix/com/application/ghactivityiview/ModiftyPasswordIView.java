/*
 * Marker view for the password-change screen; it adds nothing to GHIViewActivity.
 */
package dalmenix.com.application.ghactivityiview;

import dalmenix.com.framework.mvp.GHIViewActivity;

public interface ModiftyPasswordIView extends GHIViewActivity
{
}
