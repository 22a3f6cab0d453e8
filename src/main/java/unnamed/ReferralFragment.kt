/*
 * Shows a referral screen as a list of items and lets the merchant copy or share a referral code.
 * The fragment registers four item types with the collection adapter. The presenter it creates
 * drives the screen through the view callbacks, each of which swaps one item by its class. Sharing
 * fills a string template, copies the text to the clipboard, then opens the system share chooser
 * with the same text. The presenter is asked for its empty state when the view is created, on
 * every resume and on refresh.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import lozi.loship_merchant.R
import lozi.loship_merchant.widget.ActionbarUser

class ReferralFragment : BaseCollectionFragment<OrderListView>(), AdsPriceView, ReferralShareView {

    override fun getLayoutId(): Int {
        return R.layout.fragment_referral
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ActionbarUser>(R.id.actionbar).setTitle(R.string.share_referral_code_title)
        requireView().findViewById<ActionbarUser>(R.id.actionbar).setBackListener { finishActivity() }
        presenter?.hideProgress()
        presenter?.showEmptyState()
    }

    override fun initAdapter() {
        // The callbacks below replace items using these same classes as keys.
        adapter.register(ReferralBannerItem::class.java)
        adapter.register(ReferralCodeItem::class.java)
        adapter.register(ReferralWhoCareAdapter::class.java)
        adapter.register(SpacingAdapter::class.java)
    }

    override fun createPresenter(): OrderListView {
        return ReferralPresenterImpl(this)
    }

    override fun showTotalPrice(price: Double) {
        adapter.replaceItem(ReferralBannerItem::class.java, ReferralBannerItem(price))
    }

    override fun hideDialog() {
        adapter.replaceItem(ReferralWhoCareAdapter::class.java, ReferralWhoCareAdapter());
    }

    override fun inviteFriend(refCode: String, discountPrice: Double) {
        // Two replace calls run in order on the same builder, the code first and then the discount
        // formatted by CurrencyFormatter. The finished text serves as the shared message, the
        // copied text and the chooser title.
        val style = SpannableStringBuilder(ResourceUtils2.getString(R.string.content_copy_referral_code))
        SpanBuilder.create(style).replace("%s", refCode).apply()
        SpanBuilder.create(style).replace("%s", CurrencyFormatter.formatNumber(discountPrice)).apply()
        val shareBody = style.toString()
        // This passes the finished message, not the bare code, so copyReferralCode fills the
        // template again only if this text is under 10 characters.
        copyReferralCode(shareBody, discountPrice)
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        sendIntent.type = "text/plain"
        val shareIntent = Intent.createChooser(sendIntent, shareBody)
        startActivity(shareIntent)
    }

    override fun copyReferralCode(refCode: String, discountPrice: Double) {
        var refCode = refCode
        // Length decides how the input is used. Under 10 characters it is put into the template as
        // in inviteFriend, so a 6-character code such as ABC123 becomes the full message. Input of
        // 10 or more characters is copied as given.
        if (refCode.length < 10) {
            val style = SpannableStringBuilder(ResourceUtils2.getString(R.string.content_copy_referral_code))
            SpanBuilder.create(style).replace("%s", refCode).apply()
            SpanBuilder.create(style).replace("%s", CurrencyFormatter.formatNumber(discountPrice)).apply()
            refCode = style.toString()
        }
        val context = requireContext()
        val clipboard = context.applicationContext
                .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("Copied Text", refCode)
        clipboard!!.setPrimaryClip(clip)
        Toast.makeText(context, ResourceUtils2.getString(R.string.message_copy_to_clipboard), Toast.LENGTH_LONG).show()
    }

    override fun onRefresh() {
        presenter?.showEmptyState()
    }

    override fun onResume() {
        super.onResume()
        presenter?.showEmptyState()
    }

    override fun updatePrice(refCode: String, discountPrice: Double) {
        // The new code item is given this fragment along with the code and discount.
        adapter.replaceItem(ReferralCodeItem::class.java, ReferralCodeItem(refCode, discountPrice, this));
    }

    private fun finishActivity() {
        activity?.finish()
    }

    companion object {
        fun newInstance(fromActivity: FragmentActivity): ReferralFragment {
            return ReferralFragment()
        }
    }
}
