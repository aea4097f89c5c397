/*
 * A folder holding a live list of photo items. The folder's own selection is not stored anywhere
 * but derived from its children on each call.
 */
package com.quameza.app.bean.privatephoto;

import java.util.ArrayList;
import java.util.List;

public class PrivatePhotoBean implements IPrivatePhotoBean {
    public String folderName;
    public List<IPhotoItem> children = new ArrayList<>();

    public PrivatePhotoBean(String folderName) {
        this.folderName = folderName;
    }

    /** A copy whose selection can change without touching this folder. */
    public PrivatePhotoBean copy() {
        PrivatePhotoBean copy = new PrivatePhotoBean(folderName);
        for (IPhotoItem child : children) {
            // Each child becomes a new PhotoItem with the same path and flag, so toggling the
            // copy's items leaves the originals untouched.
            PhotoItem item = new PhotoItem(child.getPath());
            item.selected = child.isSelected();
            copy.children.add(item);
        }
        return copy;
    }

    @Override
    public String getFolderName() {
        return folderName;
    }

    @Override
    public List<IPhotoItem> getChildren() {
        return children;
    }

    @Override
    public void selectChild(IPhotoItem item, int position) {
        // This only ever sets the flag to true; clearing a child goes through its own setSelected
        // or the folder's setSelected.
        item.setSelected(true);
    }

    @Override
    public int getSelectChildCount() {
        int count = 0;
        for (IPhotoItem child : children) {
            if (child.isSelected()) count++;
        }
        return count;
    }

    @Override
    public boolean isSelected() {
        // An empty folder is never selected; with 3 children of which 2 are selected, the count 2
        // differs from 3, so the answer is false.
        return !children.isEmpty() && getSelectChildCount() == children.size();
    }

    @Override
    public void setSelected(boolean selected) {
        // Selecting or clearing the folder sets every child, which is what makes isSelected follow
        // it.
        for (IPhotoItem child : children) {
            child.setSelected(selected);
        }
    }
}
