package com.bigkoo.pickerview.listener;

/**
 * Stand-in for Android-PickerView 3.x's OnDismissListener: told when a picker closes; gets the
 * picker.
 */
public interface OnDismissListener {
    void onDismiss(Object o);
}
