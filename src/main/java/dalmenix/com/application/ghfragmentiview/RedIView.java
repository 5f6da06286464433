/*
 * View that takes two strings to show: the rules text and the red content.
 */
package dalmenix.com.application.ghfragmentiview;

import dalmenix.com.framework.mvp.fragment.GHIViewFragment;

public interface RedIView extends GHIViewFragment {
    void setRulesContent(String content);

    void setRedContent(String content);
}
