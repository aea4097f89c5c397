/*
 * Binds the uninstallable apps to item_uninstall_app rows. A row tap opens AppDetailDialog with
 * the size, version and install date. The uninstall button calls UninstallService through
 * ServiceManager with the row's package name.
 */
package app.core;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.inter.phone.cleaner.master.app.R;
import com.quameza.app.bean.AppInfo;
import com.quameza.app.main.appmanager.AppDetailDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * App manager rows (items are UninstallService.App): a tap shows the details, the button uninstalls.
 */
public class AppAdapter extends RecyclerView.Adapter<AppAdapter.Holder> {
    public List<AppInfo> list;
    public Context context;

    public AppAdapter(List<AppInfo> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Only swaps the list; the caller must notify the adapter for rows to refresh.
     */
    public void setData(List<AppInfo> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_uninstall_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The list is typed as AppInfo, but every item must be an UninstallService.App or binding
        // throws ClassCastException.
        UninstallService.App app = (UninstallService.App) list.get(position);
        // Formatted once, so the row and the detail dialog show the same size text.
        String size = Formatter.formatFileSize(context, app.size);
        holder.icon.setImageDrawable(app.icon);
        holder.name.setText(app.appName);
        holder.size.setText(size);
        holder.itemView.setOnClickListener(v -> new AppDetailDialog(context).setAppInfo(app.icon, app.appName, size,
                app.packageName, app.version,
                new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(app.installTime))));
        holder.uninstall.setOnClickListener(v -> ServiceManager.getInstance()
                .createInstance(UninstallService.class).uninstall(context, app.packageName));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final TextView size;
        public final TextView uninstall;

        public Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_icon);
            name = view.findViewById(R.id.tv_name);
            size = view.findViewById(R.id.tv_size);
            uninstall = view.findViewById(R.id.tv_uninstall);
        }
    }
}
