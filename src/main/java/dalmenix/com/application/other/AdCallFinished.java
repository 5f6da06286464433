/*
 * Callback that runs once a CallFinished event fires and reports the stored ad id as "advert_id"
 * through setMarkedAsRead. The request runs on GHHelper's HTTP executor.
 */
package dalmenix.com.application.other;

import dalmenix.com.application.ghactivity.WebForParameterActivity;
import dalmenix.com.application.ghhttp.GHHttpHepler;
import dalmenix.com.framework.common.log.L;
import dalmenix.com.framework.mvp.presenter.GHHelper;

import java.util.HashMap;

public class AdCallFinished implements WebForParameterActivity.CallFinished {
    private String adIdforCallFinished;
    public AdCallFinished(String id)
    {
        adIdforCallFinished=id;
    }
    @Override
    public void Finished() {

        // The try covers only submitting the task; exceptions thrown inside run() happen on the
        // pool thread and are not caught here.
        try {
            GHHelper.getThreadPoolHelper().getHttpExecutorService().execute(new Runnable() {
                @Override
                public void run() {

                    // A new map is built for each call and holds only the one key.
                    HashMap<String,String> bodyMap=new HashMap<String,String>();
                    bodyMap.put("advert_id",adIdforCallFinished);
                    GHHttpHepler.getInstance().getHttpIServiceForLogin()
                            .setMarkedAsRead(bodyMap);
                }
            });
        } catch (Exception e) {
            L.e(e.getMessage());
            e.printStackTrace();
        }

    }
}
