/*
 * Adds no methods; it is a shared parent type that PurseDetailedListIView extends.
 */
package dalmenix.com.application.ghfragmentiview;

import dalmenix.com.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;

public interface BaseRecordListIView extends GHIViewPullDownRecycleListFragment {
}
