/*
 * Callbacks PrivatePhotoPresenter sends: the folder list after a load, and one replaced folder
 * with its index.
 */
package core;

import com.quameza.app.bean.privatephoto.IPrivatePhotoBean;

import java.util.List;

public interface PrivatePhotoListener {
    void onListLoaded(List<IPrivatePhotoBean> list);

    void onItemChanged(IPrivatePhotoBean bean, int index);
}
