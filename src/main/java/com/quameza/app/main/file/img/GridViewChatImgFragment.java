/*
 * onCreateView builds a three-column grid of every image file found under the folder getFolder
 * names, walking it with FileScanner.scan. Subclasses can override getFolder to show another
 * folder. Each cell is a square ImageView showing a downsampled decode of its file.
 */
package com.quameza.app.main.file.img;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import cm.lib.utils.UtilsSize;

import com.quameza.app.main.clean.FileScanner;

import java.io.File;
import java.util.List;

/**
 * A grid of the images of one folder: WeChat's chat images here; the other two tabs name their
 * own folder.
 */
public class GridViewChatImgFragment extends Fragment {
    public File getFolder() {
        return FileScanner.dir("Android/data/com.tencent.mm/MicroMsg");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<File> images = FileScanner.scan(getFolder(), f -> f.isFile() && FileScanner.is(f, FileScanner.IMAGE));
        GridView grid = new GridView(getContext());
        grid.setNumColumns(3);
        // Each cell is a square a third of the screen width on a side, for example 360 on a screen
        // 1080 wide.
        int side = UtilsSize.getScreenWidth(getContext()) / 3;
        grid.setAdapter(new ArrayAdapter<File>(getContext(), 0, images) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                // A recycled cell is reused when it is already an ImageView, otherwise a new one
                // is made; size and scale are set again either way.
                ImageView image = view instanceof ImageView ? (ImageView) view : new ImageView(getContext());
                image.setLayoutParams(new AbsListView.LayoutParams(side, side));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inSampleSize 4 decodes a quarter of the width and height, so a 4000 by 3000
                // photo loads as 1000 by 750, a sixteenth of the pixels.
                options.inSampleSize = 4;
                image.setImageBitmap(BitmapFactory.decodeFile(getItem(position).getPath(), options));
                return image;
            }
        });
        return grid;
    }
}
