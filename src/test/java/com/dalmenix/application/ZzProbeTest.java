package com.dalmenix.application;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratalio.app.R;
import com.dalmenix.application.ghactivity.AdvertisementActivity;
import com.dalmenix.application.ghactivity.MainNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ZzProbeTest extends AppTestBase {
    static void dump(View v, String ind, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        sb.append(ind).append(v.getClass().getSimpleName()).append(" ").append(id);
        if (v instanceof TextView) sb.append(" '").append(((TextView) v).getText()).append("'");
        sb.append("\n");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ", sb);
    }

    @Test
    public void probe() {
        MainNewActivity main = startMain();
        idle(3000);
        for (int id : new int[]{0, R.id.rb_product, R.id.rb_insurance, R.id.rb_news, R.id.rb_mine}) {
            if (id != 0) main.findViewById(id).performClick();
            idle(2500);
            StringBuilder sb = new StringBuilder();
            dump(main.getWindow().getDecorView(), "", sb);
            System.out.println("=====TAB " + id + "\n" + sb);
        }
        for (Dialog d : ShadowDialog.getShownDialogs()) System.out.println("DIALOG " + d + " " + d.isShowing());
    }

    static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try { Thread.sleep(20); } catch (InterruptedException e) { }
        }
    }

    MainNewActivity startMain() {
        AdvertisementActivity launcher = Robolectric.buildActivity(AdvertisementActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) privacy.findViewById(R.id.two_bt_sure).performClick();
        Intent next = nextStarted(launcher);
        return Robolectric.buildActivity(MainNewActivity.class, next).setup().get();
    }
}
