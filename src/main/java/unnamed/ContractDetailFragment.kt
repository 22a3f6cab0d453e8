/*
 * Shows one report's contract terms: the commission rate and the end date. newInstance stores the
 * report in the arguments bundle, and onCreate reads it back into mReportModel, which
 * onViewCreated needs. onViewCreated then fills the views from the report's contract, or shows
 * "--" when there is no contract.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import lozi.loship_merchant.R
import lozi.loship_merchant.models.eatery.ReportsModel
import lozi.loship_merchant.widget.ActionBarMerchant
import lozi.loship_merchant.widget.TextViewEx

class ContractDetailFragment : BindingFragment() {
    /**
     * Multiplier applied to the commission when the contract includes VAT.
     */
    val vatFactor = 1.1f
    /**
     * Rounds to two decimals: multiply, round, then divide.
     */
    val decimalScale = 100.0
    
    lateinit var mReportModel: ReportsModel
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_detail_contract, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back button finishes the whole hosting activity, not just this fragment.
        view.findViewById<ActionBarMerchant>(R.id.action_bar).setBackListener {
            activity?.finish()
        }
        // Inside apply, this is the nullable contract, so the null check chooses the placeholder
        // branch.
        mReportModel.contract.apply {
            if (this == null) {
                view.findViewById<TextViewEx>(R.id.tv_percent_discount).text = "--"
                view.findViewById<TextViewEx>(R.id.tv_end_date).text = "--"
            } else {
                if (!vat) {
                    view.findViewById<TextViewEx>(R.id.tv_discount).text =
                        getString(R.string.discount)
                    view.findViewById<TextViewEx>(R.id.tv_percent_discount).text =
                        "${commisionValue}%"
                } else {
                    view.findViewById<TextViewEx>(R.id.tv_discount).text =
                        getString(R.string.discount_with_vat)
                    // Commission including VAT, rounded to two decimals
                    val commissionValueVAT = Math.round(commisionValue * vatFactor * decimalScale) / decimalScale
                    // For a commission of 15, 15 × 1.1 × 100 rounds to 1650, and dividing gives
                    // 16.5, so the text reads 16.5%.
                    view.findViewById<TextViewEx>(R.id.tv_percent_discount).text =
                        "$commissionValueVAT%"
                }

                view.findViewById<TextViewEx>(R.id.tv_end_date).text =
                    DateUtils.reformatDate(endAt, "dd/MM/yyyy")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one in newInstance. Without that argument, the cast to the
        // non-null type throws.
        mReportModel = arguments?.getSerializable("REPORT_MODEL") as ReportsModel
    }

    companion object {
        /**
         * Use this to build the fragment, since onCreate expects the report under REPORT_MODEL.
         */
        fun newInstance(reportsModel: ReportsModel): ContractDetailFragment {
            val fragment = ContractDetailFragment()
            val bundle = Bundle()
            bundle.putSerializable("REPORT_MODEL", reportsModel)
            fragment.arguments = bundle
            return fragment
        }
    }
}
