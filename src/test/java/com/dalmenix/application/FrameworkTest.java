/*
 * Robolectric tests of the app's HTTP and screen framework against the test backend. Calls made
 * through the GHHttpHepler services return parsed beans, and each test checks what the backend
 * recorded: verb, path, query, body and headers. Refusals, bad bodies and unreachable servers are
 * checked as GHError kinds, and then through a screen for the toast, or for the logout and closed
 * screen that follows. A @Before step resets the static login singletons before each test, and one
 * test moves the backend clock and restores it in a finally block. RecordingAdvertsActivity and
 * modifyPassword are small helpers that several tests share.
 */
package com.dalmenix.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratalio.app.R;
import com.dalmenix.application.ghactivity.AdvertsActivity;
import com.dalmenix.application.ghactivity.ModifyPasswordActivity;
import com.dalmenix.application.ghapibean.AdvertsApiBean;
import com.dalmenix.application.ghapibean.AdvertsBean;
import com.dalmenix.application.ghapibean.CallBackFailure;
import com.dalmenix.application.ghapibean.ProductsApiBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghconstants.LocalLoginBean;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.http.GHError;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanbelio.android.PackageUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import stubs.backend.BackendServer.Received;
import stubs.backend.State;

/**
 * The framework (GHRestAdapter and its request builder, interceptor and error handler, GHPresenter,
 * GHABActivity) as the app builds and uses it, against the backend stand-in.
 */
public class FrameworkTest extends AppTestBase {

    @Before
    public void loggedOut() {
        // The app keeps its login in static singletons that outlive one test's application.
        LocalLoginBean.getIntance().clear();
        // The user bean is cleared along with the login bean, so no profile from an earlier test
        // is left behind.
        LocalUserBean.getIntance().clear();
        LocalContantsConfig.getIntance().isLogn = false;
        // The logged-out flag is committed after being set, so the stored config agrees with it.
        LocalContantsConfig.getIntance().commit();
    }

    @Test
    public void loginOrLogoutCallReachesTheStandInAndParsesTheBean() {
        // The service call is synchronous: it returns the parsed bean on the test thread.
        AdvertsApiBean adverts = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getAdverts("ad_app_launch");

        assertTrue(adverts.success);
        assertEquals("开屏广告：稳健收益新品上线", adverts.data.get(0).title);
        Received got = backend.lastRequest("/api/v2/adverts/ad_app_launch");
        assertEquals("GET", got.method);
        // Logged out, the interceptor adds no token header.
        assertNull("logged out: no token", got.header("Authorization"));
    }

    /** None of the app's interfaces has a GHCallback method: the app goes async through @Background presenter methods. */
    @Test
    public void backgroundPresenterCallHandsTheBeanToTheViewOnTheMainThread() {
        // setup() runs the activity through create, start and resume, which starts the presenter's
        // background load of the advert list.
        RecordingAdvertsActivity ads = Robolectric.buildActivity(RecordingAdvertsActivity.class).setup().get();

        waitFor("the advert list", () -> ads.shown != null);
        // Delivery must happen on the main looper's thread, even though the request runs on a
        // worker.
        assertSame(Looper.getMainLooper().getThread(), ads.shownOn);
        assertEquals("开门红包", ads.shown.get(0).title);
        assertEquals("position_code=ad_red_packets", backend.lastRequest("/api/v3/adverts").query);
    }

    @Test
    public void abActivityOpensWithItsActionBarAndInjectedViews() throws Exception {
        ModifyPasswordActivity modify = Robolectric.buildActivity(ModifyPasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ModifyPasswordActivity.class)).setup().get();

        // The first child of the content frame is the layout the base activity wraps around the
        // screen; its first child is the action bar.
        LinearLayout root = (LinearLayout) ((ViewGroup) modify.findViewById(android.R.id.content)).getChildAt(0);
        TextView title = (TextView) root.getChildAt(0).findViewById(R.id.tv_title);
        assertEquals("the action bar comes first", "修改密码", title.getText().toString());
        // Each listed field must be non-null after setup, which shows the view injection ran.
        for (String field : Arrays.asList("tvTitle", "etOne", "cbShowOne", "etTwo", "cbShowTwo", "tvGoNext")) {
            java.lang.reflect.Field f = ModifyPasswordActivity.class.getDeclaredField(field);
            f.setAccessible(true);
            assertNotNull(field, f.get(modify));
        }
        ((CheckBox) modify.findViewById(R.id.cb_show_one)).setChecked(true);
        // Checking the show box switches the first field to visible-password input, which only
        // happens if the injected change listener is attached.
        assertEquals("the injected listener", InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                ((EditText) modify.findViewById(R.id.et_one)).getInputType());
        // The action bar's left button finishes the screen.
        click(modify.findViewById(R.id.tv_left));
        assertTrue(modify.isFinishing());
    }

    @Test
    public void requestsCarryVerbPathQueryBodyAndTheInterceptorsHeaders() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        Received token = backend.lastRequest("/oauth/token");
        assertEquals("POST", token.method);
        assertTrue(token.header("Content-Type").startsWith("application/x-www-form-urlencoded"));
        // The login is sent as a form-encoded password grant, with no Authorization header before
        // a token exists.
        assertEquals("grant_type=password&username=" + DEMO_PHONE + "&password=" + DEMO_PASSWORD, token.body);
        assertNull("not logged in yet", token.header("Authorization"));

        Received profile = backend.lastRequest("/api/v1/profile/mine");
        // Once logged in, each request carries the stored access token as a Bearer header,
        // together with the Accept and User-Agent headers.
        assertEquals("Bearer " + LocalLoginBean.getIntance().access_token, profile.header("Authorization"));
        assertEquals("application/json", profile.header("Accept"));
        assertEquals("android/" + PackageUtils.getVersionName(), profile.header("User-Agent"));

        ProductsApiBean products = GHHttpHepler.getInstance().getHttpIServiceForLogin()
                .getProducts(new ArrayList<>(Collections.singletonList("稳健收益")));
        // The partner name is sent as UTF-8 and percent-encoded in the query string.
        assertEquals("partner=%E7%A8%B3%E5%81%A5%E6%94%B6%E7%9B%8A", backend.lastRequest("/api/v1/savings/products").query);
        assertEquals(3, products.data.size());

        Map<String, String> mark = new HashMap<>();
        mark.put("advert_id", "301");
        GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().setAdvertsMark(mark);
        Received body = backend.lastRequest("/api/v1/advert/mark");
        assertEquals("POST", body.method);
        assertTrue(body.header("Content-Type").startsWith("application/json"));
        // A Map body is sent as JSON, and the backend records the advert as read for the logged-in
        // account.
        assertEquals("{\"advert_id\":\"301\"}", body.body);
        assertTrue(backend.state().byMobile(DEMO_PHONE).readAdverts.contains("301"));
    }

    @Test
    public void refusedRequestShowsTheMessageOfTheServersErrorBody() {
        String phone = "13911110001";
        State.Account a = backend.state().newAccount(phone, DEMO_PASSWORD);
        loginAs(phone, DEMO_PASSWORD);
        String message = null;
        try {
            // The wrong old password makes the backend answer 400, which reaches the caller as a
            // GHError.
            GHHttpHepler.getInstance().getHttpIServiceForLogin().changePassword(passwords("wrong-old", "changed789"));
            fail("refused");
        } catch (GHError e) {
            assertEquals(GHError.Kind.HTTP, e.getKind());
            assertEquals(400, e.getResponse().code());
            // The error body is parsed into CallBackFailure to read the server's own message.
            message = e.<CallBackFailure>getBodyAs(CallBackFailure.class).message;
        }
        assertEquals("原密码错误", message);

        ModifyPasswordActivity modify = modifyPassword("wrong-old", "changed789");

        // Through the screen, the same refusal shows the server's message as a toast.
        waitFor("the server's message", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject sent = JsonParser.parseString(backend.lastRequest("/api/v1/accounts/change_password").body).getAsJsonObject();
        assertEquals("wrong-old", sent.get("old_password").getAsString());
        assertEquals("changed789", sent.get("new_password").getAsString());
        // The refusal leaves the password unchanged and the screen open.
        assertEquals(DEMO_PASSWORD, a.password);
        assertFalse(modify.isFinishing());
    }

    @Test
    public void expiredLoginAnswered401LogsOutAndClosesTheScreen() {
        // The last claim seen before login is kept so the wait below can tell when the login's own
        // claim arrives; it compares object identity.
        Received claimBefore = backend.lastRequest("/api/v1/pusher/device/claim");
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        // The login's own device claim (GHAppUtils.pushLogin, in the background) is answered before the token expires.
        waitFor("the device claim", () -> backend.lastRequest("/api/v1/pusher/device/claim") != claimBefore);
        State st = backend.state();
        long offset = st.clockOffsetMillis;
        // Moves the backend clock past the token lifetime plus 60 seconds; the 1000L makes the
        // multiplication long.
        st.clockOffsetMillis += (st.tokenLifetime + 60) * 1000L;
        try {
            ModifyPasswordActivity modify = modifyPassword(DEMO_PASSWORD, "changed789");

            waitFor("logged out", () -> !LocalContantsConfig.getIntance().isLogn);
            assertTrue(modify.isFinishing());
        } finally {
            // The offset is restored even if the waits fail, so later tests see a valid token
            // lifetime.
            st.clockOffsetMillis = offset;
        }
        assertEquals(401, backend.lastRequest("/api/v1/accounts/change_password").status);
        assertNull(LocalLoginBean.getIntance().access_token);
        // A 401 logs out silently: no token is left and no toast is shown.
        assertNull("a 401 is not toasted", ShadowToast.getTextOfLatestToast());
        assertEquals(DEMO_PASSWORD, st.byMobile(DEMO_PHONE).password);
    }

    @Test
    public void noJsonIsAConversionErrorAndNoServerANetworkErrorTheScreenReports() throws IOException {
        // The /h5 path answers 200 with a body that is not JSON, which the converter turns into a
        // CONVERSION error.
        ContantsConfig.HTTPURL = backend.baseUrl() + "/h5";
        GHError noJson = advertsError();
        assertEquals(GHError.Kind.CONVERSION, noJson.getKind());
        assertEquals(200, noJson.getResponse().code());

        int closed;
        // Binding port 0 takes a free port; closing the socket leaves that port with no listener,
        // so connecting to it fails as a NETWORK error.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            closed = socket.getLocalPort();
        }
        ContantsConfig.HTTPURL = "http://127.0.0.1:" + closed;
        assertEquals(GHError.Kind.NETWORK, advertsError().getKind());

        // The screen reports the network failure with the app's generic connection-error toast.
        modifyPassword(DEMO_PASSWORD, "changed789");
        String netError = RuntimeEnvironment.getApplication().getString(R.string.net_connection_error);
        waitFor("the network toast", () -> netError.equals(ShadowToast.getTextOfLatestToast()));
    }

    // ------------------------------------------------------------------ helpers

    /** AdvertsActivity as the app has it, noting the list its presenter hands over and the thread it comes on. */
    public static class RecordingAdvertsActivity extends AdvertsActivity {
        /**
         * Volatile because the main thread writes these fields while the test thread polls them
         * through waitFor.
         */
        volatile ArrayList<AdvertsBean> shown;
        volatile Thread shownOn;

        @Override
        public void showOpenDoor(ArrayList<AdvertsBean> bean) {
            // Records the thread and list before delegating, so the test sees them even though the
            // base display runs afterwards.
            shownOn = Thread.currentThread();
            shown = bean;
            super.showOpenDoor(bean);
        }
    }

    /**
     * Returns the GHError the adverts call throws; if the call succeeds, the test fails with an
     * AssertionError.
     */
    private static GHError advertsError() {
        try {
            GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getAdverts("ad_app_launch");
        } catch (GHError e) {
            return e;
        }
        throw new AssertionError("the call should fail");
    }

    /**
     * Builds a body with the same old_password and new_password keys that the change-password
     * screen sends.
     */
    private static Map<String, String> passwords(String oldPassword, String newPassword) {
        Map<String, String> map = new HashMap<>();
        map.put("old_password", oldPassword);
        map.put("new_password", newPassword);
        return map;
    }

    /** The change-password screen with both fields typed and Next tapped. */
    private static ModifyPasswordActivity modifyPassword(String oldPassword, String newPassword) {
        // Returns right after the click, without waiting; callers wait for the toast, the logout
        // or the backend request that follows.
        ModifyPasswordActivity modify = Robolectric.buildActivity(ModifyPasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ModifyPasswordActivity.class)).setup().get();
        ((EditText) modify.findViewById(R.id.et_one)).setText(oldPassword);
        ((EditText) modify.findViewById(R.id.et_two)).setText(newPassword);
        click(modify.findViewById(R.id.tv_go_next));
        return modify;
    }

}
