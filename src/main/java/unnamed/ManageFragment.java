package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.reactivex.disposables.Disposable;
import lozi.loship_merchant.R;

/**
 * The home screen's Manage tab (HomeActivity, position 1): its pages, the reports and the order
 * list (ReportPagerAdapter), under tabs. HomeActivity's "see the withdraw request" opening
 * (OPEN_REPORT_TO_SEE_WITHDRAW_REQUEST) turns it to the reports page.
 */
public class ManageFragment extends Fragment {
    private Disposable events;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_manage, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewPager pager = view.findViewById(R.id.manage_pager);
        pager.setAdapter(new ReportPagerAdapter(getChildFragmentManager()));
        ((TabLayout) view.findViewById(R.id.manage_tabs)).setupWithViewPager(pager);
        events = EventBus.getInstance().subscribe(event -> {
            if ("OPEN_REPORT_TO_SEE_WITHDRAW_REQUEST".equals(event.getKey())) {
                pager.setCurrentItem(ReportTab.Type.REPORT.ordinal());
            }
        });
    }

    @Override
    public void onDestroyView() {
        events.dispose();
        super.onDestroyView();
    }

    /**
     * A warehouse manager's Manage tab (HomeActivity's warehouse layout) also holds the stock page:
     * its pager takes OrderReportPagerAdapter, the one creator of InventoryIndustryFragment.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        lozi.loship_merchant.models.profile.ProfileModel profile = LoshipPreferences.requireInstance().getProfileModel();
        java.util.List<lozi.loship_merchant.models.profile.roles.RoleUserModel> roles = java.util.Arrays.asList(profile == null || profile.getRoles() == null
                ? new lozi.loship_merchant.models.profile.roles.RoleUserModel[0] : profile.getRoles());
        if (roles.contains(lozi.loship_merchant.models.profile.roles.RoleUserModel.LOSUPPLY_WAREHOUSE_MANAGER)
                || roles.contains(lozi.loship_merchant.models.profile.roles.RoleUserModel.LOX_WAREHOUSE_MANAGER)) {
            ((ViewPager) requireView().findViewById(R.id.manage_pager)).setAdapter(new OrderReportPagerAdapter(getChildFragmentManager()));
        }
    }
}
