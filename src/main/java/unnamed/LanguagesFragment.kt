/*
 * Shows a selectable list of languages and hands the user's choices to a presenter created in
 * createPresenter. The presenter calls showLanguages to fill the adapter, then bindLanguages to
 * redraw the selection in place. Each row reports taps through selectLanguage, which forwards them
 * to the presenter. The done button asks the presenter to save, and navigateToTarget then opens
 * the screen class that was passed to newInstance.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import lozi.loship_merchant.R
import lozi.loship_merchant.models.language.LanguagesModel
import lozi.loship_merchant.screens.home.activity.HomeActivity
import lozi.loship_merchant.widget.ActionbarUser

// Languages screen
class LanguagesFragment : BaseCollectionFragment<LanguageContract>(), LanguagesView, LanguageSelectListener {

    /**
     * Target activity class, read from the DES_SCREEN argument in onCreate; when it is null,
     * navigation falls back to HomeActivity.
     */
    private var desScreen: Class<*>? = null

    override fun createPresenter(): LanguageContract {
        return LanguagePresenter(this)
    }

    override fun getLayoutId(): Int = R.layout.fragment_languages_layout

    override fun isRefreshEnabled(): Boolean {
        return false
    }

    override fun closeScreen() {
        activity?.finish()
    }

    override fun showLanguages(listLanguageModels: List<LanguagesModel>, languageCurrent: LanguagesModel) {
        val baseModelsAdapter = ArrayList<AdapterItem<*>>()
        for (model in listLanguageModels) {
            // A row is marked selected when its languageType equals the current one, so with types
            // A and B and current B, only the second row is checked.
            val isSelected = languageCurrent.languageType == model.languageType
            baseModelsAdapter.add(LanguageAdapterItem(model, isSelected, this))
        }
        // Replaces every row of this item type at once, whereas bindLanguages updates existing
        // rows by position.
        adapter.setItems(LanguageAdapterItem::class.java, baseModelsAdapter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looked up on the fragment's own root view, not the parameter
        val actionbar = this.view?.findViewById<View>(lozi.loship_merchant.R.id.actionbar_merchant) as ActionbarUser
        actionbar.setBackListener { activity?.finish() }
        actionbar.setTitleDone(ResourceUtils2.getString(R.string.actionbar_back_done))
        actionbar.setDoneListener { presenter?.save() }
        if (presenter != null) {
            presenter!!.loadLanguages()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        desScreen = arguments?.getSerializable("DES_SCREEN") as Class<*>
    }

    override fun navigateToTarget() {
        val activity = activity ?: return
        // Finishing the activities in this affinity, together with the NEW_TASK and CLEAR_TASK
        // flags, leaves the target as the only screen in a fresh task.
        activity.finishAffinity()
        val intent = Intent(activity, desScreen ?: HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    override fun showContent() {
        view?.findViewById<RelativeLayout>(R.id.layout_action_bar)?.visibility = View.VISIBLE
    }

    override fun initAdapter() {
        adapter.register(LanguageAdapterItem::class.java)
    }

    override fun selectLanguage(model: LanguagesModel?) {
        if (presenter == null || model == null) {
            return
        }
        presenter!!.onLanguageSelected(model)
    }

    override fun bindLanguages(languageCurrent: LanguagesModel, languagesModels: List<LanguagesModel>) {
        for (i in languagesModels.indices) {
            val model = languagesModels[i]
            val isSelected = languageCurrent.languageType == model.languageType
            // Rows are matched by index i, so languagesModels is expected in the same order
            // showLanguages used.
            adapter.setItem(LanguageAdapterItem::class.java, i, LanguageAdapterItem(model, isSelected, this))
        }
    }

    override fun onRefresh() {
        presenter?.loadLanguages()
    }

    companion object {
        fun newInstance(c: Class<*>): LanguagesFragment {
            val fragment = LanguagesFragment()
            val bundle = Bundle()
            // Must use the same key that onCreate reads back.
            bundle.putSerializable("DES_SCREEN", c)
            fragment.arguments = bundle
            return fragment
        }
    }
}
