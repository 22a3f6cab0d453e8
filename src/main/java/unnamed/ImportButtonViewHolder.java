package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * The import row (item_button_import): the button that saves the import and the spinner shown in
 * its place while the save runs.
 */
public class ImportButtonViewHolder extends RecyclerView.ViewHolder {
    private final Button button;
    private final ProgressBar progressBar;

    public ImportButtonViewHolder(View itemView) {
        super(itemView);
        button = itemView.findViewById(R.id.importButton);
        progressBar = itemView.findViewById(R.id.progressBar);
    }

    public Button getButton() {
        return button;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }
}
