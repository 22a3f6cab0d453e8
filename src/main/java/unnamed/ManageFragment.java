package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import lozi.loship_merchant.R;

/**
 * The home screen's Manage tab (HomeActivity, position 1). This is its shell: the tab's pages
 * (reports, order history, stock) are set up by the Manage screen's own work.
 */
public class ManageFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_manage, container, false);
    }
}
