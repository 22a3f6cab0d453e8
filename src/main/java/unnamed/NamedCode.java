/*
 * Model pairing an integer code with a name, both set by the constructor and read through getters.
 */
package unnamed;

public class NamedCode extends AbstractBaseModel {

    public int code;

    public String name;

    public NamedCode(int theCode, String theName) {
        code = theCode;
        name = theName;
    }

    public int getCode() {
        return code;
    }


    public String getName() {
        return name;
    }
}
