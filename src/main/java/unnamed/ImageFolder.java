/*
 * Groups image-picker Image objects under one folder name. The list starts empty, and getImages
 * hands out that same mutable list, so callers fill it in place.
 */
package unnamed;

import com.esafirm.imagepicker.model.Image;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ImageFolder {
    public String name;
    public List<Image> images;

    public ImageFolder(String folderName) {
        Intrinsics.checkNotNullParameter(folderName, "folderName");
        this.name = folderName;
        this.images = new ArrayList<>();
    }

    public final String getName() {
        return name;
    }

    public final List<Image> getImages() {
        return images;
    }
}
