package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import lozi.loship_merchant.models.returns.RequestReturnModel

/**
 * The return tool's items tab: the lines of the request being returned and how far each is; it
 * follows the request as the scan tab returns them.
 */
class ReturnItemFragment : BaseCollectionFragment<RequestReturnDetailPresenter>(), ReturnRequestView {

    companion object {
        private const val RETURN_MODEL_KEY = "BUNDLE_KEY_RETURN_MODEL"

        fun newInstance(returnModel: RequestReturnModel): Fragment {
            val fragment = ReturnItemFragment()
            fragment.arguments = Bundle().apply { putSerializable(RETURN_MODEL_KEY, returnModel) }
            return fragment
        }
    }

    override fun createPresenter() = RequestReturnDetailPresenter(this)

    override fun initAdapter() {
        addItem(ReturnLineItem::class)
    }

    override fun isLoadMoreEnabled() = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenter.show(requireArguments().getSerializable(RETURN_MODEL_KEY) as RequestReturnModel)
    }

    override fun showRequest(request: RequestReturnModel) {
        adapter.setItems(ReturnLineItem::class, request.lines.map { ReturnLineItem(it) })
    }

    override fun showRequestNotFound() {
    }
}
