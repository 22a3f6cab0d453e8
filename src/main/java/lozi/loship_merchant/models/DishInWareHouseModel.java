/*
 * Serializable record of a dish held in a warehouse: a numeric id, a name, a hashed QR code string
 * and a DishWallet. hashQrCode is public, so it can be read or written directly as well as through
 * its accessors.
 */
package lozi.loship_merchant.models;

public class DishInWareHouseModel extends BaseModel {
    public String hashQrCode;
    private int id;
    private String name;
    private DishWallet wallet;

    public String getHashQrCode() {
        return hashQrCode;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public DishWallet getWallet() {
        return wallet;
    }

    public void setHashQrCode(String hashQrCode) {
        this.hashQrCode = hashQrCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWallet(DishWallet wallet) {
        this.wallet = wallet;
    }
}
