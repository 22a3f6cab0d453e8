/*
 * Nine lowercase constants with no serialized names, so Gson uses each identifier as written.
 */
package lozi.ship.model.defination;

import java.io.Serializable;

public enum ShipServiceName implements Serializable{

    loship,
    lomart,
    lozat,
    lomed,
    losupply,
    lopet,
    lohoa,
    lobeauty,
    lozi
}
