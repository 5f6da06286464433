/*
 * View contract for a saving-records list, adding nothing beyond its pull-list base.
 */
package dalmenix.com.application.ghfragmentiview;

import dalmenix.com.framework.mvp.fragment.GHIViewPullListNewFragment;

public interface SaveRecordListIView extends GHIViewPullListNewFragment {
}
