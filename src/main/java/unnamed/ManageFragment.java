package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.disposables.Disposable;
import lozi.loship_merchant.R;
import lozi.loship_merchant.models.profile.ProfileModel;
import lozi.loship_merchant.models.profile.roles.RoleUserModel;

/**
 * The home screen's Manage tab (HomeActivity, position 1): its pages, the reports and the order
 * list (ReportPagerAdapter; a warehouse manager's also the stock page, OrderReportPagerAdapter),
 * under tabs. HomeActivity's "see the withdraw request" opening (OPEN_REPORT_TO_SEE_WITHDRAW_REQUEST)
 * turns it to the reports page.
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
        ProfileModel profile = LoshipPreferences.requireInstance().getProfileModel();
        List<RoleUserModel> roles = profile == null || profile.getRoles() == null
                ? Collections.emptyList() : Arrays.asList(profile.getRoles());
        // A warehouse manager's tab also holds the stock page (OrderReportPagerAdapter, the one creator of InventoryIndustryFragment).
        pager.setAdapter(roles.contains(RoleUserModel.LOSUPPLY_WAREHOUSE_MANAGER) || roles.contains(RoleUserModel.LOX_WAREHOUSE_MANAGER)
                ? new OrderReportPagerAdapter(getChildFragmentManager()) : new ReportPagerAdapter(getChildFragmentManager()));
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
}
