/*
 * Junk clean screen built on FileCleanActivity. It scans the whole root for files
 * FileScanner.isJunk accepts and groups them into the kinds named in fc_junk_kinds. Cleaning runs
 * without a confirmation step and reports result type 0.
 */
package com.quameza.app.main.new_clean;

import android.content.Context;
import android.content.Intent;

import com.quameza.app.main.clean.FileCleanActivity;
import com.quameza.app.main.clean.FileScanner;
import com.inter.phone.cleaner.master.app.R;

import java.util.List;

/**
 * Junk clean: cache folders' files, temporary and log files, empty folders; all cleaned at once,
 * then result 0.
 */
public class JunkCleanActivity extends FileCleanActivity {

    public static void start(Context context, String from) {
        context.startActivity(new Intent(context, JunkCleanActivity.class).putExtra("from", from));
    }

    @Override
    public String getTitleText() {
        return getString(R.string.fc_junk);
    }

    @Override
    public int getResultType() {
        return 0;
    }

    @Override
    public boolean askConfirm() {
        // Returning false skips the confirmation step before cleaning.
        return false;
    }

    @Override
    public List<FileScanner.Item> scanItems() {
        // The classifier returns an index into fc_junk_kinds; directories are tested first, so a
        // folder named "x.log" still counts as kind 3, while "a.tmp" gives 1, "b.log" gives 2 and
        // any other file 0.
        return FileScanner.group(FileScanner.scan(FileScanner.root(), FileScanner::isJunk),
                getResources().getStringArray(R.array.fc_junk_kinds),
                f -> f.isDirectory() ? 3 : FileScanner.is(f, "log") ? 2 : FileScanner.is(f, "tmp", "temp") ? 1 : 0,
                getString(R.string.fc_files), true);
    }
}
