package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;

/** Animates a horizontal photo list's rows: a removed photo fades out and the others slide over. */
public class ListItemAnimator extends DefaultItemAnimator {
}
