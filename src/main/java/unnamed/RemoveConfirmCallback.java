/*
 * Confirmation listener attached by the done action in edit mode. When removal is confirmed, it
 * casts the fragment's presenter back from BasePresenter2 and calls deleteAccount.
 */
package unnamed;

public final class RemoveConfirmCallback implements ConfirmListener
{
    public final BillingBankAccountFragment fragment;
    
    public RemoveConfirmCallback(final BillingBankAccountFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onConfirmRemove() {
        ((BillingBankAccountPresenter) BillingBankAccountFragment.getPresenter(this.fragment)).deleteAccount();
    }
}
