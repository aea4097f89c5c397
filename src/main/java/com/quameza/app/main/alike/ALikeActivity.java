/*
 * Scans all image files under the storage root, groups those with identical content, and lists one
 * row per file labelled with its group number. No result type is set, so cleaning ends with a
 * toast and the list stays.
 */
package com.quameza.app.main.alike;

import android.content.Context;
import android.content.Intent;

import com.quameza.app.main.clean.FileCleanActivity;
import com.quameza.app.main.clean.FileScanner;
import com.inter.phone.cleaner.master.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Photos with identical content, grouped; all but the first of a group start selected.
 */
public class ALikeActivity extends FileCleanActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ALikeActivity.class));
    }

    @Override
    public String getTitleText() {
        return getString(R.string.fc_alike);
    }

    @Override
    public List<FileScanner.Item> scanItems() {
        List<List<File>> groups = FileScanner.sameContent(FileScanner.scan(FileScanner.root(), f -> f.isFile() && FileScanner.is(f, FileScanner.IMAGE)));
        List<FileScanner.Item> items = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            List<FileScanner.Item> group = FileScanner.items(groups.get(i), getString(R.string.fc_group, i + 1), true);
            // sameContent only returns groups of two or more, so get(0) exists. With groups of 3
            // and 2 files, rows 0 and 3 stay unchecked and the other three are checked, which
            // keeps one copy of each.
            group.get(0).checked = false;
            items.addAll(group);
        }
        return items;
    }
}
