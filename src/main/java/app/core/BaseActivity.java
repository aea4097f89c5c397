package app.core;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

/**
 * Shows the layout the subclass names (getLayoutId or getLayoutResId), binds its views, then runs
 * the set-up hooks the subclass fills: initViews, initView, init, then setupUi, which by default
 * runs initData.
 */
public class BaseActivity extends DialogHost {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId() != 0 ? getLayoutId() : getLayoutResId();
        if (layoutId != 0) {
            setContentView(layoutId);
            ButterKnife.bind(this);
        }
        initViews();
        initView();
        init();
        setupUi();
    }

    public int getLayoutId() {
        return 0;
    }

    public int getLayoutResId() {
        return 0;
    }

    public void initViews() {
    }

    public void initView() {
    }

    public void init() {
    }

    public void initData() {
    }

    public void setupUi() {
        initData();
    }

    /** The "from" extra the page was opened with. */
    public String getFrom() {
        return getIntent().getStringExtra("from");
    }

    /** Opens a page with the "from" extra. */
    public void openActivity(Class<?> cls, String from) {
        startActivity(new Intent(this, cls).putExtra("from", from));
    }

    public void setStatusBarColor(int colorRes) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }

    public void setStatusBarColorRes(int colorRes) {
        setStatusBarColor(colorRes);
    }

    public void applyThemeColor(int colorRes) {
        setStatusBarColor(colorRes);
    }
}
