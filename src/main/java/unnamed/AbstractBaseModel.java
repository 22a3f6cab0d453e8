/*
 * Declares an abstract subclass of BaseModel that adds no members of its own.
 */
package unnamed;

import lozi.loship_merchant.models.BaseModel;

public abstract class AbstractBaseModel extends BaseModel  {

}
