/*
 * Inflates the layout a subclass names, binds it with ButterKnife and unbinds it in onDestroyView.
 * Pages are opened with a "from" extra. shouldShowResult asks OptimizeManager whether the type ran
 * recently, and both showResult and showAd open CompletePageActivity, tagged "tool" or "main".
 */
package app.core;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quameza.app.main.result.CompletePageActivity;

/**
 * Inflates the layout the subclass names (getLayoutId or getLayoutResId) and binds its views. The
 * tool pages open with a "from" extra; a type optimized recently (OptimizeManager) shows its
 * result page instead (no ad is shown).
 */
public class BaseFragment extends Fragment {
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getLayoutId wins when nonzero; a subclass must return an id from one of the two, because
        // inflating id 0 throws.
        int layoutId = getLayoutId() != 0 ? getLayoutId() : getLayoutResId();
        View view = inflater.inflate(layoutId, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is only set by onCreateView, which always runs before this.
        unbinder.unbind();
    }

    public int getLayoutId() {
        return 0;
    }

    public int getLayoutResId() {
        return 0;
    }

    public void startPage(Class<?> cls, String from) {
        startActivity(new Intent(getActivity(), cls).putExtra("from", from));
    }

    public void startFunctionActivity(Class<?> cls, String from) {
        startPage(cls, from);
    }

    public boolean shouldShowResult(int type) {
        // True within OptimizeManager.WINDOW_MS of that type's last markOptimized call.
        return ServiceManager.getInstance().createInstance(OptimizeManager.class).isAlreadyOptimized(type);
    }

    public void showResult(int type) {
        showAdAndOpen(type, "tool");
    }

    public boolean shouldShowAd(int type) {
        // Gives the same answer as shouldShowResult for the same type.
        return shouldShowResult(type);
    }

    public void showAd(int type) {
        showAdAndOpen(type, "main");
    }

    public void showAdAndOpen(int type, String from) {
        CompletePageActivity.start(getActivity(), type, from);
    }
}
