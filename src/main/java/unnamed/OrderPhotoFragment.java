/*
 * Shows one photo full screen with a dish name above it. Both come from the arguments that
 * newInstance writes under the PATH and NAME_DISH keys, so the fragment must be created through
 * Companion.newInstance. The close button finishes the hosting activity instead of removing only
 * the fragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import lozi.loship_merchant.R;

/**
 * One order line's photo, full screen, under the dish's name (OrderPhotoActivity).
 */
public final class OrderPhotoFragment extends Fragment {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public OrderPhotoFragment newInstance(String path, String nameDish) {
            Bundle args = new Bundle();
            args.putString("PATH", path);
            args.putString("NAME_DISH", nameDish);
            OrderPhotoFragment fragment = new OrderPhotoFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_photo, container, false);
        // requireArguments throws if no arguments were set on the fragment.
        Bundle args = requireArguments();
        ((TextView) view.findViewById(R.id.tv_dish_name)).setText(args.getString("NAME_DISH", ""));
        ImageView photo = view.findViewById(R.id.img_order_photo);
        String path = args.getString("PATH", "");
        // A missing or empty path skips Glide and leaves the image view as it is. Bundle.getString
        // with a default also turns a null path given to newInstance into the empty string.
        if (!path.isEmpty()) {
            Glide.with(this).load(path).placeholder(R.drawable.ic_noti_placeholder).into(photo);
        }
        view.findViewById(R.id.btn_close_photo).setOnClickListener(v -> requireActivity().finish());
        return view;
    }
}
