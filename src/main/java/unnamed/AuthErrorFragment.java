/*
 * Shows one title that says why the account can't use a screen. newInstance stores the title in
 * the arguments, and onCreateView inflates the error layout and writes the title into its title
 * text view.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import lozi.loship_merchant.R;

/**
 * Shown instead of a screen the signed-in account may not use: its title says why.
 */
public class AuthErrorFragment extends Fragment {
    private static final String TITLE = "TITLE";

    public static AuthErrorFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        AuthErrorFragment fragment = new AuthErrorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_auth_error, container, false);
        ((TextView) view.findViewById(R.id.tv_auth_error_title)).setText(getArguments().getString(TITLE));
        return view;
    }
}
