/*
 * An empty class that can be serialized; it declares no fields or methods.
 */
package unnamed;

import java.io.Serializable;

public class Payload implements Serializable {
}
