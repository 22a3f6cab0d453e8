package unnamed;

import lozi.loship_merchant.models.LineModel;

/**
 * What LineExportFragment asks of its presenter: load the map of a line (in edit mode the
 * suggested cells become the line's cells, else the shortest path to them is fetched).
 */
public interface LineExportPresenter extends BaseView2 {
    void loadLine(LineModel line, Boolean isEditMode);

    void detach();
}
