package unnamed;

/** A tap on a gallery photo: its path, and whether it was selected before the tap. */
public class ToggleImagePayload {
    public final String imagePath;
    public final boolean selected;

    public ToggleImagePayload(String imagePath, boolean selected) {
        this.imagePath = imagePath;
        this.selected = selected;
    }

    public String getImagePath() {
        return imagePath;
    }

    public boolean isSelected() {
        return selected;
    }
}
