package unnamed;

import java.util.Arrays;

/**
 * Array of models with metadata; further arrays can be appended to it.
 *
 * @param <M> the model class
 */
public class ModelArray<M extends oe4> {

    // data
    public M[] items;

    // metadata
    public de4 metadata;

    /**
     * @return the items
     */
    public M[] getItems() {
        return items;
    }

    public void append(ModelArray<M> modelArray) {

        // Appended items follow the current ones, e.g. 3 + 2 items give 5, with the new ones
        // starting at index 3.
        final oe4[] newArray = Arrays.copyOf(this.items, this.items.length + modelArray.items.length);
        System.arraycopy(modelArray.items, 0, newArray, this.items.length, modelArray.items.length);

        this.items = (M[]) newArray;
        // Metadata is replaced by the appended array's metadata, not merged.
        this.metadata = modelArray.metadata;
    }
}
