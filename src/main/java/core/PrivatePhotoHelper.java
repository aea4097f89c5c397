package core;

import app.core.ServiceManager;

import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import cm.lib.utils.UtilsSp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Moves photos (1) and videos (2) into the app's private folder and back out where they came
 * from, and keeps the gallery (MediaStore) in step.
 */
public class PrivatePhotoHelper {

    /** The private folder of a media type; .nomedia keeps media scanners out. */
    public static File getPrivateDir(int mediaType) {
        File dir = new File(ServiceManager.getApplication().getExternalFilesDir(null), mediaType == 1 ? "private_photo" : "private_video");
        dir.mkdirs();
        try {
            new File(dir, ".nomedia").createNewFile();
        } catch (IOException ignored) {
        }
        return dir;
    }

    /** The hidden files of a media type, newest first. */
    public static List<File> getHiddenFiles(int mediaType) {
        List<File> files = new ArrayList<>();
        for (File file : getPrivateDir(mediaType).listFiles()) {
            if (!file.getName().equals(".nomedia")) files.add(file);
        }
        files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return files;
    }

    /** The gallery's paths of a media type, newest first. */
    public static List<String> queryGallery(int mediaType) {
        Uri uri = mediaType == 1 ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        List<String> paths = new ArrayList<>();
        try (Cursor cursor = ServiceManager.getApplication().getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) paths.add(cursor.getString(0));
        }
        return paths;
    }

    /** Moves a gallery file into the private folder and remembers where it came from. */
    public static boolean moveIn(String path, int mediaType) {
        File source = new File(path);
        File target = new File(getPrivateDir(mediaType), source.getName());
        if (target.exists()) target = new File(target.getParent(), System.nanoTime() + "_" + source.getName());
        if (!move(source, target)) return false;
        UtilsSp.putString("private_" + target.getName(), path);
        return true;
    }

    /** Moves a hidden file back where it came from (DCIM when unknown); the gallery lists it again. */
    public static boolean moveOut(File file) {
        String path = UtilsSp.getString("private_" + file.getName(), "");
        File target = path.isEmpty() ? new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), file.getName()) : new File(path);
        target.getParentFile().mkdirs();
        if (!move(file, target)) return false;
        MediaScannerConnection.scanFile(ServiceManager.getApplication(), new String[]{target.getPath()}, null, null);
        return true;
    }

    /** The gallery forgets the files of a media type that were moved away. */
    public static void hidePhotos(int mediaType) {
        List<String> gone = new ArrayList<>();
        for (String path : queryGallery(mediaType)) {
            if (!new File(path).exists()) gone.add(path);
        }
        if (!gone.isEmpty()) {
            MediaScannerConnection.scanFile(ServiceManager.getApplication(), gone.toArray(new String[0]), null, null);
        }
    }

    public static boolean move(File source, File target) {
        if (source.renameTo(target)) return true;
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException e) {
            target.delete();
            return false;
        }
        return source.delete();
    }
}
