package com.growingio.android.sdk.agent;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

/**
 * Stand-in for GrowingIO's VdsAgent (com.growingio.android.sdk.agent), the hooks its build plugin
 * writes into the app. The on* hooks only report to the analytics service, which is not reachable
 * here, so they do nothing. The show* hooks took the place of the original show calls, so they
 * really show the dialog, dialog fragment or popup.
 */
public class VdsAgent {

    public static void onClick(Object object, View view) {
    }

    public static void onCheckedChanged(Object object, CompoundButton button, boolean isChecked) {
    }

    public static void onItemSelected(Object object, AdapterView<?> parent, View view, int position, long id) {
    }

    public static void showDialog(Dialog dialog) {
        dialog.show();
    }

    public static void showDialogFragment(DialogFragment fragment, FragmentManager manager, String tag) {
        fragment.show(manager, tag);
    }

    public static void showAtLocation(PopupWindow popupWindow, View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }
}
