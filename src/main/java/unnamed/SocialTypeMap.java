/*
 * Maps each SocialType ordinal to a case number: INSTAGRAM is 1, others 0.
 */
package unnamed;

public final class SocialTypeMap {
    public static final int[] $SwitchMap$unnamed$SocialType = new int[SocialType.values().length];

    static {
        $SwitchMap$unnamed$SocialType[SocialType.INSTAGRAM.ordinal()] = 1;
    }
}
