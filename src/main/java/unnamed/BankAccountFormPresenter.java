/*
 * Drives a bank-account form: each selection or text change updates a BankFormState and pushes its
 * isValid() result through the validate subject, and submit() sends that state as an update or a
 * create request depending on isEditMode. Choosing a bank clears the city and branch, and choosing
 * a city clears the branch. The bankId and cityId fields mirror the selections so the select
 * callbacks can read them when they run. bindAccount() is the only place that sets edit mode, so
 * it must run before submit() for an update to be sent.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;

import java.net.HttpURLConnection;
import lozi.loship_merchant.models.account_bank.add_bank_account.BankBodyRequest;
import lozi.payment.payment_sdk.domain.entities.ErrorResponse;
import lozi.loship_merchant.models.tracking.AccountBankDeleteRes;
import lozi.loship_merchant.models.withdraw.BillingBankAccount;

import okhttp3.ResponseBody;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import retrofit2.HttpException;
import kotlin.jvm.functions.Function2;

public final class BankAccountFormPresenter extends BasePresenter<BillingBankAccountView> implements
        BillingBankAccountPresenter {
    /**
     * Set only by bindAccount(); submitBankAccount() reads it to choose between updateBankAccount
     * and createBankAccount.
     */
    public Boolean isEditMode;
    public EateryUseCase api;
    /**
     * bankId and cityId duplicate the selections held in formState so selectBank(), selectBranch()
     * and the callbacks reached through the static getters can read them; the branch has no such
     * copy.
     */
    public Integer bankId;
    public Integer cityId;
    public final BillingBankAccountView view;
    /**
     * A BehaviorSubject replays its latest value, so a view that subscribes through getValidate()
     * late still gets the current validity; before the first change or bind it has no value to
     * give.
     */
    public BehaviorSubject<Boolean> validate;
    public BankFormState formState;

    public BankAccountFormPresenter(BillingBankAccountView view) {
        super(view);
        this.view = view;
        api = EateryUseCase.Companion.getInstance();
        validate = BehaviorSubject.create();
        // The form starts empty and not in edit mode; bindAccount() replaces this state with one
        // built from an existing account.
        formState = new BankFormState(null, null, null, null, null, null, 32, null);
        isEditMode = false;
    }

    @Override
    public Observable<Boolean> getValidate() {
        return validate;
    }

    @Override
    public void onBankSelected(Integer bankId) {
        // Example: with bank 5, city 7 and branch 9 chosen, picking bank 6 leaves bank 6 with no
        // city or branch, and validity is re-emitted for that reduced form.
        formState.setBankId(bankId);
        /*
         * on select new bank, we MUST clear old data about city & branch
         */
        formState.setCityId(null);
        formState.setBranchId(null);
        this.cityId = null;
        this.bankId = bankId;
        validate.onNext(formState.isValid());
    }

    @Override
    public void onCitySelected(Integer cityId) {
        formState.setCityId(cityId);
        /*
         * on select new city, we MUST clear old data about branch
         */
        formState.setBranchId(null);
        // The bank is kept; only the branch, which depends on the city, is reset above.
        this.cityId = cityId;
        validate.onNext(formState.isValid());
    }

    @Override
    public void onBranchSelected(Integer branchId) {
        // Unlike bank and city, the branch is stored only in formState.
        formState.setBranchId(branchId);
        validate.onNext(formState.isValid());
    }

    @Override
    public void onNameChanged(String name) {
        formState.setName(name);
        validate.onNext(formState.isValid());
    }

    @Override
    public void onNumberChanged(String number) {
        formState.setNumber(number);
        validate.onNext(formState.isValid());
    }

    /**
     * The request is built from formState.toRequest() at call time, so it carries whatever
     * submit() wrote into the state just before.
     */
    public final Observable<BillingBankAccount> submitBankAccount(BankBodyRequest data) {
        return isEditMode == true
                ? api.updateBankAccount(formState.toRequest())
                : api.createBankAccount(formState.toRequest());
    }

    @Override
    public void submit(String name, String number) {
        // Name and number are written into the state first, so the request carries the values
        // passed here even if no change event stored them earlier.
        formState.setName(name);
        formState.setNumber(number);
        view.showLoading();
        // Loading shown above is hidden by either handler: onAccountLoaded on success,
        // onAccountError on failure.
        addDisposable(submitBankAccount(formState.toRequest())
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(
                        account -> this.onAccountLoaded(this, account),
                        e -> this.onAccountError(this, e)));

    }

    public static final void onAccountLoaded(BankAccountFormPresenter presenter, BillingBankAccount account) {
        presenter.view.hideLoading();
        presenter.view.onBillingAccountSaved(account);
    }

    /**
     * Only an HttpException whose code() is 400 gets its body parsed. Any other HttpException just hides progress. Every
     * other error shows the maintaining screen. All errors are recorded to Crashlytics.
     */
    public static final void onAccountError(BankAccountFormPresenter presenter, Throwable e) throws IOException {
        presenter.view.hideLoading();
        if (e instanceof HttpException) {
            HttpException error = (HttpException) e;
            // Example: a 400 whose first parsed ErrorResponse has code 39 opens the card-exists
            // dialog, code 34 marks the account number as wrong, and any other code shows the
            // server's message text.
            if (error.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                ResponseBody responseBody = error.response().errorBody();
                Intrinsics.checkNotNull(responseBody);
                String errorBody = responseBody.string();
                // Only the first entry of the parsed error list is looked at.
                ErrorResponse mErrorResponse = ErrorResponse.parse(errorBody)[0];
                int errorCode = mErrorResponse.getCode();
                if (errorCode == ErrorCodes.INSTANCE
                        .getFirstErrorCode()) {
                    presenter.view.showCardExistDialog();
                } else if (errorCode == ErrorCodes.INSTANCE
                        .getSecondErrorCode()) {
                    presenter.view.showAccountNumberError();
                } else {
                    presenter.view.showMessage(String.valueOf(mErrorResponse.getMessage()));
                }
            }
        } else {
            // the view's error screen, with no message of the server's
            presenter.view.onError(null);
        }
        FirebaseCrashlytics.getInstance()
                .recordException(e);
    }

    @Override
    public void selectBranch(Function2<? super Integer, ? super Integer, Unit> onCanSelect) {
        // Without a city no branch list can be requested, so the method stops here and onCanSelect
        // is not handed on.
        if (cityId == null) {
            /*
             * a city must be selected before a branch
             */
            view.hideCityWarning();
            return;
        }
        /*
         * select bank branch with city
         */
        ContextUtils.ifNotNull(cityId,
                new SelectBankAndCityCallback(onCanSelect, this));
    }

    @Override
    public void selectBank(final Function1<? super Integer, Unit> onCanSelect) {
        // There is no return here: after the view call the flow still reaches
        // ContextUtils.ifNotNull with the null bankId.
        if (bankId == null) {
            /*
             * no bank selected yet, ask the user to select one first
             */
            view.hideBankWarning();
        }
        // SelectBankCallback reads bankId from this presenter again when it is invoked, not the
        // value seen here.
        ContextUtils.ifNotNull(bankId, new SelectBankCallback(onCanSelect, this));
    }

    @Override
    public void bindAccount(boolean editMode, BillingBankAccount account) {
        // Edit mode is recorded even when no account is given; the fields and form state then stay
        // as they were.
        this.isEditMode = editMode;
        if (account == null) {
            return;
        }
        // getBank() is dereferenced without a check, so a bound account must have a bank; city and
        // branch may be null.
        this.bankId = account.getBank()
                .getId();
        this.cityId = account.getCity() == null
                ? null
                : account.getCity()
                .getId();
        Integer branchId = account.getBranch() == null
                ? null
                : account.getBranch()
                .getId();
        // The whole form state is replaced, so earlier selections or typed text do not survive a
        // bind.
        this.formState = (new BankFormState(
                account.getBank()
                        .getId(),
                account.getCity() != null
                        ? account.getCity()
                        .getId()
                        : null,
                account.getBranch() != null
                        ? account.getBranch()
                        .getId()
                        : null,
                account.getNumber(),
                account.getName(),
                account.isLocked()));
        view.bindBillingBankAccount(account);
        // Validity is emitted after the view is filled, so the form's submit control matches the
        // bound account.
        validate.onNext(formState.isValid());
    }

    @Override
    public void deleteAccount() {
        // On success the screen is closed with a result; on failure the error's message goes to
        // the view.
        addDisposable(api.removeCard()
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(
                        res -> this.onDeleteSuccess(this, res),
                        e -> this.onDeleteError(this, e)));

    }

    public static final void onDeleteSuccess(BankAccountFormPresenter presenter,
                                             AccountBankDeleteRes res) {
        presenter.view.finishWithResult();
    }

    public static final void onDeleteError(BankAccountFormPresenter presenter, Throwable e) {
        // Unlike onAccountError, the exception's own message is passed to the view.
        presenter.view.onError(e.getMessage());
    }

    /**
     * These static getters let SelectBankCallback and SelectBankAndCityCallback read the ids at
     * the moment they run.
     */
    public static final Integer getCityId(BankAccountFormPresenter $this) {
        return $this.cityId;
    }

    public static final Integer getBankId(BankAccountFormPresenter $this) {
        return $this.bankId;
    }

    /**
     * Constants compared against the code of the first ErrorResponse in onAccountError to pick
     * which view reaction a 400 gets.
     */
    public static final class ErrorCodes {
        public static final int ERROR_CODE_FIRST = 39;
        public static final int ERROR_CODE_SECOND = 34;
        public static final ErrorCodes INSTANCE;

        public final int getFirstErrorCode() {
            return ERROR_CODE_FIRST;
        }

        public final int getSecondErrorCode() {
            return ERROR_CODE_SECOND;
        }

        static {
            INSTANCE = new ErrorCodes();
        }
    }
}
