/*
 * Maps each WebLoginTarget constant, by its ordinal, to a case number that a switch can branch on.
 */
package unnamed;

/**
* Maps {@link WebLoginTarget} constants to switch case numbers.
*/
public final class LoginBehaviorSwitchMap {

    /**
     * Sized to hold every constant; any entry left unset stays 0, which matches no case.
     */
    public static final int[] $SwitchMap$unnamed$WebLoginTarget = new int[WebLoginTarget.values().length];

    static {
        $SwitchMap$unnamed$WebLoginTarget[WebLoginTarget.FACEBOOK_APPLICATION_WEB.ordinal()] = 1;
        $SwitchMap$unnamed$WebLoginTarget[WebLoginTarget.CHROME_CUSTOM_TAB.ordinal()] = 2;
        $SwitchMap$unnamed$WebLoginTarget[WebLoginTarget.WEB_VIEW.ordinal()] = 3;
    }
}
