/*
 * Shows the rating screen for one order: the OrderModel and RatingType put into the extras by
 * createIntent are read back in onCreate and passed to a UserRatingFragment placed in
 * fragment_container. Back pops the fragment back stack while more than one entry remains, and
 * otherwise finishes the activity.
 */
package lozi.loship_merchant.screens.user_rating

import android.content.Context
import android.content.Intent
import android.os.Bundle
import lozi.loship_merchant.R
import lozi.loship_merchant.common.activity.BaseActivity
import lozi.loship_merchant.models.OrderModel
import lozi.loship_merchant.models.RatingType
import unnamed.FragmentNavigator3
import unnamed.UserRatingFragment

class UserRatingActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun createIntent(from: Context, orderModel: OrderModel, type: RatingType): Intent {
            val intent = Intent(from, UserRatingActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("ORDER_MODEL", orderModel)
            bundle.putSerializable("USER_RATING_TYPE", type)
            intent.putExtras(bundle)

            return intent
        }
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_rating)

        // Both casts throw if the activity was started without these extras, so callers should go
        // through createIntent.
        val order = intent?.extras?.getSerializable("ORDER_MODEL") as OrderModel
        val type = intent?.extras?.getSerializable("USER_RATING_TYPE") as RatingType
        FragmentNavigator3.replaceFragment(
            supportFragmentManager,
            UserRatingFragment.newInstance(order, type),
            R.id.fragment_container
        )
    }
}
