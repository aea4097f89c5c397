/*
 * Extension helpers for Android views: switching visibility, guarding click listeners against
 * repeats, clipping a view's outline to a circle, pill or rounded rectangle, attaching compound
 * drawables to text, adjusting layout params, and running a block once after the next layout pass.
 * Each helper acts directly on its receiver and keeps nothing between calls except the last-click
 * timestamp captured inside each guarded listener. A pager adapter over a given fragment list and
 * an in-place RectF grow are also provided.
 */
package cm.logic.utils

import android.content.Context
import android.graphics.Outline
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import cm.lib.utils.UtilsSize
import kotlin.math.min

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * True maps to INVISIBLE, so the view keeps its layout space; compare setVisible, where false maps
 * to GONE.
 */
fun View.setInvisible(invisible: Boolean) {
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Same outcome as setInvisible(!visible), routed through visible() and invisible().
 */
fun View.setVisibleInState(visible: Boolean) {
    if (visible) {
        this.visible()
    } else {
        this.invisible()
    }
}

/**
 * Same outcome as setVisible(visible), routed through visible() and gone().
 */
fun View.setVisibleGoneState(visible: Boolean) {
    if (visible) {
        this.visible()
    } else {
        this.gone()
    }
}

fun View.showSoftKeyboard() {
    val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_IMPLICIT marks this as an implicit request rather than a forced one.
    inputManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.leaveParent() {
    val parent = this.parent
    if (parent != null) {
        (parent as ViewGroup).removeView(this)
    }
}

fun View.setOnceClickListener(block: (view: View) -> Unit) {
    this.setOnClickListener {
        // Clicks are disabled only while block runs synchronously and are re-enabled as soon as it
        // returns.
        isClickable = false
        block.invoke(it)
        isClickable = true
    }
}

fun View.setDoubleCheckOnClickListener(listener: (view: View) -> Unit) {
    // Each listener gets its own timestamp, starting at 0, so the first click always passes the
    // check.
    var lastClickTs = 0L
    this.setOnClickListener {
        val clickTs = System.currentTimeMillis()
        if (clickTs - lastClickTs < 1000) return@setOnClickListener
        listener.invoke(it)
        // The timestamp is taken after the listener finishes, so the one-second window counts from
        // its end; a listener ending at 5100 ms ignores a click at 5900 ms (800 < 1000) and
        // accepts one at 6200 ms.
        lastClickTs = System.currentTimeMillis()
    }
}

fun View.setMatchParentLayoutParams() {
    layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
}

fun View.clipCircle() {
    this.clipToOutline = true
    this.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            if (view == null || outline == null) return
            // Radius is half the shorter measured side; for 200x100 it is 50, giving x = 50, y = 0
            // and an oval from (50, 0) to (150, 100), centred in the view.
            val px = min(view.measuredWidth, view.measuredHeight) shr 1
            val x = (view.measuredWidth shr 1) - px
            val p2x = px * 2
            val y = (view.measuredHeight shr 1) - px
            outline.setOval(x, y, x + p2x, y + p2x)
        }
    }
}

fun View.clipHalfHeightCorner() {
    this.clipToOutline = true
    this.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            if (view == null || outline == null) return
            // Radius is half the height, so a view 40 px tall gets 20 px corners and round ends.
            outline.setRoundRect(0, 0, view.width, view.height, (view.height shr 1).toFloat())
        }
    }
}

fun View.clipCorner(cornerDp: Int) {
    this.clipToOutline = true
    this.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            if (view == null || outline == null) return
            // The dp radius is converted to pixels on every outline request, using the view's
            // current context.
            outline.setRoundRect(0, 0, view.width, view.height, UtilsSize.dpToPx(view.context, cornerDp).toFloat())
        }
    }
}

fun TextView.setDrawableStart(@DrawableRes drawableRes: Int, drawablePadding: Int = 0) {
    val drawable = resources.getDrawable(drawableRes)
    // setCompoundDrawablesRelative draws with the drawable's own bounds, so they must be set
    // first. The other three sides are cleared.
    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    setCompoundDrawablesRelative(drawable, null, null, null)
    compoundDrawablePadding = drawablePadding
}

fun TextView.setDrawableTop(@DrawableRes drawableRes: Int, drawablePadding: Int = 0) {
    val drawable = resources.getDrawable(drawableRes)
    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    // Unlike the start and end variants, this uses the absolute setter; with nothing placed at
    // start or end it does not depend on layout direction.
    setCompoundDrawables(null, drawable, null, null)
    compoundDrawablePadding = drawablePadding
}

fun TextView.setDrawableEnd(@DrawableRes drawableRes: Int, drawablePadding: Int = 0) {
    val drawable = resources.getDrawable(drawableRes)
    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    setCompoundDrawablesRelative(null, null, drawable, null)
    compoundDrawablePadding = drawablePadding
}

/**
 * Has an effect only when the view sits in a StaggeredGridLayoutManager; other layout params are
 * ignored.
 */
fun View.fullSpan(fullSpan: Boolean) {
    val lp = this.layoutParams
    if (lp is StaggeredGridLayoutManager.LayoutParams) {
        lp.isFullSpan = fullSpan
    }
}

fun View.setMarginTop(topMargin: Int) {
    val lp = this.layoutParams
    if (lp is ViewGroup.MarginLayoutParams) {
        lp.topMargin = topMargin
        // Assigning layoutParams back makes the view request a new layout so the new margin is
        // applied.
        this.layoutParams = lp
    }
}

typealias MOnGlobalLayoutListener = (view: View) -> Unit

inline fun View.onGlobalLayoutFinished(crossinline block: MOnGlobalLayoutListener) {
    // A dead observer throws on add or remove, so the check is made first; if it fails, block
    // never runs.
    if (viewTreeObserver.isAlive) {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                block.invoke(this@onGlobalLayoutFinished)

                // The observer is fetched again from the view because the one captured at
                // registration may no longer be alive; removing the listener makes block run only
                // on the first layout pass.
                if (viewTreeObserver.isAlive) {
                    val listener = this
                    this@onGlobalLayoutFinished.viewTreeObserver
                        .removeOnGlobalLayoutListener(listener)
                }
            }
        })
    }
}

/**
 * 返回第一个子 view
 */
fun ViewGroup.firstChild(): View? {
    return if (childCount > 0) {
        getChildAt(0)
    } else null
}

/**
 * 返回最后一个子 view
 */
fun ViewGroup.lastChild(): View? {
    return if (childCount > 0) {
        getChildAt(childCount - 1)
    } else null
}

fun RecyclerView.disableItemAnim() {
    val animator = itemAnimator
    if (animator is SimpleItemAnimator) {
        animator.supportsChangeAnimations = false
    }
}

/**
 * 生成 fragmentAdapter
 */
fun createFragmentAdapter(
    list: List<Fragment>,
    behavior: Int,
    fragmentManager: FragmentManager
): FragmentPagerAdapter {
    return object : FragmentPagerAdapter(fragmentManager, behavior) {
        override fun getItem(position: Int): Fragment {
            // Positions index the list directly; both methods read the same list on every call, so
            // the count follows its current size.
            return list[position]
        }

        override fun getCount(): Int {
            return list.size
        }
    }
}

/**
 * Mutates the rectangle in place; left 10 and right 30 with step 2 become 8 and 32, so width grows
 * by 2 * step and a negative step shrinks it.
 */
fun RectF.expand(step: Float) {
    left -= step
    top -= step
    right += step
    bottom += step
}
