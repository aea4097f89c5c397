package com.quameza.app.main.clean;

import com.inter.phone.cleaner.master.app.R;

import java.util.List;

/**
 * Deep clean: large files, deleted as chosen after the confirm, then result 4.
 */
public class DeepCleanActivity extends FileCleanActivity {

    @Override
    public String getTitleText() {
        return getString(R.string.fc_deep);
    }

    @Override
    public int getResultType() {
        return 4;
    }

    @Override
    public List<FileScanner.Item> scanItems() {
        return FileScanner.items(FileScanner.scan(FileScanner.root(), f -> f.isFile() && f.length() >= FileScanner.LARGE), null, false);
    }
}
