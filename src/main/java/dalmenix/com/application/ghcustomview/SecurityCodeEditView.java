/*
 * Collects a six-character code through six single-character EditText boxes inflated from a
 * layout, all watched by this view. After each edit, the box that has focus tells which one
 * changed. A box now holding one character passes focus forward, and the last box hides the soft
 * keyboard instead. A box left empty passes focus backward, skipping further back over empty
 * boxes, and getText joins the six boxes in order.
 */
package dalmenix.com.application.ghcustomview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bratalio.app.R;

import dalmenix.com.framework.common.log.L;

public class SecurityCodeEditView extends LinearLayout implements TextWatcher {
    /**
     * The six boxes in entry order; focus moves along this order.
     */
    private EditText ed_password_1;
    private EditText ed_password_2;
    private EditText ed_password_3;
    private EditText ed_password_4;
    private EditText ed_password_5;
    private EditText ed_password_6;
    /**
     * Holds the last result built by getText.
     */
    private String text;

    public SecurityCodeEditView(Context context) {
        super(context);
        initLayout();
    }

    public SecurityCodeEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public SecurityCodeEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLayout();
    }

    public void initLayout() {
        // Inflated with no parent and then added as this layout's only child.
        View view = View.inflate(getContext(), R.layout.view_possword, null);
        ed_password_1 = (EditText) view.findViewById(R.id.ed_possword_1);
        ed_password_2 = (EditText) view.findViewById(R.id.ed_possword_2);
        ed_password_3 = (EditText) view.findViewById(R.id.ed_possword_3);
        ed_password_4 = (EditText) view.findViewById(R.id.ed_possword_4);
        ed_password_5 = (EditText) view.findViewById(R.id.ed_possword_5);
        ed_password_6 = (EditText) view.findViewById(R.id.ed_possword_6);
        // One watcher serves every box, so afterTextChanged has to work out which box changed from
        // focus.
        ed_password_1.addTextChangedListener(this);
        ed_password_2.addTextChangedListener(this);
        ed_password_3.addTextChangedListener(this);
        ed_password_4.addTextChangedListener(this);
        ed_password_5.addTextChangedListener(this);
        ed_password_6.addTextChangedListener(this);

        addView(view);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        L.i(this.getClass().getSimpleName() + "-beforeTextChanged:" + "length-" + charSequence.length() + "---i:" + i + "i1:" + i1 + "i2:" + i2);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        L.i(this.getClass().getSimpleName() + "-onTextChanged:-" + "length-" + charSequence.length() + "---i:" + i + "i1:" + i1 + "i2:" + i2);
    }


    @Override
    public void afterTextChanged(Editable editable) {
        L.i(this.getClass().getSimpleName() + "-afterTextChanged:-" + "length:" + editable.length());
        // Other lengths, such as two pasted characters, leave focus where it is.
        if (editable.toString().length() == 1) {
            if (ed_password_1.isFocused()) {
                ed_password_1.clearFocus();
                ed_password_2.requestFocus();
            } else if (ed_password_2.isFocused()) {
                ed_password_2.clearFocus();
                ed_password_3.requestFocus();
            } else if (ed_password_3.isFocused()) {
                ed_password_3.clearFocus();
                ed_password_4.requestFocus();
            } else if (ed_password_4.isFocused()) {
                ed_password_4.clearFocus();
                ed_password_5.requestFocus();
            } else if (ed_password_5.isFocused()) {
                ed_password_5.clearFocus();
                ed_password_6.requestFocus();
            } else if (ed_password_6.isFocused()) {
                // The sixth box completes the code, so the keyboard is dismissed instead of focus
                // moving on.
                InputMethodManager imm = (InputMethodManager) getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(ed_password_6.getWindowToken(), 0);
            }

        } else if (editable.toString().length() == 0) {
            // Emptying the first box has no earlier box to go to, so it keeps focus.
            if (ed_password_2.isFocused()) {
                ed_password_2.clearFocus();
                ed_password_1.requestFocus();
            } else if (ed_password_3.isFocused()) {
                // From the third box on, isTextNull keeps going backward over any boxes that are
                // also empty.
                ed_password_3.clearFocus();
                ed_password_2.requestFocus();
                isTextNull(2);
            } else if (ed_password_4.isFocused()) {
                ed_password_4.clearFocus();
                ed_password_3.requestFocus();
                isTextNull(3);
            } else if (ed_password_5.isFocused()) {
                ed_password_5.clearFocus();
                ed_password_4.requestFocus();
                isTextNull(4);
            } else if (ed_password_6.isFocused()) {
                ed_password_6.clearFocus();
                ed_password_5.requestFocus();
                isTextNull(5);
            }
        }
    }

    public String getText() {
        // Reset first so repeated calls do not append to the previous result.
        text = "";
        text = text + getTextforPassword(ed_password_1);
        text = text + getTextforPassword(ed_password_2);
        text = text + getTextforPassword(ed_password_3);
        text = text + getTextforPassword(ed_password_4);
        text = text + getTextforPassword(ed_password_5);
        text = text + getTextforPassword(ed_password_6);

        return text;
    }

    private String getTextforPassword(EditText editText) {
        // A null Editable counts as an empty box, so the result is only as long as the filled
        // boxes.
        return editText.getText() == null ? "" : editText.getText().toString();
    }

    // Keeps moving focus back while the preceding fields are empty
    private void isTextNull(int is_num) {
        // The cases fall through, walking from the given box toward the first, and stop at the
        // first box that still holds text. With boxes 1 and 2 filled and 3 and 4 empty, clearing
        // box 5 moves focus to 4, and isTextNull(4) carries it on to 3 and then to 2.
        switch (is_num) {
            case 5:
                if (ed_password_5.getText().length() == 0) {
                    ed_password_5.clearFocus();
                    ed_password_4.requestFocus();
                } else {
                    break;
                }
            case 4:
                if (ed_password_4.getText().length() == 0) {
                    ed_password_4.clearFocus();
                    ed_password_3.requestFocus();
                } else {
                    break;
                }
            case 3:
                if (ed_password_3.getText().length() == 0) {
                    ed_password_3.clearFocus();
                    ed_password_2.requestFocus();
                } else {
                    break;
                }
            case 2:
                // Box 1 is the end of the walk, so no check follows it.
                if (ed_password_2.getText().length() == 0) {
                    ed_password_2.clearFocus();
                    ed_password_1.requestFocus();
                }
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events are passed through unchanged; all focus movement comes from the text watcher.
        return super.onKeyDown(keyCode, event);

    }
}
