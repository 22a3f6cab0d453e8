/*
 * Four image source choices; asArray returns a new array of them in declaration order.
 */
package unnamed;

public enum ImageSourceType
{
  NONE,  ALL,  CAMERA_ONLY,  GALLERY_ONLY;
  
  private ImageSourceType() {}
  
  public static final ImageSourceType[] asArray()
  {
    return new ImageSourceType[] { NONE, ALL, CAMERA_ONLY, GALLERY_ONLY };
  }
}
