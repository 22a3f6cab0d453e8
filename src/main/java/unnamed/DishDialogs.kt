package unnamed

import androidx.fragment.app.Fragment
import lozi.loship_merchant.R

/**
 * The two dialogs a dish list opens on a dish of the cart: an action sheet titled with the dish's
 * name, whose one action takes the dish on, and a confirmation before the dish leaves the cart.
 * Nothing is shown while the fragment has no fragment manager.
 */
fun showActionSheet(fragment: Fragment, title: String, onAction: () -> Unit) {
    val manager = fragment.fragmentManager ?: return
    ConfirmDialog.newInstance().apply {
        setTitle(title)
        setPositiveButton(ResourceUtils2.getString(R.string.search_dish_action_remove)) { onAction() }
        setNegativeButton(ResourceUtils2.getString(R.string.search_dialog_btn_negative)) {}
    }.show(manager, "ACTION_SHEET")
}

fun showConfirmDialog(fragment: Fragment, title: String, description: String? = null, onConfirm: () -> Unit) {
    val manager = fragment.fragmentManager ?: return
    ConfirmDialog.newInstance().apply {
        setTitle(title)
        setMessage(description ?: ResourceUtils2.getString(R.string.search_dish_confirm_remove))
        setPositiveButton(ResourceUtils2.getString(R.string.search_dish_action_remove)) { onConfirm() }
        setNegativeButton(ResourceUtils2.getString(R.string.search_dialog_btn_negative)) {}
    }.show(manager, "CONFIRM_DIALOG")
}
