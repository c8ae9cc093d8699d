/*
 * Runs a two-step photo pick: showDialog starts the camera or gallery activity, and the owning
 * activity must pass its result to onActivityResult, which turns it into a File and calls the
 * callback with the stored mode. The camera path keeps its target file in cameraFile between the
 * two calls; the album path copies the picked content into a new file in internal cache. Cancelled
 * or unmatched results produce no callback.
 */
package com.veltatec.projects.tycb.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks a photo with the camera or from the album and hands the file to {@link Action2}.
 * The activity forwards its onActivityResult here.
 */
public class UploadImgnewAdapter {
    /**
     * Distinct request codes let onActivityResult ignore the results of the activity's other
     * requests.
     */
    private static final int REQUEST_CAMERA = 0x3101;
    private static final int REQUEST_ALBUM = 0x3102;
    private final Activity activity;
    private final Action2 action;
    private int mode;
    private File cameraFile;

    public interface Action2 {
        void call(File file, int mode);
    }

    public UploadImgnewAdapter(Activity activity, Action2 action) {
        this.activity = activity;
        this.action = action;
    }

    /** The mode is passed back unchanged to {@link Action2#call}. */
    public UploadImgnewAdapter withMode(int mode) {
        // mode is 0 until this is called; returning this allows chaining after the constructor.
        this.mode = mode;
        return this;
    }

    public void showDialog() {
        new AlertDialog.Builder(activity).setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Item 0 is the camera; any other index opens the album.
                if (which == 0) {
                    // file:// Uri: MyApp relaxes StrictMode's file-URI check
                    cameraFile = new File(activity.getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera writes the full-size photo into cameraFile, so no data is read
                    // from the result intent on this path.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
                    activity.startActivityForResult(intent, REQUEST_CAMERA);
                } else {
                    activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
                }
            }
        }).show();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            action.call(cameraFile, mode);
        } else if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
            // The picked content is copied so that callers always get a plain file path
            File file = new File(activity.getCacheDir(), System.currentTimeMillis() + ".jpg");
            try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                // read returns -1 at end of stream, which ends the copy.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A failed copy gives no callback.
                return;
            }
            action.call(file, mode);
        }
    }
}
