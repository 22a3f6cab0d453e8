/*
 * Binding-based dialog whose three buttons report a choice back to a StateListener. The base class
 * takes its inflater from getBindingInflater, which supplies the singleton that creates a
 * DialogCreatePromotionSuccessBinding. initObservers reads that binding back through
 * getSuccessBinding to attach one action object per button.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Dialog with start, stop and reset buttons. Each handler dismisses the dialog first, then the matching
 * listener call.
 */
public final class PromotionSuccessDialogFragment extends BaseBindingDialog {
    /**
     * Required: the constructor rejects null, so the click actions call it without checks.
     */
    public final StateListener listener;

    public PromotionSuccessDialogFragment(StateListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public void initObservers() {
        DialogCreatePromotionSuccessBinding binding = getSuccessBinding();
        // Local Function0 classes hold the click bodies. Stop and reset follow the same
        // dismiss-then-listener order.
        final class StartAction extends Lambda<Unit> implements Function0<Unit> {
            public final void perform() {
                PromotionSuccessDialogFragment.this.dismiss();
                PromotionSuccessDialogFragment.this.listener.onStart();
            }

            public StartAction() {
                // Arity 0 matches the Function0 interface this class implements.
                super(0);
            }

            @Override
            public Unit invoke() {
                this.perform();
                // Returns Unit.INSTANCE because a Kotlin Function0<Unit> must return the Unit
                // object rather than nothing.
                return Unit.INSTANCE;
            }
        }

        // A new action instance is created for each button every time initObservers runs.
        ViewUtils.setOnClick(binding.startButton, 0, new StartAction(), 1, null);
        final class StopAction extends Lambda<Unit> implements Function0<Unit> {
            public final void perform() {
                PromotionSuccessDialogFragment.this.dismiss();
                PromotionSuccessDialogFragment.this.listener.onStop();
            }

            public StopAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                this.perform();
                return Unit.INSTANCE;
            }
        }

        ViewUtils.setOnClick(binding.stopButton, 0, new StopAction(), 1, null);
        final class ResetAction extends Lambda<Unit> implements Function0<Unit> {
            public final void perform() {
                PromotionSuccessDialogFragment.this.dismiss();
                PromotionSuccessDialogFragment.this.listener.onReset();
            }

            public ResetAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                this.perform();
                return Unit.INSTANCE;
            }
        }

        ViewUtils.setOnClick(binding.resetButton, 0, new ResetAction(), 1, null);
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, RootProvider> getBindingInflater() {
        // The raw cast lets the singleton, typed to return DialogCreatePromotionSuccessBinding,
        // stand in where the base class expects a function producing RootProvider.
        return (Function3) BindingInflater.INSTANCE;
    }

    public final DialogCreatePromotionSuccessBinding getSuccessBinding() {
        // Casts the base class binding to the concrete type; a binding of any other type would
        // throw ClassCastException here.
        return (DialogCreatePromotionSuccessBinding) getBinding();
    }
}
