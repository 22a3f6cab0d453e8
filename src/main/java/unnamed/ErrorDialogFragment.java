package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function3;

/**
 * Dialog showing a title line, its message and a close button. Both must be set through show()
 * before the views are built.
 */
public final class ErrorDialogFragment extends BaseBindingDialog
{
    public final FragmentManager fragmentManager;
    public String title;
    public String message = "";
    
    /**
     * The manager may be null. In that case show() does nothing.
     */
    public ErrorDialogFragment(final FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.title = "";
    }
    
    /**
     * The close button only dismisses. No result is passed back.
     */
    public static final void onCloseClick(final ErrorDialogFragment errorDialogFragment, final View view) {
        errorDialogFragment.dismiss();
    }
    
    @Override
    public void initViews() {
        // Reads the title and message that show() stored just before the dialog was attached.
        this.getDialogBinding().titleText.setText(this.title);
        this.getDialogBinding().messageText.setText(this.message);
    }
    
    @Override
    public void initObservers() {
        final ErrorDialogFragment errorDialogFragment = this;
        this.getDialogBinding().closeButton.setOnClickListener(view -> onCloseClick(errorDialogFragment, view));
    }
    
    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, RootProvider> getBindingInflater() {
        return (Function3) DialogBindingInflater.INSTANCE;
    }
    
    public final DialogErrorQuoteBinding getDialogBinding() {
        return (DialogErrorQuoteBinding) this.getBinding();
    }
    
    /**
     * The title and message are stored before super.show() so that initViews() can read them. The
     * dialog tag is the class's simple name.
     */
    public final void show(final String title, final String message) {
        final FragmentManager fragmentManager = this.fragmentManager;
        if (fragmentManager == null) {
            return;
        }
        this.title = title;
        this.message = message;
        super.show(fragmentManager, ErrorDialogFragment.class.getSimpleName());
    }
}
