/*
 * Lists PermissionBean titles and descriptions. The row's position, not the bean, decides which
 * dialog a tap opens.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.inter.phone.cleaner.master.app.R;
import com.quameza.app.bean.PermissionBean;
import com.quameza.app.bean.PermissionType;
import com.quameza.app.main.permission.PermissionHintDialog;
import com.quameza.app.main.permission.PrivacyAuthorizationHintDialog;

import java.util.List;

/**
 * Permission center rows. A permission row opens PermissionHintDialog; the last row (the privacy
 * consent) opens PrivacyAuthorizationHintDialog.
 */
public class PermissionAdapter extends RecyclerView.Adapter<PermissionAdapter.Holder> {
    public List<PermissionBean> list;

    public PermissionAdapter(List<PermissionBean> list) {
        this.list = list;
    }

    public PermissionType getType(int position) {
        // Only the last position is the privacy row. With five items, rows 0 to 3 are permissions
        // and row 4 is privacy; with one item, that item is the privacy row.
        return position == list.size() - 1 ? PermissionType.PRIVACY_AUTHORIZATION : PermissionType.PERMISSION;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_permission, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PermissionBean bean = list.get(position);
        holder.title.setText(bean.getTitle());
        holder.describe.setText(bean.getDescribe());
        // Decided at bind time from the current size, so rows must be rebound when the list grows
        // or shrinks.
        boolean isPermission = getType(position).isPermission();
        holder.itemView.setOnClickListener(v -> {
            // The row's context must be a DialogHost; any other context, including a wrapper
            // around one, throws ClassCastException.
            DialogHost host = (DialogHost) v.getContext();
            if (isPermission) {
                // The bean's title tells the dialog which permission the row stands for.
                new PermissionHintDialog(host, bean.getTitle()).show();
            } else {
                new PrivacyAuthorizationHintDialog(host).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Unlike AppAdapter, a null list is not handled here and throws.
        return list.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView describe;

        public Holder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_title);
            describe = view.findViewById(R.id.tv_describe);
        }
    }
}
