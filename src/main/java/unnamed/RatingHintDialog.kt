/*
 * Shows a rating dialog that collects a text note and photo attachments. Callers chain setters to
 * set the title, hint, image, text watcher and callbacks before the dialog is shown. onCreate
 * builds the photo adapter and subscribes to the event bus. onViewCreated binds the stored values
 * to views and wires clicks. Bus events then set the error text, the loading state, dismissal and
 * the attachment list, and each event ends with a refresh of the photo row.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.dialog_rating_hint.*
import lozi.loship_merchant.R
import lozi.loship_merchant.models.RatingType
import lozi.loship_merchant.models.events.Event
import lozi.loship_merchant.models.events.ValueEvent
import lozi.loship_merchant.utils.lozi.model.PhotoInfoModel
import io.reactivex.disposables.CompositeDisposable

class RatingHintDialog : BaseBindingDialog() {

    /**
     * Zero means no image, and onViewCreated then leaves iv_image as the layout set it.
     */
    private var imageResId: Int = 0
    private var textWatcher: DebouncedTextWatcher? = null
    private var cancelListener: (() -> Unit)? = null
    private var addPhotoListener: (() -> Unit)? = null
    private var submitListener: (() -> Unit)? = null
    private var photoRemovedListener: ((attachment: PhotoInfoModel) -> Unit)? = null
    private var title = ""
    private var hint = ""
    /**
     * Only handleEvent changes this list. setupPhotoAdapter hands the same list object to
     * RatingPhotoItem.
     */
    private var attachments = mutableListOf<PhotoInfoModel>()
    private lateinit var mRecyclerManager: ItemAdapter<Any>
    private lateinit var mCompositeDisposable: CompositeDisposable

    companion object {
        @JvmStatic
        fun newInstance(): RatingHintDialog {
            return RatingHintDialog()
        }
    }


    override fun onDestroyView() {
        // Disposing here stops handleEvent from touching views after they are destroyed.
        mCompositeDisposable.dispose()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_up)
        fl_full_content.startAnimation(animation)

        // Both setup calls use mRecyclerManager, so they depend on onCreate having run first.
        setupRecyclerView()
        setupPhotoAdapter()

        if (imageResId != 0) {
            iv_image.setImageDrawable(ResourceUtils2.getDrawable(imageResId))
        }

        // Each `?: return` ends setup when a view lookup is null, which skips all later wiring,
        // including the title visibility pass below.
        tv_title?.apply {
            this.text = title
        } ?: return

        ed_hint?.apply {
            // The qualifier is needed because a bare `hint` inside apply refers to the EditText's
            // own hint property.
            hint = this@RatingHintDialog.hint
            // The watcher is attached only if it was set before the view was created. Setting it
            // later does not reach this view.
            textWatcher?.also { addTextChangedListener(it) }
        } ?: return

        tv_action?.apply {
            setOnDelayClick {
                submitListener?.invoke()
            }
        } ?: return

        iv_cancel?.apply {
            setOnDelayClick {
                cancelListener?.invoke()
                dismissAllowingStateLoss()
            }
        } ?: return

        // A tap on the parent area outside the content acts like the cancel icon: it notifies
        // cancelListener and then dismisses.
        fl_parent?.apply {
            setOnDelayClick {
                cancelListener?.invoke()
                dismissAllowingStateLoss()
            }
        } ?: return

        // Swallow clicks on the content so they don't reach the parent
        fl_full_content?.apply {
            setOnDelayClick { }
        } ?: return

        // A second pass on the title hides it when the title is empty, so the default "" gives
        // GONE.
        tv_title?.apply {
            if (title.isEmpty()) {
                visibility = View.GONE
            }else{
                text = title
                visibility = View.VISIBLE
            }
        }

    }

    override fun shouldAdjustSoftInput(): Boolean {
        return true
    }


    /**
     * This covers cancellation through the dialog itself, such as a back press. The click handlers
     * above call cancelListener directly.
     */
    override fun onCancel(dialog: DialogInterface) {
        cancelListener?.invoke()
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mRecyclerManager = ItemAdapter()
        mRecyclerManager.apply {
            register(RatingPhotoItem::class)
        }
        mCompositeDisposable = CompositeDisposable()
        mCompositeDisposable.add(EventBus.getInstance().subscribe { handleEvent(it) })
    }


    override fun createFallbackView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without a parent. An empty View is used if inflation yields null.
        return inflater.inflate(R.layout.dialog_rating_hint, null) ?: View(requireContext())
    }


    /**
     * The casts assume each key carries a value of the matching type. Keys not listed here change
     * nothing, but they still reach refreshAdapter.
     */
    private fun handleEvent(event: Event) {
        when (event.key) {
            "UPDATE_MESSAGE_ERROR" -> {
                showError((event as ValueEvent<String>).value)
            }
            "ORDER_RATING_SUBMITTING" -> {
                showLoading()
            }
            "ORDER_RATING_SUBMITTED" -> {
                dismissAllowingStateLoss()
            }
            "UPDATE_ADD_ATTACHMENT_LIST" -> {
                attachments.add((event as ValueEvent<PhotoInfoModel>).value)
            }
            "UPDATE_REMOVE_ATTACHMENT_LIST" -> {
                attachments.remove((event as ValueEvent<PhotoInfoModel>).value)
            }
        }
        // The photo row is refreshed after every event, including events that do not change
        // attachments.
        refreshAdapter()
    }

    fun setupRecyclerView() {
        rv_photo.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = mRecyclerManager.getAdapter()
            this.isVerticalScrollBarEnabled = false

        }
    }


    /**
     * Like the other setters, this returns the dialog for chaining. Values read in onViewCreated
     * must be set before the view is created.
     */
    fun setAddPhotoListener(addPhotoListener: () -> Unit): RatingHintDialog {
        this.addPhotoListener = addPhotoListener
        return this
    }

    fun setHint(hint: String): RatingHintDialog {
        this.hint = hint
        return this
    }


    fun setImageResId(imageResId: Int): RatingHintDialog {
        this.imageResId = imageResId
        return this
    }

    fun setCancelListener(cancelListener: () -> Unit): RatingHintDialog {
        this.cancelListener = cancelListener
        return this
    }

    fun setPhotoRemovedListener(photoRemovedListener: (attachment: PhotoInfoModel) -> Unit): RatingHintDialog {
        this.photoRemovedListener = photoRemovedListener
        return this
    }

    fun setSubmitListener(submitListener: () -> Unit): RatingHintDialog {
        this.submitListener = submitListener
        return this
    }

    fun setTitle(title: String): RatingHintDialog {
        this.title = title
        return this
    }

    fun setTextWatcher(textWatcher: DebouncedTextWatcher): RatingHintDialog {
        this.textWatcher = textWatcher
        return this
    }


    fun setupPhotoAdapter() {
        // This registers the single RatingPhotoItem. Its lambdas read the listener fields when
        // they are invoked, so listeners set after this call still take effect.
        mRecyclerManager.setItem(
            RatingPhotoItem::class, RatingPhotoItem(
                RatingType.POST_RATING,
                attachments,
                4,
                { this.addPhotoListener?.invoke() },
                { photoNeedRemove ->
                    this.photoRemovedListener?.invoke(photoNeedRemove)
                }
            )
        )
    }

    fun showLoading() {
        // The action view is swapped for the loading view until an event dismisses the dialog.
        tv_action?.visibility = View.GONE
        loading?.visibility = View.VISIBLE
    }

    fun refreshAdapter() {
        // Index 0 targets the one RatingPhotoItem instance set in setupPhotoAdapter.
        mRecyclerManager.notifyItemChanged(RatingPhotoItem::class, 0)
    }

    fun showError(errorMsg: String?) {
        // A null or "" message clears the text and hides the error view.
        if (errorMsg.isNullOrEmpty()) {
            tv_message_error.text = ""
            tv_message_error.visibility = View.GONE
        } else {
            tv_message_error.text = errorMsg
            tv_message_error.visibility = View.VISIBLE
        }
    }
}
