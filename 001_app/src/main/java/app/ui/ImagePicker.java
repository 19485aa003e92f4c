/*
 * Offers a bottom sheet to take a photo or pick one from the gallery, then runs the image through
 * an optional crop and an optional compress step before handing a File to the callback. Each
 * choice starts an activity for result; the owning activity must forward onActivityResult here,
 * where the request code picks the next step. imageUri is the state shared across these steps:
 * openCamera and the gallery result set it, and the crop, compress and callback steps read it. The
 * caller sets needCrop, needCompress and the aspect fields before the dialog is used.
 */
package app.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.seldetia.mh.mvvm.view.activity.SetUpEditActivity;
import com.melvitix.tool.R;

import app.helper.ViewModelHelper;
import app.util.PermissionUtils;

import imagecompress.CompressListener;
import imagecompress.CompressTask;
import imagecompress.FileImageSource;
import imagecompress.ImageCompressor;
import imagecompress.ImageSource;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class ImagePicker {
    public ResultCallback callback;
    public Activity activity;
    /**
     * When true, a camera or gallery result goes to startCrop first, and the crop result then
     * continues to compress or the callback.
     */
    public boolean needCrop = false;
    public boolean needCompress = false;
    public Uri imageUri = null;
    /**
     * Both are -1 by default; startCrop sends a fixed aspect only when both are positive,
     * otherwise the crop is free.
     */
    public int aspectX = -1;
    public int aspectY = -1;
    public DialogBuilder dialog;

    /**
     * Empty marker type; onActivityResult casts the callback to
     * SetUpEditActivity.ImageResultCallback to deliver the File, so any other implementation
     * throws a ClassCastException there.
     */
    public interface ResultCallback {
    }

    public ImagePicker(Activity activity) {
        this.activity = activity;
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.dialog_select_image, null);
        this.dialog = new DialogBuilder(this.activity, inflate, Gravity.BOTTOM);
        // Full width, wrapped height, anchored at the bottom.
        this.dialog.setSize(true, false).apply();
        inflate.findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // Proceeds only when every permission is already granted; otherwise a request with
                // code 43096 is started and the dialog stays open, so the user taps again after
                // granting.
                if (PermissionUtils.requestPermissions(ImagePicker.this.activity, PermissionUtils.requiredPermissions, 43096)) {
                    ImagePicker.this.dialog.dialog.dismiss();
                    ImagePicker.this.openCamera();
                }
            }
        });
        inflate.findViewById(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (PermissionUtils.requestPermissions(ImagePicker.this.activity, PermissionUtils.requiredPermissions, 43096)) {
                    ImagePicker.this.dialog.dialog.dismiss();
                    ImagePicker.this.openGallery();
                }
            }
        });
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                ImagePicker.this.dialog.dialog.dismiss();
            }
        });
    }

    public final void openCamera() {
        // Runs only when external storage is mounted; otherwise a toast is shown.
        if (Environment.getExternalStorageState().equals("mounted")) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            ContentValues contentValues = new ContentValues();
            // Inserts an empty media store row to get a URI for the camera to write into; it is
            // kept in imageUri because the result intent is not read for camera shots.
            this.imageUri = this.activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            intent.putExtra("output", this.imageUri);
            this.activity.startActivityForResult(intent, 10086);
            return;
        }
        // The toast is created once and kept in ViewModelHelper.toast, then reused with its
        // duration and text reset on each call.
        if (ViewModelHelper.toast == null) {
            ViewModelHelper.toast = Toast.makeText(this.activity, "手机未插入内存卡", Toast.LENGTH_SHORT);
        }
        ViewModelHelper.toast.setDuration(0);
        ViewModelHelper.toast.setText("手机未插入内存卡");
        ViewModelHelper.toast.show();
    }

    public final void openGallery() {
        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        this.activity.startActivityForResult(intent, 10000);
    }

    public final void startCrop() {
        Intent intent = new Intent("com.android.camera.action.CROP");
        // Crops the image at imageUri and, through the output extra, writes the result back to the
        // same URI, which the 10010 branch then reads.
        intent.setDataAndType(this.imageUri, "image/*");
        intent.putExtra("crop", "true");
        if (this.aspectX > 0) {
            if (this.aspectY > 0) {
                intent.putExtra("aspectX", this.aspectX);
                intent.putExtra("aspectY", this.aspectY);
            }
        }
        intent.putExtra("scale", true);
        // With return-data false, the cropped image is not returned in the intent; it is only
        // written to the output URI.
        intent.putExtra("return-data", false);
        intent.putExtra("output", this.imageUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        this.activity.startActivityForResult(intent, 10010);
    }

    public final void compressImage(Context context, String str) {
        File file = new File(str);
        ImageCompressor.Builder builder = ImageCompressor.builder(context);
        builder.sources.add(new FileImageSource(builder, file));
        class ErrorIgnoringListener implements CompressListener {
            public void onError(Throwable e) {
            }
        }
        // Errors reported to this listener are dropped.
        builder.listener = new ErrorIgnoringListener();
        ImageCompressor compressor = new ImageCompressor(builder, null);
        Context context2 = builder.context;
        List<ImageSource> list = compressor.sources;
        if (list == null || list.size() == 0 && compressor.listener != null) {
            compressor.listener.onError(new NullPointerException("image file cannot be null"));
        }
        // Each source becomes a CompressTask on AsyncTask.SERIAL_EXECUTOR, so the tasks run one
        // after another, and each source is removed from the list once it is queued.
        Iterator<ImageSource> it = compressor.sources.iterator();
        while (it.hasNext()) {
            AsyncTask.SERIAL_EXECUTOR.execute(new CompressTask(compressor, context2, it.next()));
            it.remove();
        }
    }

    /**
     * Only RESULT_OK is handled; 10000 is the gallery, 10010 the crop and 10086 the camera.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode != 10000) {
                if (requestCode != 10010) {
                    if (requestCode == 10086) {
                        // Camera result: crop first if asked, else compress if asked, else the
                        // callback gets the file behind imageUri; each step returns, so only one
                        // of them runs.
                        if (this.needCrop) {
                            startCrop();
                            return;
                        }
                        if (this.needCompress) {
                            compressImage(this.activity, ViewModelHelper.getImagePath(this.activity, this.imageUri));
                            return;
                        }
                        ResultCallback resultCallback = this.callback;
                        if (resultCallback != null) {
                            File file = new File(ViewModelHelper.getFilePath(this.activity, this.imageUri));
                            ((SetUpEditActivity.ImageResultCallback) resultCallback).onResult(file);
                            return;
                        }
                        return;
                    }
                    return;
                } else if (this.needCompress) {
                    compressImage(this.activity, ViewModelHelper.getImagePath(this.activity, this.imageUri));
                    return;
                } else {
                    ResultCallback resultCallback2 = this.callback;
                    if (resultCallback2 != null) {
                        File file2 = new File(ViewModelHelper.getFilePath(this.activity, this.imageUri));
                        ((SetUpEditActivity.ImageResultCallback) resultCallback2).onResult(file2);
                        return;
                    }
                    return;
                }
            } else if (intent != null) {
                // Gallery result: the picked URI replaces imageUri; a null intent leaves
                // everything untouched.
                this.imageUri = intent.getData();
                // The MIUI gallery returns its own URI; map it to a media store URI.
                if (this.imageUri.toString().contains("com.miui.gallery.open")) {
                    Context context = this.activity;
                    File file3 = new File(ViewModelHelper.getFilePath(context, this.imageUri));
                    String absolutePath = file3.getAbsolutePath();
                    // Looks up the media store row whose _data column equals the file path,
                    // selecting only its _id.
                    Cursor query = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", new String[]{absolutePath}, null);
                    Uri uri;
                    // With no matching row, a file that exists gets a new row inserted with its
                    // path, which gives a fresh URI; a missing file leaves imageUri null.
                    if (query == null || !query.moveToFirst()) {
                        if (file3.exists()) {
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("_data", absolutePath);
                            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        } else {
                            uri = null;
                        }
                    } else {
                        uri = Uri.withAppendedPath(Uri.parse("content://media/external/images/media"), "" + query.getInt(query.getColumnIndex("_id")));
                    }
                    this.imageUri = uri;
                }
                // From here the gallery image follows the same crop, compress, callback order as a
                // camera shot.
                if (this.needCrop) {
                    startCrop();
                    return;
                }
                if (this.needCompress) {
                    compressImage(this.activity, ViewModelHelper.getImagePath(this.activity, this.imageUri));
                    return;
                }
                ResultCallback resultCallback3 = this.callback;
                if (resultCallback3 != null) {
                    File file4 = new File(ViewModelHelper.getFilePath(this.activity, this.imageUri));
                    ((SetUpEditActivity.ImageResultCallback) resultCallback3).onResult(file4);
                }
            }
        }
    }
}
