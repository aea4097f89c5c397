/*
 * Shows storage use on the FileScanner root: a header with used and total bytes from StatFs, and
 * every file grouped by FileScanner.kind into fc_space_kinds. Items cannot be selected, so nothing
 * is offered for deletion.
 */
package com.quameza.app.main.spaceclean;

import android.content.Context;
import android.content.Intent;
import android.os.StatFs;

import com.quameza.app.main.clean.FileCleanActivity;
import com.quameza.app.main.clean.FileScanner;
import com.inter.phone.cleaner.master.app.R;

import java.io.File;
import java.util.List;

/**
 * Storage use: used and total bytes, and what takes the space by kind. Nothing is deleted here.
 */
public class SpaceCleanActivity extends FileCleanActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SpaceCleanActivity.class));
    }

    @Override
    public String getTitleText() {
        return getString(R.string.fc_space);
    }

    @Override
    public boolean isSelectable() {
        // Turns off item selection, which is what keeps this screen view-only.
        return false;
    }

    @Override
    public String getHeaderText() {
        StatFs stat = new StatFs(FileScanner.root().getPath());
        // Used space is total minus available: a 64 GB volume with 20 GB available shows 44 GB
        // used.
        long total = stat.getTotalBytes();
        return getString(R.string.fc_used, FileScanner.format(total - stat.getAvailableBytes()), FileScanner.format(total));
    }

    @Override
    public List<FileScanner.Item> scanItems() {
        // Every regular file under the root is scanned, not only junk, and the last argument is
        // false, unlike the junk clean.
        return FileScanner.group(FileScanner.scan(FileScanner.root(), File::isFile),
                getResources().getStringArray(R.array.fc_space_kinds), FileScanner::kind, getString(R.string.fc_files), false);
    }
}
