/*
 * A RecyclerView adapter over IPhotoItem that sizes each cell from the screen width, loads its
 * thumbnail on a thread pool and draws the check mark from the item's selection. A tap hands the
 * item and its current position to an OnPhotoClickListener, which changes the selection and calls
 * refresh. loadThumb is static and also serves PrivatePhotoListAdapter for folder covers.
 */
package core;

import app.core.BaseViewHolder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cm.lib.CMLibFactory;
import cm.lib.core.in.ICMThreadPool;
import cm.lib.core.in.ICMThreadPoolListener;
import cm.lib.utils.UtilsSize;

import com.quameza.app.bean.privatephoto.IPhotoItem;
import com.inter.phone.cleaner.master.app.R;

import java.util.List;

/** Square thumbnails, four to a row, with a selection mark; a tap reports select or unselect. */
public class PhotoGridAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Replaced whole by refresh; may be null, which getItemCount reads as empty.
     */
    public List<IPhotoItem> items;
    public OnPhotoClickListener listener;

    public PhotoGridAdapter(List<IPhotoItem> items) {
        this.items = items;
    }

    public void setOnItemClickListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }

    public void refresh(List<IPhotoItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_grid, parent, false);
        // Cell height is a quarter of the screen width, e.g. 270 px on a 1080 px screen.
        view.getLayoutParams().height = UtilsSize.getScreenWidth(parent.getContext()) / 4;
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        IPhotoItem item = items.get(position);
        loadThumb(holder.itemView.findViewById(R.id.iv_photo), item.getPath());
        ((ImageView) holder.itemView.findViewById(R.id.iv_check)).setImageResource(item.isSelected() ? R.drawable.ic_photo_checked : R.drawable.ic_photo_unchecked);
        holder.itemView.setOnClickListener(v -> {
            if (listener == null) return;
            // The position is read at tap time, since the bound position may have moved since
            // binding.
            int index = holder.getAdapterPosition();
            // The adapter leaves the selection to the listener; it only reports which way the tap
            // goes.
            if (item.isSelected()) {
                listener.onPhotoUnselected(item, index);
            } else {
                listener.onPhotoSelected(item, index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /** Decodes a small thumbnail of a photo or video off the main thread. */
    public static void loadThumb(ImageView view, String path) {
        // The path is stored as the view's tag so that a result arriving after the view was
        // rebound to another path is dropped.
        view.setTag(path);
        // The old image is cleared so a recycled view does not show the previous thumbnail while
        // loading.
        view.setImageDrawable(null);
        CMLibFactory.getInstance().createInstance(ICMThreadPool.class).run(new ICMThreadPoolListener() {
            public Bitmap bitmap;

            @Override
            public void onRun() {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Reads only the size, without allocating pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                // A file BitmapFactory cannot read as an image gets no width, so it is handled as
                // a video and a MINI_KIND frame is taken.
                if (options.outWidth <= 0) {
                    bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
                    return;
                }
                // Shrinks by the short side over 240: a 3000x4000 photo gives 12, anything under
                // 480 px gives 1, and max keeps it from reaching 0.
                options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / 240);
                options.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeFile(path, options);
            }

            @Override
            public void onComplete() {
                // Applies the bitmap only while the view still carries this path; a null bitmap
                // clears the image.
                if (path.equals(view.getTag())) view.setImageBitmap(bitmap);
            }
        });
    }
}
