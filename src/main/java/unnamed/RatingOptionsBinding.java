/*
 * Wraps the inflated rating options layout and exposes its card root and its edit, delete and
 * cancel text views as public fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import lozi.loship_merchant.R;

/**
 * View binding for dialog_rating_options: the rating's edit, delete and cancel choices.
 */
public final class RatingOptionsBinding implements ViewBinding {
    public final CardView rootView;
    public final TextView editRating;
    public final TextView deleteRating;
    public final TextView cancel;

    public RatingOptionsBinding(CardView rootView, TextView editRating, TextView deleteRating, TextView cancel) {
        this.rootView = rootView;
        this.editRating = editRating;
        this.deleteRating = deleteRating;
        this.cancel = cancel;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static RatingOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Each id is looked up once under the inflated root. The results go straight into the
        // final fields in constructor order: edit, delete, cancel.
        View root = inflater.inflate(R.layout.dialog_rating_options, parent, attachToParent);
        return new RatingOptionsBinding((CardView) root, root.findViewById(R.id.editRating), root.findViewById(R.id.deleteRating), root.findViewById(R.id.cancel));
    }
}
