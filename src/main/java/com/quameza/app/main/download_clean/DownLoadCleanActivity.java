/*
 * Lists every file, but no folders, under the Download folder of external storage, one unchecked
 * row each with its parent path as info. Without a result type, cleaning shows a toast and keeps
 * the list.
 */
package com.quameza.app.main.download_clean;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.quameza.app.main.clean.FileCleanActivity;
import com.quameza.app.main.clean.FileScanner;
import com.inter.phone.cleaner.master.app.R;

import java.io.File;
import java.util.List;

/**
 * The Download folder's files, deleted as chosen after the confirm.
 */
public class DownLoadCleanActivity extends FileCleanActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, DownLoadCleanActivity.class));
    }

    @Override
    public String getTitleText() {
        return getString(R.string.fc_download);
    }

    @Override
    public List<FileScanner.Item> scanItems() {
        return FileScanner.items(FileScanner.scan(FileScanner.dir(Environment.DIRECTORY_DOWNLOADS), File::isFile), null, false);
    }
}
