/*
 * A compound view that shows a rate, a name and a period. Every constructor calls init, which
 * inflates merge_sec_invest_view into this layout and injects the three text views. Nothing here
 * sets their text.
 */
package com.dalmenix.application.ghfragmentitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class SecInvestDialogItem extends LinearLayout {
    TextView rateTxt;
    TextView nameTxt;
    TextView periodTxt;
    /**
     * Holds the root returned by inflate, which is this layout itself because attachToRoot is
     * true.
     */
    private View contentView;

    /**
     * The three constructors cover creating the view in code and from XML, with or without a
     * default style. Each one ends in init, so the child views exist whichever constructor is
     * used.
     */
    public SecInvestDialogItem(Context context) {
        super(context);
        init();
    }

    public SecInvestDialogItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SecInvestDialogItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With attachToRoot true, the inflated views are added as children of this layout, and
        // this layout is returned as the root.
        contentView = inflater.inflate(R.layout.merge_sec_invest_view, this, true);
        // Injection has to come after inflation, because the lookups search contentView for the
        // ids that the inflate call has just added.
        ButterKnife.inject(this, contentView);
    }
}
