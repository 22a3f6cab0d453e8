package lozi.loship_merchant.models.invoice;

import lozi.loship_merchant.models.BaseModel;

/**
 * A saved invoice address: who the VAT invoice is made out to.
 */
public class InvoiceModel extends BaseModel {
    private int id;
    private String name;
    private String taxCode;
    private String email;
    private String address;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** Fills the invoice details the update screen edits; the id stays as it is (0 for a new one). */
    public void setDetails(String name, String taxCode, String email, String address) {
        this.name = name;
        this.taxCode = taxCode;
        this.email = email;
        this.address = address;
    }
}
