/*
 * Gives typed access to the title, message and close control of the error quote dialog. The
 * one-argument inflate makes a detached view; the three-argument one can also add it to a parent.
 * Both end in bind, which checks each view in turn and stops at the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import lozi.loship_merchant.R;

/**
 * View binding of dialog_error_quote.xml: its root and the views with ids that the code uses.
 */
public final class DialogErrorQuoteBinding implements ViewBinding, RootProvider {
    public final LinearLayout rootView;
    public final TextView titleText;
    public final TextView messageText;
    /**
     * Held as a plain View, so any view type can serve as the close control.
     */
    public final View closeButton;

    public DialogErrorQuoteBinding(LinearLayout rootView, TextView titleText, TextView messageText, View closeButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.closeButton = closeButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogErrorQuoteBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the view is never added anywhere and parent
        // is never read.
        return inflate(inflater, null, false);
    }

    public static DialogErrorQuoteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When a parent is given, the layout params of the XML root are resolved against it, even
        // though attaching waits until later.
        View view = inflater.inflate(R.layout.dialog_error_quote, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws when a view the binding holds is missing from the layout. */
    public static DialogErrorQuoteBinding bind(View view) {
        // The title is checked before the message and the close control, so when several ids are
        // missing the exception names the title. The messages use fixed names, not
        // getResourceName.
        TextView titleText = view.findViewById(R.id.titleText);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: titleText");
        }
        TextView messageText = view.findViewById(R.id.messageText);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: messageText");
        }
        View closeButton = view.findViewById(R.id.closeButton);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: closeButton");
        }
        // The cast needs a LinearLayout root.
        return new DialogErrorQuoteBinding((LinearLayout) view, titleText, messageText, closeButton);
    }
}
