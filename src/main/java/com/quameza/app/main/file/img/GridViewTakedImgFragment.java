/*
 * Shows the same image grid as GridViewChatImgFragment, but over the Download folder that
 * FileScanner.dir resolves.
 */
package com.quameza.app.main.file.img;

import android.os.Environment;

import com.quameza.app.main.clean.FileScanner;

import java.io.File;

/**
 * The images of the Download folder.
 */
public class GridViewTakedImgFragment extends GridViewChatImgFragment {
    @Override
    public File getFolder() {
        return FileScanner.dir(Environment.DIRECTORY_DOWNLOADS);
    }
}
