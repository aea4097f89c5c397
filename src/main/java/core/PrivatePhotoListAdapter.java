/*
 * Binds each IPrivatePhotoBean to a row with its first item as cover, its name and a
 * selected/total count. Tapping the mark flips the folder's selection and hands it to the
 * PrivatePhotoPresenter instance from ServiceManager, whose confirmSelection stores it and
 * notifies listeners. Tapping the row opens SelectPhotoActivity with the row's position.
 */
package core;

import app.core.BaseViewHolder;
import app.core.ServiceManager;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quameza.app.bean.privatephoto.IPrivatePhotoBean;
import com.quameza.app.main.privatephoto.SelectPhotoActivity;
import com.inter.phone.cleaner.master.app.R;

import java.util.ArrayList;
import java.util.List;

/** The gallery folders: cover, name, count and selection mark; a row opens its items, the mark selects them all. */
public class PrivatePhotoListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public List<IPrivatePhotoBean> list = new ArrayList<>();

    public void refresh(List<IPrivatePhotoBean> list) {
        // Copied, so later changes to the caller's list do not alter the rows unannounced.
        this.list = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void updateItem(IPrivatePhotoBean bean, int index) {
        // Throws when index is outside the current list.
        list.set(index, bean);
        notifyItemChanged(index);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_private_photo_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        IPrivatePhotoBean bean = list.get(position);
        // Folders built by PrivatePhotoPresenter.load always get a child when created, so index 0
        // exists for them.
        PhotoGridAdapter.loadThumb(holder.itemView.findViewById(R.id.iv_cover), bean.getChildren().get(0).getPath());
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(bean.getFolderName());
        ((TextView) holder.itemView.findViewById(R.id.tv_count)).setText(bean.getSelectChildCount() + "/" + bean.getChildren().size());
        ImageView check = holder.itemView.findViewById(R.id.iv_check);
        check.setImageResource(bean.isSelected() ? R.drawable.ic_photo_checked : R.drawable.ic_photo_unchecked);
        check.setOnClickListener(v -> {
            bean.setSelected(!bean.isSelected());
            // The position is read at tap time, so the presenter replaces the folder at its
            // current place.
            ServiceManager.getInstance().createInstance(PrivatePhotoPresenter.class).confirmSelection(bean, holder.getAdapterPosition());
        });
        holder.itemView.setOnClickListener(v -> SelectPhotoActivity.start(v.getContext(), holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
