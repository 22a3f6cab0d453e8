package unnamed;

/**
 * The social type SocialTypeMap maps.
 */
public enum SocialType {
    INSTAGRAM
}
