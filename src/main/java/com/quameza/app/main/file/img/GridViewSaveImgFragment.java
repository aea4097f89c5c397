package com.quameza.app.main.file.img;

import com.quameza.app.main.clean.FileScanner;

import java.io.File;

/**
 * The images WeChat saved to the phone.
 */
public class GridViewSaveImgFragment extends GridViewChatImgFragment {
    @Override
    public File getFolder() {
        return FileScanner.dir("Pictures/WeiXin");
    }
}
