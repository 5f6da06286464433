/*
 * Checks under Robolectric that the action bar layout inflates with its title and left views, and
 * that a string resource read through R round-trips into the title.
 */
package com.bratalio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resources that aapt compiles are the ones the app reads through R. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void actionBarLayoutInflatesWithItsViews() {
        Application app = RuntimeEnvironment.getApplication();
        // The layout is inflated with no parent, so only its own views are found.
        View bar = LayoutInflater.from(app).inflate(R.layout.gh_actionbar, null);
        TextView title = bar.findViewById(R.id.tv_title);
        assertNotNull(title);
        assertNotNull(bar.findViewById(R.id.tv_left));
        // The title text is compared with the same resource read again, so any app_name value
        // passes.
        title.setText(app.getString(R.string.app_name));
        assertEquals(app.getString(R.string.app_name), title.getText().toString());
    }
}
