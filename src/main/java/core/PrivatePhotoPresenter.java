/*
 * Loads gallery files of one media type (1 photos, 2 videos) on a thread pool, groups them into
 * folders by parent directory and announces the list to PrivatePhotoListener observers. Screens
 * edit a folder through the copy from getFolderAt and store it with confirmSelection, which also
 * notifies. Selection queries and hideSelected all read the shared photos list; hideSelected moves
 * files but does not reload it.
 */
package core;

import cm.lib.CMLibFactory;
import cm.lib.core.im.CMObserver;
import cm.lib.core.in.ICMThreadPool;
import cm.lib.core.in.ICMThreadPoolListener;

import com.quameza.app.bean.privatephoto.IPhotoItem;
import com.quameza.app.bean.privatephoto.IPrivatePhotoBean;
import com.quameza.app.bean.privatephoto.PhotoItem;
import com.quameza.app.bean.privatephoto.PrivatePhotoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The gallery's folders of photos or videos with their selection, and hiding the selected files. */
public class PrivatePhotoPresenter extends CMObserver<PrivatePhotoListener> {
    public final ICMThreadPool threadPool = CMLibFactory.getInstance().createInstance(ICMThreadPool.class);
    public List<IPrivatePhotoBean> photos = new ArrayList<>();

    public void loadPhotos() {
        load(1);
    }

    public void loadVideos() {
        load(2);
    }

    /** Groups the gallery's existing files of the type by folder, then tells the listeners. */
    public void load(int mediaType) {
        threadPool.run(new ICMThreadPoolListener() {
            // LinkedHashMap keeps first-seen order; as queryGallery returns newest first, folders
            // follow the time of their newest file.
            public final Map<String, PrivatePhotoBean> folders = new LinkedHashMap<>();

            @Override
            public void onRun() {
                for (String path : PrivatePhotoHelper.queryGallery(mediaType)) {
                    File file = new File(path);
                    // Gallery rows whose file no longer exists are skipped.
                    if (!file.exists()) continue;
                    File dir = file.getParentFile();
                    // Keyed by the full directory path, so two folders with the same name stay
                    // apart; only the name is shown.
                    PrivatePhotoBean folder = folders.get(dir.getPath());
                    if (folder == null) {
                        folder = new PrivatePhotoBean(dir.getName());
                        folders.put(dir.getPath(), folder);
                    }
                    folder.children.add(new PhotoItem(path));
                }
            }

            @Override
            public void onComplete() {
                // The whole list is replaced only when grouping is finished.
                photos = new ArrayList<>(folders.values());
                notifyListener(l -> l.onListLoaded(photos));
            }
        });
    }

    public List<IPrivatePhotoBean> getPhotos() {
        return photos;
    }

    /** A copy of the folder at the position, null when there is none; confirmSelection puts it back. */
    public IPrivatePhotoBean getFolderAt(int position) {
        if (position < 0 || position >= photos.size()) return null;
        // A copy, so edits on the selection screen do not touch the list until confirmSelection
        // stores them.
        return ((PrivatePhotoBean) photos.get(position)).copy();
    }

    public void confirmSelection(IPrivatePhotoBean folder, int position) {
        // Null or out-of-range input is ignored without notifying.
        if (folder == null || position < 0 || position >= photos.size()) return;
        photos.set(position, folder);
        notifyListener(l -> l.onItemChanged(folder, position));
    }

    public boolean isSelectable() {
        return !photos.isEmpty();
    }

    public boolean isSelected() {
        for (IPrivatePhotoBean folder : photos) {
            if (!folder.isSelected()) return false;
        }
        // All folders selected and at least one folder: an empty list reads as not selected.
        return !photos.isEmpty();
    }

    public void setSelected(boolean selected) {
        for (IPrivatePhotoBean folder : photos) folder.setSelected(selected);
    }

    public int getSelectedCount() {
        int count = 0;
        // Sums the selected items of every folder, not the selected folders.
        for (IPrivatePhotoBean folder : photos) count += folder.getSelectChildCount();
        return count;
    }

    /** Moves the selected files into the private folder; false when one of them could not move. */
    public boolean hideSelected(int mediaType) {
        boolean success = true;
        for (IPrivatePhotoBean folder : photos) {
            for (IPhotoItem item : folder.getChildren()) {
                // &= keeps trying the remaining files after a failure; the result is false if any
                // move failed.
                if (item.isSelected()) success &= PrivatePhotoHelper.moveIn(item.getPath(), mediaType);
            }
        }
        return success;
    }
}
