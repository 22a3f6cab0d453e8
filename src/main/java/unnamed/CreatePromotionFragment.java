/*
 * Screen for creating a promotion code for one eatery. The factory methods put the eatery id and
 * an optional prefilled code into the arguments. onCreateView binds the views and sets default
 * start and end dates, and onActivityCreated hands the arguments to the presenter, which calls
 * back through the view methods here for the prefix, loading state, errors and results. The date
 * rows open pickers that write d/M/yyyy text, and the create button converts that text to Unix
 * seconds and submits it with the inputs. After a promotion is created, a success dialog offers
 * three follow-ups, and each first calls AdsNavigator.dismissListener twice.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.PromotionModel;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.ads.promotion.AdsPromotionMapperKt;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.screens.merchant_ads.activity.MerchantAdsActivity;
import lozi.loship_merchant.screens.promotions.activity.GuideActivity;
import lozi.loship_merchant.screens.promotions.activity.ListPromotionActivity;
import lozi.loship_merchant.widget.ActionBarMerchant;
import kotlin.Unit;

public class CreatePromotionFragment extends BaseMvpFragment<AdsView3>
		implements CreatePromotionView, View.OnClickListener {
	public EditText codeInput, priceInput;
	public TextView startDateView, endDateView;
	public TextView codeNameView, noteCodeView;
	public TextView codeErrorView, priceErrorView;
	public View loadingView;
	public ActionBarMerchant actionBar;

	/**
	 * The initial date for both pickers is set to today in onCreateView and is not updated when a
	 * date is chosen, so each picker opens on the day the view was created.
	 */
	public int pickerYear;
	public int pickerMonth;
	public int pickerDay;

	/**
	 * Only EATERY_ID is stored, so onActivityCreated falls back to an empty promotion code.
	 */
	public static CreatePromotionFragment newInstance(final int eateryId) {
		final Bundle args = new Bundle();
		args.putInt("EATERY_ID", eateryId);
		final CreatePromotionFragment fragment = new CreatePromotionFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Same as newInstance, but also stores a code that onActivityCreated passes with the eatery id
	 * to presenter.showAdsStatus.
	 */
	public static CreatePromotionFragment newInstanceWithCode(
			final int eateryId,
			final String promotionCode
	) {
		final Bundle args = new Bundle();
		args.putInt("EATERY_ID", eateryId);
		args.putString("PROMOTION_CODE", promotionCode);
		final CreatePromotionFragment fragment = new CreatePromotionFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void showErrorMessage(int errorCode) {
		// PromotionErrorMapper maps the error code to a string resource. The fragment must still
		// be attached, since getActivity is dereferenced.
		Toast.makeText(getActivity(), getActivity().getString(PromotionErrorMapper.getPromotionErrorRes(errorCode)), Toast.LENGTH_LONG).show();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Without arguments the presenter is never asked to load. Missing keys fall back to eatery
		// id 0 and an empty code.
		if (getArguments() != null) {
			int eateryId = getArguments().getInt("EATERY_ID", 0);
			String promotionCode = getArguments().getString("PROMOTION_CODE", "");
			presenter.showAdsStatus(eateryId, promotionCode);
		}
		// actionBar is bound in onCreateView, which the framework runs before onActivityCreated.
		actionBar.showBackIcon();
	}

	@Override
	public void onAdvertisementSelected(final AdvertisementModel newAds) {
		// The two host checks are independent, and the result depends on the hosting activity. In
		// ListPromotionActivity the navigator listener is cleared, and the selection screen opens
		// on the main thread 100 ms later.
		if (getActivity() instanceof ListPromotionActivity) {
			AdsNavigator.setListener(null);
			new Handler(Looper.getMainLooper()).postDelayed(() -> AdsNavigator.openAdsPromotionSelect(newAds, true), 100);
		}
		// In MerchantAdsActivity the presenter receives the ad, and AdsNavigator is asked to pop
		// to the AdsMainFragment tag.
		if (getActivity() instanceof MerchantAdsActivity) {
			presenter.showAdsDetail(newAds);
			AdsNavigator.popToTag("AdsMainFragment");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_create_promotion, null);

		actionBar = view.findViewById(R.id.action_bar);
		actionBar.setTitle(getResources().getString(R.string.fragment_merchant_manage_create_code));
		actionBar.setBackListener(() -> {
			AdsNavigator.dismissListener();
			return Unit.INSTANCE;
		});

		codeNameView = view.findViewById(R.id.tv_code_name);
		noteCodeView = view.findViewById(R.id.tv_note_code);
		codeInput = view.findViewById(R.id.tv_code_promotion);
		priceInput = view.findViewById(R.id.tv_price_promotion);
		final LinearLayout startDateLayout = view.findViewById(R.id.lln_start_date);
		final LinearLayout endDateLayout = view.findViewById(R.id.lln_end_date);
		startDateView = view.findViewById(R.id.tv_start_date);
		endDateView = view.findViewById(R.id.tv_end_date);
		final RelativeLayout btnCreatePromotion = view.findViewById(R.id.btn_create_promotion);
		loadingView = view.findViewById(R.id.rll_loading);
		final LinearLayout tvGuide = view.findViewById(R.id.tv_guide);
		codeErrorView = view.findViewById(R.id.tv_code_error);
		priceErrorView = view.findViewById(R.id.tv_price_error);

		startDateLayout.setOnClickListener(this);
		endDateLayout.setOnClickListener(this);
		btnCreatePromotion.setOnClickListener(this);
		tvGuide.setOnClickListener(this);

		final Calendar cal = Calendar.getInstance();
		pickerYear = cal.get(Calendar.YEAR);
		pickerMonth = cal.get(Calendar.MONTH);
		pickerDay = cal.get(Calendar.DAY_OF_MONTH);

		// The defaults from DateUtils are today and today plus seven days, so submitting untouched
		// date fields gives a one-week range.
		startDateView.setText(DateUtils.getTodayString());
		endDateView.setText(DateUtils.getDatePlus7Days());

		return view;
	}

	@Override
	public void showPrefix(EaterySojuModel eateryModel) {
		codeNameView.setText(eateryModel.getPrefixPromotion());
		// The prefix is appended to the note title in grey, enlarged font, and the whole string is
		// parsed with Html.fromHtml.
		noteCodeView.setText(Html.fromHtml(
				getActivity().getResources().getString(R.string.activity_note_code_title) +
						" <font color=#9B9B9B>" + "<big>" + eateryModel.getPrefixPromotion() + "</big>" + "</font>"
		));
	}

	@Override
	public void onPromotionSelected(PromotionModel promotionModel, final int promotionId) {
		// Each callback acts on the created promotion: onStart opens a preview of it, onStop hands
		// it to the presenter, and onReset adds a PromotionDetailFragment for its id and the given
		// promotionId.
		PromotionSuccessDialogFragment dialogPromotion = new PromotionSuccessDialogFragment(new StateListener() {
			@Override
			public void onStart() {
				AdsNavigator.dismissListener();
				AdsNavigator.dismissListener();
				AdsNavigator.openAdsPromotionPreview(AdsPromotionMapperKt.toAdsPromotion(promotionModel));
			}

			@Override
			public void onStop() {
				AdsNavigator.dismissListener();
				AdsNavigator.dismissListener();
				presenter.showPromotion(AdsPromotionMapperKt.toAdsPromotion(promotionModel));
			}

			@Override
			public void onReset() {
				// Taken before the pops: once popped, this fragment has no manager to ask.
				FragmentManager manager = getParentFragmentManager();
				AdsNavigator.dismissListener();
				AdsNavigator.dismissListener();
				FragmentNavigator3.addFragmentWithTag(manager,
						PromotionDetailFragment.newInstance(promotionModel.getId(), promotionId),
						R.id.fragment_container,
						PromotionDetailFragment.class.getSimpleName());
			}
		});
		dialogPromotion.show(getChildFragmentManager(), PromotionSuccessDialogFragment.class.getSimpleName());
	}

	@Override
	public void showPriceError() {
		priceErrorView.setVisibility(View.VISIBLE);
	}

	@Override
	public void showLoading() {
		loadingView.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideLoading() {
		loadingView.setVisibility(View.GONE);
	}

	@Override
	public void showToast9(String message) {
		showToast(message);
	}

	@Override
	public AdsView3 createPresenter() {
		return new AdsPromotionPresenter3(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.lln_start_date:
				final DatePickerDialog dateDialog = new DatePickerDialog(getActivity(), R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
						// DatePicker months are zero-based, hence month + 1, so month index 0 is
						// written as 1. This text is what the create button later passes to
						// toUnixSeconds.
						startDateView.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
					}
				}, pickerYear, pickerMonth, pickerDay);
				// The minimum date is the current moment, so past days cannot be chosen for either
				// end of the range.
				dateDialog.getDatePicker().setMinDate(System.currentTimeMillis());
				dateDialog.show();
				break;
			case R.id.lln_end_date:
				final DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
						endDateView.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
					}
				}, pickerYear, pickerMonth, pickerDay);
				datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
				datePickerDialog.show();
				break;
			case R.id.btn_create_promotion:
				// A tap while the loading view is visible is ignored, so a request already in
				// progress is not submitted a second time.
				if (loadingView.getVisibility() == View.VISIBLE) return;
				String formatBegin = startDateView.getText().toString();
				String formatEnd = endDateView.getText().toString();
				// Both dates are parsed from the displayed text, not from stored fields, so
				// whatever the pickers or the defaults last wrote is what gets submitted.
				int begin = DateUtils.toUnixSeconds(formatBegin);
				int end = DateUtils.toUnixSeconds(formatEnd);
				// Code and price are passed unparsed, as the raw input strings.
				presenter.showPromotionInfo(codeInput.getText().toString(), priceInput.getText().toString(), begin, end);
				break;
			case R.id.tv_guide:
				startActivity(new Intent(getActivity(), GuideActivity.class));
				getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
				break;
		}
	}

	@Override
	public void showEatery(EaterySojuModel eateryModel, String code) {
		showPrefix(eateryModel);
		codeInput.setText(code);
	}

	@Override
	public void showCodeError() {
		codeErrorView.setVisibility(View.VISIBLE);
	}
}
