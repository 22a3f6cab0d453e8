/*
 * Fragment that shows copy-link items for one event. create and newInstance put the event id and a
 * title into the arguments. onViewReady binds the action bar's back button and passes those
 * arguments to the presenter. sendCopyEvent posts a CopyLinkItem whose listener is this fragment,
 * and showMessage copies an https link to the clipboard and shows a toast.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import lozi.loship_merchant.R
import lozi.loship_merchant.widget.ActionBarMerchant

class CopyLinkFragment : BaseCollectionFragment<EventDetailListener>(), EventDetailScreen, CopyLinkListener {
    /**
     * Set by bindBackListener from the inflated layout. showTitle dereferences it with !!, so
     * calling showTitle before the view is bound throws.
     */
    private var actionBar: ActionBarMerchant? = null

    override fun sendCopyEvent(content: String) {
        // Posts under the CopyLinkItem class registered in initAdapter, and passing this makes the
        // fragment the item's listener.
        adapter.post(
            CopyLinkItem::class.java,
            CopyLinkItem(content, this)
        )
    }

    override fun showMessage(content: String) {
        // Uses the application context to get the clipboard service. context!! throws if the
        // fragment is no longer attached.
        val clipboard: ClipboardManager = context!!
            .applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText("Copied link", "https://$content")
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, getString(R.string.link_copy_to_clipboard), Toast.LENGTH_LONG).show()
    }

    override fun initAdapter() {
        addItem(CopyLinkItem::class.java)
    }

    override fun onViewReady(parentView: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onViewReady(parentView, container, savedInstanceState)
        parentView?.let {
            bindBackListener(it)
        }
        // Arguments exist only when the fragment is built through create or newInstance, and these
        // keys must match the ones written there. With no arguments, the presenter is never told
        // which event to load.
        arguments?.let {
            presenter!!.onEventSelected(
                it.getInt("EVENT_ID"),
                it.getString("TITLE_LIST_MERCHANT")
            )
        }
    }

    override fun createPresenter(): EventDetailListener {
        return EventDetailPresenter(this)
    }

    override fun showTitle(content: String) {
        actionBar!!.setTitle(content)
    }

    fun bindBackListener(view: View) {
        actionBar = view.findViewById(R.id.action_bar)
        actionBar?.setBackListener {
            activity?.also {
                it.finish()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the collected subscriptions so their work stops once the view is gone.
        disposables.clear()
    }

    override fun getLayoutId(): Int = R.layout.copy_fragment
    override fun isRefreshEnabled(): Boolean = true

    companion object {
        @JvmStatic
        fun newInstance(eventId: Int, content: String) = create(eventId, content)
        fun create(eventId: Int, content: String): CopyLinkFragment {
            val fragment = CopyLinkFragment()
            // let returns the lambda's last expression, so it is returned explicitly to hand the
            // filled Bundle to arguments.
            fragment.arguments = Bundle().let {
                it.putInt("EVENT_ID", eventId)
                it.putString("TITLE_LIST_MERCHANT", content)
                it
            }
            return fragment
        }
    }
}
