/*
 * Fragment for editing a merchant's details and photos. User actions go to the presenter built in
 * createPresenter, which calls back through the view methods here to fill fields, show errors,
 * toggle the loading overlay and report the update result. The eatery id stored by newInstance
 * starts the load in onActivityCreated, and openMap starts a map screen whose chosen address
 * returns through onActivityResult. Photos share the items list with PhotoAdapter, and
 * remainingPhotoSlots, counted out of 100, is passed on whenever the gallery is requested. While
 * the loading overlay is visible, back and submit are ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.address.AddressModel;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.screens.map.activity.MapActivity;
import lozi.loship_merchant.utils.lozi.model.PhotoInfoModel;
import lozi.loship_merchant.widget.ActionBarMerchant;
import kotlin.Unit;

public class MerchantInfoFragment2 extends BaseMvpFragment<ReviewFormView> implements MerchantInfoView, View.OnClickListener, PhotoAdapter.OnItemClickListener, PhotoAdapter.OnAddPhotoListener {
    private ActionBarMerchant actionBar;
    private TextView tvAddress;
    private TextView tvAddressTitle;
    private TextView tvAddressError;
    private TextView tvPhoneTitle;
    private TextView tvPhoneError;
    private EditText edtPhoneNumber;
    private EditText edtParkingFee;
    private View llLoading;
    private EditText edtDirection;
    private EditText edtName;
    private EditText edtEmail;
    private TextView tvNameError;
    private TextView tvNameTitle;
    private TextView tvEmailError;
    private Button btnSubmit;
    private LinearLayout llTakePhoto;
    private PhotoAdapter photoAdapter;
    private RecyclerView recyclerView;
    private LinearLayout llUploadHorizontal;
    /**
     * onCreate puts a TakePhotoViewHolder at index 0, and photos follow it. The list is handed to
     * PhotoAdapter, and updatePhotoSection treats a size above 1 as having photos.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Starts at 100 in onCreate, is recomputed in setPhotos and grows by one on each confirmed
     * removal; both gallery requests pass it on.
     */
    private int remainingPhotoSlots;
    /**
     * Last formatted parking-fee text written back by the watcher. setText re-enters
     * afterTextChanged, and a formatted result equal to this value writes nothing, which is what
     * lets that re-entry stop.
     */
    private String lastParkingFee = "";

    /**
     * The id is stored under "EATERY_ID" in the arguments, where onActivityCreated reads it back.
     */
    public static MerchantInfoFragment2 newInstance(int eateryId) {
        MerchantInfoFragment2 fragment = new MerchantInfoFragment2();
        Bundle bundle = new Bundle();
        bundle.putInt("EATERY_ID", eateryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ReviewFormView createPresenter() {
        return new EateryEditPresenter(this);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getInt yields 0 when the key is missing, and 0 is treated as no eatery, so
        // presenter.showRating is skipped.
        int eateryId = getArguments().getInt("EATERY_ID") != 0 ? getArguments().getInt("EATERY_ID") : 0;
        if (eateryId != 0) {
            presenter.showRating(eateryId);
        }
    }

    @Override
    public void openMap(EaterySojuModel eatery) {
        Intent intent = new Intent(getActivity(), MapActivity.class);
        intent.putExtra("EATERY", eatery);
        // Request code 278 is what onActivityResult matches to recognise the map screen's answer.
        startActivityForResult(intent, 278);
        getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 278 is used: the address's first line is shown in
        // tvAddress and the whole model goes to the presenter. A missing "ADDRESS" extra changes
        // nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 278 && resultCode == Activity.RESULT_OK) {
            AddressModel addressModel = data.getParcelableExtra("ADDRESS");
            if (addressModel != null) {
                tvAddress.setText(addressModel.getAddress().getAddressLine(0));
                presenter.showAddress(addressModel);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_merchant_info, null);
        actionBar = view.findViewById(R.id.action_bar);
        tvAddress = view.findViewById(R.id.tv_address);
        tvAddressTitle = view.findViewById(R.id.address_title);
        tvNameTitle = view.findViewById(R.id.tvNameTitle);
        tvAddressError = view.findViewById(R.id.tv_address_error);
        tvPhoneTitle = view.findViewById(R.id.phone_title);
        tvPhoneError = view.findViewById(R.id.tv_phone_error);
        tvNameError = view.findViewById(R.id.tvNameError);
        edtPhoneNumber = view.findViewById(R.id.edt_phone_number);
        edtParkingFee = view.findViewById(R.id.edt_parking_fee);
        llLoading = view.findViewById(R.id.rll_loading);
        edtEmail = view.findViewById(R.id.edtEmail);
        edtName = view.findViewById(R.id.edtName);
        tvEmailError = view.findViewById(R.id.tvEmailError);
        llLoading = view.findViewById(R.id.rll_loading);
        btnSubmit = view.findViewById(R.id.btnSubmit);
        edtDirection = view.findViewById(R.id.edt_direction);
        llTakePhoto = view.findViewById(R.id.ll_take_photo);
        recyclerView = view.findViewById(R.id.recycler_view);
        llUploadHorizontal = view.findViewById(R.id.ll_upload_horizontal);

        // Giving the loading overlay a listener makes it clickable, so it takes taps while it is
        // shown; onClick has no case for its id.
        llLoading.setOnClickListener(this);
        tvAddress.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        llTakePhoto.setOnClickListener(this);

        // Back from the action bar goes through handleBack rather than finishing directly.
        actionBar.setBackListener(() -> handleBack());

        edtParkingFee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is left alone, so clearing the field neither reformats it nor updates
                // lastParkingFee.
                if (s.length() > 0) {
                    String result = CurrencyFormatter.formatNumberString(s.toString());
                    // A formatted result of 10 or more characters is not written back, so the
                    // field keeps the text as typed.
                    if (!result.equals(lastParkingFee) && result.length() < 10) {
                        lastParkingFee = result;
                        edtParkingFee.setText(result);
                        // Replacing the text moves the cursor, so it is put back at the end.
                        edtParkingFee.setSelection(result.length());
                    }
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new ListItemAnimator());
        // The adapter is given the same items list that updatePhotoSection and onPhotoRemoveClick
        // read, with this fragment as both its item listener and its add-photo listener.
        photoAdapter = new PhotoAdapter(this, this, items, getContext());
        recyclerView.setAdapter(photoAdapter);

        // On a first creation items holds only the holder added in onCreate, so a size of 1 shows
        // the take-photo button and hides the horizontal strip.
        updatePhotoSection();
        return view;
    }

    /**
     * The activity is finished only when no request is in progress; Unit.INSTANCE is returned either way.
     */
    private Unit handleBack() {
        if (llLoading.getVisibility() == View.VISIBLE) {
            return Unit.INSTANCE;
        }
        getActivity().finish();

        return Unit.INSTANCE;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each of the three titles gets " *" appended through SpanBuilder with the red_eo colour,
        // and the built text then replaces the title. The titles come from the inflated layout, so
        // this must run after onCreateView.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tvAddressTitle.getText());
        SpanBuilder spanBuilder = SpanBuilder.from(spannableStringBuilder);
        spanBuilder.append(" *");
        spanBuilder.color(ResourceUtils2.getColor(R.color.red_eo));
        spanBuilder.apply();

        tvAddressTitle.setText(spannableStringBuilder);

        SpannableStringBuilder spannableStringBuilderPhone = new SpannableStringBuilder(tvPhoneTitle.getText());
        SpanBuilder spanBuilderPhone = SpanBuilder.from(spannableStringBuilderPhone);
        spanBuilderPhone.append(" *");
        spanBuilderPhone.color(ResourceUtils2.getColor(R.color.red_eo));
        spanBuilderPhone.apply();

        tvPhoneTitle.setText(spannableStringBuilderPhone);

        SpannableStringBuilder spannableStringBuilderName = new SpannableStringBuilder(tvNameTitle.getText());
        SpanBuilder spanBuilderName = SpanBuilder.from(spannableStringBuilderName);
        spanBuilderName.append(" *");
        spanBuilderName.color(ResourceUtils2.getColor(R.color.red_eo));
        spanBuilderName.apply();

        tvNameTitle.setText(spannableStringBuilderName);

        presenter.showEmptyState();
    }

    @Override
    public void showNameError() {
        // Error labels are only ever made visible in this class; none is hidden again here.
        tvNameError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmailError() {
        tvEmailError.setVisibility(View.VISIBLE);
    }

    /**
     * A null or empty direction leaves the field's current text.
     */
    @Override
    public void setDirection(String direction) {
        if (!TextUtils.isEmpty(direction)) {
            edtDirection.setText(direction);
        }
    }

    @Override
    public void setParkingFee(double parkingFee) {
        // Formatted through CurrencyFormatter.formatNumber with the cursor at the end; setText
        // also runs the parking-fee watcher added in onCreateView.
        String text = CurrencyFormatter.formatNumber(parkingFee);
        edtParkingFee.setText(text);
        edtParkingFee.setSelection(text.length());
    }

    @Override
    public void showLoading() {
        llLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        llLoading.setVisibility(View.GONE);
    }

    @Override
    public void showAddressError() {
        tvAddressError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPhoneError() {
        tvPhoneError.setVisibility(View.VISIBLE);
    }

    /**
     * presenter.showPicker receives the fragment before the paths are passed on; uploadBitmaps
     * keeps the same order for bitmaps.
     */
    public void uploadPaths(List<String> paths) {
        presenter.showPicker(this);
        presenter.showPhotoUrls(paths);
    }

    public void uploadBitmaps(List<Bitmap> bitmaps) {
        presenter.showPicker(this);
        presenter.showPhotoBitmaps(bitmaps);
    }

    /**
     * A null or empty phone is ignored; otherwise the cursor goes to the end.
     */
    @Override
    public void setPhone(String phone) {
        if (phone != null && phone.length() > 0) {
            edtPhoneNumber.setText(phone);
            edtPhoneNumber.setSelection(phone.length());
        }
    }

    /**
     * Unlike the other setters, the name is set without a null or empty check.
     */
    @Override
    public void setName(String name) {
        edtName.setText(name);
    }

    /**
     * Null keeps the current email, while an empty string clears it.
     */
    @Override
    public void setEmail(String email) {
        if (email != null) {
            edtEmail.setText(email);
        }
    }

    @Override
    public void setAddress(String address) {
        tvAddress.setText(address);
    }

    @Override
    public void onUpdateSuccess() {
        Toast.makeText(getContext(), ResourceUtils2.getString(R.string.message_update_merchant_info_success), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        // The launching activity receives RESULT_OK with an empty intent, and then this activity
        // finishes.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onUpdateError() {
        Toast.makeText(getContext(), ResourceUtils2.getString(R.string.message_update_merchant_info_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // The address tap calls presenter.showSubmitSuccess, submit runs submitForm, and the
        // take-photo button requests the gallery with the current remainingPhotoSlots. Other ids,
        // such as the loading overlay's, do nothing.
        switch (v.getId()) {
            case R.id.tv_address:
                presenter.showSubmitSuccess();
                break;
            case R.id.btnSubmit:
                submitForm();
                break;
            case R.id.ll_take_photo:
                DialogManager.sendGalleryEvent(remainingPhotoSlots);
                break;
        }
    }

    public final void submitForm() {
        // While the loading overlay is shown, the form is not sent again, so repeated taps send
        // nothing.
        if (llLoading.getVisibility() == View.VISIBLE) {
            return;
        }

        // The parking fee goes through getTrimmedText, and the sixth argument is always null.
        presenter.showReviewForm(edtName.getText().toString(), tvAddress.getText().toString(), edtPhoneNumber.getText().toString(),
                getTrimmedText(edtParkingFee), edtDirection.getText().toString(), null, edtEmail.getText().toString());
    }

    /**
     * Empty text gives "" without calling ClipboardHelper.toPlainNumber; any other text is passed
     * through it.
     */
    public String getTrimmedText(EditText editText) {
        String strParkingFee = editText.getText().toString();
        String resultZero = "";
        if (strParkingFee.isEmpty()) {
            return resultZero;
        } else {
            return ClipboardHelper.toPlainNumber(strParkingFee);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs before onCreateView, so the slot count and the holder below already exist
        // when the adapter is built.
        remainingPhotoSlots = 100;

        // The take-photo holder is inflated without a parent and added first, at index 0.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_take_photo_layout, null);
        TakePhotoViewHolder takePhotoViewHolder = new TakePhotoViewHolder(itemView);
        items.add(takePhotoViewHolder);
    }

    @Override
    public void setPhotos(List<PhotoInfoModel> photos) {
        int uploadedPhotos = photos.size();
        // The count comes from this call's list alone, whatever items already holds; for example,
        // 3 photos leave 97 slots.
        remainingPhotoSlots = 100 - uploadedPhotos;

        photoAdapter.addPhotos(photos);
        updatePhotoSection();
    }

    public final void updatePhotoSection() {
        // A size above 1 means at least one entry beyond the take-photo holder, so the horizontal
        // strip is shown and the take-photo button hidden; otherwise the reverse.
        if (items.size() > 1) {
            llUploadHorizontal.setVisibility(View.VISIBLE);
            llTakePhoto.setVisibility(View.GONE);
        } else {
            llUploadHorizontal.setVisibility(View.GONE);
            llTakePhoto.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPhotoRemoveClick(final int position) {
        // Only photo entries open the confirm dialog; a tap at the holder's position does nothing.
        if (items.get(position) instanceof PhotoInfoModel) {
            String iconUrl = ((PhotoInfoModel) items.get(position)).getLocalPath();

            // The preview is a 110 dp square, converted to pixels for this screen.
            int iconSize = DisplayUtils.dpToPx(110);

            ConfirmImageDialog dialog = ConfirmImageDialog.newInstance();
            dialog.setIconPath(iconUrl);
            dialog.setShowBorder(true);
            dialog.setIconSize(iconSize, iconSize);
            dialog.setDescription(ResourceUtils2.getString(R.string.dialog_confirmRemovePhoto_description));
            dialog.setAcceptText(ResourceUtils2.getString(R.string.general_action_ok));
            dialog.setDeclineText(ResourceUtils2.getString(R.string.dialog_confirmRemovePhoto_cancel));
            dialog.setAcceptListener(new OnActionListener() {
                @Override
                public void onAction() {
                    // The presenter gets the photo's index without the holder: with the holder at
                    // index 0, position 3 becomes 2; without it, the position is passed unchanged.
                    if (items.get(0) instanceof TakePhotoViewHolder) {
                        presenter.setPhotoCount(position - 1);
                    } else {
                        presenter.setPhotoCount(position);
                    }

                    // After the presenter call, the photo is removed from the adapter, a slot is
                    // freed and the photo and take-photo sections are re-evaluated.
                    photoAdapter.removePhoto(position);
                    remainingPhotoSlots++;

                    updatePhotoSection();
                }
            });

            DialogManager.sendMessage(dialog);
        }
    }

    @Override
    public void onAddPhotoClick() {
        // Makes the same gallery request as the take-photo button, passing the current
        // remainingPhotoSlots.
        DialogManager.sendGalleryEvent(remainingPhotoSlots);
    }
}
