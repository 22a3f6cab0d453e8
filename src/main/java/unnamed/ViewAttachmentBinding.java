/*
 * View binding for the attachment layout. It finds the required recycler_view child and keeps it
 * together with the root view, throwing if the child is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import lozi.loship_merchant.R;

public final class ViewAttachmentBinding implements RootProvider {
    public final View root;

    
    public final RecyclerView recyclerView;

    public ViewAttachmentBinding(View view, RecyclerView recyclerView) {
        this.root = view;
        this.recyclerView = recyclerView;
    }

    public static ViewAttachmentBinding bind(View view) {
        RecyclerView recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        if (recycler_view != null) {
            return new ViewAttachmentBinding(view, recycler_view);
        }
        // The message gives the missing ID by its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recycler_view)));
    }

    
    public static ViewAttachmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Objects.requireNonNull(viewGroup, "parent");
        // Because a parent is given, the layout is attached to it. Binding therefore searches the
        // parent, and root becomes the parent itself, not the inflated layout.
        layoutInflater.inflate(R.layout.view_attachment, viewGroup);
        return bind(viewGroup);
    }

    
    @Override // unnamed.RootProvider
    public View getRoot() {
        return this.root;
    }
}
