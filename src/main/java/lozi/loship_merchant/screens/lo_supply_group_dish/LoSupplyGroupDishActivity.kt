/*
 * Shows a LoSupply group of dishes for the IndustryModel passed under the INDUSTRY extra. onCreate
 * titles the action bar with the industry name and wires its back button to onBackPressed. It also
 * makes the search text open SearchDishActivity for the stored eatery id and passes a
 * LoSupplyGroupDishFragment for the industry to FragmentNavigator3. dispatchTouchEvent sees every
 * touch before the views do and hides the keyboard when a tap lands outside the focused EditText.
 */
package lozi.loship_merchant.screens.lo_supply_group_dish

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.widget.EditText
import lozi.loship_merchant.R
import lozi.loship_merchant.common.activity.BaseActivity
import lozi.loship_merchant.models.losupply.IndustryModel
import lozi.loship_merchant.screens.search_dish.SearchDishActivity
import lozi.loship_merchant.widget.ActionBarMerchant
import lozi.loship_merchant.widget.TextViewEx
import unnamed.KeyboardUtils
import unnamed.LoSupplyGroupDishFragment
import unnamed.LoshipPreferences
import unnamed.FragmentNavigator3
import unnamed.ResourceIds5
import unnamed.ViewUtils

class LoSupplyGroupDishActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun createIntent(from: Context, industry: IndustryModel): Intent {
            return Intent(from, LoSupplyGroupDishActivity::class.java).apply {
                putExtras(Bundle().also {
                    it.putSerializable("INDUSTRY", industry)
                })
            }
        }
    }

    /**
     * Only ACTION_DOWN is checked, so a drag that starts inside the field keeps the keyboard. The
     * event is always passed to super afterwards, so the tapped view still receives it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let { event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (currentFocus is EditText) {
                    val outRect = Rect()
                    // The global visible rect and rawX/rawY are both screen coordinates. For
                    // example, with the field spanning x 0..400 and y 200..300, a tap at (100,
                    // 500) lies outside, so the keyboard hides and focus clears.
                    currentFocus!!.getGlobalVisibleRect(outRect)
                    // Touch outside the focused field hides the keyboard and drops focus
                    if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                        currentFocus?.let {
                            KeyboardUtils.hideKeyboard(applicationContext, it)
                            it.clearFocus()
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_losupply_group_dish)
        // IndustryModel is non-null here, so a missing INDUSTRY extra throws on this cast.
        val reportGroup = intent?.extras?.getSerializable("INDUSTRY") as IndustryModel

        findViewById<TextViewEx>(R.id.searchDishText)?.let { textViewEx ->
            ViewUtils.setOnClickListener(textViewEx) {
                // The eatery id is read from preferences each time the text is tapped, not once
                // when the screen opens.
                val eateryModelId = LoshipPreferences.requireInstance().getEateryId()
                startActivity(SearchDishActivity.createIntent(this, eateryModelId))
            }
        }
        findViewById<ActionBarMerchant>(R.id.groupDishActionBar)?.let {
            it.setTitle(reportGroup.name)
        }
        findViewById<ActionBarMerchant>(R.id.groupDishActionBar)?.let {
            it.setBackListener {
                onBackPressed()
            }
        }
        FragmentNavigator3.removeFragment(supportFragmentManager, LoSupplyGroupDishFragment.newInstance(reportGroup), R.id.container)
    }
}
