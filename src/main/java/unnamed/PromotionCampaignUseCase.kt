/*
 * Holds the state of one fixed-price campaign draft for an eatery and turns it into create or
 * renew requests. A caller sets the eatery with resetForEatery or getRenewableCampaign, then loads
 * the menu with getMenuGroups. That call wraps each group as a selectable item, re-marks groups
 * whose ids are in selectedGroupDishIds, disables ineligible groups and sorts enabled ones first.
 * Toggling keeps the flags in groupDishes and the id list in step, and three subjects push the
 * latest selection and minimum price to observers. The companion hands out one shared instance, so
 * callers see the same draft.
 */
package unnamed

import java.util.Comparator
import io.reactivex.subjects.BehaviorSubject
import kotlin.math.ceil
import kotlin.math.min
import lozi.loship_merchant.models.menu.DishModel
import lozi.loship_merchant.models.menu.GroupDishModel
import lozi.loship_merchant.models.promotion.PromotionCampaignModel
import lozi.loship_merchant.models.promotion.PromotionCampaignParam
import lozi.loship_merchant.models.request.PromotionCampaignRequest
import lozi.loship_merchant.models.response.BaseResponse
import lozi.loship_merchant.models.selectable.SelectableModel
import io.reactivex.Observable

class PromotionCampaignUseCase {

    /**
     * Eatery used by the create and renew requests, set by resetForEatery or initForRenew and 0
     * until then.
     */
    private var eateryId: Int = 0

    /**
     * Campaign id sent by renewPromotionCampaign, assigned only in initForRenew.
     */
    private var campaignIdForRenew: Int = 0

    /**
     * Null before the first menu load; while null, toggling does nothing and
     * notifySelectedGroupDishes emits an empty list.
     */
    private var groupDishes: MutableList<SelectableModel<GroupDishModel>>? = null

    /**
     * Position of the last toggled group within groupDishes, counted after sorting.
     */
    private var selectedIndex: Int = 0

    /**
     * Cached by notifyPromotionCampaignValue; isValueAffordable compares against it, so it is
     * stale after a selection change until that method runs again.
     */
    private var minPrice: Double = 0.0

    /**
     * Ids sent with a new campaign, filled by toggles and by getRenewableCampaign; when the menu
     * loads, they decide which groups start selected.
     */
    private var selectedGroupDishIds = ArrayList<Int>()

    /**
     * Read from preferences once, on first access, and compared with the time since each dish's
     * last price change.
     */
    val priceChangeMinimumRange: Int by lazy {
        LoshipPreferences.requireInstance().eaterySoju.fixedPriceCampaignGroupDishPriceChangeMinimumRange
    }

    private val eateryService: EateryService by lazy {
        ApiClient2.createService(EateryService::class.java)
    }

    /**
     * As BehaviorSubjects, these three replay their latest value to new subscribers: the last
     * toggled group, the selected groups and the minimum price.
     */
    private val subjectActionSelectGroupDish: BehaviorSubject<SelectableModel<GroupDishModel>> by lazy {
        BehaviorSubject.create<SelectableModel<GroupDishModel>>()
    }

    private val subjectEateryGroupDish: BehaviorSubject<List<SelectableModel<GroupDishModel>>> by lazy {
        BehaviorSubject.create<List<SelectableModel<GroupDishModel>>>()
    }

    private val subjectPromotionCampaignValue: BehaviorSubject<Double> by lazy {
        BehaviorSubject.create<Double>()
    }

    fun resetForEatery(eateryId: Int) {
        this.eateryId = eateryId
        selectedGroupDishIds = ArrayList()
    }

    /**
     * Clears any earlier selection so that the ids preselected for a renew come from the old
     * campaign.
     */
    fun initForRenew(eateryId: Int, campaignId: Int) {
        this.eateryId = eateryId
        this.campaignIdForRenew = campaignId
        selectedGroupDishIds = ArrayList()
    }

    /**
     * Uses the first group with an exactly equal name; no match, or no loaded menu, changes
     * nothing.
     */
    fun selectGroupDishByName(groupDishName: String) {
        val groupDishModel = groupDishes?.firstOrNull() { it.model.name == groupDishName }
        if (groupDishModel != null) {
            toggleGroupDishSelection(groupDishModel)
        }
    }

    /**
     * Matches by model id, flips that entry's flag and stops at the first match; a disabled group
     * always ends unselected, and the id list follows the final flag.
     */
    fun toggleGroupDishSelection(groupDishSelected: SelectableModel<GroupDishModel>) {
        val groupDishes = groupDishes ?: return
        groupDishes.forEachIndexed { index, groupDishModel ->
            if (groupDishSelected.model.id == groupDishModel.model.id) {
                groupDishes[index].isSelected = !groupDishModel.isSelected
                if (!groupDishSelected.isEnable) {
                    groupDishes[index].isSelected = false
                }
                updateSelectedGroupDishIds(groupDishes[index].isSelected, groupDishModel.model.id)
                setSelectedIndex(index)
                notifyGroupDishSelected(groupDishSelected)
                return
            }
        }
    }

    fun notifyGroupDishSelected(groupDishModel: SelectableModel<GroupDishModel>) {
        getGroupDishSelectSubject().onNext(groupDishModel)
    }

    fun notifySelectedGroupDishes() {
        val selectedGroupDishes = groupDishes?.filter { it.isSelected } ?: emptyList()
        getEateryGroupDishSubject().onNext(selectedGroupDishes)
    }

    /**
     * With nothing selected or no menu loaded, minPrice becomes 0.0.
     */
    fun notifyPromotionCampaignValue() {
        val selectedGroupDishes = groupDishes?.filter { it.isSelected }
        minPrice = calculateMinPrice(selectedGroupDishes)
        getCampaignValueSubject().onNext(minPrice)
    }

    /**
     * Sends a fixed_price campaign for eateryId with the accumulated ids; nothing is checked here,
     * so isValueAffordable and hasSelectedGroupDish have to be consulted beforehand.
     */
    fun createFixedPriceCampaign(
        startDate: Int,
        endDate: Int,
        campaignValue: Double
    ): Observable<BaseResponse<PromotionCampaignModel>> {
        val dto = PromotionCampaignParam(
            "fixed_price", selectedGroupDishIds,
            startDate, endDate, campaignValue
        )
        return eateryService.createPromotionCampaign(eateryId, dto)
    }


    /**
     * Uses eateryId and campaignIdForRenew set by initForRenew; the end date is a Long here,
     * unlike the Int dates of createFixedPriceCampaign.
     */
    fun renewPromotionCampaign(endDate: Long): Observable<BaseResponse<PromotionCampaignModel>> {
        return eateryService.renewPromotionCampaign(
            eateryId,
            PromotionCampaignRequest(endDate),
            campaignIdForRenew
        )
    }

    /**
     * remove takes the value, not an index, and drops the first matching id; an absent id is
     * ignored.
     */
    private fun updateSelectedGroupDishIds(isSelected: Boolean, id: Int) {
        if (isSelected) {
            selectedGroupDishIds.add(id)
        } else {
            selectedGroupDishIds.remove(id)
        }
    }

    private fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
    }

    fun getSelectedIndex(): Int = selectedIndex

    /**
     * Stable sort: enabled groups move ahead of disabled ones and menu order holds within each
     * part.
     */
    private fun sortEnableGroups() {
        val groupDishes = groupDishes ?: return
        if (groupDishes.size > 1) {
            groupDishes.sortWith(EnableGroupDishComparator())
        }
    }

    fun getGroupDishSelectSubject(): BehaviorSubject<SelectableModel<GroupDishModel>> {
        return subjectActionSelectGroupDish
    }

    fun getEateryGroupDishSubject(): BehaviorSubject<List<SelectableModel<GroupDishModel>>> {
        return subjectEateryGroupDish
    }

    fun getCampaignValueSubject(): BehaviorSubject<Double> {
        return subjectPromotionCampaignValue
    }

    /**
     * Reads the id list, not the isSelected flags in groupDishes.
     */
    fun hasSelectedGroupDish(): Boolean = selectedGroupDishIds.isNotEmpty()

    fun isOlderThanSixDays(startDate: Int, endDate: Int): Boolean {
        // True when the end lies at least six days (in seconds) after the start
        if (startDate > endDate) {
            return false
        }
        // 6 * 24 * 3600 = 518,400; e.g. start 1,000 and end 519,400 differ by exactly that, which
        // counts.
        val daysInSeconds = 6 * 24 * 3600
        return (endDate - startDate) >= daysInSeconds
    }

    /**
     * A value equal to minPrice passes.
     */
    fun isValueAffordable(campaignValue: Double): Boolean {
        return campaignValue <= minPrice
    }

    fun getDetailPromotionCampaign(
        eateryId: Int,
        campaignId: Int
    ): Observable<BaseResponse<PromotionCampaignModel>> {
        return eateryService.getPromotionCampaign(eateryId, campaignId)
    }

    /**
     * initForRenew runs as soon as this is called, but the old campaign's ids are added only when
     * the response arrives, so the menu must load after that to show them preselected.
     */
    fun getRenewableCampaign(eateryId: Int, campaignId: Int) =
        apply {
            initForRenew(eateryId, campaignId)
        }
            .run {
                eateryService.getPromotionCampaign(eateryId, campaignId)
                    .compose(SchedulerProvider.applySchedulers())
                    .map { oldCampaign: BaseResponse<PromotionCampaignModel> ->
                        // keep the old campaign's group dishes selected for the renew request
                        oldCampaign.data.groupDishes.map { oldGroupDish ->
                            selectedGroupDishIds.add(oldGroupDish.id)
                        }
                        oldCampaign
                    }
            }

    /**
     * Each subscription refetches the menu and rebuilds groupDishes, dropping earlier flags but
     * restoring selection from selectedGroupDishIds.
     */
    fun getMenuGroups(eateryId: Int): Observable<List<SelectableModel<GroupDishModel>>> {
        return eateryService.getMenu(eateryId)
            .compose(SchedulerProvider.applySchedulers())
            .map { it.data }
            .flatMap { groupsDish ->
                initSelectableGroups(groupsDish)
            }
    }

    private fun initSelectableGroups(groupsDish: MutableList<GroupDishModel>): Observable<MutableList<SelectableModel<GroupDishModel>>> {
        // Runs on subscription; selection is restored before the eligibility pass so that pass can
        // clear it, and sorting comes last.
        return Observable.create { s ->
            this.groupDishes = groupsDish.map { SelectableModel(it, false) }.toMutableList()
            initSelectedGroups()
            initEnableGroups()
            sortEnableGroups()
            s.onNext(this.groupDishes!!)
            s.onComplete()
        }
    }

    /**
     * Ids with no matching group in the new menu are skipped and stay in the list.
     */
    private fun initSelectedGroups() {
        if (selectedGroupDishIds.isNotEmpty()) {
            selectedGroupDishIds.forEach {
                val group = groupDishes?.firstOrNull { groupDish -> groupDish.model.id == it }
                    ?: return@forEach
                group.isSelected = true
            }
        }
    }

    /**
     * Empty or inactive groups are disabled and unselected; a recently repriced dish only
     * disables, keeping a restored selection; a zero-priced dish then disables and unselects. A
     * null dish list triggers none of the dish checks.
     */
    private fun initEnableGroups() {
        val groupDishes = groupDishes ?: return
        groupDishes.forEach {
            when {
                it.model.dishes?.isEmpty() == true -> {
                    it.isEnable = false
                    it.isSelected = false
                }

                it.model.dishes?.any { dish ->
                    dish.priceLastUpdatedAt != null &&
                            DurationFormatter.elapsedSince(
                                dish.priceLastUpdatedAt!!
                            ) < priceChangeMinimumRange
                } == true -> {
                    it.isEnable = false
                }
            }
            if (!it.model.isActive) {
                it.isEnable = false
                it.isSelected = false
            }
            if (it.isEnable || it.isSelected) {
                //check empty price dish
                if (it.model.dishes?.any { dish -> dish.price == 0.0 } == true) {
                    it.isEnable = false
                    it.isSelected = false
                }
            }
        }
    }

    /**
     * 0.0 means not set yet: the first group with dishes sets the value and later groups can only
     * lower it; e.g. lowest values 25,000 and 18,000 give 18,000. Groups with a null dish list are
     * skipped.
     */
    fun calculateMinPrice(selectedGroupDishes: List<SelectableModel<GroupDishModel>>?): Double {
        var minimumPrice = 0.0
        selectedGroupDishes?.forEach { selectableGroup ->
            val dishes = selectableGroup.model.dishes ?: return@forEach
            if (minimumPrice == 0.0) {
                minimumPrice = calculateLowestDishPriceValue(dishes)
            } else {
                minimumPrice = min(minimumPrice, calculateLowestDishPriceValue(dishes))
            }
        }
        return minimumPrice
    }

    /**
     * Goes one step below the cheapest price, rounded up to a thousand: 25,500 gives ceil(24.5) *
     * 1000 = 25,000, and 25,000 gives 24,000; an empty list gives 0.0.
     */
    fun calculateLowestDishPriceValue(dishes: List<DishModel>): Double {
        val latestPriceDish: DishModel = dishes.minByOrNull { it.price } ?: return 0.0
        return (ceil((latestPriceDish.price - 1000.0) / 1000) * 1000.0)
    }

    private class EnableGroupDishComparator : Comparator<SelectableModel<GroupDishModel>> {
        override fun compare(o1: SelectableModel<GroupDishModel>, o2: SelectableModel<GroupDishModel>): Int {
            // compareValues orders false before true, so negating isEnable puts enabled groups
            // first.
            return compareValues(!o1.isEnable, !o2.isEnable)
        }
    }

    companion object {
        /**
         * Created on the first read through the getter and reused afterwards; the setter is
         * private.
         */
        var instance: PromotionCampaignUseCase? = null
            get() {
                if (field == null) {
                    instance = PromotionCampaignUseCase()
                }
                return field
            }
            private set

        @JvmStatic
        fun obtainInstance(): PromotionCampaignUseCase = instance as PromotionCampaignUseCase
    }

}
