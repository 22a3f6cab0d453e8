/*
 * Screen for editing a promotion or renewing a promotion campaign; the two factories store the id
 * and, for campaigns, a flag in the arguments. onCreateView keeps the inflated root, initViewModel
 * looks up views from it and initObservers wires the listeners, so lookups must come after
 * inflation. onViewCreated reads the arguments, puts placeholders in place for campaigns and asks
 * the presenter to load; the presenter answers through showPromotion, showCampaign, the error
 * methods and the loading toggles. The renew button turns the shown start date into Unix seconds
 * and sends it with the loaded id, and a visible loading view blocks both back and renew.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.PromotionModel;
import lozi.loship_merchant.models.promotion.PromotionCampaignModel;
import lozi.loship_merchant.models.promotion.SimpleGroupDishModel;
import lozi.loship_merchant.widget.ActionBarMerchant;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.Unit;

public class EditPromotionFragment extends BaseMvpFragment<EditPromotionPresenter> implements EditPromotionView, View.OnClickListener {
    public ActionBarMerchant actionBar;
    public TextViewEx codeView;
    public TextView codeSaleView;
    public TextView startDateView;
    public LinearLayout startDateLayout;
    public TextView createPromotionView;
    public RelativeLayout renewButton;
    public View loadingView;

    /**
     * Taken from the loaded model in showPromotion or showCampaign; it stays 0 until one of them
     * runs, and renew sends whatever it holds.
     */
    public int promotionId;
    public TextView selectDateTitleView;
    /**
     * year, month and day are the date the picker opens on; month follows Calendar's zero-based
     * numbering, and every pick updates all three, so reopening the picker shows the last choice.
     */
    public int year;
    public int month;
    public int day;

    /**
     * Set in onCreateView and read by initViewModel, which therefore needs inflation to have run
     * first.
     */
    public View rootView;

    public static EditPromotionFragment newInstance(int promotionId) {
        Bundle bundle = new Bundle();
        // IS_CAMPAIGN is left out here, so onViewCreated reads it as false.
        bundle.putInt("PROMOTION_ID", promotionId);

        EditPromotionFragment fragment = new EditPromotionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static EditPromotionFragment newCampaignInstance(int promotionId) {
        Bundle bundle = new Bundle();
        bundle.putInt("PROMOTION_ID", promotionId);
        bundle.putBoolean("IS_CAMPAIGN", true);

        EditPromotionFragment fragment = new EditPromotionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showError(int errorCode) {
        // The error code is mapped by PromotionErrorMapper to a string resource, which is shown as
        // a long toast.
        Toast.makeText(getActivity(), getActivity().getString(PromotionErrorMapper.getPromotionErrorRes(errorCode)), Toast.LENGTH_LONG).show();
    }

    @Override
    public EditPromotionPresenter createPresenter() {
        return new EditPromotionPresenterImpl(this);
    }

    @Override
    public void initViewModel() {
        actionBar = (ActionBarMerchant) rootView.findViewById(R.id.action_bar);
        codeView = (TextViewEx) rootView.findViewById(R.id.code);
        codeSaleView = (TextView) rootView.findViewById(R.id.tv_code_sale);
        startDateLayout = (LinearLayout) rootView.findViewById(R.id.lln_start_date);
        startDateView = (TextView) rootView.findViewById(R.id.tv_start_date);
        selectDateTitleView = (TextView) rootView.findViewById(R.id.tvSelectDateTitle);
        renewButton = (RelativeLayout) rootView.findViewById(R.id.btn_re_promotion);
        createPromotionView = (TextView) rootView.findViewById(R.id.tv_create_promotion);
        loadingView = rootView.findViewById(R.id.rll_loading);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout_ attributes on the layout's root are not applied.
        final View rootView = inflater.inflate(R.layout.fragment_edit_promotion, null);
        this.rootView = rootView;
        return rootView;
    }

    @Override
    public void initObservers() {
        // The method reference returns Unit, matching the Kotlin function type the action bar
        // expects.
        actionBar.setBackListener(this::handleBack);
        startDateLayout.setOnClickListener(this);
        renewButton.setOnClickListener(this);
    }

    @Override
    public void initArgs() {
        // The arguments are not read here; the picker date is seeded with today from the device
        // calendar.
        final Calendar instance = Calendar.getInstance();
        this.year = instance.get(Calendar.YEAR);
        this.month = instance.get(Calendar.MONTH);
        this.day = instance.get(Calendar.DATE);
    }

    private Unit handleBack() {
        // While loading is visible, back is swallowed, so the screen cannot close in the middle of
        // a request.
        if (loadingView.getVisibility() == View.VISIBLE) {
            return Unit.INSTANCE;
        }
        getActivity().finish();
        return Unit.INSTANCE;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Bundle arguments = getArguments();
        // Without arguments nothing is loaded and the views keep their layout defaults.
        if (arguments == null) {
            return;
        }
        int id = arguments.getInt("PROMOTION_ID");
        boolean isCampaign = arguments.getBoolean("IS_CAMPAIGN", false);
        // Both modes get the same campaign toolbar title.
        actionBar.setTitle(getString(R.string.edit_promotion_campaign_toolbar_title));
        if (isCampaign) {
            // The campaign placeholders are shown before the request, so the fields read a zero
            // price and an empty group list until showCampaign replaces them.
            setupCampaignUi();
        }
        presenter.loadPromotion(id, isCampaign);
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
    public void showPromotion(PromotionModel promotion) {
        promotionId = promotion.getId();
        codeView.setText(promotion.getCode());
        // The discount value is cut to an int and put in place of %s; a value of 15.7 shows as 15.
        codeSaleView.setText(ResourceUtils2.getString(R.string.edit_promotion_discount_text).replace("%s", "" + (int) promotion.getValue()));
        // activeFrom is parsed to millis by DateUtils and shown in day-month-year form.
        startDateView.setText(DateUtils.formatDdMmYyyy(DateUtils.parseIsoMillis(promotion.getActiveFrom())));
    }

    public final void setupCampaignUi() {
        selectDateTitleView.setText(getResources().getString(R.string.edit_promotion_campaign_re_date));
        createPromotionView.setText(getResources().getString(R.string.general_action_renew));
        // Shows the price line for 0 until the campaign loads.
        codeView.setText(buildPriceText(0));
        codeSaleView.setText(buildGroupsText(new ArrayList<>()));
        // The start date stays blank until the campaign loads or the user picks one.
        startDateView.setText("");
    }

    public final SpannableStringBuilder buildPriceText(double price) {
        final SpannableStringBuilder priceText = new SpannableStringBuilder(getString(R.string.item_promotion_campaign_details_title));
        SpanBuilder formatter = SpanBuilder.from(priceText);
        formatter.replace("%s", CurrencyFormatter.formatNumber(price) + " \u0110");
        formatter.setColor(ResourceUtils2.getColor(R.color.text_default));
        formatter.apply();
        return priceText;
    }

    @Override
    public void showCampaign(PromotionCampaignModel model) {
        promotionId = model.getId();
        codeView.setText(buildPriceText(model.getValue()));
        codeSaleView.setText(buildGroupsText(model.getGroupDishes()));
        // The shown start date comes from DateUtils.getDatePlus6Days, not from the model.
        startDateView.setText(DateUtils.getDatePlus6Days());
    }

    public final SpannableStringBuilder buildGroupsText(List<SimpleGroupDishModel> groupDishes) {
        final SpannableStringBuilder groupsText = new SpannableStringBuilder(ResourceUtils2.getString(R.string.item_promotion_campaign_details_groups_apply));
        for (SimpleGroupDishModel group : groupDishes) {
            groupsText.append("\n\u2022 ").append(group.getName().trim());
        }
        return groupsText;
    }

    @Override
    public void showCampaignError(int errorCode) {
        // Stops when there is no activity or fragment manager, since the dialog needs a host to
        // show in.
        if (getActivity() == null || getFragmentManager() == null) {
            return;
        }
        ConfirmDialog dialog = ConfirmDialog.Companion.create();
        dialog.setTitle(getString(R.string.fragment_renew_promotion_campaign_popup_error_title));
        dialog.setMessage(getString(PromotionErrorMapper.getErrorMessageRes(errorCode)));
        // The back button's callback does nothing itself; only the dialog's own handling runs.
        dialog.setNegativeButton(getString(R.string.general_action_back), () -> {
            return Unit.INSTANCE;
        });
        dialog.show(getFragmentManager(), "showErrorMessageCampaign");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lln_start_date:
                // The picker opens on the stored year, month and day; a chosen date overwrites
                // them and rewrites the start-date label through DateUtils.
                DatePickerDialog dialog = new DatePickerDialog(getActivity(), R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        EditPromotionFragment.this.year = year;
                        EditPromotionFragment.this.month = month;
                        day = dayOfMonth;
                        startDateView.setText(DateUtils.formatDateFromFields(day, EditPromotionFragment.this.month, EditPromotionFragment.this.year));
                    }
                }, year, month, day);
                // A minimum of the current time keeps past days from being chosen.
                dialog.getDatePicker().setMinDate(System.currentTimeMillis());
                dialog.show();
                break;
            case R.id.btn_re_promotion:
                // Renew is ignored while loading is visible, so a second tap cannot send another
                // request.
                if (loadingView.getVisibility() == View.VISIBLE) {
                    return;
                }
                // The start date is read back from the label, so the label's text must be in a
                // form DateUtils.toUnixSeconds parses.
                String date = startDateView.getText().toString();
                int startDate = DateUtils.toUnixSeconds(date);
                presenter.renewPromotion(startDate, promotionId);
                break;
        }
    }

    @Override
    public void close() {
        // Finishes the host activity only while the fragment is still attached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
