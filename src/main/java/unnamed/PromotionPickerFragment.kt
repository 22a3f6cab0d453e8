/*
 * Shows a searchable list of promotions and coupons for one eatery and city, whose ids come from
 * the fragment arguments. initArgs passes those ids to the presenter and then starts loading
 * coupons. The presenter calls back showPromotions, showCoupons, showSearchResult and the
 * empty-view and clear-button methods to fill the screen. A picked promotion goes to the presenter
 * for checking, and returnPromotionResult or closePicker hand control to the host
 * PromotionPickerActivity. The error popup's action opens the contact screen.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import lozi.loship_merchant.R
import lozi.loship_merchant.databinding.FragmentPromotionPickerBinding
import lozi.loship_merchant.models.PromotionModel
import lozi.loship_merchant.models.coupon.CouponBillingModel
import lozi.loship_merchant.models.coupon.CouponMapperKt
import lozi.loship_merchant.models.events.ValueEvent
import lozi.loship_merchant.screens.contacts.ContactLoshipActivity
import lozi.loship_merchant.screens.promotion_picker.activity.PromotionPickerActivity

class PromotionPickerFragment : BaseCollectionFragment<PromotionPickerPresenter>(), PromotionPickerView,
    PromotionActionListener, ActionCallback3 {

    companion object {
        /**
         * The bundle is read for EATERY_ID and CITY_ID.
         */
        fun newInstance(bundle: Bundle?) = PromotionPickerFragment().apply {
            arguments = bundle
        }
    }

    private val viewBinding by lazy { binding as FragmentPromotionPickerBinding }
    /**
     * Read once on first use; a missing key gives 0.
     */
    val eateryId: Int by lazy {
        NumberUtils.orZero(arguments?.getInt("EATERY_ID", 0))
    }
    val cityId: Int by lazy {
        NumberUtils.orZero(arguments?.getInt("CITY_ID", 0))
    }

    override val bindingInflater: ((LayoutInflater, ViewGroup?, Boolean) -> ViewBinding)? =
        FragmentPromotionPickerBinding::inflate

    override fun initObservers() {
        with(viewBinding) {
            btnBack.setOnClickListener {
                // Finishes only when hosted by PromotionPickerActivity; in any other host the
                // button does nothing.
                if (activity is PromotionPickerActivity) {
                    activity?.finish()
                }
            }
            imgClearTextSearch.setOnClickListener {
                // Empties the search and hides the clear button at once.
                edtSearch.setText("")
                hideClearButton()
            }
            // The presenter receives the search field itself and drives searching from it.
            presenter?.bindSearchView(edtSearch)
            edtSearch.setOnFocusChangeListener { v, hasFocus ->
                v?.let {
                    // The keyboard is hidden whenever the search field loses focus.
                    if (!hasFocus) activity?.let { fragmentActivity -> KeyboardUtils.hideKeyboard(fragmentActivity, it) }
                }
            }
        }
    }

    override fun showErrorDialog() {
        // No dialog is shown while the fragment is not active.
        if (!isActive()) return
        val errorDialog = PopupErrorDialog.newInstanceWithTitle(
            getString(R.string.text_promotion_popup_error_title),
            getString(R.string.text_promotion_popup_error_content)
        )
        errorDialog.setListener {
            // The dialog's action opens the contact screen through onAction.
            onAction()
        }
        errorDialog.show(
            childFragmentManager,
            PopupErrorDialog::class.java.simpleName
        )
    }

    override fun returnPromotionResult(model: PromotionModel?) {
        // Opens the detail screen for this eatery and the promotion's code; a null model passes a
        // null code.
        if (activity is PromotionPickerActivity) {
            (activity as PromotionPickerActivity).openPromotionDetail(
                eateryId,
                model?.code
            )
        }
    }

    override fun hideEmptyView() {
        viewBinding.lnlNotFound.gone()
    }

    override fun showEmptyView() {
        viewBinding.lnlNotFound.show()
    }

    override fun hideClearButton() {
        viewBinding.imgClearTextSearch.hide()
    }

    override fun showClearButton() {
        viewBinding.imgClearTextSearch.show()
    }

    override fun closePicker() {
        if (activity is PromotionPickerActivity) {
            (activity as PromotionPickerActivity).finishWithResult()
        }
    }

    override fun initArgs() {
        // The ids are handed over before loadAllCoupons is called.
        presenter?.setEateryAndCity(eateryId, cityId)
        presenter?.loadAllCoupons()

    }

    override fun postPromotionRemoved(model: PromotionModel?) {
        EventBus.events().onNext(
            ValueEvent("PROMOTION_IS_REMOVED", model?.id ?: return)
        )
    }

    override fun selectPromotion(model: PromotionModel?) {
        // The presenter checks the promotion first, and the outcome comes back through this view's
        // callbacks.
        presenter?.verifyPromotion(model)
    }

    override fun isRefreshEnabled(): Boolean = true

    // A pull reloads the list, or the search still typed.
    override fun onRefresh() {
        presenter?.refresh()
    }

    override fun createPresenter(): PromotionListPresenter = PromotionListPresenter(this)

    override fun initAdapter() {
        // The search result lives in a named section, kept apart from the promotion and coupon
        // item types.
        addSection("SEARCH_PROMOTION_ITEM")
        addItem(PromotionItemDelegate::class.java)
        addItem(CouponItem::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After the view is gone, clears the fragment's disposables and lets the presenter release
        // its own.
        disposables.clear()
        presenter?.onDestroy()
    }

    override fun onAction() {
        activity?.let {
            startActivity(Intent(it, ContactLoshipActivity::class.java))
        }
    }

    override fun showPopup(
        title: Int,
        expiredAt: Int,
        promo: String,
        phone: String
    ) {
        if (!isActive()) return
        val popupErrorDialog = PopupErrorDialog.newInstance(
            getString(title),
            expiredAt,
            phone,
            promo
        )
        // An empty listener, so the popup's action triggers nothing here.
        popupErrorDialog.setListener { }
        popupErrorDialog.show(
            fragmentManager ?: return,
            PopupErrorDialog::class.simpleName
        )
    }

    override fun showPromotions(promotions: List<Pair<PromotionModel, Boolean>>) {
        // Replaces every promotion row with the new list.
        adapter.setItems(
            PromotionItemDelegate::class.java,
            CouponMapperKt.toPromotionRecycleItems(promotions, this)
        )
    }

    override fun showCoupons(coupons: MutableList<Pair<CouponBillingModel, Boolean>>, isAppend: Boolean) {
        // With isAppend, a further page of coupons goes after the existing rows; otherwise the
        // coupon rows are replaced.
        if (isAppend) {
            adapter.addItems(
                CouponItem::class.java,
                CouponMapperKt.toCouponRecycleItems(coupons, this)
            )
        } else {
            adapter.setItems(
                CouponItem::class.java,
                CouponMapperKt.toCouponRecycleItems(coupons, this)
            )
        }

    }

    override fun showSearchResult(promotions: Pair<PromotionModel, Boolean>) {
        // The single search result replaces whatever the search section held.
        adapter.setItems(
            "SEARCH_PROMOTION_ITEM",
            CouponMapperKt.toPromotionRecycleItems(listOf(promotions), this)
        )
    }
}
