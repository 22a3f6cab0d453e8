/*
 * Bottom sheet that shows a password taken from its arguments. The show button makes the text
 * visible and hides the icon. Close only dismisses. Confirm calls the optional Refreshable
 * listener first and then dismisses.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import lozi.loship_merchant.R;

public class PasswordFragment extends BaseBottomSheetDialog2 implements View.OnClickListener {
    public String password;
    public TextView passwordText;
    public ImageView passwordIcon;

    /**
     * Optional; confirm calls refresh only when one was set through setListener.
     */
    public Refreshable listener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreate and createContentView, so password and passwordText must both be
        // set by then.
        passwordText.setText(password);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so no parent layout params are applied.
        View view =  inflater.inflate(R.layout.sheet_password, null);
        passwordText = view.findViewById(R.id.passwordText);
        passwordIcon = view.findViewById(R.id.passwordIcon);
        view.findViewById(R.id.closeButton).setOnClickListener(this);
        view.findViewById(R.id.showPasswordButton).setOnClickListener(this);
        view.findViewById(R.id.confirmButton).setOnClickListener(this);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // getArguments is dereferenced without a check, so the sheet must be created with an
        // arguments bundle. A missing "PASSWORD" key leaves password null, and the text is then
        // set to null.
        password = bundle.getString("PASSWORD");
    }

    public void setListener(Refreshable listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.closeButton) {
            dismiss();
        } else if (id == R.id.confirmButton) {
            if (listener != null) {
                listener.refresh();
            }
            dismiss();
        } else if (id == R.id.showPasswordButton) {
            passwordText.setVisibility(View.VISIBLE);
            passwordIcon.setVisibility(View.GONE);
        }
    }
}
