/*
 * Opens DetailContractActivity with a ReportsModel passed as a Serializable extra and reads the
 * texts of its views. The report helper builds a contract with commission 15 and a fixed end
 * timestamp, with or without VAT. The tests check the percentage in each case, the end date
 * format, and the dashes shown when the report has no contract.
 */
package lozi.loship_merchant.screens.detail_contract;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.eatery.ContractModel;
import lozi.loship_merchant.models.eatery.ReportsModel;

/**
 * The contract page the reports open (ReportsFragment puts the report under "REPORT_MODEL"): the
 * commission with VAT when the contract has VAT, the plain one otherwise, and placeholders when
 * the report has no contract.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailContractActivityTest {

    static DetailContractActivity open(ReportsModel report) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailContractActivity.class);
        Bundle bundle = new Bundle();
        // The key must be the one the activity reads, and putSerializable requires the model to be
        // Serializable.
        bundle.putSerializable("REPORT_MODEL", report);
        intent.putExtras(bundle);
        // setup() runs the full start, so the views are filled before the tests read them.
        return Robolectric.buildActivity(DetailContractActivity.class, intent).setup().get();
    }

    static String text(DetailContractActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static ReportsModel report(boolean vat) {
        ContractModel contract = new ContractModel();
        // With VAT the commission of 15 is shown as 16.5, a tenth added; without VAT it is shown
        // as 15.0, printed with one decimal.
        contract.setCommisionValue(15);
        contract.setVat(vat);
        // The activity shows this UTC timestamp as a two-digit day, a two-digit month and a
        // four-digit year, joined by slashes.
        contract.setEndAt("2027-03-01T05:00:00.000Z");
        ReportsModel report = new ReportsModel();
        report.setContract(contract);
        return report;
    }

    @Test
    public void showsTheContractsCommissionAndEndDate() {
        DetailContractActivity activity = open(report(true));
        assertEquals("16.5%", text(activity, R.id.tv_percent_discount));
        // The label changes to the with-VAT text only when the contract has VAT set.
        assertEquals(activity.getString(R.string.discount_with_vat), text(activity, R.id.tv_discount));
        assertEquals("01/03/2027", text(activity, R.id.tv_end_date));
    }

    @Test
    public void withoutVatOrWithoutContract() {
        assertEquals("15.0%", text(open(report(false)), R.id.tv_percent_discount));
        // A report with no contract at all: both the percentage and the end date fall back to two
        // dashes.
        DetailContractActivity none = open(new ReportsModel());
        assertEquals("--", text(none, R.id.tv_percent_discount));
        assertEquals("--", text(none, R.id.tv_end_date));
    }
}
