/*
 * Fills a merchant registration builder from several sources and validates it after each change.
 * When valid, it saves the builder to preferences and shows progress; otherwise it hides progress.
 * Name and phone come from debounced text watchers handed to the view. City and source eatery come
 * from an existing eatery, while department, city and address arrive as activity results.
 * showProgress sets up a blank form, and showEateryDepartments prefills from an eatery or falls
 * back to the blank form when none is given.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.MerchantRegisterModel;
import lozi.loship_merchant.models.department.DepartmentModel;
import lozi.ship.model.AdministrationModel;
import lozi.ship.model.defination.CityType;

public class EateryInfoPresenter extends BasePresenter<ThemeCallbacks>
        implements
        EateryDepartmentsView
{
	public LoshipPreferences preferences;
	/**
	 * Builder filled piece by piece; most update paths end in validateAndSubmit, so a valid state
	 * is saved at each step.
	 */
	public MerchantRegisterModel.MerchantRegisterBuilder newMerchant;

	public EateryInfoPresenter(final ThemeCallbacks presentView)
	{
		super(presentView);
		preferences = LoshipPreferences.requireInstance();
		newMerchant = new MerchantRegisterModel.MerchantRegisterBuilder();
	}

	private void applyEateryName(final String eateryName) throws Exception
	{
		// Trims both ends and collapses runs of spaces into one; e.g. "  Pho   24 " becomes "Pho
		// 24".
		String stripped = eateryName.trim().replaceAll(" +", " ");
		newMerchant.setEateryName(stripped);
		validateAndSubmit();
	}

	private void applyTypedEateryName(final String typedName) throws Exception
	{
		String typedStripped = typedName.trim().replaceAll(" +", " ");
		this.newMerchant.setEateryName(typedStripped);
		validateAndSubmit();
	}

	private void applyEateryPhone(final String eateryPhone) throws Exception
	{
		this.newMerchant.setEateryPhone(eateryPhone);
		validateAndSubmit();
	}

	@Override
	public void showProgress()
	{
		this.view.showCityName("");
		this.view.showMessage("");
		// The phone is set before observePhone runs, so the watcher starts with the profile phone
		// as its text.
		this.fillPhoneNumber();
		this.observeEateryName();
		this.observePhone();
		this.validateAndSubmit();
	}

	public final void applySourceEatery(EateryModel eatery)
	{
		view.showMessage("");
		// An id of 0 counts as no source eatery and leaves the builder unchanged.
		if (eatery.getId() != 0)
		{
			int sourceId = eatery.getId();
			this.newMerchant.setSourceEateryId(sourceId);
		}
	}

	public final void applyCity(EateryModel eatery)
	{
		// A city id of 0 is skipped, keeping the earlier city and the name already shown.
		if (eatery.getCityId() != 0)
		{
			int cityId = eatery.getCityId();
			this.newMerchant.setCityId(cityId);
			String useExistingName = this.getCityName(cityId);
			view.showCityName(useExistingName);
		}
	}

	public final void validateAndSubmit()
	{
		if (this.newMerchant.validate())
		{
			this.view.showProgress();
			preferences.saveNewMerchantRegister(newMerchant);
		}
		else
		{
			this.view.hideProgress();
		}
	}

	/**
	 * Returns the name of the first saved entry whose city, or whose district's parent city, has
	 * this id; returns "" for a null or empty list or when nothing matches.
	 */
	public final String getCityName(int cityId)
	{
		List<AdministrationModel> cities = this.preferences.getCityList();
		if (cities == null || cities.size() == 0)
		{
			return "";
		}
		for (int i = 0; i < cities.size(); i++)
		{
			AdministrationModel city = cities.get(i);
			if (city.getType() == CityType.CITY && city.getCity() != null)
			{
				if (city.getCity().getId() == cityId)
				{
					return city.getCity().getName();
				}
				// A city entry that does not match skips the district check.
				continue;
			}

			if (city.getType() == CityType.DISTRICT && city.getDistrict() != null
			        && city.getDistrict().getCity() != null)
			{
				if (city.getDistrict().getCity().getId() == cityId)
				{
					return city.getDistrict().getCity().getName();
				}
			}
		}

		return "";
	}

	public void fillPhoneNumber()
	{
		// Formats the saved profile phone with formatPhoneLong before storing it in the builder.
		String phone = CurrencyFormatter.formatPhoneLong(preferences.getProfileModel()
		                                                        .getProfile().getPhoneNumber());
		this.newMerchant.setEateryPhone(phone);
	}

	public void observeEateryName()
	{
		// Each call creates a new watcher and subscription; the view receives the watcher together
		// with the current name as its initial text.
		DebouncedTextWatcher debouncedWatcher = new DebouncedTextWatcher();
		this.view.showDialog(debouncedWatcher, newMerchant.getEateryName());
		addDisposable(debouncedWatcher.debouncedChanges()
		                      .compose(SchedulerProvider.applySchedulers())
		                      .subscribe(this::applyEateryName, Throwable::printStackTrace));
	}

	public void onEateryNameChanged(String charSequence)
	{
		DebouncedTextWatcher debouncedWatcher = new DebouncedTextWatcher();
		// Sets the name at once, so the view shows it before any debounced edit arrives.
		this.newMerchant.setEateryName(charSequence);
		this.view.showDialog(debouncedWatcher, newMerchant.getEateryName());
		addDisposable(debouncedWatcher.debouncedChanges()
		                      .compose(SchedulerProvider.applySchedulers())
		                      .subscribe(this::applyTypedEateryName, Throwable::printStackTrace));
	}

	public void observePhone()
	{
		DebouncedTextWatcher debouncedWatcher = new DebouncedTextWatcher();
		this.view.showAction(debouncedWatcher, newMerchant.getEateryPhone());
		addDisposable(debouncedWatcher.debouncedChanges()
		                      .compose(SchedulerProvider.applySchedulers())
		                      .subscribe(this::applyEateryPhone, Throwable::printStackTrace));
	}

	@Override
	public void onStart()
	{
		super.onStart();
	}

	@Override
	public void hideProgress()
	{
		this.view.dismiss();
	}

	@Override
	public void onActivityResult(final int requestCode,
	                             final int returnedStatus,
	                             final Intent returnedResult)
	{
		// Only RESULT_OK results are used. The request code picks the fields: 289 the department
		// service name, 290 city id and name, 291 district, address and coordinates. Other codes
		// are ignored.
		if (returnedStatus == Activity.RESULT_OK)
		{
			final int ERROR_RESULT = 0;
			String cityName;
			int cityId;
			String address;
			double latitude, longitude;
			int districtId;
			DepartmentModel department;
			switch (requestCode)
			{
				case 289:
					department = (DepartmentModel) returnedResult.getSerializableExtra(
					        "DEPARTMENT");
					this.newMerchant.setServiceName(department.getServiceName());
					this.validateAndSubmit();
					break;
				case 290:
					// A missing CITY_ID extra yields 0, as do missing coordinates below.
					cityId = returnedResult.getIntExtra("CITY_ID", ERROR_RESULT);
					cityName = returnedResult.getStringExtra("CITY_NAME");
					this.newMerchant.setCityId(cityId);
					// The city name goes to preferences rather than the builder;
					// EateryRegisterPresenter reads it back in loadInitialValues.
					this.preferences.saveNewMerchantCityName(cityName);
					this.view.showTitle(cityName);
					this.validateAndSubmit();
					break;
				case 291:
					districtId = returnedResult.getIntExtra("DISTRICT", ERROR_RESULT);
					address = returnedResult.getStringExtra("ADDRESS_FULL");
					latitude = returnedResult.getDoubleExtra("LAT", 0);
					longitude = returnedResult.getDoubleExtra("LON", 0);
					this.newMerchant.setLat(latitude);
					this.newMerchant.setLng(longitude);
					this.newMerchant.setDistrictId(districtId);
					this.newMerchant.setAddress(address);
					this.view.showHint(address);
					this.validateAndSubmit();
					break;
			}
		}
	}

	@Override
	public void showEateryDepartments(@org.jetbrains.annotations.Nullable final EateryModel
	                                          eatery,
	                                  @NotNull final List<DepartmentModel> departments)
	{
		// Without an eatery, the screen is set up blank through showProgress.
		if (eatery == null)
		{
			this.showProgress();
			return;
		}
		// City and source are filled first; onEateryNameChanged then sets the eatery's name
		// directly, and the phone watcher is attached again.
		this.applyCity(eatery);
		this.applySourceEatery(eatery);
		this.fillPhoneNumber();
		this.onEateryNameChanged(eatery.getName());
		this.observePhone();
	}
}
