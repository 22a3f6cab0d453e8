/*
 * Shows the group dishes of one industry and opens the supply-dish screen for the one picked. The
 * industry comes in through the fragment arguments written by newInstance, is read back in
 * onCreate, and its groupDishes list goes to the presenter once the view exists. showGroupDishes
 * and showError fill the adapter with the item types registered in initAdapter. Each dish row gets
 * this fragment as its listener, so taps reach onGroupDishSelected.
 */
package unnamed

import android.os.Bundle
import android.view.View
import lozi.loship_merchant.R
import lozi.loship_merchant.fcm.tracking.event.screen.Screen
import lozi.loship_merchant.models.menu.GroupDishModel
import lozi.loship_merchant.models.losupply.IndustryModel
import lozi.loship_merchant.widget.TextViewEx

class GroupDishFragment : BaseCollectionFragment<GroupDishContract>(), GroupDishListView, GroupDishSelectListener {
    /**
     * Set in onCreate; reading it before then throws.
     */
    lateinit var industry : IndustryModel

    companion object {
        fun newInstance(industry: IndustryModel): GroupDishFragment {
            val fragment = GroupDishFragment()
            val args     = Bundle()
            // Saved under "INDUSTRY", the key onCreate reads back.
            args.putSerializable("INDUSTRY", industry)
            fragment.arguments = args
            return fragment
        }
    }

    override fun createPresenter(): GroupDishContract {
        return SelectDishPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.stock_groupdish_fragment_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast is to a non-null type, so a fragment created without this argument fails here.
        industry = arguments?.getSerializable("INDUSTRY") as IndustryModel
    }

    override fun initAdapter() {
        addItem(PlaceholderItem::class.java)
        addItem(StockGroupDishItem::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (industry != null) {
            // A null groupDishes skips the presenter call, and the list stays empty.
            industry.groupDishes?.let { presenter.setListGroupDishes(it) }
        }
        setupBackButton()
    }

    fun setupBackButton() {
        if (industry != null) {
            if (industry.name != null) {
                val txtRestaurantName = view?.findViewById<View>(R.id.titleText) as TextViewEx?
                txtRestaurantName?.text = industry.name
            }
        }
        // The back button calls hideProgress, which pops the back stack.
        ViewUtils.setOnClick(view?.findViewById<View>(R.id.backButton)) { hideProgress() }
    }

    override fun showGroupDishes(groupDish: List<GroupDishModel>) {
        // Replaces all dish rows at once with the new list.
        adapter.setItems(StockGroupDishItem::class.java, toGroupDishItems(groupDish))
    }

    fun toGroupDishItems(list: List<GroupDishModel>): List<StockGroupDishItem> {
        return mutableListOf<StockGroupDishItem>().also { mutableList ->
            list.forEach {
                mutableList.add(StockGroupDishItem(it, this))
            }
        }
    }

    override fun showError() {
        adapter.setItem(PlaceholderItem::class.java, PlaceholderItem(10, ResourceUtils2.getColor(R.color.gray_f6), false))
    }

    override fun onGroupDishSelected(groupDish: GroupDishModel?) {
        // Tracking records id 0 when the dish or its id is null.
        Screen.LoSupplyScreen.GroupDishScreen().onSelectGroupDish(groupDish?.id?:0)
        industry?.let {
            activity?.let {
                // Swaps this screen out in R.id.container for the chosen dish and the same
                // industry.
                FragmentNavigator3.replaceFragment(it.supportFragmentManager, StockSupplyDishFragment.newInstance(groupDish, industry), R.id.container)
            }
        }
    }

    override fun hideProgress() {
        // Pops synchronously, not on a later frame.
        activity?.supportFragmentManager?.popBackStackImmediate()
    }
}
