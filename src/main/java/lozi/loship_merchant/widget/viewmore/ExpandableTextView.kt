package lozi.loship_merchant.widget.viewmore

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseBooleanArray
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout
import android.widget.TextView
import lozi.loship_merchant.R
import unnamed.StyleableAttrs

/**
 * Vertical container that starts GONE and shows a TextView cut to maxLinesCollapsed lines,
 * animating its own height between collapsed and full text on click.
 */
class ExpandableTextView @JvmOverloads constructor(context: Context, attribute: AttributeSet) :
        LinearLayout(context, attribute), View.OnClickListener {

    private var textView: TextView? = null
    private var expandCollapseView: View? = null

    /**
     * reflects if a the text must be re-measured (after text changes, etc...)
     */
    private var needsRemeasure = false
    private var expandedHeight = 0
    private var collapsedFullHeight = 0
    private var maxLinesCollapsed = 0
    private var heightOffset = 0
    private var animationDuration = 0
    private var alphaStart = 0f
    private var isAnimating = false
    private var ellipsizeEnd = false
    var mEnableCollapse = false

    /**
     * Whether the text is currently collapsed.
     */
    private var isCollapsed = true
    private var textViewId = R.id.expandable_text
    private var expandCollapseId = R.id.expand_collapse
    private var clickable = false

    private var expandStateListener: ExpandStateListener? = null
    /**
     * This SparseBooleanArray remembers which positions of the RecyclerView
     * are currently in what expand/collapse state
     */
    private var positionStates: SparseBooleanArray? = null
    private var position = 0 // the item position of this instance in the RecyclerView, so we
    // can store its expanded state in positionStates

    override fun onFinishInflate() {
        super.onFinishInflate()
        bindViews()
    }

    private fun bindViews() {
        textView = findViewById(textViewId)
        if (textView != null) {
            textView!!.ellipsize = if (ellipsizeEnd) TextUtils.TruncateAt.END else null
            if (clickable) {
                textView!!.setOnClickListener(this)
            } else {
                textView!!.setOnClickListener(null)
            }
            if (textView is EllipsizeTextViewWithViewMore) {
                (textView as EllipsizeTextViewWithViewMore?)?.setViewMoreOnClickListener(this)
            } else {
                expandCollapseView = findViewById(expandCollapseId)
                if (expandCollapseView != null) {
                    expandCollapseView!!.setOnClickListener(this)
                }
            }
        }
    }

    private fun readAttributes(attributeSet: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(
                attributeSet, StyleableAttrs.expandableTextView)
        // Indexes point into StyleableAttrs.expandableTextView; defaults are 8 lines, 300 ms and
        // alpha 0.7.
        maxLinesCollapsed = typedArray.getInt(7, 8)
        animationDuration = typedArray.getInt(1, 300)
        alphaStart = typedArray.getFloat(0, 0.7f)
        textViewId = typedArray.getResourceId(
                6,
                R.id.expandable_text
        )
        expandCollapseId = typedArray.getResourceId(
                4,
                R.id.expand_collapse
        )
        clickable = typedArray.getBoolean(5, true)
        ellipsizeEnd = typedArray.getBoolean(2, false)
        mEnableCollapse = typedArray.getBoolean(
                3,
                false
        )
        typedArray.recycle()
        orientation = VERTICAL
        // Stays GONE until setText gets non-empty text, and onMeasure skips the remeasure while
        // GONE.
        visibility = View.GONE
    }

    /**
     * Listener for callbacks when this TextView expands or collapses.
     */
    interface ExpandStateListener {
        fun onExpandStateChanged(textView: TextView?, isExpanded: Boolean)
    }

    fun setCollapsedText(text: CharSequence?, initiallyCollapsed: Boolean) {
        // A fresh array holding only position 0, so state from any earlier text is dropped.
        positionStates = SparseBooleanArray()
        positionStates?.put(0, initiallyCollapsed)
        position = 0
        this.clearAnimation()
        isCollapsed = initiallyCollapsed
        setText(text)
    }

    /**
     * Sets a listener which receives updates about this TextView expanding or collapsing.
     */
    fun setOnExpandStateChangeListener(listener: ExpandStateListener?) {
        expandStateListener = listener
    }

    /**
     * Always VERTICAL Orientation
     */
    override fun setOrientation(orientation: Int) {
        require(orientation != HORIZONTAL) { "ExpandableTextView only supports Vertical Orientation." }
        super.setOrientation(orientation)
    }

    /**
     * Link {@link TextView#setText}. Adjusts height based on "collapsed" state.
     */
    fun setText(text: CharSequence?) {
        // Set before the text changes so the next onMeasure recounts lines and heights.
        needsRemeasure = true
        textView?.text = text
        // Reset LayoutParams in case was previously collapsed (read: fixed height)
        visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
        clearAnimation()
        // Requires layoutParams to be set already, i.e. the view sits in a parent before setText
        // is called.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        requestLayout()
    }

    override fun onClick(view: View) {
        // Without mEnableCollapse, expanding is one-way and further clicks are ignored.
        if (!isCollapsed && !mEnableCollapse) {
            return  // nothing more to do here
        }
        // ignore clicks while the expand/collapse view is not visible
        if (expandCollapseView != null && expandCollapseView!!.visibility != View.VISIBLE) {
            return
        }
        isCollapsed = !isCollapsed
        positionStates?.put(position, isCollapsed)
        // Collapsing returns to expandedHeight, the collapsed measured height; expanding grows by
        // the hidden text, e.g. 200 + 400 - 160 = 440.
        val animation = if (isCollapsed) ExpandAnimation(
                this,
                height,
                expandedHeight
        ) else ExpandAnimation(
                this,
                height,
                height + collapsedFullHeight - (textView?.height ?: 0)
        )
        isAnimating = true
        // maxLines is restored only in onAnimationEnd, so the text is not cut while the view is
        // still shrinking.
        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                clearAnimation()
                isAnimating = false
                if (isCollapsed) {
                    if (textView != null) {
                        textView!!.maxLines = maxLinesCollapsed
                        textView!!.ellipsize =
                                if (ellipsizeEnd) TextUtils.TruncateAt.END else null
                    }
                    if (textView is EllipsizeTextViewWithViewMore) {
                        (textView as EllipsizeTextViewWithViewMore).updateText()
                    }
                }
                expandStateListener?.onExpandStateChanged(
                        textView, !isCollapsed
                )
            }

            override fun onAnimationStart(animation: Animation) {
                setViewAlpha(textView, alphaStart)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        clearAnimation()
        startAnimation(animation)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Children get no touches until the height animation ends.
        return isAnimating // intercept touch events while animating
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // if we haven't been measured yet or text view has just been updated, remeasure
        if (needsRemeasure && visibility != GONE) {
            needsRemeasure = false
            // hide the expand/collapse view until we know it is needed
            if (expandCollapseView != null) {
                expandCollapseView!!.visibility = View.GONE
            }
            val textView = this.textView
            if (textView != null) {
                // remove max lines constraints and let the TextView measure the total height of the text
                textView.maxLines = Int.MAX_VALUE
                // we need to measure the TextView bit earlier so it will have calculated line count at this step
                // so we can check the original line count against max lines later
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                // If the number of lines in the text is <= maxLines, then we have no
                // need for expansion, hide the expand/collapse views
                if (textView.lineCount <= maxLinesCollapsed) {
                    // Short text keeps the toggle GONE and maxLines unlimited; collapsedFullHeight
                    // and expandedHeight keep their previous values.
                    return  // no expand/collapse necessary
                }
                // measure text height
                collapsedFullHeight = measureTextHeight(textView)
                // TextView was collapsed, re-apply a max line constraint to
                // collapse the text again after the measurement.
                if (isCollapsed) {
                    textView.maxLines = maxLinesCollapsed
                }
                // show the expand/collapse view
                if (expandCollapseView != null) {
                    expandCollapseView!!.visibility = View.VISIBLE
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec) //measure again
                // remember the height taken by everything except the TextView
                textView.post {
                    heightOffset = height - textView.height
                }
                if (isCollapsed) {
                    expandedHeight = measuredHeight
                } else {
                    expandedHeight = measuredHeight - textView.measuredHeight +
                            textView.layout.getLineTop(maxLinesCollapsed) +
                            textView.compoundPaddingTop + textView.compoundPaddingBottom
                }
            }
        } else super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Animation that either expands or collapses the text of the TextView or the container
     * that holds the TextView.
     */
    private inner class ExpandAnimation(
            /**
             * The view whose height is animated
             */
            private val targetView: View,
            /**
             * The height at the start of the animation
             */
            private val startHeight: Int,
            /**
             * The height at the end of the animation
             */
            private val endHeight: Int
    ) : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            var estimatedHeight =
                    ((endHeight - startHeight) * interpolatedTime + startHeight).toInt()
            if (textView is EllipsizeTextViewWithViewMore) {
                (textView as EllipsizeTextViewWithViewMore).updateText()
                if (!isCollapsed) {
                    // While expanding, this view's target is recomputed every frame from the
                    // updated text height instead of endHeight.
                    collapsedFullHeight = measureTextHeight(textView as EllipsizeTextViewWithViewMore)
                    estimatedHeight =
                            ((collapsedFullHeight - startHeight) * interpolatedTime + startHeight).toInt()
                }
            }
            // the TextView gets the animated height minus the space of the other views
            if (textView != null) {
                textView!!.maxHeight = estimatedHeight - heightOffset
            }
            // Alpha rises from alphaStart to 1, e.g. 0.7 at time 0.5 gives 0.85; skipped when
            // alphaStart is exactly 1.
            if (alphaStart.compareTo(1f) != 0) {
                setViewAlpha(
                        textView,
                        alphaStart + interpolatedTime *
                                (1f - alphaStart)
                )
            }
            targetView.layoutParams.height = estimatedHeight
            targetView.requestLayout()
        }

        /**
         * True because the layout height changes on every frame.
         */
        override fun willChangeBounds(): Boolean {
            return true
        }

        init {
            duration = animationDuration.toLong()
        }
    }

    companion object {
        /**
         * Wrapper for [View#setAlpha]
         *
         * @param view  The View to set the alpha on
         * @param alpha alpha to set
         */
        private fun setViewAlpha(view: View?, alpha: Float) {
            if (view != null) {
                view.alpha = alpha
            }
        }

        /**
         * This method measures the height of the text within the given textView. We can not use
         * TextView.getHeight because we may have the textView laid out at the EXACTLY parents height
         * and this doesn't tell us how much actual space the text was being laid out.
         *
         * @param textView The TextView to measure.
         * @return The measured height of the text within the textView
         */
        private fun measureTextHeight(textView: TextView): Int {
            val layout = textView.layout
            val padding = textView.compoundPaddingTop + textView.compoundPaddingBottom
            // The top of the line after the last one is the full text height, independent of the
            // view's own height.
            return layout.getLineTop(textView.lineCount) + padding
        }
    }

    val text: CharSequence
        get() = textView?.text?.toString() ?: ""

    init {
        // Declared last, so attribute values overwrite the property defaults before
        // onFinishInflate binds views by id.
        readAttributes(attribute)
    }
}
