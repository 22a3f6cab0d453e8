/*
 * Holds the views of the ads announcement widget. inflate builds the layout, adds it to the parent
 * when asked, and passes its root to bind. bind looks up the attachment view and the content text
 * and throws if either is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.AttachmentView;
import lozi.loship_merchant.widget.TextViewEx;

/**
 * Views of widget_ads_announcement_view.
 */
public final class AnnouncementBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AttachmentView attachmentView;
    public final TextViewEx tvContent;

    public AnnouncementBinding(LinearLayout rootView, AttachmentView attachmentView, TextViewEx tvContent) {
        this.rootView = rootView;
        this.attachmentView = attachmentView;
        this.tvContent = tvContent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AnnouncementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachment off and added by hand afterwards, so bind always receives the
        // layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.widget_ads_announcement_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AnnouncementBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // This overload always attaches, so parent must not be null.
        return inflate(inflater, parent, true);
    }

    public static AnnouncementBinding bind(View rootView) {
        AttachmentView attachmentView = (AttachmentView) rootView.findViewById(R.id.attachment_view);
        // A missing view throws here with its resource name, rather than failing later on first
        // use.
        if (attachmentView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.attachment_view));
        }
        TextViewEx tvContent = (TextViewEx) rootView.findViewById(R.id.tv_content);
        if (tvContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_content));
        }
        // The cast requires the layout's root to be a LinearLayout.
        return new AnnouncementBinding((LinearLayout) rootView, attachmentView, tvContent);
    }
}
