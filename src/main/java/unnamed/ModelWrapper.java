/*
 * ApiException subtype that can be built from a NetworkResponse or with no arguments.
 */
package unnamed;

public class ModelWrapper extends ApiException{

    public ModelWrapper(NetworkResponse networkResponse) {
        super(networkResponse);
    }

    public ModelWrapper(){

    }
}
