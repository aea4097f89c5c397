package com.quameza.app.main.wechat;

import android.content.Context;
import android.content.Intent;

import com.quameza.app.main.clean.FileCleanActivity;
import com.quameza.app.main.clean.FileScanner;
import com.inter.phone.cleaner.master.app.R;

import java.io.File;
import java.util.List;

/**
 * WeChat clean: the WeChat folders' cache, images, voice and video, all cleaned at once, then
 * result 6.
 */
public class WeChatCleanActivity extends FileCleanActivity {

    public static void start(Context context, String from) {
        context.startActivity(new Intent(context, WeChatCleanActivity.class).putExtra("from", from));
    }

    @Override
    public String getTitleText() {
        return getString(R.string.fc_wechat);
    }

    @Override
    public int getResultType() {
        return 6;
    }

    @Override
    public boolean askConfirm() {
        return false;
    }

    @Override
    public List<FileScanner.Item> scanItems() {
        // Images, audio and video, and of the other files only the junk (FileScanner.isJunk)
        FileScanner.Filter filter = f -> f.isFile() && (FileScanner.kind(f) <= 2 || FileScanner.isJunk(f));
        List<File> files = FileScanner.scan(FileScanner.dir("tencent/MicroMsg"), filter);
        files.addAll(FileScanner.scan(FileScanner.dir("Android/data/com.tencent.mm"), filter));
        // kinds: 0 cache, 1 images, 2 voice, 3 video
        return FileScanner.group(files, getResources().getStringArray(R.array.fc_wechat_kinds), f -> {
            int kind = FileScanner.kind(f);
            return kind == 0 ? 1 : kind == 1 ? 3 : kind == 2 ? 2 : 0;
        }, getString(R.string.fc_files), true);
    }
}
