/*
 * View that takes the province list and a city list, each as an ArrayList of display strings.
 */
package dalmenix.com.application.ghfragmentiview;

import dalmenix.com.framework.mvp.fragment.GHIViewFragment;

import java.util.ArrayList;

public interface SelectProvinceCityIView extends GHIViewFragment {
    void setProvince(ArrayList<String> province);

    void setCitys(ArrayList<String> citys);
}
