/*
 * Shows one contract's detail by reading a ReportsModel from the REPORT_MODEL extra and placing a
 * ContractDetailFragment built from it in the container view; back just finishes.
 */
package lozi.loship_merchant.screens.detail_contract

import android.os.Bundle
import lozi.loship_merchant.R
import lozi.loship_merchant.common.activity.BaseActivity
import lozi.loship_merchant.models.eatery.ReportsModel
import unnamed.ContractDetailFragment
import unnamed.FragmentNavigator3

class DetailContractActivity : BaseActivity() {
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_contract)
        // The cast target is non-null, so a missing REPORT_MODEL extra throws here instead of
        // yielding null.
        val contract = intent?.getSerializableExtra("REPORT_MODEL") as ReportsModel
        FragmentNavigator3.replaceFragment(supportFragmentManager, ContractDetailFragment.newInstance(contract), R.id.container)
    }
}
