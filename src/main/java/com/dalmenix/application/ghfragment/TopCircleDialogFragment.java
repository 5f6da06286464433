/*
 * Shows a dialog that back and outside taps cannot close, with a title, message, image,
 * sub-description and up to two buttons. All of these come as strings from its arguments.
 * getInstance stores the strings and sets the callback. onCreateView hides the views whose text is
 * empty, renders the rest as HTML and loads the image with Glide. A button tap dismisses the
 * dialog and then reports cancel or confirm to the callback, and the lifecycle overrides forward
 * to the analytics tracking helper.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.bratalio.app.R;
import com.picture.gilde.GlideTools;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

public class TopCircleDialogFragment extends DialogFragment {
  /**
   * Keys for the argument bundle; getInstance writes them and onCreateView reads them.
   */
  private static final String TITLE = "title";
  private static final String CONTENT = "content";
  private static final String CANCEL = "cancel";
  private static final String CONFIRM = "confirm";
  private static final String IMAGE_URL = "image_url";
  private static final String SUBDES = "sub_des";
  TextView titleTxt;
  TextView messageTxt;
  TextView buttonTxt1;
  TextView buttonTxt2;
  ImageView receivedImg;
  TextView messageDes;
  /**
   * Set through getInstance or setListener, and held only in this field, not in the arguments.
   */
  public ConfirmCancelCallBack listener;
  /**
   * Glide options built in onCreate so the loaded image gets no transformation.
   */
  private RequestOptions options;

  public static TopCircleDialogFragment getInstance(String title, String content, String confirm,
      String cancel, String imageUrl, String message, ConfirmCancelCallBack listener) {
    TopCircleDialogFragment mentMenuDialogFragment = new TopCircleDialogFragment();
    Bundle bundle = new Bundle();
    bundle.putString(TITLE, title);
    bundle.putString(CONTENT, content);
    bundle.putString(CONFIRM, confirm);
    bundle.putString(CANCEL, cancel);
    bundle.putString(IMAGE_URL, imageUrl);
    bundle.putString(SUBDES, message);
    mentMenuDialogFragment.setArguments(bundle);
    mentMenuDialogFragment.setListener(listener);
    return mentMenuDialogFragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemeDialogCustom);
    options = new RequestOptions();
    options.dontTransform();
    // Back presses and outside taps do not close the dialog, so only the two buttons dismiss it.
    setCancelable(false);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.dialog_top_circle, container, false);
    ButterKnife.inject(this, view);
    // Without arguments the views keep their layout defaults.
    if (getArguments() != null) {
      String title = getArguments().getString(TITLE);
      String content = getArguments().getString(CONTENT);
      String cancel = getArguments().getString(CANCEL);
      String confirm = getArguments().getString(CONFIRM);
      String imageUrl = getArguments().getString(IMAGE_URL);
      String messageDesTxt = getArguments().getString(SUBDES);
      // Visibility is decided from the raw strings before they are parsed as HTML.
      ifShow(title, content, cancel, confirm, messageDesTxt);
      titleTxt.setText(Html.fromHtml(title));
      messageTxt.setText(Html.fromHtml(content));
      buttonTxt1.setText(Html.fromHtml(cancel));
      buttonTxt2.setText(Html.fromHtml(confirm));
      messageDes.setText(Html.fromHtml(messageDesTxt));
      // The value "MYRED" loads a bundled drawable, and any other value goes to Glide as an image
      // address.
      switch (imageUrl) {
        case "MYRED":
          // Glide is given the application context, so the request is tied to the application
          // rather than to this fragment.
          GlideTools.getInstance()
              .with(receivedImg.getContext().getApplicationContext())
              .load(R.drawable.my_red_sign_icon)
              .apply(options)
              .into(receivedImg);
          break;
        default:
          GlideTools.getInstance()
              .with(receivedImg.getContext().getApplicationContext())
              .load(imageUrl)
              .apply(options)
              .into(receivedImg);
          break;
      }
    }
    return view;
  }

  /**
   * Hides each view whose text is null or empty. Only messageDes is also made visible when its
   * text is present; the others keep their layout visibility. For example, an empty title hides
   * titleTxt and leaves the rest alone.
   */
  private void ifShow(String title, String content, String cancel, String confirm, String subDesc) {
    if (StringUtils.isEmpty(title)) {
      titleTxt.setVisibility(View.GONE);
    }
    if (StringUtils.isEmpty(content)) {
      messageTxt.setVisibility(View.GONE);
    }
    if (StringUtils.isEmpty(cancel)) {
      buttonTxt1.setVisibility(View.GONE);
    }
    if (StringUtils.isEmpty(confirm)) {
      buttonTxt2.setVisibility(View.GONE);
    }
    if (StringUtils.isEmpty(subDesc)) {
      messageDes.setVisibility(View.GONE);
    } else {
      messageDes.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Dismisses first, then calls cancle for the first button or comfirm for the second. A null
   * listener only dismisses, and any other id does nothing.
   */
  public void gotIt(View view) {
    switch (view.getId()) {
      case R.id.tv_button1:
        dismiss();
        if (listener != null) {
          listener.cancle();
        }
        break;
      case R.id.tv_button2:
        dismiss();
        if (listener != null) {
          listener.comfirm();
        }
        break;
    }
  }

  public void setListener(ConfirmCancelCallBack listener) {
    this.listener = listener;
  }

  /**
   * This override and the lifecycle overrides after it call super and then report the event to the
   * analytics tracking helper.
   */
  @Override public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
  }

  @Override public void onPause() {
    super.onPause();
    FragmentTrackHelper.trackFragmentPause(this);
  }

  @Override public void onResume() {
    super.onResume();
    FragmentTrackHelper.trackFragmentResume(this);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
  }

  /**
   * The two callbacks gotIt invokes after the dialog is dismissed.
   */
  public interface ConfirmCancelCallBack extends Serializable {
    void cancle();

    void comfirm();
  }
}
