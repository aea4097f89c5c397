/*
 * Lists installed apps, each with a checkbox, so the user can pick apps. onViewCreated gets a
 * NotificationContract, registers dataListener against the view lifecycle and asks the model to
 * load apps through the package manager. Loading changes toggle the progress overlay, and each
 * loaded list gets a new adapter. Each tick in the adapter sets the AppInfo's select flag and
 * passes through selectListener to the model's add or remove call. appModel is assigned before the
 * load starts, so it is set before any adapter, and therefore any selection, exists.
 */
package com.quameza.app.main.notificatoin.applist;

import app.core.BaseFragment;
import app.core.BaseViewHolder;
import app.core.NotificationContract;
import app.core.NotificationListener;
import app.core.ServiceManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quameza.app.bean.AppInfo;
import com.inter.phone.cleaner.master.app.R;

import java.util.List;

public class AppListFragment extends BaseFragment {

    @BindView(R.id.empty_text)
    public TextView emptyText;
    @BindView(R.id.empty_layout)
    public FrameLayout emptyLayout;
    @BindView(R.id.progress_layout)
    public FrameLayout progressLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.iv_finish)
    public ImageView ivFinish;

    /**
     * Assigned in onViewCreated. selectListener depends on it being set.
     */
    public NotificationContract appModel;

    @Override
    public int getLayoutResId() {
        return R.layout.nb_base_list_fragment;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().setResult(Activity.RESULT_CANCELED);
    }

    @OnClick(R.id.iv_finish)
    public void onViewClicked() {
        getActivity().finish();
    }


    public NotificationListener dataListener = new NotificationListener() {
        @Override
        public void onAppListLoaded(List<AppInfo> data) {
            super.onAppListLoaded(data);
            if (recyclerView != null) {
                recyclerView.setAdapter(new AppListAdapter(getContext(), data, selectListener));
            }
        }

        @Override
        public void onLoadingChanged(boolean loading) {
            super.onLoadingChanged(loading);
            if (loading) {
                showProgress();
            } else {
                hideProgress();
            }
        }
    };

    public OnAppSelectListener selectListener = new OnAppSelectListener() {
        @Override
        public void onSelectChanged(boolean isSelect, AppInfo appInfo) {
            if (isSelect) {
                appModel.addSelectedApp(appInfo);
            } else {
                appModel.removeSelectedApp(appInfo);
            }
        }
    };

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        setupLayoutManager(recyclerView);
        appModel = ServiceManager.getInstance().createInstance(NotificationContract.class);
        // The listener is registered before loadAppList, so the loading and loaded callbacks from
        // this call are received.
        appModel.addListener(getViewLifecycleOwner(), dataListener);
        appModel.loadAppList(getActivity().getPackageManager());
    }

    public void setupLayoutManager(RecyclerView recyclerView) {
        // A vertical list in normal order, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    /**
     * Called from model callbacks, which may come after unbinding; with no layout the call does
     * nothing.
     */
    public final void showProgress() {
        if (progressLayout != null) {
            progressLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void hideProgress() {
        if (progressLayout != null) {
            progressLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Holds the list as given. Selection is stored on the AppInfo objects, so a rebound row shows
     * its last state.
     */
    public static class AppListAdapter extends RecyclerView.Adapter<AppViewHolder> {

        public Context context;
        public List<AppInfo> items;
        public OnAppSelectListener listener;

        public AppListAdapter(Context context, List<AppInfo> items, OnAppSelectListener listener) {
            this.context = context;
            this.items = items;
            this.listener = listener;
        }

        @Override
        public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AppViewHolder(LayoutInflater.from(context).inflate(R.layout.item_applist, parent, false));
        }

        @Override
        public void onBindViewHolder(final AppViewHolder holder, int position) {
            final AppInfo info = items.get(position);
            holder.icon.setImageDrawable(info.getIcon());
            holder.nameText.setText(info.getAppName());
            holder.checkBox.setChecked(info.isSelect());
            if (info.isSelect()) {
                holder.goneText.setVisibility(View.VISIBLE);
            } else {
                holder.goneText.setVisibility(View.GONE);
            }

            // Inverts the checkbox. Because goneText shows only when selected, a click normally
            // goes from checked to unchecked, sets info to false, sends false to the listener so
            // the model removes the app, and hides goneText.
            holder.goneText.setOnClickListener(view -> {
                boolean isSelect = holder.checkBox.isChecked();
                holder.checkBox.setChecked(!isSelect);
                info.setSelect(!isSelect);
                listener.onSelectChanged(!isSelect, info);
                holder.goneText.setVisibility(View.GONE);
            });

            holder.checkBox.setOnClickListener(view -> {
                // A CheckBox has already toggled itself when onClick runs, so isChecked holds the
                // new state.
                boolean isSelect = ((CheckBox) view).isChecked();
                info.setSelect(isSelect);
                listener.onSelectChanged(isSelect, info);
                if (isSelect) {
                    holder.goneText.setVisibility(View.VISIBLE);
                } else {
                    holder.goneText.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list shows zero rows.
            return items != null ? items.size() : 0;
        }
    }

    public static class AppViewHolder extends BaseViewHolder {
        public ImageView icon;
        public TextView nameText;
        public CheckBox checkBox;
        public TextView goneText;

        /**
         * The four child views are looked up once per holder and reused on every bind.
         */
        public AppViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(butterknife.R.id.icon);
            nameText = itemView.findViewById(R.id.name);
            checkBox = itemView.findViewById(com.bun.miitmdid.R.id.checkbox);
            goneText = itemView.findViewById(R.id.tv_select_gone);
        }
    }

    public interface OnAppSelectListener {
        void onSelectChanged(boolean isSelect, AppInfo appInfo);
    }
}
