package app.core;

import butterknife.internal.DebouncingOnClickListener;

/** ButterKnife's debouncing click listener: subclasses fill doClick(View). */
public abstract class ClickCallback extends DebouncingOnClickListener {
}
