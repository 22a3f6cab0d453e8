/*
 * Shows a two-tab pager for one return request: the RequestReturnModel passed as an extra by
 * createIntent is handed to a scan fragment and an item fragment, and the tab strip is bound to
 * the pager. The title is set in onCreate after the parent's setup, and the action bar's back
 * button closes the activity.
 */
package lozi.loship_merchant.screens.manage.order_return.details.return_tools

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import lozi.loship_merchant.R
import lozi.loship_merchant.models.returns.RequestReturnModel
import lozi.loship_merchant.screens.export.ExportToolActivity
import lozi.loship_merchant.widget.ActionBarMerchant
import lozi.loship_merchant.widget.TabLayoutEx
import lozi.loship_merchant.widget.ViewPagerEx
import unnamed.FragmentListPagerAdapter
import unnamed.ReturnItemFragment
import unnamed.ReturnScanFragment

class ReturnToolActivity: ExportToolActivity() {

    companion object {
        private const val RETURN_MODEL_KEY = "BUNDLE_KEY_RETURN_MODEL"

        /**
         * The model travels as a Serializable extra under RETURN_MODEL_KEY, and setupViews reads
         * it back under that key.
         */
        fun createIntent(from: Activity, requestReturnModel: RequestReturnModel): Intent {
            val intent = Intent(from, ReturnToolActivity::class.java)
            intent.putExtra(RETURN_MODEL_KEY, requestReturnModel)

            return intent
        }
    }

    override fun setupViews() {
        findViewById<ViewPagerEx>(R.id.vpNavigationTab).offscreenPageLimit = 10
        // The cast fails if the activity was started without this extra, so callers should build
        // the intent through createIntent.
        val requestReturnModel = intent.getSerializableExtra(RETURN_MODEL_KEY) as RequestReturnModel
        findViewById<ViewPagerEx>(R.id.vpNavigationTab).clearItems()

        // add options
        val listOptionFragments = ArrayList<Fragment>()
        // Pages are added in this order, so the scan page becomes the first tab and the item page
        // the second.
        listOptionFragments.add(ReturnScanFragment.newInstance(requestReturnModel))
        listOptionFragments.add(ReturnItemFragment.newInstance(returnModel = requestReturnModel))
        findViewById<ViewPagerEx>(R.id.vpNavigationTab).adapter = FragmentListPagerAdapter(supportFragmentManager, listOptionFragments)
        findViewById<TabLayoutEx>(R.id.tabLayout).setupWithViewPager(findViewById<ViewPagerEx>(R.id.vpNavigationTab))
        findViewById<TabLayoutEx>(R.id.tabLayout).tabMode = TabLayout.MODE_FIXED
        findViewById<TabLayoutEx>(R.id.tabLayout).setupTabs(tabIcons(), tabTitles(), false)

        // action bar
        findViewById<ActionBarMerchant>(R.id.actionBarLayout).backListener = {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The action bar is looked up after super.onCreate, which must already have set a layout
        // containing actionBarLayout.
        findViewById<ActionBarMerchant>(R.id.actionBarLayout).setTitle(getString(R.string.return_action))
    }

}
