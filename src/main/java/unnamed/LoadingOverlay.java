/*
 * Covers a ViewGroup with a full-size loading view and records one overlay per root in a shared
 * static map, so a later call can remove it using only the root. show attaches the new view,
 * registers it and detaches any overlay it replaces; dismiss detaches the view and drops the map
 * entry.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

import lozi.loship_merchant.R;

public class LoadingOverlay {
    /**
     * Keyed by the root ViewGroup; null until getOverlays first runs.
     */
    public static HashMap<Object, LoadingOverlay> overlays;
    public View loadingView;
    public ViewGroup parent;

    public LoadingOverlay(Context context, ViewGroup parent) {
        this.parent = parent;

        this.loadingView = LayoutInflater.from(context).inflate(R.layout.item_loading_layout, null);
        // inflate gets no parent, so the layout root's own size attributes are not applied; these
        // MATCH_PARENT params make the overlay fill the parent.
        this.parent.addView(loadingView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    }

    public static void dismiss(ViewGroup root) {
            // A root with no registered overlay is ignored, so calling dismiss twice has no
            // further effect.
            if(getOverlays().containsKey(root)) {
                getOverlays().get(root).removeLoadingView();
                getOverlays().remove(root);
            }
    }

    public static synchronized HashMap<Object, LoadingOverlay> getOverlays() {
        if(overlays == null) {
            overlays = new HashMap<>();
        }
        return overlays;
    }

    public static synchronized LoadingOverlay show(Context context, ViewGroup root, boolean rootIsDialog) {
        LoadingOverlay overlay = new LoadingOverlay(context, root);
        // put returns the overlay already registered for this root, and its view is removed so
        // only the newest stays attached.
        LoadingOverlay previous = getOverlays().put(root, overlay);
        if (previous != null) {
            previous.removeLoadingView();
        }
        overlay.onShown();
        return overlay;
    }

    public final void onShown() {
    }

    public final void removeLoadingView() {
        this.parent.removeView(loadingView);
    }
}
