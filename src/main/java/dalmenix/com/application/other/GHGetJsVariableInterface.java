/*
 * Receives data from a web page: JavaScript calls callme with a JSON string, Gson parses it into
 * Ghapp, and the result goes to the registered callback through GHHelper.getMainLooper(). With a
 * null callback, the JSON is ignored.
 */
package dalmenix.com.application.other;

import android.annotation.SuppressLint;
import android.text.Html;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;

import dalmenix.com.framework.common.log.L;
import dalmenix.com.framework.mvp.presenter.GHHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 截取Web页面中的GH信息（与Android主工程的动态交互）
 */

@SuppressLint("JavascriptInterface")
public class GHGetJsVariableInterface {
    private CallmeCallBack callmeCallBack;

    public interface CallmeCallBack{
       void callmeCallBack(Ghapp app);
    }
    public GHGetJsVariableInterface(CallmeCallBack callmeCallBack) {
        this.callmeCallBack=callmeCallBack;
    }
    /**
     * JavascriptInterface methods run on a WebView background thread, so the callback is posted
     * rather than invoked directly.
     */
    @JavascriptInterface
    public  void callme(String jsonStr){

            L.i("callme stt"+jsonStr);
            try {
                if(callmeCallBack!=null) {
                    final String jsonText = jsonStr;
                    // Parsing happens before posting, inside this try, so malformed JSON is
                    // caught here.
                    Gson gson = new Gson();
                    final Ghapp ghapp = gson.fromJson(jsonText, Ghapp.class);
                    GHHelper.getMainLooper().execute(new Runnable() {
                        @Override
                        public void run() {
                            callmeCallBack.callmeCallBack(ghapp);
                        }
                    });

                }
            }catch (Exception e)
            {
                L.e(e.getMessage());
            }
    }

    /**
     * Returns null after printing the trace when the key is missing; otherwise it returns the
     * value with HTML tags and entities resolved by Html.fromHtml.
     */
    private String getJsonStr(JSONObject jsonObject, String key)
    {
        String result = null;
        try {
            String temp = jsonObject.getString(key);
            result = Html.fromHtml(temp).toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Gson fills these fields by matching JSON key names. Absent keys leave objects and strings
     * null and buttonEnable false.
     */
    public static class Ghapp {

        public ShareInfo shareInfo;

        public static class ShareInfo {
            public String url;
            public String imgURL;
            public String content;
            public String title;
            public boolean buttonEnable;
        }
    }

}
