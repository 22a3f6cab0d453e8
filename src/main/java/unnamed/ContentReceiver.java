/*
 * Inserts received clipboard-style content into the text of a TextView. onReceiveContent chooses
 * by the payload's source: it returns source 2 unhandled, pastes source 3 as one flattened block,
 * and otherwise inserts items one by one with newlines between them. Each item becomes text
 * through itemToText, which picks a helper by SDK level; flag bit 1 strips spans. The view is cast
 * to TextView and its text to Editable, so both must hold.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public final class ContentReceiver implements OnReceiveContentListener {
  /** Replaces the current selection of the view's text with the flattened clip. */
  public static void pasteIntoTextView(TextView tv, ContentInfoCompat payload) {
    CharSequence text = clipToText(payload.getClip(), tv.getContext(), payload.getFlags());
      Editable editable = (Editable) tv.getText();
      replaceSelection(editable,text);
  }

  public static void replaceSelection(Editable editable, CharSequence replacement) {
    // Either bound may be -1 when no selection exists, and start may exceed end when selecting
    // backwards. Example: start 5, end 2 gives range 2..5; -1 and -1 give 0..0, which inserts at
    // the beginning.
    int selectionStart = Selection.getSelectionStart(editable);
    int selectionEnd = Selection.getSelectionEnd(editable);
    int start = Math.max(0, Math.min(selectionStart, selectionEnd));
    int end = Math.max(0, Math.max(selectionStart, selectionEnd));
    // Collapses the selection to the far end before replacing, so later inserts in
    // onReceiveContent, which read the selection end, have a single cursor position to use.
    Selection.setSelection(editable,end);
    editable.replace(start, end, replacement);
  }

  /**
   * Flattens the content into a single CharSequence by coercing each item to styled text if that
   * is the requested behavior.
   */
  public static CharSequence clipToText(ClipData clip, Context context, int flags) {
    SpannableStringBuilder text = new SpannableStringBuilder();
    for (int i = 0; i < clip.getItemCount(); i++) {
      ClipData.Item item = clip.getItemAt(i);
      CharSequence itemText = itemToText(context, item, flags);
      if (itemText != null) {
        text.append(itemText);
      }
    }
    return text;
  }

  public static CharSequence itemToText(Context context, ClipData.Item item, int flags) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      return ApiLevel16Helper.coerceItem(context, item, flags);
    } else {
      return LegacyHelper.coerceItemToText(context, item, flags);
    }
  }

  @Override
  public ContentInfoCompat onReceiveContent(View view, ContentInfoCompat payload) {
    // The message is built only when debug logging is enabled for this tag.
    if (Log.isLoggable("ReceiveContent", Log.DEBUG)) {
      String message = "onReceive: " + payload;
    }
    int source = payload.getSource();
    // Returning the payload instead of null tells the caller the content was not consumed.
    if (source == 2) {
      return payload;
    }
    if (source == 3) {
      pasteIntoTextView((TextView) view, payload);
      return null;
    }
    ClipData clip = payload.getClip();
    int flags = payload.getFlags();
    TextView tv = (TextView) view;
    Editable editable = (Editable) tv.getText();
    Context context = tv.getContext();
    // The first non-null item replaces the selection and each later one goes after a newline at
    // the cursor. Example: items "a", null, "b" leave "a\nb" in place of the selection.
    boolean didFirst = false;
    for (int i = 0; i < clip.getItemCount(); i++) {
      CharSequence itemText = itemToText(context, clip.getItemAt(i), flags);
      if (itemText != null) {
        if (!didFirst) {
          replaceSelection(editable, itemText);
          didFirst = true;
        } else {
          editable.insert(Selection.getSelectionEnd(editable), "\n");
          editable.insert(Selection.getSelectionEnd(editable), itemText);
        }
      }
    }
    // Null signals that all content was consumed.
    return null;
  }

  public static final class ApiLevel16Helper {
    public static CharSequence coerceItem(Context context, ClipData.Item item, int flags) {
      if ((flags & 1) != 0) {
        CharSequence c = item.coerceToText(context);
        // Plain text was requested, so drop any spans.
        return c instanceof Spanned ? c.toString() : c;
      } else {
        return item.coerceToStyledText(context);
      }
    }
  }

  public static final class LegacyHelper {
    public static CharSequence coerceItemToText(Context context, ClipData.Item item, int flags) {
      // Pre-Jellybean: always coerce to text, dropping spans when plain text was requested.
      CharSequence text = item.coerceToText(context);
      return (((flags & 1) != 0) && text instanceof Spanned)
          ? text.toString()
          : text;
    }
  }
}
