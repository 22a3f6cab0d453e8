package unnamed;

/** One album of the gallery's album field: its bucket id (as text), its name, whether it is picked. */
public class GalleryItem {
    public final String id;
    public boolean selected;
    public final String name;
    public final boolean disabled;

    public GalleryItem(String id, boolean selected, String name, boolean disabled) {
        this.id = id;
        this.selected = selected;
        this.name = name;
        this.disabled = disabled;
    }

    public String getId() {
        return id;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return name;
    }
}
