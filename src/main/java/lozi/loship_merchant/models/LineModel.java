/*
 * One line of an order: the dish and its ids, quantities, price, customizations, warehouse cells
 * and QR export state. Beyond its accessors, it tells callers whether its QR export is confirmed
 * or should start an automatic scan, whether it was added, changed or deleted, how much was
 * returned, whether it is still in a cart, and its price including custom options.
 */
package lozi.loship_merchant.models;

import java.util.List;

import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.qr_export.DishExportResponseModel;
import lozi.loship_merchant.models.qr_export.ExportStatus;
import lozi.loship_merchant.models.warehouse.CellModel;

public class LineModel extends BaseModel {
    private int id;
    private int dishId;
    /**
     * save dishID from QR code
     */
    private int dishIdFromQRCode;
    private int position;
    private int quantity;
    private int returnQuantity;
    /**
     * save first quantity
     */
    private int dishQuantityFirst;
    private double additionalFee;
    private double price;
    private String image;
    private String note;
    /**
     * isNew, isUpdatedQuantity and isDeleted have no setters in this class; they start false and
     * stay false through these accessors.
     */
    private boolean isNew;
    private boolean isUpdatedQuantity;
    private boolean isDeleted;
    private boolean isEnableExportDishWallet;

    private String hashQrCode;
    private String name;
    private String description;

    private ExportStatus exportStatus;

    private List<CustomModel> customs;

    private List<CellModel> cells;

    private DishExportResponseModel dishQrcode;

    public double getAdditionalFee() {
        return additionalFee;
    }

    public List<CellModel> getCells() {
        return cells;
    }

    public List<CustomModel> getCustoms() {
        return customs;
    }

    public String getDescription() {
        return description;
    }

    public int getDishId() {
        return dishId;
    }

    public int getDishIdFromQRCode() {
        return dishIdFromQRCode;
    }

    public DishExportResponseModel getDishQrcode() {
        return dishQrcode;
    }

    public int getDishQuantityFirst() {
        return dishQuantityFirst;
    }

    public ExportStatus getExportStatus() {
        return exportStatus;
    }

    public String getHashQrCode() {
        return hashQrCode;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public double getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getReturnQuantity() {
        return returnQuantity;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    /**
     * return true if dish scanned QR code
     */
    public boolean isDishQrcodeConfirm() {
        // A line with no export status counts as unconfirmed; only EXPORTED returns true.
        if (exportStatus == null)
            return false;

        return exportStatus == ExportStatus.EXPORTED;
    }

    public boolean isEnableExportDishWallet() {
        return isEnableExportDishWallet;
    }

    /**
     * @return if quantity not update after call order info, turn on scanner
     */
    public Boolean isNeedAutoScanQRCode() {
        // Added, changed or deleted lines never start the scanner; an untouched line does so only
        // while its export is PROCESSING. Every path returns a non-null Boolean.
        if (isUpdatedQuantity || isNew || isDeleted) {
            return false;
        }

        if (exportStatus == null) return false;

        return exportStatus == ExportStatus.PROCESSING;
    }

    public boolean isNew() {
        return isNew;
    }

    /**
     * confirm dish in order screen is deleted
     */
    public boolean isNotExistInCart(List<? extends DishModel> items) {
        // Matches dishId against each item's getId; the QR-code dish id is not consulted. An empty
        // list returns true, and a null list throws NullPointerException from the loop.
        for (DishModel item : items) {
            if ((this.dishId == item.getId())) {
                return false;
            }
        }
        return true;
    }

    /**
     * if dish just new or updated quantity or not delete
     */
    public boolean isOrderLineChange() {
        // Deletion outranks the other flags, so a line marked both new and deleted reports no
        // change.
        if (isDeleted)
            return false;

        return isNew || isUpdatedQuantity;
    }

    public boolean isReturnSomeQuantity() {
        // The return must be strictly between 0 and quantity. With quantity 3, a returnQuantity of
        // 1 or 2 gives true, while 0 or 3 gives false.
        return returnQuantity > 0 && returnQuantity < quantity;
    }

    public boolean isReturnWhole() {
        // Equality alone decides, so a line with quantity 0 and returnQuantity 0 counts as wholly
        // returned.
        return (quantity == returnQuantity);
    }

    public boolean isUpdatedQuantity() {
        // The raw flag is not enough: the current quantity must also differ from
        // dishQuantityFirst, and a dishQuantityFirst of 0 counts as unset. With first 2, the flag
        // set and quantity 3, this is true; with quantity back at 2, it is false.
        // isOrderLineChange reads the raw field, not this method.
        return isUpdatedQuantity && (dishQuantityFirst != 0 && dishQuantityFirst != quantity);
    }

    public void setAdditionalFee(double additionalFee) {
        this.additionalFee = additionalFee;
    }

    public void setCells(List<CellModel> cells) {
        this.cells = cells;
    }

    public void setCustoms(List<CustomModel> customs) {
        this.customs = customs;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDishId(int dishId) {
        this.dishId = dishId;
    }

    public void setDishIdFromQRCode(int dishIdFromQRCode) {
        this.dishIdFromQRCode = dishIdFromQRCode;
    }

    public void setDishQrcode(DishExportResponseModel dishQrcode) {
        this.dishQrcode = dishQrcode;
    }

    public void setEnableExportDishWallet(boolean enableExportDishWallet) {
        isEnableExportDishWallet = enableExportDishWallet;
    }

    public void setExportStatus(ExportStatus status) {
        this.exportStatus = status;
    }

    public void setHashQrCode(String hashQrCode) {
        this.hashQrCode = hashQrCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setReturnQuantity(int returnQuantity) {
        this.returnQuantity = returnQuantity;
    }

    public double totalPriceOfLine() {
        // Without customs, the line price is returned as is. Otherwise each option's getTotalPrice
        // is added, and groups with a null option list are skipped. For example, price 30000 with
        // options of 5000 x 2 and 3000 x 0 gives 30000 + 10000 + 3000 = 43000. The line's own
        // quantity is never multiplied in.
        if (customs == null) {
            return this.price;
        }

        double totalPrice = this.price;
        for (CustomModel item : getCustoms()) {
            if (item.getCustomOptions() != null) {
                for (CustomOption subItem : item.getCustomOptions()) {
                    totalPrice += subItem.getTotalPrice();
                }
            }
        }
        return totalPrice;
    }
}
