/*
 * Callbacks for selecting, deleting and editing a LineModel.
 */
package unnamed;

import lozi.loship_merchant.models.LineModel;

public interface LineListener {
    void onLineSelected(LineModel line);
    void onLineDeleted(LineModel line);
    void onLineEdited(LineModel line);
}
