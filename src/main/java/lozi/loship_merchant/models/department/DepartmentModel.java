/*
 * Holds one selectable department: a string resource id for its title, a service name and a
 * selection flag. Eight shared instances are built as static constants. The static block then
 * appends them to the static departments list in a fixed order, so that list is the ordered set of
 * choices. The constants are mutable, so calling setSelected on one of them changes it for every
 * holder of that reference.
 */
package lozi.loship_merchant.models.department;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.BaseModel;
import lozi.ship.model.defination.ShipServiceName;

public class DepartmentModel extends BaseModel {

    private ShipServiceName serviceName;
    private int titleId;
    private boolean isSelected;
    public static final DepartmentModel departLoship = new DepartmentModel(R.string.department_title_loship, ShipServiceName.loship);
    public static final DepartmentModel departLomart = new DepartmentModel(R.string.department_title_lomart, ShipServiceName.lomart);
    public static final DepartmentModel departLozat = new DepartmentModel(R.string.department_title_lozat, ShipServiceName.lozat);
    public static final DepartmentModel departLomed = new DepartmentModel(R.string.department_title_lomed, ShipServiceName.lomed);
    public static final DepartmentModel departLopet = new DepartmentModel(R.string.department_title_lopet, ShipServiceName.lopet);
    public static final DepartmentModel departLohoa = new DepartmentModel(R.string.department_title_lohoa, ShipServiceName.lohoa);
    public static final DepartmentModel departLoBeauty = new DepartmentModel(R.string.department_title_lobeauty, ShipServiceName.lobeauty);
    public static final DepartmentModel departLosupply = new DepartmentModel(R.string.department_title_losupply, ShipServiceName.losupply);
    /**
     * Filled by the static block below in the order Loship, Lomart, Lozat, Lomed, Lopet, Lohoa,
     * LoBeauty, Losupply. The list itself stays mutable.
     */
    public static final List<DepartmentModel> departments = new ArrayList<>();

    /**
     * Leaves serviceName null, so getServiceName throws NullPointerException until setServiceName
     * is called.
     */
    public DepartmentModel() {

    }

    static {
        // Static initializers run in textual order, so the list and all eight constants above
        // already exist when these adds run.
        departments.add(departLoship);
        departments.add(departLomart);
        departments.add(departLozat);
        departments.add(departLomed);
        departments.add(departLopet);
        departments.add(departLohoa);
        departments.add(departLoBeauty);
        departments.add(departLosupply);
    }

    public String getServiceName() {
        return serviceName.toString();
    }

    public int getTitleId() {
        return titleId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setServiceName(ShipServiceName serviceName) {
        this.serviceName = serviceName;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    /**
     * Used by each of the eight constants. It stores the resource id and service name without
     * checking either one.
     */
    public DepartmentModel(int titleId, ShipServiceName serviceName) {
        this.titleId = titleId;
        this.serviceName = serviceName;
    }
}
