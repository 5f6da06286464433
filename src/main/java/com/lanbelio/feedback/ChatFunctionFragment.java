/*
 * Builds a two-item panel in code, Album and Camera, turns the user's choice into a local JPEG
 * path and sends it as an image message. An album pick comes back through onActivityResult and is
 * copied to the cache by copyToCache. A camera shot first passes the CAMERA permission check, is
 * written to the file recorded in cameraPath, and also returns through onActivityResult. Both
 * paths end in sendImage, which decodes a scaled bitmap, passes the message to CustService and
 * then to the listener; if addListener was never called, sending fails with a toast.
 */
package com.lanbelio.feedback;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanbelio.AndroidBaseLibrary;
import com.lanbelio.util.FileProviderUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 聊天输入区下方的功能面板：“照片”从相册选图、“拍照”用相机拍一张，
 * 选好的图片作为图片消息发出，并通过MessageInputListener.onClickSend交给聊天页面显示
 */
public class ChatFunctionFragment extends Fragment {

    private static final String TAG = "ChatFunctionFragment";
    /**
     * The three codes tell apart the album result, the camera result and the permission result
     * within this fragment.
     */
    private static final int REQUEST_ALBUM = 1001;
    private static final int REQUEST_CAMERA = 1002;
    private static final int REQUEST_CAMERA_PERMISSION = 1003;
    /**
     * Longest side of the bitmap sent; larger pictures are scaled down when decoded.
     */
    private static final int MAX_SIDE = 1280;

    private MessageInputListener listener;
    /**
     * Where the camera writes the photo being taken.
     */
    private String cameraPath;

    public void addListener(MessageInputListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The panel is built in code rather than inflated, so its look is set in createFunction
        // and dp.
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.HORIZONTAL);
        int padding = dp(16);
        root.setPadding(padding, padding, padding, padding);
        root.addView(createFunction("照片", android.R.drawable.ic_menu_gallery, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAlbum();
            }
        }));
        root.addView(createFunction("拍照", android.R.drawable.ic_menu_camera, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera();
            }
        }));
        return root;
    }

    /**
     * Each item is a TextView with its icon drawn above the text, a fixed width of 72dp and a 16dp
     * gap on its right.
     */
    private View createFunction(String text, int icon, View.OnClickListener onClickListener) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        item.setTextColor(0xFF666666);
        item.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        item.setCompoundDrawablePadding(dp(4));
        item.setOnClickListener(onClickListener);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(72), ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = dp(16);
        item.setLayoutParams(lp);
        return item;
    }

    /**
     * Converts dp to pixels and truncates; on a screen with density 3.0, dp(16) gives 48.
     */
    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        try {
            // If no app handles ACTION_PICK for images, startActivityForResult throws
            // ActivityNotFoundException, which ends up here.
            startActivityForResult(intent, REQUEST_ALBUM);
        } catch (Exception e) {
            Toast.makeText(getContext(), "没有可用的相册", Toast.LENGTH_SHORT).show();
        }
    }

    private void openCamera() {
        // Without the permission this call stops here; onRequestPermissionsResult calls openCamera
        // again once it is granted.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Checks that a camera app exists before any file name is chosen or cameraPath is changed.
        if (intent.resolveActivity(getContext().getPackageManager()) == null) {
            Toast.makeText(getContext(), "没有可用的相机", Toast.LENGTH_SHORT).show();
            return;
        }
        // The millisecond timestamp gives each shot its own file name.
        File photo = new File(cacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        // Read back in onActivityResult, because when EXTRA_OUTPUT is given the photo lives only
        // in this file.
        cameraPath = photo.getAbsolutePath();
        // The camera app receives the URI from FileProviderUtils.fromFile, and the grant flags
        // give it read and write access to that URI for this request.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtils.fromFile(getContext(), photo));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    private File cacheDir() {
        // getExternalCacheDir returns null when shared storage is unavailable, hence the fallback
        // to the internal cache.
        File dir = getContext().getExternalCacheDir();
        return dir != null ? dir : getContext().getCacheDir();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // An empty grantResults array, which the platform sends when the request is
            // interrupted, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                Toast.makeText(getContext(), "请在设置中允许使用相机", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or shot ends here with nothing sent.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Album results must carry a URI; camera results are read from cameraPath instead.
        if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
            String path = copyToCache(data.getData());
            if (path != null) {
                sendImage(path);
            }
        } else if (requestCode == REQUEST_CAMERA && cameraPath != null) {
            sendImage(cameraPath);
        }
    }

    /**
     * The picked picture is copied next to the camera photos, so the message has a file path of
     * its own whatever the gallery hands back.
     */
    private String copyToCache(Uri uri) {
        // A fresh timestamped name for each pick keeps earlier copies from being overwritten.
        File file = new File(cacheDir(), "album_" + System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContext().getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            // Copies in 8 KB chunks; read returns -1 at the end of the stream, which ends the
            // loop.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            Log.e(TAG, "copy image failed: " + e.getMessage());
            return null;
        } finally {
            // Both streams are closed whether the copy succeeded or failed.
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
        }
    }

    private void sendImage(String path) {
        // Decoding happens before the listener check, so a missing listener and an unreadable file
        // show the same toast.
        Bitmap bitmap = decode(path);
        if (bitmap == null || listener == null) {
            Toast.makeText(getContext(), "图片读取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The message carries the file path, the decoded bitmap and the listener's topic.
        CustMessageBean message = CustMessageBean.generatImageMessage(path, bitmap, listener.getTopic());
        // The service is sent the message first, and only then does the listener display it.
        CustService.getInstance(AndroidBaseLibrary.getContext()).sendMessage(message);
        listener.onClickSend(message);
    }

    private Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight, without allocating pixels; an
        // unreadable file sets them to -1, which leaves sample at 1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // For a 4000 by 3000 photo, 4000 > 1280 and 2000 > 1280, but 4000 / 4 = 1000 is not, so
        // sample ends at 4.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        // With a sample size of 4 the decoder keeps one pixel in four along each side, so the 4000
        // by 3000 example decodes to about 1000 by 750.
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
