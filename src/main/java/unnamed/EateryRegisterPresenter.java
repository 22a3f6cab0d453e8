/*
 * Submits the registration built earlier and picks the next screen from the result. Use cases,
 * preferences and the builder are created lazily on first access, and the builder is the
 * registration saved in preferences. After a create that returns a non-zero id, the eatery is
 * saved and the draft cleared. A partner then gets submit enabled; anyone else waits one second
 * for a contract query and sees the register form only when no contract is active. Failures hide
 * progress and either show the next step or clear the form.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import org.jetbrains.annotations.NotNull;

import lozi.loship_merchant.models.ContractMerchantModel;
import lozi.loship_merchant.models.MerchantRegisterModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class EateryRegisterPresenter extends BasePresenter<MerchantRegisterView>
        implements EateryRegisterActions
{
    /**
     * Each Lazy uses Kotlin's default synchronized mode and runs its factory once.
     */
    public final Lazy mRepository = LazyKt.lazy(ContractRepositoryFactory.INSTANCE);
    public final Lazy mPreferences = LazyKt.lazy(PreferencesFactory.INSTANCE);
    /**
     * Not a singleton like the others, because the provider needs this presenter to reach
     * getPreferences.
     */
    public final Lazy mNewMerchant = LazyKt.lazy(new MerchantBuilderProvider());
    public final Lazy mMerchantManager = LazyKt.lazy(MerchantManagerFactory.INSTANCE);

    public EateryRegisterPresenter(@NotNull MerchantRegisterView view)
    {
        super(view);
    }

    public final void postContractCheck()
    {
        // Runs the contract check one second later on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(() -> checkActiveContract(), 1000);
    }

    private void checkActiveContract()
    {
        addDisposable(getMerchantManager().getContractsMerchant()
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(this::onContractChecked, this::onContractCheckFailed));
    }

    private void onContractChecked(ContractMerchantModel contract)
    {
        view.hideProgress();
        // With no active contract, the register form is shown; with one, submit is disabled.
        if (!contract.isHavingActiveContract())
        {
            view.showRegisterForm();
        }
        else {
            view.setSubmitEnabled(false);
        }
    }

    /**
     * On error, prints the trace, clears the form and hides progress.
     */
    private void onContractCheckFailed(Throwable throwable)
    {
        throwable.printStackTrace();
        view.clearForm();
        view.hideProgress();
    }

    @NotNull
    public final EateryUseCase getRepository()
    {
        return (EateryUseCase) this.mRepository.getValue();
    }

    @NotNull
    public final MerchantRegisterModel.MerchantRegisterBuilder getNewMerchant()
    {
        Object value = this.mNewMerchant.getValue();

        // Throws if the lazy value came back null.
        Intrinsics.checkNotNullExpressionValue(value, "<get-mNewMerchant>(...)");

        return (MerchantRegisterModel.MerchantRegisterBuilder) value;
    }


    @NotNull
    public final OrderUseCase getMerchantManager()
    {
        return (OrderUseCase) this.mMerchantManager.getValue();
    }

    @NotNull
    public final LoshipPreferences getPreferences()
    {
        Object value = this.mPreferences.getValue();

        Intrinsics.checkNotNullExpressionValue(value, "<get-preferences>(...)");

        return (LoshipPreferences) value;
    }

    @Override
    public void loadInitialValues()
    {
        // Shows the builder with the city name saved separately in preferences, then passes the
        // chosen service name to showErrorMessage.
        this.view.showRegisterBuilder(this.getNewMerchant(),
                this.getPreferences().getNewMerchantCityName());
        this.view.showErrorMessage(this.getNewMerchant().getServiceName());
    }

    @Override
    public void submitEatery(boolean isPartner)
    {
        MerchantRegisterView attachedView = this.view;

        attachedView.showProgress();
        // execute builds the request model from the builder, and the request is sent when
        // subscribed.
        addDisposable(this.getRepository().createMerchantEatery(this.getNewMerchant().execute())
                .compose(SchedulerProvider.applySchedulers()).subscribe((merchantModelBaseResponse) -> {
                    // Success needs an id that is non-empty and non-zero; any other response is
                    // handled like an error, hiding progress and showing the next step.
                    if (!ObjectUtils.isEmpty(merchantModelBaseResponse.getData().getId())
                            && merchantModelBaseResponse.getData().getId() != 0){
                        this.getPreferences().saveEatery(merchantModelBaseResponse.getData());
                        this.getPreferences().clearNewMerchantRegister();
                        // Partners skip the contract check.
                        if(isPartner){
                            attachedView.hideProgress();
                            attachedView.setSubmitEnabled(true);
                        }else {
                            postContractCheck();
                        }
                    }else {
                        attachedView.hideProgress();
                        attachedView.showNextStep();
                    }

                }, (throwable) -> {
                    throwable.printStackTrace();
                    attachedView.hideProgress();
                    attachedView.showNextStep();
                }));
    }

    /**
     * Supplies mNewMerchant by reading the saved registration from preferences.
     */
    private final class MerchantBuilderProvider extends Lambda<MerchantRegisterModel.MerchantRegisterBuilder> implements Function0<MerchantRegisterModel.MerchantRegisterBuilder>
    {
        @Override
        public final MerchantRegisterModel.MerchantRegisterBuilder invoke()
        {
            return EateryRegisterPresenter.this.getPreferences().getNewMerchantRegister();
        }

        MerchantBuilderProvider()
        {
            super(0);
        }
    }
}
