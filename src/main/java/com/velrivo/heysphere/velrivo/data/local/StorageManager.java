/*
 * Deletes cached audio files from the app's private files directory each time an instance is
 * built, and offers a static helper that names a new JPEG location in the public Pictures folder.
 * The helper creates the Sphere folder if needed but never creates the image file.
 */
package com.velrivo.heysphere.velrivo.data.local;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StorageManager {

    private static final String TAG = StorageManager.class.getSimpleName();

    private Context context;

    public StorageManager(Context context) {
        this.context = context;
        cleanUpAudioCache();
    }

    public static Uri createImageUri() {
        if (isExternalStorageMounted()) {
            // It returns null when external storage is not mounted or the folder cannot be made,
            // so callers must handle null.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Sphere");

            if (!file.exists()) {
                if (!file.mkdirs()) {
                    String message = "failed to create directory";
                    Log.d("Sphere", message);
                    return null;
                }
            }

            // The name has one-second resolution, so two calls within the same second give the
            // same Uri.
            String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            return Uri.fromFile(new File(file.getPath() + File.separator + "IMG_" + timestamp + ".jpg"));
        } else {
            return null;
        }
    }

    private void cleanUpAudioCache() {
        Log.d(TAG, "Clean up started");
        List<String> absoluteFullPaths = new ArrayList<>();

        // Any name containing audio_ anywhere matches, and a failed delete is ignored.
        for (File file : context.getFilesDir().listFiles()) {
            if (file.getName().contains("audio_")) {
                absoluteFullPaths.add(file.getAbsolutePath());
            }
        }

        for (String path : absoluteFullPaths) {
            new File(path).delete();
        }
        Log.d(TAG, "Clean up finished");
    }

    private static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

}
