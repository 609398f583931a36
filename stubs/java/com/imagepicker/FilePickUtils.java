// Stand-in for ImagePickerUtil's FilePickUtils (package com.imagepicker), not the real library.
// Starts the gallery (ACTION_GET_CONTENT, image/*) or the camera (ACTION_IMAGE_CAPTURE, whose
// result is the thumbnail in extra "data" or a content Uri) for result; on a forwarded RESULT_OK
// for a request code it started, copies the picked image to a local file and calls
// onFileChoose(path, requestCode). Other request codes are ignored. Crop options are not applied;
// no permission is needed, so onRequestPermissionsResult has nothing to do.
package com.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

public class FilePickUtils implements LifeCycleCallBackManager {

    public interface OnFileChoose {
        void onFileChoose(String filePath, int requestCode);
    }

    private final Activity activity;
    private final OnFileChoose onFileChoose;
    private final Set<Integer> started = new HashSet<>();

    public FilePickUtils(Activity activity, OnFileChoose onFileChoose) {
        this.activity = activity;
        this.onFileChoose = onFileChoose;
    }

    public LifeCycleCallBackManager getCallBackManager() {
        return this;
    }

    public void requestImageGallery(int requestCode, boolean allowCrop, boolean isFixedRatio) {
        start(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE), requestCode);
    }

    public void requestImageCamera(int requestCode, boolean allowCrop, boolean isFixedRatio) {
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
    }

    private void start(Intent intent, int requestCode) {
        started.add(requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!started.remove(requestCode) || resultCode != Activity.RESULT_OK || data == null) return;
        try {
            File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) dir = activity.getFilesDir();
            dir.mkdirs();
            File file;
            if (data.getData() != null) {
                String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(activity.getContentResolver().getType(data.getData()));
                file = new File(dir, "IMG_" + System.currentTimeMillis() + "." + (ext == null ? "jpg" : ext));
                try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                }
            } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            } else {
                return;
            }
            onFileChoose.onFileChoose(file.getAbsolutePath(), requestCode);
        } catch (Exception e) {
            android.util.Log.e("FilePickUtils", "could not copy the picked image", e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
