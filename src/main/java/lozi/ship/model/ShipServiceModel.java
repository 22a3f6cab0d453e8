package lozi.ship.model;

/**
 * The shipping services, in the order of ShipServiceName, each with its id and the id the API
 * takes in the X-Loship-Service header.
 */
public enum ShipServiceModel {
    Loship(1, 1),
    Lomart(2, 2),
    Lozat(3, 3),
    Lomed(4, 4),
    Losupply(5, 5),
    Lopet(6, 6),
    Lohoa(7, 7),
    Lobeauty(8, 8);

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

    public static ShipServiceModel getById(int id) {
        for (ShipServiceModel service : values()) {
            if (service.id == id) {
                return service;
            }
        }
        return null;
    }
}
