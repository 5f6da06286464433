package com.dalmenix.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.bratalio.app.R;
import com.dalmenix.application.ghactivity.AdvertisementActivity;
import com.dalmenix.application.ghactivity.MainNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Area A: the start, the main screen and its tabs, the home advert, the gesture lock. */
public class StartJobsTest extends AppTestBase {

    @Test
    public void job1_privacyConsentThenSplashLeadsToMainScreen() {
        ActivityController<AdvertisementActivity> launcher = Robolectric.buildActivity(AdvertisementActivity.class).setup();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertNotNull("privacy dialog", privacy);
        assertTrue(privacy.isShowing());

        privacy.findViewById(R.id.two_bt_sure).performClick();

        assertTrue(GHApplication.SP.getBoolean("gh_privacy_show_flag"));
        Intent next = nextStarted(launcher.get());
        assertEquals(MainNewActivity.class.getName(), next.getComponent().getClassName());
    }

}
