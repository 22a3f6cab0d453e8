/*
 * fullText keeps the uncut text. updateText measures it with StaticLayout at the view's content
 * width. When the text needs more lines than maxLines, updateText shortens it and shows the
 * shortened version through super.setText. It runs again on new text, on a new listener, and when
 * the width changes.
 */
package lozi.loship_merchant.widget.viewmore

import android.content.Context
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import lozi.loship_merchant.R

/**
 * TextView that, while cut to its maxLines, ends its last line with a clickable "see more" label;
 * the label calls the listener set by setViewMoreOnClickListener. ExpandableTextView calls
 * updateText whenever it changes maxLines.
 */
class EllipsizeTextViewWithViewMore @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var fullText: CharSequence? = null
    /**
     * Raised only while updateText writes the cut text, so that write neither replaces fullText
     * nor runs updateText again.
     */
    private var updating = false
    private var viewMoreListener: View.OnClickListener? = null

    init {
        // Text given in the layout was set by the super constructor, before the fields above.
        fullText = text
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (!updating) fullText = text
        super.setText(text, type)
        if (!updating) updateText()
    }

    fun setViewMoreOnClickListener(listener: View.OnClickListener?) {
        viewMoreListener = listener
        movementMethod = LinkMovementMethod.getInstance()
        updateText()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A change in height only leaves the cut as it is; the recount is posted to run after the
        // current layout pass.
        if (w != oldw) post { updateText() }
    }

    fun updateText() {
        val text = fullText ?: return
        val width = width - compoundPaddingLeft - compoundPaddingRight
        // Before the first layout the width is 0 and nothing is cut; onSizeChanged calls this
        // again once a width is known.
        if (width <= 0) return
        val lines = maxLines
        var shown: CharSequence = text
        // Int.MAX_VALUE means no line limit, so an expanded view shows fullText unchanged; 0 or a
        // negative maxLines does the same.
        if (lines in 1 until Int.MAX_VALUE) {
            val full = layoutOf(text, width)
            if (full.lineCount > lines) {
                val label = context.getString(R.string.actionbar_see_more)
                var end = full.getLineEnd(lines - 1)
                var cut = build(text, end, label)
                // Every step builds a new StaticLayout; end reaching 0 stops the loop even if the
                // label alone does not fit.
                while (end > 0 && layoutOf(cut, width).lineCount > lines) {
                    end--
                    cut = build(text, end, label)
                }
                shown = cut
            }
        }
        updating = true
        super.setText(shown, BufferType.SPANNABLE)
        updating = false
    }

    private fun build(text: CharSequence, end: Int, label: String): CharSequence {
        // trimEnd removes trailing spaces and line breaks, so the ellipsis follows the last
        // visible character.
        val builder = SpannableStringBuilder(text.subSequence(0, end).trimEnd()).append("… ")
        val start = builder.length
        builder.append(label)
        // The span reacts to taps only because setViewMoreOnClickListener installs
        // LinkMovementMethod; the listener receives this view.
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                viewMoreListener?.onClick(this@EllipsizeTextViewWithViewMore)
            }
        }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    @Suppress("DEPRECATION")
    private fun layoutOf(text: CharSequence, width: Int): StaticLayout =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Uses the view's line spacing and font padding, so the counted lines match what the
            // view draws.
            StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
                .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
                .setIncludePad(includeFontPadding)
                .build()
        } else {
            StaticLayout(text, paint, width, android.text.Layout.Alignment.ALIGN_NORMAL,
                lineSpacingMultiplier, lineSpacingExtra, includeFontPadding)
        }
}
