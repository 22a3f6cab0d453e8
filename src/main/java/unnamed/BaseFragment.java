/*
 * Base for fragments that tracks whether their view exists, collects Rx subscriptions and routes
 * the back key to onBackPressed. Visibility hints reach onShown or onHidden only while the view
 * exists. onDestroyView posts a DESTROY_VIEW event carrying the fragment, then resets the flag and
 * clears the subscriptions. When the activity is created, the window is set to adjust nothing for
 * the soft keyboard.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseFragment extends Fragment {
    public boolean viewConstructed = false;
    /**
     * Holds disposables added through addSubscription. onDestroyView clears it, which disposes
     * them but leaves the container usable for the next view.
     */
    public CompositeDisposable subscriptions = new CompositeDisposable();


    public void addSubscription(Disposable subscription) {
        this.subscriptions.add(subscription);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(null);


        setSoftInputAdjustNothing();
    }

    public void setSoftInputAdjustNothing() {
        // Needs the fragment to be attached, since getActivity() is dereferenced. With
        // adjust-nothing, the window neither resizes nor pans when the keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    public boolean onBackPressed() {
        // By default the back key is left unconsumed; subclasses return true to consume it.
        return false;
    }

    public boolean isViewCreated() {
        return viewConstructed;
    }


    @Override
    public void onResume() {
        super.onResume();
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();

        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The root view is made focusable and focused so this listener gets key events.
                // Acting only on ACTION_UP runs onBackPressed once per press, and its result
                // decides whether the event is consumed.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    return onBackPressed();
                }
                return false;
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewConstructed = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Handler handler = new Handler();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes before the view is built, or after onDestroyView clears the flag, are ignored.
        if (isViewCreated()) {
            if (isVisibleToUser) {
                onShown();
            } else {
                onHidden();
            }
        }
    }

    public void onShown() {
    }

    public void onHidden() {
    }


    @Override
    public void onDestroyView() {

        final String fragmentString = this + "|";

        final String message = "onDestroyView" + getClass().getName();
        ValueWrapper2 valueWrapper2 = new ValueWrapper2<Object>(BaseFragment.this) {
            @Override
            public String getKey() {
                return "DESTROY_VIEW";
            }
        };


        EventBus.getInstance().post(valueWrapper2);

        viewConstructed = false;
        subscriptions.clear();
        super.onDestroyView();
    }
}
