package unnamed;

import android.view.View;

/**
 * The new merchant's city: shows the chosen city with an arrow; taking focus opens the city
 * picker instead of the keyboard.
 */
public class CityEditField extends BaseEditField {
    public CityEditField(String label, String city, int iconRes, View.OnFocusChangeListener focusChangeListener) {
        super(label, city);
        setValue(city);
        setIcon(iconRes);
        setOnFocusChangeListener(focusChangeListener);
    }
}
