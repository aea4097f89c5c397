package core;

import com.quameza.app.bean.privatephoto.IPhotoItem;

/** A tap on a grid item: selected when it was not, unselected when it was. */
public interface OnPhotoClickListener {
    void onPhotoSelected(IPhotoItem item, int position);

    void onPhotoUnselected(IPhotoItem item, int position);
}
