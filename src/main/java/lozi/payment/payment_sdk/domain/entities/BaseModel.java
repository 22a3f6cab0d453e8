/*
 * Shared Serializable base class that the payment entity models extend.
 */
package lozi.payment.payment_sdk.domain.entities;

import java.io.Serializable;

public class BaseModel implements Serializable {
}
