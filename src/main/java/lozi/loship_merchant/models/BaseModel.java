/*
 * Empty base type that gives its subclasses Java Serializable support; it declares no fields or
 * methods.
 */
package lozi.loship_merchant.models;

import java.io.Serializable;

public class BaseModel implements Serializable {
}
