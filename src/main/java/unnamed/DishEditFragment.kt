/*
 * Drives one screen for creating or editing a dish, and acts as the view that DishEditPresenter
 * calls back into. A factory in the companion object fills the argument bundle. onCreateView binds
 * the widgets, and onActivityCreated reads the mode and the models from that bundle, hands them to
 * the presenter, asks it for the dish detail and attaches the listeners. The presenter then calls
 * the show, hide and focus methods to fill the fields, show warnings, scroll to them and open
 * dialogs. Submit, delete, image picking and the active switch all report back through the
 * presenter.
 */
package unnamed

import android.graphics.Bitmap
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.esafirm.imagepicker.features.ImagePickerConfig
import java.util.ArrayList
import lozi.loship_merchant.widget.EditTextEx
import lozi.loship_merchant.R
import lozi.loship_merchant.models.eatery.EaterySojuModel
import lozi.loship_merchant.models.menu.DishModel
import lozi.loship_merchant.models.menu.GroupDishModel
import lozi.loship_merchant.widget.ActionBarMerchant
import lozi.loship_merchant.widget.PriceEditText
import lozi.loship_merchant.widget.TextViewEx

/**
 * Most widget properties stay null until onCreateView runs. The many !! accesses therefore assume
 * that the presenter only calls in after the view exists.
 */
class DishEditFragment : BaseMvpFragment<DishEditContract>(), DishEditView, View.OnClickListener {
    /**
     * True from onStart or onResume until onPause or onStop. The dialog methods return early while
     * it is false, so no dialog opens on a screen that is not in the foreground.
     */
    private var isScreenActive = false
    private lateinit var rootView: View
    var actionBar: ActionBarMerchant? = null
    var progressBar: ProgressBar? = null
    var dishImageContainer: RelativeLayout? = null
    var dishImage: ImageView? = null
    var addImageButton: View? = null
    var addAnotherImageButton: View? = null
    var groupNameText: TextViewEx? = null
    var lastUpdatedText: TextViewEx? = null
    var nameEdit: EditTextEx? = null
    var priceEdit: PriceEditText? = null
    var priceTitleText: TextView? = null
    var descriptionEdit: EditTextEx? = null
    var submitText: TextViewEx? = null
    var deleteButton: LinearLayout? = null
    var groupTitleText: TextView? = null
    var nameTitleText: TextView? = null
    var activeSwitch: SwitchCompat? = null
    var statusLayout: ConstraintLayout? = null
    /**
     * Read from the "VIEW_MODE" argument in onActivityCreated. It stays null when the bundle holds
     * no mode, and then every when on it takes the empty null branch.
     */
    private var viewMode: EditMode? = null

    /**
     * These lazy lookups read rootView, so touching one before onCreateView has assigned it
     * throws. Once found, the view is cached for the fragment's lifetime.
     */
    private val warningImageText: TextView? by lazy { rootView.findViewById(R.id.tv_warning_image) }
    private val warningGroupText: TextView? by lazy { rootView.findViewById(R.id.tv_warning_group) }
    private val warningNameText: TextView? by lazy { rootView.findViewById(R.id.tv_warning_name) }
    private val warningPriceText: TextView? by lazy { rootView.findViewById(R.id.tv_warning_price) }
    private val warningDescriptionText: TextView? by lazy { rootView.findViewById(R.id.tv_warning_description) }
    private val scrollView: ScrollView? by lazy { rootView.findViewById(R.id.scrollView) }
    /**
     * One dialog instance shared by every showInvalidPriceDialog call. Each call sets its texts
     * and button again on this same object before showing it.
     */
    private val factoryDialogLazy: MessageDialogFragment by lazy { MessageDialogFragment.newInstance() }
    /**
     * Registered as a property initializer, so the launcher exists before the fragment starts.
     * openImagePicker launches it.
     */
    private val imagePicker = ImagePickerUtils.createLauncher(this, { requireContext() }) { images ->
        images.let {
            // Only the first picked image is used, and an empty result is ignored. This matches
            // the single-selection config that openImagePicker sets.
            if (it.isNotEmpty()) {
                val image = images[0]
                presenter.loadPhoto(image.uri)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isScreenActive = true
    }

    /**
     * Enables the keyboard on the three text fields each time the screen becomes visible. onStop
     * disables it again before calling super.
     */
    override fun onStart() {
        super.onStart()
        isScreenActive = true
        KeyboardUtils.setKeyboardEnabled(nameEdit, true)
        KeyboardUtils.setKeyboardEnabled(priceEdit, true)
        KeyboardUtils.setKeyboardEnabled(descriptionEdit, true)
    }

    override fun onPause() {
        super.onPause()
        isScreenActive = false
    }

    override fun onStop() {
        isScreenActive = false
        KeyboardUtils.setKeyboardEnabled(nameEdit, false)
        KeyboardUtils.setKeyboardEnabled(priceEdit, false)
        KeyboardUtils.setKeyboardEnabled(descriptionEdit, false)
        super.onStop()
    }

    override fun showImageWarning() {
        warningImageText?.visibility = View.VISIBLE
        // The post waits for the warning's visibility change to be laid out, so the scroll uses
        // current view positions.
        scrollView?.post { scrollToImage() }
    }

    override fun showNewGroupDish(newGroupDish: PathFlag) {
        groupNameText!!.text = newGroupDish.text
    }

    override fun showGroupName(groupDish: GroupDishModel) {
        groupNameText!!.text = groupDish.name
    }

    override fun showDescriptionHint() {
        descriptionEdit!!.hint = getString(R.string.place_holder_description_lomart)
    }

    /**
     * maxLength is shown as text in the warning. For example, 500 is formatted into the string as
     * "500". The field then takes focus after the scroll is queued.
     */
    override fun showDescriptionEmptyError(maxLength: Int) {
        warningDescriptionText?.text =
                getString(R.string.fragment_menuTool_dish_validate_description_empty, maxLength.toString())
        warningDescriptionText?.visibility = View.VISIBLE
        scrollView?.post { scrollToDescription() }
        descriptionEdit?.requestFocus()
    }

    override fun focusNameField() {
        warningNameText?.visibility = View.VISIBLE
        scrollView?.post { scrollToName() }
        nameEdit?.requestFocus()
    }

    override fun showInvalidPriceError(maxPrice: Double) {
        val placeHolderRaw = getString(R.string.dialog_createDish_invalidPrice_format)
        // Builds the number plus currency label. For example, maxPrice 500000.0 becomes the
        // formatted number, a space and the currency string, and that text fills the invalid-price
        // format.
        val priceText =
            String.format("%s %s", CurrencyFormatter.formatNumber(maxPrice), getString(R.string.general_currency))
        warningPriceText?.text = String.format(placeHolderRaw, priceText)
        warningPriceText?.visibility = View.VISIBLE
        scrollView?.post { scrollToPrice() }
        priceEdit?.requestFocus()
    }

    /**
     * A null isActive means no state change to show. Otherwise the switch is moved to the given
     * state and the invalid-price dialog explains why. The switch listener is detached around this
     * setChecked, so it does not call the presenter again.
     */
    override fun onActiveStateResult(isActive: Boolean?, dishName: String) {
        if (isActive != null) {
            activeSwitch!!.setOnCheckedChangeListener(null)
            activeSwitch!!.isChecked = isActive
            bindActiveSwitch()
            showInvalidPriceDialog(dishName)
        }
    }

    override fun showInvalidImageSizeDialog() {
        // Skipped while the screen is not active. The height threshold is passed twice to the
        // message format.
        if (!isScreenActive) return
        val message = getString(
            R.string.dialog_createDish_invalidSizeImageDish,
            PromotionErrorMapper.heightThreshold,
            PromotionErrorMapper.heightThreshold
        )
        val dialog = MessageDialogFragment.newInstance()
        dialog.setTitle(message)
        dialog.setRightButton(getString(R.string.general_action_understand), null)
        // Falls back to returning silently when the fragment is no longer attached to a manager.
        val manager = fragmentManager ?: return
        dialog.show(manager, "DISH_WRONG_SIZE_DISHES")
    }

    override fun showActiveDishTip(dish: DishModel) {
        if (!isScreenActive) return
        val title = String.format(getString(R.string.dialog_activeDish_description_format), dish.name)
        val dialog = MessageDialogFragment.newInstance()
        dialog.setTitle(title)
        dialog.setRightButton(getString(R.string.general_action_understand), null)
        val manager = fragmentManager ?: return
        dialog.show(manager, "ACTIVE_DISH_TIP")
    }

    override fun showDishImage(dishImage: Bitmap?) {
        addImageButton?.let { ViewUtils.hide(it) }
        addAnotherImageButton?.let { ViewUtils.show(it) }
        warningImageText?.visibility = View.GONE
        // The parameter shadows the dishImage property, so this.dishImage selects the ImageView
        // that receives the bitmap.
        ImageLoader.loadRoundedBitmap(dishImage, this.dishImage)
    }

    override fun showDescriptionWarning() {
        warningGroupText?.visibility = View.VISIBLE
        scrollView?.post { scrollToGroupWarning() }
    }

    override fun showMessage(message: String) = showLongToast(message)

    override fun showInvalidPriceDialog(dishName: String) {
        if (!isScreenActive) return
        val dialog = getFactoryDialog()
        dialog.setSubtitle(getString(R.string.invalid_price_title))
        // The dish name and the formatted 20000.0 both go into the title string.
        dialog.setTitle(getString(R.string.invalid_price_dish, dishName, CurrencyFormatter.formatNumber(20000.0)))
        // "Go back" re-arms the active switch listener.
        dialog.setRightButton(getString(R.string.go_back)) {
            bindActiveSwitch()
        }
        // Unlike the other dialogs, this one is shown on the activity's support manager and uses
        // the fragment's own tag.
        activity?.supportFragmentManager?.let {
            getFactoryDialog().show(it, tag)
        }
    }

    override fun showDish(eatery: EaterySojuModel, groupDish: GroupDishModel, model: DishModel?) {
        when (viewMode) {
            // A null mode does nothing, as the comment on viewMode says.
            null -> {}
            EditMode.UPDATE -> {
                // Adds a width query to the image path. For example, "a.jpg" on a screen 1080 px
                // wide becomes "a.jpg?type=o&w=1080". A null image stays null, and the loader then
                // falls back to the placeholder.
                val image = model?.image?.let {
                    it + ("?type=o&w=" + DeviceUtils.getScreenWidth(ResourceUtils2.getAppContext()))
                }
                ImageLoader.loadImageWithErrorLog(
                    image,
                    dishImage,
                    R.drawable.img_dish_placeholder
                )
                showFieldTitles()
                if (model != null) {
                    activeSwitch!!.isChecked = model.isActive
                }
                addImageButton!!.visibility = View.GONE
                addAnotherImageButton!!.visibility = View.VISIBLE
                groupNameText!!.text = groupDish.name
                nameEdit!!.setText(model?.name)
                // A null model or price is shown as the formatted 0.0.
                priceEdit!!.setText(CurrencyFormatter.formatNumber(model?.price ?: 0.0))
                descriptionEdit!!.setText(model?.description)

                // A dish under a fixed-price promotion gets a locked price field. A missing update
                // time is passed as "", which hides the last-updated line.
                if (model?.priceEditingLockedByFixedPricePromotionCampaign == true) {
                    lockPriceField(model.priceLastUpdatedAt ?: "")
                } else {
                    unlockPriceField()
                }
            }
            // Create mode never shows the delete button or the active status block. The fields
            // stay empty apart from the group name.
            EditMode.CREATE -> {
                showFieldTitles()
                addImageButton!!.visibility = View.VISIBLE
                addAnotherImageButton!!.visibility = View.GONE
                groupNameText!!.text = groupDish.name
                deleteButton!!.visibility = View.GONE
                statusLayout!!.visibility = View.GONE
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated without a parent, so its root layout params are not resolved
        // against the container.
        rootView = inflater.inflate(R.layout.fragment_menu_tool_dish_edit, null)
        progressBar = rootView.findViewById(R.id.pg_loading)
        actionBar = rootView.findViewById(R.id.action_bar)
        actionBar?.setBackListener { MenuToolNavigator.goBack() }
        dishImageContainer = rootView.findViewById(R.id.rll_dish_image_container)
        // Makes the image box square and 32 dp narrower than the screen. On a 1080 px screen at
        // density 3, 32 dp is 96 px, so the box is 984 by 984.
        val width = DeviceUtils.getScreenWidth(context) - ScreenUtils.dpToPx(context, 32f).toInt()
        dishImageContainer?.layoutParams?.width = width
        dishImageContainer?.layoutParams?.height = width
        dishImage = rootView.findViewById(R.id.imv_dish_image)
        addImageButton = rootView.findViewById(R.id.btn_add_image)
        deleteButton = rootView.findViewById(R.id.btnDelete)
        addImageButton?.setOnClickListener {
            openImagePicker()
        }
        addAnotherImageButton = rootView.findViewById(R.id.btn_add_image_another)
        addAnotherImageButton?.setOnClickListener {
            openImagePicker()
        }
        groupNameText = rootView.findViewById(R.id.tv_group_name)
        // Tapping the group name calls pickImageFromGallery, which only asks the presenter to save
        // the menu data.
        groupNameText?.setOnClickListener {
            pickImageFromGallery()
        }
        nameEdit = rootView.findViewById(R.id.edt_name)
        priceEdit = rootView.findViewById(R.id.edt_price)
        priceTitleText = rootView.findViewById(R.id.tv_title_price)
        lastUpdatedText = rootView.findViewById(R.id.tv_last_updated)
        descriptionEdit = rootView.findViewById(R.id.edt_description)
        submitText = rootView.findViewById(R.id.tv_submit)
        submitText?.setOnClickListener {
            submitDish()
        }
        groupTitleText = rootView.findViewById(R.id.tv_title_group)
        nameTitleText = rootView.findViewById(R.id.tv_title_name)
        activeSwitch = rootView.findViewById(R.id.tgb_active)
        statusLayout = rootView.findViewById(R.id.ctl_status)
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The fragment must be created through one of the companion factories, because a missing
        // argument bundle throws here.
        val bundle = arguments!!
        viewMode = bundle.getSerializable("VIEW_MODE") as EditMode?
        setupViewMode()
        // setupViewMode runs first so the title and submit label exist before the presenter starts
        // filling fields. The presenter must be initialized by readArguments before openDishDetail
        // is called.
        readArguments(bundle)
        presenter.openDishDetail()
        presenter.subscribeEvents()
        deleteButton!!.setOnClickListener {
            onDeleteClick(it)
        }
        // This listener passes each toggle to the presenter. onActiveStateResult detaches it
        // around its setChecked call, and bindActiveSwitch attaches it again.
        activeSwitch!!.setOnCheckedChangeListener { button, isChecked ->
            onActiveCheckedChanged(button, isChecked)
        }
        if (!StoragePermissionUtils.hasStoragePermission(context?.applicationContext)) {
            // Without storage permission the method requests it here and returns.
            StoragePermissionUtils.requestStoragePermission(activity, 275)
            return
        }
    }

    fun openImagePicker() {
        // Checks run in order: storage permission first, then camera. Each missing permission
        // triggers a request and ends the call without opening the picker, so the user taps again
        // after granting.
        when {
            !StoragePermissionUtils.hasStoragePermission(context?.applicationContext) -> StoragePermissionUtils.requestStoragePermission(
                activity,
                275
            )
            !PermissionUtil.hasCameraPermission(context) -> PermissionUtil.requestCameraPermission(activity)
            else -> imagePicker.launch(
                    ImagePickerConfig(
                        SelectionMode.SINGLE,
                        isShowCamera = true,
                        returnMode = ImageSourceType.GALLERY_ONLY
                    )
                )
        }
    }

    override fun finish() {
        MenuToolNavigator.goBack()
    }

    override fun createPresenter(): DishEditContract {
        return DishEditPresenter(this)
    }

    fun submitDish() {
        when (viewMode) {
            // A null mode does nothing, as the comment on viewMode says.
            null -> {}
            // Both modes read the same three inputs. The price is taken from PriceEditText's value
            // instead of its raw text.
            EditMode.CREATE -> presenter.createDish(nameEdit!!.text.toString(), priceEdit!!.value, descriptionEdit!!.text.toString())
            EditMode.UPDATE -> presenter.updateDish(nameEdit!!.text.toString(), priceEdit!!.value, descriptionEdit!!.text.toString())
        }
    }

    override fun hideNameWarning() {
        if (warningPriceText?.visibility == View.VISIBLE) {
            warningPriceText?.visibility = View.GONE
        }
    }

    override fun hideDescriptionWarning() {
        if (warningDescriptionText?.visibility == View.VISIBLE) {
            warningDescriptionText?.visibility = View.GONE
        }
    }

    override fun hideNameWarningView() {
        if (warningNameText?.visibility == View.VISIBLE) {
            warningNameText?.visibility = View.GONE
        }
    }

    override fun hideGroupWarning() {
        if (warningGroupText?.visibility == View.VISIBLE) {
            warningGroupText?.visibility = View.GONE
        }
    }

    /**
     * The left button confirms deletion through the presenter, and the right button only closes
     * the dialog.
     */
    private fun onDeleteClick(v: View?) {
        val dialog = MessageDialogFragment.newInstance()
        dialog.setTitle(getString(R.string.title_dialog_delete_dish))
        dialog.setSubtitle(getString(R.string.description_delete_dish))
        dialog.setLeftButton(getString(R.string.action_remove)) {
            presenter.deleteDish()
        }
        dialog.setRightButton(getString(R.string.action_cancel)) {}
        fragmentManager?.let {
            dialog.show(it, "TAG")
        }
    }

    /**
     * Passes each toggle of the active switch to the presenter.
     */
    private fun onActiveCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        presenter.setDishActive(isChecked)
    }

    override fun showProgress() {
        progressBar!!.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progressBar!!.visibility = View.GONE
    }

    /**
     * Update mode needs GROUP_DISH and DISH_MODEL in the bundle, since the hard casts throw if
     * either is missing. In both modes, a null eatery means the presenter receives nothing.
     */
    private fun readArguments(bundle: Bundle?) {
        val eatery = bundle!!.getSerializable("EATERY_MODEL") as EaterySojuModel?
        when (viewMode) {
            // A null mode does nothing, as the comment on viewMode says.
            null -> {}
            EditMode.UPDATE -> {
                val eateryGroupDishList =
                    bundle.getSerializable("EATERY_GROUP_DISH_LIST") as ArrayList<GroupDishModel>
                val gourpDish = bundle.getSerializable("GROUP_DISH") as GroupDishModel
                val dish = bundle.getSerializable("DISH_MODEL") as DishModel
                eatery?.let {
                    presenter.initWithMenu(eatery, gourpDish, dish, eateryGroupDishList)
                }
            }
            EditMode.CREATE -> {
                val eateryGroupDishList =
                    bundle.getSerializable("EATERY_GROUP_DISH_LIST") as ArrayList<GroupDishModel>
                // The safe cast lets create mode run without a preselected group, as
                // newCreateInstance puts none in the bundle.
                val gourpDish = bundle.getSerializable("GROUP_DISH") as? GroupDishModel
                eatery?.let {
                    presenter.setData(eatery, gourpDish, eateryGroupDishList)
                }
            }
        }
    }

    fun pickImageFromGallery() {
        // Despite its name, this only asks the presenter to save the menu data.
        presenter.saveMenuData()
    }

    private fun lockPriceField(lastUpdatedAt: String) {
        // With focus removed, taps on the price field reach onClick instead of opening the
        // keyboard. onClick then shows the locked-price dialog.
        priceEdit!!.isFocusable = false
        priceTitleText!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lock_stock, 0)
        priceEdit!!.setOnClickListener(this)
        priceTitleText!!.setOnClickListener(this)
        showLastUpdated(lastUpdatedAt)
    }

    private fun unlockPriceField() {
        // Making the field focusable in touch mode also makes it focusable again, which undoes
        // lockPriceField. Clearing the click listeners stops the locked dialog from appearing.
        priceEdit!!.isEnabled = true
        priceEdit!!.isFocusableInTouchMode = true
        priceTitleText!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        priceEdit!!.setOnClickListener(null)
        priceTitleText!!.setOnClickListener(null)
        lastUpdatedText!!.visibility = View.GONE
    }

    private fun setupViewMode() {
        when (viewMode) {
            // A null mode does nothing, as the comment on viewMode says.
            null -> {}
            EditMode.UPDATE -> {
                groupNameText!!.isEnabled = true
                actionBar!!.setTitle(getString(R.string.fragment_menuTool_dishEdit_title))
                submitText!!.setText(R.string.fragment_menuTool_dish_edit)
            }
            EditMode.CREATE -> {
                groupNameText!!.isEnabled = true
                actionBar!!.setTitle(getString(R.string.fragment_menuTool_dishCreate_title))
                submitText!!.setText(R.string.fragment_menuTool_dish_create)
            }
        }
    }

    /**
     * Each required field title gets its label followed by a red " *". The price label is
     * formatted with 20000.0.
     */
    private fun showFieldTitles() {
        groupTitleText!!.text = SpanUtils.concat(
            SpannableString(ResourceUtils2.getString(R.string.fragment_menuTool_dish_groupName)),
            SpanUtils.colored(ResourceUtils2.getColor(R.color.red_1e), " *")
        )
        priceTitleText!!.text = SpanUtils.concat(
            SpannableString(
                ResourceUtils2.getFormattedString(
                    R.string.fragment_menuTool_dish_price,
                    CurrencyFormatter.formatNumber(20000.0)
                )
            ),
            SpanUtils.colored(ResourceUtils2.getColor(R.color.red_1e), " *")
        )
        nameTitleText!!.text = SpanUtils.concat(
            SpannableString(ResourceUtils2.getString(R.string.fragment_menuTool_dish_name)),
            SpanUtils.colored(ResourceUtils2.getColor(R.color.red_1e), " *")
        )
    }

    private fun showLastUpdated(lastUpdatedAt: String?) {
        // The line is hidden when the raw timestamp is null or empty. It is also hidden when
        // DateUtils returns no formatted date.
        if (lastUpdatedAt == null || lastUpdatedAt.isEmpty()) {
            lastUpdatedText!!.visibility = View.GONE
            return
        }
        val at = DateUtils.formatDateOnly(lastUpdatedAt)
        if (at == null || !at.isNotEmpty()) {
            lastUpdatedText!!.visibility = View.GONE
            return
        }
        // SpanBuilder receives the formatted date and the gray_9b color, and builds into this
        // builder. The builder then becomes the text of the last-updated line.
        val builder = SpannableStringBuilder(getString(R.string.item_menu_tools_dish_price_last_update))
        SpanBuilder.from(builder).apply {
            appendFormat("%s", at)
            color(ResourceUtils2.getColor(R.color.gray_9b))
            build()
        }
        lastUpdatedText!!.text = builder
        lastUpdatedText!!.visibility = View.VISIBLE
    }

    /**
     * Only the price field and its title route here, and only while lockPriceField has set this
     * fragment as their click listener.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.edt_price,
            R.id.tv_title_price -> showPriceLockedDialog()
        }
    }

    private fun showPriceLockedDialog() {
        // Returns without a dialog when the fragment is detached or not in the foreground.
        if (fragmentManager == null || !isScreenActive) {
            return
        }
        val dialog = MessageDialogFragment.newInstance()
        dialog.setTitle(getString(R.string.fragment_dish_dialog_add_dish_locked_title))
        dialog.setSubtitle(getString(R.string.fragment_dish_dialog_add_dish_locked_content))
        dialog.setLeftButton(getString(R.string.general_action_understand)) {}
        dialog.show(fragmentManager!!, "showDialogAddDishLockedByHavingFixedPriceCampaign")
    }

    /**
     * Returns the shared lazy dialog, so repeated calls give the same instance.
     */
    private fun getFactoryDialog(): MessageDialogFragment {
        return factoryDialogLazy
    }

    fun showLongToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /**
     * The image scroll uses the view's top so the image stays in sight. The field scrolls below
     * use each view's bottom.
     */
    private fun scrollToImage() {
        dishImage?.top?.let { top -> scrollView?.scrollTo(0, top) }
    }

    private fun scrollToPrice() {
        priceEdit?.bottom?.let { bottom -> scrollView?.scrollTo(0, bottom) }
    }

    private fun scrollToDescription() {
        descriptionEdit?.bottom?.let { bottom -> scrollView?.scrollTo(0, bottom) }
    }

    private fun scrollToName() {
        nameEdit?.bottom?.let { bottom -> scrollView?.scrollTo(0, bottom) }
    }

    /**
     * Re-attaches the switch listener after onActiveStateResult removed it, or when the
     * invalid-price dialog's back button is tapped. Each later toggle goes to
     * presenter.setDishActive.
     */
    private fun bindActiveSwitch() {
        activeSwitch!!.setOnCheckedChangeListener { compoundButton, b ->
            onActiveSwitchChanged(compoundButton, b)
        }
    }

    private fun onActiveSwitchChanged(button: CompoundButton, isChecked: Boolean) {
        presenter.setDishActive(isChecked)
    }

    private fun scrollToGroupWarning() {
        groupNameText?.bottom?.let { bottom -> scrollView?.scrollTo(0, bottom) }
    }

    companion object {
        /**
         * Create mode with no preselected group. readArguments then passes a null group to
         * presenter.setData.
         */
        @JvmStatic
        fun newCreateInstance(eatery: EaterySojuModel, menuGroupDishes: ArrayList<GroupDishModel>): Fragment {
            val arguments = Bundle().apply {
                putSerializable("EATERY_MODEL", eatery)
                putSerializable("EATERY_GROUP_DISH_LIST", menuGroupDishes)
                putSerializable("VIEW_MODE", EditMode.CREATE)
            }
            return DishEditFragment().apply {
                this.arguments = arguments
            }
        }

        /**
         * Create mode with a preselected group. This group is passed to presenter.setData as the
         * starting choice.
         */
        @JvmStatic
        fun newAddInstance(eatery: EaterySojuModel, groupDish: GroupDishModel, menuGroupDishes: ArrayList<GroupDishModel>): Fragment {
            val arguments = Bundle().apply {
                putSerializable("EATERY_MODEL", eatery)
                putSerializable("GROUP_DISH", groupDish)
                putSerializable("EATERY_GROUP_DISH_LIST", menuGroupDishes)
                putSerializable("VIEW_MODE", EditMode.CREATE)
            }
            return DishEditFragment().apply {
                this.arguments = arguments
            }
        }

        /**
         * Update mode. The dish and its group are both in the bundle, as readArguments requires
         * for presenter.initWithMenu.
         */
        @JvmStatic
        fun newEditInstance(
            eatery: EaterySojuModel, groupDish: GroupDishModel, dish: DishModel,
            menuGroupDishes: ArrayList<GroupDishModel>,
        ): Fragment {
            val arguments = Bundle().apply {
                putSerializable("EATERY_MODEL", eatery)
                putSerializable("GROUP_DISH", groupDish)
                putSerializable("DISH_MODEL", dish)
                putSerializable("VIEW_MODE", EditMode.UPDATE)
                putSerializable("EATERY_GROUP_DISH_LIST", menuGroupDishes)
            }
            return DishEditFragment().apply {
                this.arguments = arguments
            }
        }
    }
}
