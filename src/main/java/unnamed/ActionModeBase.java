package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

/**
 * Keeps the tag and the title hint for every action mode; title, menu, custom view and lifecycle
 * are left to subclasses.
 */
public abstract class ActionModeBase {
    /**
     * The optional tag, see {@link #setTag(Object)}.
     */
    public Object tag;

    /**
     * The optional title hint, see {@link #setTitleOptionalHint(boolean)}.
     */
    public boolean titleOptionalHint;

    /**
     * Sets the optional tag. This is useful if you want to keep extra data
     * associated with the {@link ActionModeBase}.
     *
     * @param tag The tag
     */
    public void setTag(Object tag) {
        // Any object, null included, is kept as is; this class never reads it.
        this.tag = tag;
    }

    /**
     * Returns the tag set by {@link #setTag(Object)}
     *
     * @return the tag
     */
    public Object getTag() {
        // Null until setTag is called.
        return tag;
    }

    /**
     * Set the title hint for the optional subtitle.
     *
     * @param hasSubtitle true if the title has a subtitle
     */
    public void setTitleOptionalHint(boolean hasSubtitle) {
        // Only stored here; nothing in this class changes the title or subtitle because of it.
        this.titleOptionalHint = hasSubtitle;
    }

    /**
     * See {@link #setTitleOptionalHint}; returns the current state of this hint.
     *
     * @return the value set by {@link #setTitleOptionalHint}
     */
    public boolean isTitleOptionalHint() {
        // False until setTitleOptionalHint is called.
        return titleOptionalHint;
    }

    /**
     * Return true if this action mode is the UI focusable mode.
     *
     * @return true if the action mode is UI focusable
     */
    public abstract boolean isUiFocusable();

    /**
     * Finishes the action mode.
     */
    public abstract void finish();

    /**
     * Returns the menu of actions that are displayed with this action mode.
     *
     * @return Returns the menu
     */
    public abstract Menu getMenu();

    /**
     * Returns the title of the action mode.
     *
     * @return the action mode's title
     */
    public abstract CharSequence getTitle();

    /**
     * Set the action mode's title string.
     *
     * @param title The action mode's title
     */
    public abstract void setTitle(CharSequence title);

    /**
     * Set the action mode's title resource id.
     *
     * @param resId The action mode's title
     */
    public abstract void setTitle(int resId);

    /**
     * Returns the subtitle of the action mode.
     *
     * @return the action mode's subtitle
     */
    public abstract CharSequence getSubtitle();

    /**
     * Set the action mode's subtitle string.
     *
     * @param subtitle The action mode's subtitle
     */
    public abstract void setSubtitle(CharSequence subtitle);

    /**
     * Set the action mode's subtitle resource id.
     *
     * @param resId The action mode's subtitle
     */
    public abstract void setSubtitle(int resId);

    /**
     * Set a custom view for this action mode.
     *
     * @param view Custom view to use
     */
    public abstract void setCustomView(View view);

    /**
     * Return a {@link MenuInflater} that can be used to inflate menu items into
     * the action mode.
     */
    public abstract MenuInflater getMenuInflater();

    /**
     * invalidate the menu
     */
    public abstract void invalidate();

    /*
     * Return custom view of mode bar
     */
    public abstract View getCustomView();

    /**
     * Callback interface for action modes.
     */
    public interface Callback {
        /**
         * Called when action mode is created.
         *
         * @param mode ActionMode being created
         * @param menu Menu used to populate action buttons
         */
        boolean onCreate(ActionModeBase mode, Menu menu);

        /**
         * Called to prepare the action mode's menu.
         *
         * @param mode ActionMode being prepared
         * @param menu Menu used to populate action buttons
         */
        boolean onPrepare(ActionModeBase mode, Menu menu);

        /**
         * Called to report a click on an action item.
         *
         * @param mode The current ActionMode
         * @param item The item that was clicked
         */
        boolean onItemClick(ActionModeBase mode, MenuItem item);

        /**
         * Called when an action mode is finished.
         *
         * @param mode The current ActionMode
         */
        void onFinish(ActionModeBase mode);
    }
}
