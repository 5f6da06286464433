/*
 * Screen for changing a bank card by collecting two photos, a bank-identity image and an
 * identity-with-person image, and enabling commit only once both are present. initData reads the
 * arguments that getInstance packs, shows any preset images and card number, and either locks the
 * buttons or asks the presenter for a sign. Each add button stores a slot name in imageName and
 * opens a gallery-or-camera dialog; onActivityResult switches on that name to send the chosen file
 * to the matching presenter method. Image URLs arrive through showIdentity and showPeople, which
 * store them and re-run changeCommit; tvCommit then passes the presenter's sign time to the
 * callback.
 */
package com.dalmenix.application.ghfragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.dalmenix.application.ghactivity.ChangeBankDeleteImageActivity;
import com.dalmenix.application.ghfragmentipresenter.ChangeBankUploadImgIPresenter;
import com.dalmenix.application.ghfragmentiview.ChangeBankUploadImgIView;
import com.dalmenix.application.ghfragmentpresenter.ChangeBankUploadImgPresenter;
import com.dalmenix.application.ghutils.AbsolutePathUtils;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.PermissionDialogUtils;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.File;

import org.apache.commons.lang.StringUtils;

@Presenter(ChangeBankUploadImgPresenter.class)
public class ChangeBankUploadImgFragment extends GHFragment<ChangeBankUploadImgIPresenter> implements ChangeBankUploadImgIView {


    /**
     * Bundle keys shared by getInstance (writing) and initData (reading); both must use the same
     * constants.
     */
    private static final String BANKTAG = "bankIdentityAddTag";
    private static final String PEOPLETAG = "tvIdentityPeopleAddTag";
    private static final String NEWBANKCARD = "newBankCard";
    private static final String COMPLETETAG = "completeTAG";
    /**
     * Each name is both the camera output file name and the marker for which slot is being filled;
     * being constant variables, they can serve as switch case labels.
     */
    private final String BANKJPG = "bankIdentityAdd.jpg";
    private final String PEOPLEJPG = "tvIdentityPeopleAdd.jpg";

    /**
     * Filled by the view injector before initData runs, and reset to null by it afterwards.
     */
    ImageView ivBankIdentity;
    ImageView ivIdentityPeople;
    ImageView ivChangeCard;
    ImageView ivChangePeople;
    TextView tvBankIdentityAdd;
    TextView tvIdentityPeopleAdd;
    TextView tvCommit;
    TextView tvUpdateBank;


    /**
     * With no arguments, initData falls back to the placeholder drawables, leaves the buttons
     * active and requests a sign.
     */
    public static ChangeBankUploadImgFragment getInstance() {
        return new ChangeBankUploadImgFragment();
    }

    public static ChangeBankUploadImgFragment getInstance(String bankIdentityAddTag, String tvIdentityPeopleAddTag, String newBankCard, boolean completeTAG) {
        Bundle bundle = new Bundle();
        bundle.putString(BANKTAG, bankIdentityAddTag);
        bundle.putString(PEOPLETAG, tvIdentityPeopleAddTag);
        bundle.putString(NEWBANKCARD, newBankCard);
        bundle.putBoolean(COMPLETETAG, completeTAG);
        ChangeBankUploadImgFragment changeBankUploadImgFragment = new ChangeBankUploadImgFragment();
        changeBankUploadImgFragment.setArguments(bundle);
        return changeBankUploadImgFragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_change_bank_upload_img;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String bankIdentityAddTag = null;
        String tvIdentityPeopleAddTag = null;
        String newBankCard = null;
        // Defaults to true so a fragment created without arguments, or without this key, behaves
        // as not locked.
        boolean complete = true;

        if (getArguments() != null) {
            bankIdentityAddTag = getArguments().getString(BANKTAG);
            tvIdentityPeopleAddTag = getArguments().getString(PEOPLETAG);
            newBankCard = getArguments().getString(NEWBANKCARD);
            complete = getArguments().getBoolean(COMPLETETAG, true);
        }

        // showIdentity also stores the URL, so a preset image counts toward enabling commit.
        if (StringUtils.isNotEmpty(bankIdentityAddTag)) {
            showIdentity(bankIdentityAddTag);
        } else {
            ivBankIdentity.setImageResource(R.drawable.bank_identity);
        }

        if (StringUtils.isNotEmpty(newBankCard)) {
            tvUpdateBank.setText(newBankCard);
        }

        if (StringUtils.isNotEmpty(tvIdentityPeopleAddTag)) {
            showPeople(tvIdentityPeopleAddTag);
        } else {
            ivIdentityPeople.setImageResource(R.drawable.identity_people);
        }

        // Runs after showIdentity and showPeople, so this lock overrides the clickable commit
        // changeCommit may already have set when both images were preset.
        if (!complete) {
            tvBankIdentityAdd.setClickable(false);
            tvIdentityPeopleAdd.setClickable(false);
            tvCommit.setClickable(false);
            tvBankIdentityAdd.setBackgroundResource(R.drawable.selector_btn_gray);
            tvIdentityPeopleAdd.setBackgroundResource(R.drawable.selector_btn_gray);
            tvCommit.setBackgroundResource(R.drawable.selector_btn_gray);
            tvCommit.setText(GHHelper.getInstance().getString(R.string.banking_in_audit));
        } else {
            // The sign is requested only for an editable screen; tvCommit later reads its time
            // from the presenter.
            getPresenter().getSign();
        }

    }

    public void tvBankIdentityAdd(View view) {
        // The field, not the showCamera argument, is what doTakePhoto and onActivityResult read,
        // so it must be set first.
        imageName = BANKJPG;
        showCamera(this, BANKJPG);
    }

    public void tvIdentityPeopleAdd(View view) {
        imageName = PEOPLEJPG;
        showCamera(this, PEOPLEJPG);
    }

    /**
     * Does nothing unless both image URLs are non-empty and a callback has been registered.
     */
    public void tvCommit(View view) {
        if (StringUtils.isNotEmpty(bankIdentityImageUrl) && StringUtils.isNotEmpty(identityPeopleImageUrl)) {
            if (changeBankUploadImgFragmentCallback != null) {
                changeBankUploadImgFragmentCallback.commitSuccess(getPresenter().getSignTime());
            }
        }

    }

    /**
     * Opens the preview for the person image, passing the stored URL or, if none, the placeholder
     * drawable, plus the view's size and position.
     */
    public void ivIdentityPeople(View view) {
        ChangeBankDeleteImageActivity.ImageInfo imageInfo = new ChangeBankDeleteImageActivity.ImageInfo();
        if (StringUtils.isNotEmpty(identityPeopleImageUrl)) {
            imageInfo.setBigImageUrl(identityPeopleImageUrl);
        } else {
            imageInfo.setDrawableRes(R.drawable.identity_people);
        }
        imageInfo.setImageViewHeight(ivIdentityPeople.getHeight());
        imageInfo.setImageViewWidth(ivIdentityPeople.getWidth());

        int[] location = new int[2];
        ivIdentityPeople.getLocationInWindow(location);  //获取在当前窗口内的绝对坐标，含虚拟按键的偏移量
        int statusBarHeight = GHAppUtils.getStatusHeight(getContext());

        imageInfo.setImageViewX(location[0]);
        // The y offset is made relative to the area under the status bar; for example a window y
        // of 300 with a 60-pixel status bar gives 240.
        imageInfo.setImageViewY(location[1] - statusBarHeight);
        ChangeBankDeleteImageActivity.startChangeBankDeleteImageActivity(imageInfo);
    }

    /**
     * Same preview flow as ivIdentityPeople, for the bank-identity image.
     */
    public void ivBankIdentity(View view) {
        ChangeBankDeleteImageActivity.ImageInfo imageInfo = new ChangeBankDeleteImageActivity.ImageInfo();
        if (StringUtils.isNotEmpty(bankIdentityImageUrl)) {
            imageInfo.setBigImageUrl(bankIdentityImageUrl);
        } else {
            imageInfo.setDrawableRes(R.drawable.bank_identity);
        }
        imageInfo.setImageViewHeight(ivBankIdentity.getHeight());
        imageInfo.setImageViewWidth(ivBankIdentity.getWidth());
        int[] location = new int[2];
        ivBankIdentity.getLocationInWindow(location);
        int statusBarHeight = GHAppUtils.getStatusHeight(getContext());
        imageInfo.setImageViewX(location[0]);
        imageInfo.setImageViewY(location[1] - statusBarHeight);
        ChangeBankDeleteImageActivity.startChangeBankDeleteImageActivity(imageInfo);
    }

    /**
     * A non-empty value means that slot is filled; both must be non-empty for changeCommit to
     * enable the button and for tvCommit to fire the callback.
     */
    private String bankIdentityImageUrl;
    private String identityPeopleImageUrl;

    public void setChangeBankUploadImgFragmentCallback(ChangeBankUploadImgFragmentCallback changeBankUploadImgFragmentCallback) {
        this.changeBankUploadImgFragmentCallback = changeBankUploadImgFragmentCallback;
    }

    /**
     * May be null; tvCommit checks before calling it.
     */
    ChangeBankUploadImgFragmentCallback changeBankUploadImgFragmentCallback;

    public interface ChangeBankUploadImgFragmentCallback {
        void commitSuccess(String signTime);
    }


    /**
     * -----------------------------------------------选择图片相关逻辑   图片回调-----------------------------------------------------------------
     */

    public String imageName = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 comes from the gallery choice in showCamera and 2 from doTakePhoto; other
        // codes and non-OK results are ignored.
        switch (requestCode) {
            case 1:// 打开图片
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    // The gallery returns a content Uri, which is turned into a file path before
                    // being wrapped in a File.
                    String realPath = AbsolutePathUtils.getAbsolutePath(getContext(), uri);
                    // If imageName still holds its initial empty string, no case matches and the
                    // result is dropped.
                    switch (imageName) {
                        case BANKJPG:
                            getPresenter().bankIdentityAdd(new File(realPath));
                            break;
                        case PEOPLEJPG:
                            getPresenter().identityPeopleAdd(new File(realPath));
                            break;
                    }
                }
                break;
            case 2:// 打开摄像头
                if (resultCode == Activity.RESULT_OK) {
                    // The camera result carries no data to read, so the path is rebuilt from
                    // imageName exactly as doTakePhoto built EXTRA_OUTPUT; imageName must not
                    // change between the two.
                    File file = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), imageName);
                    switch (imageName) {
                        case BANKJPG:
                            getPresenter().bankIdentityAdd(file);
                            break;
                        case PEOPLEJPG:
                            getPresenter().identityPeopleAdd(file);
                            break;
                    }
                }
                break;
        }

    }

    @Override
    public void showIdentity(String imageUrl) {
        // The stored URL gets "&v=" plus the current milliseconds appended, while Glide loads the
        // unsuffixed URL; an empty input is stored as is and keeps the slot unfilled.
        bankIdentityImageUrl = StringUtils.isNotEmpty(imageUrl) ? imageUrl + "&v=" + System.currentTimeMillis() : imageUrl;
        // Switches the slot to its uploaded look: checked icon, outlined gray button and "upload
        // again" text.
        ivChangeCard.setImageResource(R.drawable.change_card_right);
        tvBankIdentityAdd.setBackgroundResource(R.drawable.selector_btn_gray_line);
        tvBankIdentityAdd.setText(getString(R.string.click_again_upload));
        tvBankIdentityAdd.setTextColor(getResources().getColor(R.color.FF666666));
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.bank_change_placeholder);
        requestOptions.dontAnimate();
        // The placeholder shows while loading, and dontAnimate stops a fade between placeholder
        // and image.
        GHHelper.getGlideHelper().with(this).load(imageUrl).apply(requestOptions).into(ivBankIdentity);
        changeCommit();
    }

    @Override
    public void showPeople(String imageUrl) {
        // Mirror of showIdentity for the person image and its views.
        identityPeopleImageUrl = StringUtils.isNotEmpty(imageUrl) ? imageUrl + "&v=" + System.currentTimeMillis() : imageUrl;
        ivChangePeople.setImageResource(R.drawable.change_card_right);
        tvIdentityPeopleAdd.setBackgroundResource(R.drawable.selector_btn_gray_line);
        tvIdentityPeopleAdd.setText(getString(R.string.click_again_upload));
        tvIdentityPeopleAdd.setTextColor(getResources().getColor(R.color.FF666666));
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.bank_change_placeholder);
        requestOptions.dontAnimate();
        GHHelper.getGlideHelper().with(this).load(imageUrl).apply(requestOptions).into(ivIdentityPeople);
        changeCommit();
    }

    @Override
    public void setBankCard(String bankCard) {
        tvUpdateBank.setText(bankCard);
    }


    /**
     * 上传两个图片后置灰取消
     */
    private void changeCommit() {
        // Re-evaluated after each image change, so replacing one image with an empty URL grays the
        // button out again.
        if (StringUtils.isNotEmpty(bankIdentityImageUrl) && StringUtils.isNotEmpty(identityPeopleImageUrl)) {
            tvCommit.setBackgroundResource(R.drawable.selector_btn_yellow);
            tvCommit.setClickable(true);
        } else {
            tvCommit.setBackgroundResource(R.drawable.selector_btn_gray);
            tvCommit.setClickable(false);
        }
    }

    /**
     * 选择图库或拍照
     */
    public void showCamera(final Fragment fragment, String imageName) {
        // Builds a two-choice dialog; each choice dismisses it after starting its action.
        final AlertDialog dialog = new AlertDialog.Builder(fragment.getContext()).create();
        View view = View.inflate(fragment.getContext(), R.layout.dialog_avatar, null);
        TextView tvSelectGallery = (TextView) view.findViewById(R.id.tv_select_gallery);
        TextView tvSelectCamera = (TextView) view.findViewById(R.id.tv_select_camera);
        tvSelectGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                // Started from the fragment so the result returns to this fragment's
                // onActivityResult under code 1.
                fragment.startActivityForResult(intent, 1);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvSelectCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera path goes through the permission dispatcher, which calls doTakePhoto
                // at once or after the permissions are granted.
                ChangeBankUploadImgFragmentPermissionsDispatcher.doTakePhotoWithPermissionCheck(ChangeBankUploadImgFragment.this);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialog.setView(view);
        dialog.show();
    }

    public void doTakePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("autofocus", true); // 自动对焦
        // The photo is written into the app's external pictures directory under imageName, so each
        // slot overwrites its own earlier file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), imageName)));
        // Code 2 matches the camera branch of onActivityResult.
        startActivityForResult(intent, 2);
    }

    /**
     * Called by the dispatcher when the camera permissions are denied and the system will no
     * longer show a rationale.
     */
    void showNeverAskAgain() {
        PermissionDialogUtils.showNeverAskAgainDialog(getActivity());

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the outcome so a grant under the dispatcher's request code continues into
        // doTakePhoto.
        ChangeBankUploadImgFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * -----------------------------------------------选择图片相关逻辑   图片回调-----------------------------------------------------------------
     */

}
