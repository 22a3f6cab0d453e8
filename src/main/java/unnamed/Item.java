/*
 * Abstract labelled item that holds an untyped data payload.
 */
package unnamed;

public abstract class Item {
    public Object data;

    public abstract String getLabel();

    public Object getData(){
        return data;
    }
}
