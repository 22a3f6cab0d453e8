/*
 * A checked exception with no message, fields or constructors of its own.
 */
package lozi.loship_merchant.models.exceptions;

public final class CloseOperationException extends Exception {}
