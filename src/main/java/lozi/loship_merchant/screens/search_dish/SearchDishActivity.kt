/*
 * Hosts the dish search screen for one eatery, built from the eatery id, optional query and
 * select-more flag that the createIntent helpers place in the extras. While alive, it listens on
 * the event bus for SHOW_ORDER_DETAIL and answers by replacing itself with the order detail
 * screen. Taps outside a focused text field hide the keyboard, and back pops the fragment back
 * stack before finishing. The event subscription is held in disposables and cleared in onDestroy.
 */
package lozi.loship_merchant.screens.search_dish

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.widget.EditText
import lozi.loship_merchant.R
import lozi.loship_merchant.common.activity.BaseActivity
import lozi.loship_merchant.models.events.ValueEvent
import lozi.loship_merchant.screens.lo_supply_order_detail.LoSupplyOrderDetailActivity
import io.reactivex.disposables.CompositeDisposable
import unnamed.DishSearchFragment
import unnamed.EventBus
import unnamed.FragmentNavigator3
import unnamed.KeyboardUtils
import unnamed.LoshipPreferences
import unnamed.ViewUtils

class SearchDishActivity: BaseActivity() {

    private val disposables = CompositeDisposable()

    companion object {
        @JvmStatic
        fun createIntent(from: Context, eateryId: Int): Intent {
            val intent = Intent(from, SearchDishActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("EATERY_ID", eateryId)
            intent.putExtras(bundle)

            return intent
        }

        fun createIntentWithQuery(from: Context, eateryId: Int, query: String): Intent {
            val intent = Intent(from, SearchDishActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("EATERY_ID", eateryId)
            bundle.putString("QUERY", query)
            intent.putExtras(bundle)

            return intent
        }

        fun createIntentWithSelectMore(from: Context, eateryId: Int, selectMore: Boolean): Intent {
            val intent = Intent(from, SearchDishActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("EATERY_ID", eateryId)
            bundle.putBoolean("SELECT_MORE", selectMore)
            intent.putExtras(bundle)

            return intent
        }
    }

    /**
     * A null id does nothing; otherwise the detail screen opens with a slide animation and this
     * activity finishes, so back from the detail screen does not return to the search.
     */
    fun openOrderDetail(orderId: String?) {
        orderId?.let {
            val intent = Intent(this@SearchDishActivity, LoSupplyOrderDetailActivity::class.java)
            val bundle = Bundle()
            // The eatery id is left out when no eatery is stored in preferences.
            LoshipPreferences.requireInstance().eatery?.id?.let { bundle.putInt("EATERY_ID", it) }
            bundle.putString("ORDER_ID", orderId)
            intent.putExtras(bundle)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
            finish()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val view = currentFocus

        // Compares the touch's raw coordinates with the focused field's global visible rect; only
        // a press outside that rect hides the keyboard and clears focus, and the event is still
        // dispatched either way.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            if (view is EditText) {
                val rect = Rect()
                view.getGlobalVisibleRect(rect)
                if (!rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    currentFocus?.let {
                        KeyboardUtils.hideKeyboard(applicationContext, it)
                        it.clearFocus()
                    }
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    fun subscribeEvents() {
        disposables.add(EventBus.instance.subscribe {
            when (it.key) {
                "SHOW_ORDER_DETAIL" -> {
                    // The event sent under this key must be a ValueEvent carrying a String or
                    // null, or the casts throw.
                    openOrderDetail((it as ValueEvent<*>).value as String?)
                }
            }
        })
    }

    override fun onBackPressed() {
        // Pops while more than one entry is on the back stack, e.g. two entries pop to one, and
        // with one or none the activity finishes.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_dish)

        val selectMore = intent?.extras?.getBoolean("SELECT_MORE") ?: false

        val query = intent?.extras?.getString("QUERY") ?: ""

        // Bundle.getInt returns 0 when the key is absent, so this block runs whenever extras
        // exist, with a missing eatery id becoming 0, just as a missing select-more flag reads as
        // false.
        intent?.extras?.getInt("EATERY_ID")?.let {
            FragmentNavigator3.removeFragment(
                supportFragmentManager,
                DishSearchFragment.newInstance(it, selectMore, query),
                R.id.fragment_container
            )
        }

        subscribeEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }
}
