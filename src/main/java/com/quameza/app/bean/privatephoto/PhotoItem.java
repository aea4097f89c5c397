/*
 * A file path plus a selection flag; the interface methods read and write the same public fields,
 * so direct field access and getters always agree.
 */
package com.quameza.app.bean.privatephoto;

public class PhotoItem implements IPhotoItem {
    public String path;
    public boolean selected;

    public PhotoItem(String path) {
        this.path = path;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
