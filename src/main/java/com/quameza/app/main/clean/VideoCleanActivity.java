package com.quameza.app.main.clean;

import com.inter.phone.cleaner.master.app.R;

import java.util.List;

/**
 * Video clean: video files, deleted as chosen after the confirm, then result 7.
 */
public class VideoCleanActivity extends FileCleanActivity {

    @Override
    public String getTitleText() {
        return getString(R.string.fc_video);
    }

    @Override
    public int getResultType() {
        return 7;
    }

    @Override
    public List<FileScanner.Item> scanItems() {
        return FileScanner.items(FileScanner.scan(FileScanner.root(), f -> f.isFile() && FileScanner.is(f, FileScanner.VIDEO)), null, false);
    }
}
