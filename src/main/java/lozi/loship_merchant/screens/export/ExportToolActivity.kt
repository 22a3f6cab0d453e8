/*
 * Hosts two tabbed pages for one order, a ScanQrFragment page and an InputCodeFragment2 page, both
 * built from the OrderModel passed in the intent. Callers build the intent with newIntent or
 * newIntentWithLineId. onCreate inflates the layout and then calls setupViews, which reads the
 * extras, fills the pager and binds the tab bar and back button.
 */
package lozi.loship_merchant.screens.export

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import lozi.loship_merchant.R
import lozi.loship_merchant.common.activity.BaseActivity
import lozi.loship_merchant.models.OrderModel
import lozi.loship_merchant.widget.ActionBarMerchant
import lozi.loship_merchant.widget.TabLayoutEx
import lozi.loship_merchant.widget.ViewPagerEx
import unnamed.FragmentListPagerAdapter
import unnamed.InputCodeFragment2
import unnamed.ResourceUtils2
import unnamed.ScanQrFragment

open class ExportToolActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun newIntent(from: Activity, orderModel: OrderModel): Intent {
            return Intent(from, ExportToolActivity::class.java).apply {
                putExtra(Key.ORDER, orderModel)
            }
        }

        @JvmStatic
        fun newIntentWithLineId(from: Activity, orderModel: OrderModel, idOrderLineChange: Int): Intent {
            return Intent(from, ExportToolActivity::class.java).apply {
                putExtra(Key.ORDER, orderModel)
                putExtra(Key.ID_ORDER_LINE_CHANGE, idOrderLineChange)
            }
        }
    }

    @Suppress("MemberVisibilityCanPrivate")
    val tabCount = 2

    @Suppress("MemberVisibilityCanPrivate")
    fun tabIcons() = intArrayOf(
            R.drawable.ic_tab_qr,
            R.drawable.ic_tab_input_code
    )

    @Suppress("MemberVisibilityCanPrivate")
    fun tabTitles() = arrayOf(
            ResourceUtils2.getString(R.string.tab_qr_scanner),
            ResourceUtils2.getString(R.string.tab_input_code)
    )

    /**
     * The intent builders and setupViews must use these same constants, or the extras are not
     * found.
     */
    private object Key {
        const val ORDER        = "BUNDLE_KEY_ORDER"
        const val ID_ORDER_LINE_CHANGE = "BUNDLE_KEY_ID_ORDER_LINE_CHANGE"
    }
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_export_tool)
        setupViews()
    }

    /**
     * onCreate calls this after setContentView, so the findViewById lookups below can find the
     * layout's views. Subclasses may override it.
     */
    open fun setupViews() {
        val viewPager = findViewById<ViewPagerEx>(R.id.vpNavigationTab)
        // A limit above the two-page count keeps both fragments alive while switching tabs, so
        // neither is recreated.
        viewPager.offscreenPageLimit = 10
        // The cast target is non-null, so a missing ORDER extra throws here.
        val model = intent.getSerializableExtra(Key.ORDER) as OrderModel
        val idOrderLineChange = intent.getIntExtra(Key.ID_ORDER_LINE_CHANGE, -1)
        viewPager.clearItems()
        val fragments = arrayListOf<Fragment>()
        fragments += ScanQrFragment.newInstance(model, idOrderLineChange)
        fragments += InputCodeFragment2.newInstance(model, idOrderLineChange)
        viewPager.adapter = FragmentListPagerAdapter(supportFragmentManager, fragments)
        // The tabs are bound to the pager first and then given the icons and titles above, which
        // are matched to the pages by index.
        with(findViewById<TabLayoutEx>(R.id.tabLayout)) {
            setupWithViewPager(viewPager)
            tabMode = TabLayout.MODE_FIXED
            setupTabs(tabIcons(), tabTitles(), false)
        }
        with(findViewById<ActionBarMerchant>(R.id.actionBarLayout)) {
            // The action bar's back button finishes directly, without going through onBackPressed.
            setBackListener { finish() }
        }
    }
}
