package lozi.ship.model;

/**
 * The shipping services the app calls the API for, each with its category id and the id it sends
 * in the service header. This app orders only from LoSupply, category 11 (the SupperCategoryId
 * header it sends beside the service header).
 */
public enum ShipServiceModel {
    Losupply(11, 11);

    private final int id;
    private final int headerId;

    ShipServiceModel(int id, int headerId) {
        this.id = id;
        this.headerId = headerId;
    }

    public int getId() {
        return id;
    }

    public int getHeaderId() {
        return headerId;
    }

    /**
     * Returns null when no service has that id.
     */
    public static ShipServiceModel getById(int id) {
        for (ShipServiceModel service : values()) {
            if (service.id == id) {
                return service;
            }
        }
        return null;
    }
}
