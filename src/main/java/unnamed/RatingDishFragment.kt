/*
 * Shows rating items built from RatingLosupplyModel data in a fragment created through newInstance
 * with an argument bundle. Dish selections reach the adapter as a DishRatingAdapter posted under
 * the RatingInfoAdapter class.
 */
package unnamed

import android.os.Bundle
import android.view.View
import lozi.loship_merchant.models.RatingLosupplyModel
import lozi.loship_merchant.models.losupply.DishModel

class RatingDishFragment : BaseFragment3(), DishSelectListener3 {

    companion object {
        fun newInstance(dishParams: Bundle): RatingDishFragment {
            val newFrag = RatingDishFragment()
            newFrag.arguments = dishParams
            return newFrag
        }

    }


    override fun onDishSelected(dish: DishModel) {
        adapter.post(RatingInfoAdapter::class, DishRatingAdapter(dish))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = arguments
        // Skipped when arguments are null, the key is missing, or the value is not a DishModel.
        b?.getSerializable("LOSUPPY_ITEM")?.also {
            (it as? DishModel)?.let {
                (presenter as DishSelectionListener2).onDishSelected(it)
            }
        }

        super.onViewCreated(view, savedInstanceState)
    }

    override fun buildItems(listData: MutableList<RatingLosupplyModel>): MutableList<AdapterItem<*>> {
        val items: MutableList<AdapterItem<*>> = mutableListOf()
        if (listData.isEmpty()) return items
        for (model in listData) {
            // Stops at the first model seen with no attached activity, returning the items built
            // so far.
            activity?.also { items.add(MerchantRatingItem(it, model, false, this)) }
                ?: break
        }
        return items
    }

    override fun createPresenter(): DishSelectionListener2 {
        return RatingDishPresenter(this)
    }

}
