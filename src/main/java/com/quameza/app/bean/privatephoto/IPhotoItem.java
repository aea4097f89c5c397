package com.quameza.app.bean.privatephoto;

/** One photo or video file, selectable. */
public interface IPhotoItem {
    String getPath();

    boolean isSelected();

    void setSelected(boolean selected);
}
