/*
 * Loads the eatery's ad categories, normalizes each value and marks those already among the
 * selected package's keywords. After that, the keywords array and each category's isSelected flag
 * are kept in step as the user toggles categories, types keywords or removes them, and every
 * change is pushed to the view. Submitting writes the keywords back onto the package and hands it
 * to the ads repository. selectedAdsPackage is only set by loadCategories, so a submit before that
 * call does nothing once keywords exist.
 */
package unnamed

import lozi.loship_merchant.R
import lozi.loship_merchant.models.EateryModelAds
import lozi.loship_merchant.models.ads.AdvertisementModel
import lozi.loship_merchant.models.eatery.CategoryModel
import java.util.Locale

class AdsKeywordPresenter(mView: KeywordSelectView) : BasePresenter<KeywordSelectView>(mView), AdsCategoryView {

    private val packageRepository by lazy { EateryUseCase.getInstance() }
    private val adsRepository by lazy { AdvertisementUsecase.getInstance() }

    var selectedAdsPackage: AdvertisementModel? = null
    var categories: List<CategoryModel> = arrayListOf()
    var keywords = arrayOf<String>()

    private fun onAdsLoaded(adsPackageSelected: AdvertisementModel, adEatery: EateryModelAds) {
        val categories = adEatery.categories
        this.categories = categories
        // Values are trimmed and lowercased in place, and matching against keywords below is exact
        // equality, so a package keyword marks a category only if it already has that same form.
        categories.forEach { it.value = it.value.trim().lowercase(Locale.getDefault()) }
        // When the package has null keywords, the previous keywords array is kept.
        adsPackageSelected.keywords?.run {
            keywords = this
        }
        categories.forEach { category ->
            keywords.forEach { keyword ->
                if (category.value == keyword) {
                    category.isSelected = true
                }
            }
        }
        view.showSuggestedCategories(categories)
        view.showKeywordResults(keywords)
    }

    private fun logError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onStart() {

    }

    override fun onDetach() {
        view.run{
            addHeaderItems()
            showAddKeywordItem()
        }
    }

    override fun loadCategories(adsPackageSelected: AdvertisementModel) {
        selectedAdsPackage = adsPackageSelected
        // Results are observed on SchedulerProvider's scheduler; a failure is only printed, so the
        // view receives nothing in that case.
        addDisposable(packageRepository.eateryAds
                .observeOn(SchedulerProvider.scheduler())
                .subscribe({
                    onAdsLoaded(adsPackageSelected, it)
                }) {
                    logError(it)
                })
    }


    override fun onSubmit() {
        // With no keywords, an error is shown and the keyboard reopened instead of submitting.
        if (keywords.isEmpty()) {
            view.updateDescription(ResourceUtils2.getString(R.string.ads_error_not_choose_keyword))
            view.showKeyboard()
        } else {
            // The package is changed in place: three keywords set standardKeywordCount to 3 before
            // selectPackage.
            selectedAdsPackage?.apply {
                standardKeywordCount = this@AdsKeywordPresenter.keywords.size
                this.keywords = this@AdsKeywordPresenter.keywords
                adsRepository.selectPackage(this)
                view.trackScreenView(this)
            }

        }
    }

    override fun toggleCategory(category: CategoryModel) {
        if (category.isSelected) {
            // Deselecting removes every entry equal to the category value.
            keywords = keywords.filter { it != category.value }.toTypedArray()
            view.showKeywordResults(keywords)
            category.isSelected = false
        } else if (!keywords.contains(category.value)) {
            keywords = keywords.plus(category.value)
            view.showKeywordResults(keywords)
            category.isSelected = true
        }
    }

    companion object {
        const val VN_CHARSET = "\u00c0\u00c1\u00c2\u00c3\u00c8\u00c9\u00ca\u00cc\u00cd\u00d2\u00d3\u00d4\u00d5\u00d9\u00da\u0102\u0110\u0128\u0168\u01a0\u00e0\u00e1\u00e2\u00e3\u00e8\u00e9\u00ea\u00ec\u00ed\u00f2\u00f3\u00f4\u00f5\u00f9\u00fa\u0103\u0111\u0129\u0169\u01a1\u01af\u1ea0\u1ea2\u1ea4\u1ea6\u1ea8\u1eaa\u1eac\u1eae\u1eb0\u1eb2\u1eb4\u1eb6\u1eb8\u1eba\u1ebc\u1ec0\u1ec2\u01b0\u1ea1\u1ea3\u1ea5\u1ea7\u1ea9\u1eab\u1ead\u1eaf\u1eb1\u1eb3\u1eb5\u1eb7\u1eb9\u1ebb\u1ebd\u1ec1\u1ec3\u1ec4\u1ec6\u1ec8\u1eca\u1ecc\u1ece\u1ed0\u1ed2\u1ed4\u1ed6\u1ed8\u1eda\u1edc\u1ede\u1ee0\u1ee2\u1ee4\u1ee6\u1ee8\u1eea\u1ec5\u1ebf\u1ec7\u1ec9\u1ecb\u1ecd\u1ecf\u1ed1\u1ed3\u1ed5\u1ed7\u1ed9\u1edb\u1edd\u1edf\u1ee1\u1ee3\u1ee5\u1ee7\u1ee9\u1eeb\u1eec\u1eee\u1ef0\u1ef2\u1ef4\u00dd\u1ef6\u1ef8\u1eed\u1eef\u1ef1\u1ef3\u1ef5\u1ef7\u1ef9"
        /**
         * matches() needs the whole string to fit, so "ab" fails for being under 3 characters
         * while "com tam" passes.
         */
        const val VN_REGEX = "[a-z0-9A-Z $VN_CHARSET]{3,20}"
    }

    override fun addKeyword(keyword: String) {
        val regex = Regex(VN_REGEX)
        // The typed keyword is compared without trimming or lowercasing, so "Pizza" misses a
        // category "pizza" and falls through to the free-text branches.
        val index = categories.indexOfFirst { it.value == keyword }
        when {
            // Branch order matters: validity first, then a suggested-category hit, then a
            // duplicate free-text keyword.
            !regex.matches(keyword) -> view.updateDescription(ResourceUtils2.getString(R.string.ads_error_keyword_invalid))
            index >= 0 -> {
                if (categories[index].isSelected) {
                    //Already selected
                    view.updateDescription(ResourceUtils2.getString(R.string.ads_error_keyword_select))
                } else {
                    //Select on list
                    categories[index].isSelected = true
                    keywords = keywords.plus(keyword)
                    view.showSuggestedCategories(categories)
                    view.showKeywordResults(keywords)
                }

            }
            keywords.contains(keyword) -> //Exist on input
                view.updateDescription(ResourceUtils2.getString(R.string.ads_error_keyword_select))
            else -> {
                keywords = keywords.plus(keyword)
                view.showKeywordResults(keywords)
            }
        }
        // The keyboard is hidden after every branch, errors included.
        view.hideKeyboard()
    }

    override fun removeKeyword(keyword: String) {
        if (keywords.contains(keyword)) {
            // Suggestions are refreshed once for each category that matches.
            categories.forEach {
                if (it.value == keyword) {
                    it.isSelected = false
                    view.showSuggestedCategories(categories)
                }
            }
            keywords = keywords.filter { it != keyword }.toTypedArray()
            view.showKeywordResults(keywords)
        }
    }
}
