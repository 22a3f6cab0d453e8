/*
 * Bottom sheet that asks the user to confirm a withdrawal, showing the eatery name, bank name and
 * account number from the EateryWithdrawModel in its arguments. Companion.newInstance stores the
 * model in the Bundle, and onViewCreated reads it back and binds it. The confirm and cancel
 * buttons each dismiss the dialog and then call the matching Listener method. The listener is
 * attached through setListener, which returns the dialog for chaining.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.withdraw.BillingBankAccount;
import lozi.loship_merchant.models.withdraw.EateryWithdrawModel;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WithdrawConfirmDialog extends BaseBottomSheetDialog2 {
   /**
    * Optional; while it is null, button taps only dismiss the dialog.
    */
   public WithdrawConfirmDialog.Listener listener;
   public EateryWithdrawModel eateryWithdrawModel;
   public static final WithdrawConfirmDialog.Companion companion = new WithdrawConfirmDialog.Companion(null);

   @Override
   public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.dialog_withdraw_confirm_billing_bank_account, null);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      Bundle args = this.getArguments();
      Object argument = args != null ? args.get("EATERY_WITHDRAW_MODEL") : null;
      // An argument that is missing or is not an EateryWithdrawModel leaves the model null and the
      // text fields unbound.
      this.eateryWithdrawModel = argument instanceof EateryWithdrawModel ? (EateryWithdrawModel) argument : null;
      View confirmRoot = this.getView();
      // Both buttons go through ViewUtils.setOnSafeClick with 500L; when the root is null, a null
      // view is passed in.
      ViewUtils.setOnSafeClick(confirmRoot == null ? null : confirmRoot.findViewById(R.id.btn_confirm), 500L, new Function0<Unit>() {
         @Override
         public Unit invoke() {
            onConfirmClick();
            return Unit.INSTANCE;
         }

         public final void onConfirmClick() {
            // dismiss() runs before the listener is told, and the listener may be null.
            WithdrawConfirmDialog.this.dismiss();
            WithdrawConfirmDialog.Listener callback = WithdrawConfirmDialog.getListener(WithdrawConfirmDialog.this);
            if (callback != null) {
               callback.onConfirm();
            }
         }
      });
      View cancelRoot = this.getView();
      View cancelButton = cancelRoot == null ? null : cancelRoot.findViewById(R.id.btn_cancel);
      Function0<Unit> onCancel = new Function0<Unit>() {
         @Override
         public Unit invoke() {
            onCancelClick();
            return Unit.INSTANCE;
         }

         public final void onCancelClick() {
            // Mirrors confirm: the dialog is dismissed first, then onCancel is called if a
            // listener is set.
            WithdrawConfirmDialog.this.dismiss();
            WithdrawConfirmDialog.Listener callback = WithdrawConfirmDialog.getListener(WithdrawConfirmDialog.this);
            if (callback != null) {
               callback.onCancel();
            }

         }
      };
      ViewUtils.setOnSafeClick(cancelButton, 500L, onCancel);
      EateryWithdrawModel model = this.eateryWithdrawModel;
      if (model != null) {
         this.bindModel(model);
      }

   }

   /**
    * Needs the view to exist, because every field is looked up through getView(). A missing bank
    * account, or a null name or number, shows an empty string; for example, an account with a name
    * but a null number shows the name and a blank number.
    */
   public final void bindModel(EateryWithdrawModel model) {
      ((TextViewEx) this.getView().findViewById(R.id.tv_eatery_name)).setText(ResourceUtils2.getString(R.string.withdraw_eatery_name, model.getName()));
      TextViewEx tv = (TextViewEx) this.getView().findViewById(R.id.tv_bank_name);
      String number = "";
      BillingBankAccount account = model.getBillingBankAccount();
      String name = account == null ? null : account.getName();
      if (name == null) {
         name = "";
      }

      tv.setText(name);
      tv = (TextViewEx) this.getView().findViewById(R.id.tv_account_number);
      account = model.getBillingBankAccount();
      if (account != null) {
         String accountNumber = account.getNumber();
         if (accountNumber != null) {
            number = accountNumber;
         }
      }

      tv.setText(number);
   }

   /**
    * Returns this so a caller can chain it after newInstance.
    */
   public final WithdrawConfirmDialog setListener(WithdrawConfirmDialog.Listener eventDialogConfirm) {
      this.listener = eventDialogConfirm;
      return this;
   }

   public interface Listener {
      void onCancel();

      void onConfirm();
   }

   public static final class Companion {
      public final WithdrawConfirmDialog newInstance(EateryWithdrawModel eateryWithdraw) {
         WithdrawConfirmDialog dialog = new WithdrawConfirmDialog();
         Bundle bundle = new Bundle();
         // The model travels as a Serializable under the same key that onViewCreated reads, so the
         // dialog has to be built here to show any data.
         bundle.putSerializable("EATERY_WITHDRAW_MODEL", eateryWithdraw);
         dialog.setArguments(bundle);
         return dialog;
      }

      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * Static accessor used by the click callbacks; it reads the field at click time, so a listener
    * set after the view is created is still used.
    */
   public static final WithdrawConfirmDialog.Listener getListener(WithdrawConfirmDialog dialog) {
      return dialog.listener;
   }
}
