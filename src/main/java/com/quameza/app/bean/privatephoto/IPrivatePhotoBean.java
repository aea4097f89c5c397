package com.quameza.app.bean.privatephoto;

import java.util.List;

/** A gallery folder with its photos or videos; the folder is selected when all its children are. */
public interface IPrivatePhotoBean {
    String getFolderName();

    List<IPhotoItem> getChildren();

    void selectChild(IPhotoItem item, int position);

    int getSelectChildCount();

    boolean isSelected();

    void setSelected(boolean selected);
}
