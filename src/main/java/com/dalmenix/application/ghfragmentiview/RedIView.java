/*
 * View contract for a screen showing an expiring amount as a double, plus red content, obtain-ways
 * and rules text.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

public interface RedIView extends GHIViewFragment {

    void setExpiresMoney(double money);

    void setRedContent(String content);

    void setObtainWays(String wayContent);

    void setRulesContent(String rulesContent);
}
