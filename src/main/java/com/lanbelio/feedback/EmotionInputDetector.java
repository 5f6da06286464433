/*
 * Coordinates the chat input row by attaching listeners to views the caller passes in. The static
 * with factory and the chained setters collect the views, and build must come last because it sets
 * the window's soft-input mode, installs the content-area touch listener, hides the panel and sets
 * the first button state. After that, text changes swap the send and add buttons, the add button
 * toggles between keyboard and panel, and send hands the trimmed text to CustService and the
 * listener. Panel state is not kept in a flag but read back from mEmotionLayout's visibility each
 * time.
 */
package com.lanbelio.feedback;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lanbelio.AndroidBaseLibrary;

/**
 * 聊天输入区的协调者：输入框、发送按钮、“+”按钮和下方的功能面板（emotion layout）。
 * 有文字时显示发送按钮、隐藏“+”；点“+”在软键盘和功能面板之间切换；点发送把文字作为消息发出。
 * 用法：with(activity).setEmotionView(..).bindTo..(..).addListener(..).build()
 */
public class EmotionInputDetector {

    private Activity mActivity;
    /**
     * Obtained once in with and used for every keyboard show and hide.
     */
    private InputMethodManager mInputManager;
    private View mEmotionLayout;
    private ViewPager mViewPager;
    private View mContentView;
    private EditText mEditText;
    private View mAddButton;
    private View mSendButton;
    private MessageInputListener mListener;

    private EmotionInputDetector() {
    }

    /**
     * The constructor is private, so this is the only way in; it fixes the activity and its input
     * method service before any view is bound.
     */
    public static EmotionInputDetector with(Activity activity) {
        EmotionInputDetector detector = new EmotionInputDetector();
        detector.mActivity = activity;
        detector.mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        return detector;
    }

    public EmotionInputDetector setEmotionView(View emotionView) {
        mEmotionLayout = emotionView;
        return this;
    }

    public EmotionInputDetector setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        return this;
    }

    /**
     * 消息列表区域：点击它收起键盘和面板
     */
    public EmotionInputDetector bindToContent(View contentView) {
        mContentView = contentView;
        return this;
    }

    public EmotionInputDetector bindToEditText(EditText editText) {
        mEditText = editText;
        // Focus is taken at bind time so the cursor is already in the box.
        mEditText.requestFocus();
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Typing again closes the panel and brings the keyboard back.
                if (event.getAction() == MotionEvent.ACTION_UP && isEmotionShown()) {
                    hideEmotionLayout(true);
                }
                // Returning false lets the EditText still handle the touch itself, placing the
                // cursor and opening the keyboard.
                return false;
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including the clear done by send, so the buttons follow the
                // current text.
                updateButtons();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return this;
    }

    public EmotionInputDetector bindToAddButton(View addButton) {
        mAddButton = addButton;
        mAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An open panel closes and the keyboard returns; otherwise the keyboard is hidden
                // before the panel is shown, so only one of them is up.
                if (isEmotionShown()) {
                    hideEmotionLayout(true);
                } else {
                    hideSoftInput();
                    showEmotionLayout();
                }
                // The listener hears every add click, whichever way the toggle went.
                if (mListener != null) {
                    mListener.onClickAdd();
                }
            }
        });
        return this;
    }

    public EmotionInputDetector bindToSendButton(View sendButton) {
        mSendButton = sendButton;
        mSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        return this;
    }

    /**
     * Only one listener is kept, and a second call replaces the first; send does nothing until one
     * is set, since the topic comes from it.
     */
    public EmotionInputDetector addListener(MessageInputListener listener) {
        mListener = listener;
        return this;
    }

    public EmotionInputDetector build() {
        // ALWAYS_HIDDEN keeps the keyboard closed when the screen opens, and ADJUST_RESIZE shrinks
        // the layout so the input row stays above the keyboard.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (mContentView != null) {
            mContentView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only ACTION_DOWN reacts, so one tap closes panel and keyboard once;
                    // returning false leaves scrolling and item clicks to the list.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        hideEmotionLayout(false);
                        hideSoftInput();
                    }
                    return false;
                }
            });
        }
        if (mEmotionLayout != null) {
            // The panel starts hidden whatever its layout declares.
            mEmotionLayout.setVisibility(View.GONE);
        }
        // Sets the first button state for any text already in the box.
        updateButtons();
        return this;
    }

    /**
     * The send button shows while there is text; the "+" button otherwise.
     */
    private void updateButtons() {
        // Whitespace does not count: "  " trims to length 0, so the add button shows and the send
        // button stays hidden.
        boolean hasText = mEditText != null && mEditText.getText().toString().trim().length() > 0;
        if (mSendButton != null) {
            mSendButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
        }
        if (mAddButton != null) {
            mAddButton.setVisibility(hasText ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The text is sent as a message of the listener's topic and the box is emptied; blank text
     * sends nothing.
     */
    private void send() {
        if (mEditText == null || mListener == null) {
            return;
        }
        // Trimmed again here so surrounding spaces are not sent, e.g. " hi " goes out as "hi".
        String content = mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        CustMessageBean message = CustMessageBean.generatTextMessage(content, mListener.getTopic());
        CustService.getInstance(AndroidBaseLibrary.getContext()).sendMessage(message);
        // The listener is told before the box is cleared; clearing then fires onTextChanged, which
        // swaps back to the add button.
        mListener.onClickSend(message);
        mEditText.setText("");
    }

    private boolean isEmotionShown() {
        return mEmotionLayout != null && mEmotionLayout.getVisibility() == View.VISIBLE;
    }

    private void showEmotionLayout() {
        if (mEmotionLayout == null) {
            return;
        }
        if (mViewPager != null) {
            // Each opening starts on the first panel page, whichever page was shown last time.
            mViewPager.setCurrentItem(0);
        }
        mEmotionLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 收起功能面板
     *
     * @param showSoftInput 收起后是否弹出软键盘
     */
    public void hideEmotionLayout(boolean showSoftInput) {
        // Nothing happens when the panel is already hidden, so the keyboard is only brought up
        // when a panel was actually closed.
        if (mEmotionLayout != null && mEmotionLayout.getVisibility() == View.VISIBLE) {
            mEmotionLayout.setVisibility(View.GONE);
            if (showSoftInput) {
                showSoftInput();
            }
        }
    }

    private void showSoftInput() {
        if (mEditText == null) {
            return;
        }
        mEditText.requestFocus();
        // The show request is posted so it runs after the current event has been handled rather
        // than inside it.
        mEditText.post(new Runnable() {
            @Override
            public void run() {
                mInputManager.showSoftInput(mEditText, 0);
            }
        });
    }

    public void hideSoftInput() {
        if (mEditText != null) {
            mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    /**
     * 返回键先收起功能面板；已收起时返回false，由页面处理
     */
    public boolean interceptBackPress() {
        if (isEmotionShown()) {
            hideEmotionLayout(false);
            return true;
        }
        return false;
    }
}
