/*
 * Character helpers: strict base-10 digit parsing and char equality that can ignore case.
 */
package unnamed;

public class zz0 extends CharKtBase {
    public static final int decimalDigitValue(char ch) {
        // Any negative value from digitOf is rejected with IllegalArgumentException naming the
        // character.
        int digitOf = CharKtBase.digitOf(ch, 10);
        if (digitOf < 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("Char ");
            sb.append(ch);
            sb.append(" is not a decimal digit");
            throw new IllegalArgumentException(sb.toString());
        }
        return digitOf;
    }

    public static final boolean charsEqual(char c, char c2, boolean ignoreCase) {
        if (c == c2) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        // Both upper- and lower-case forms are compared, because some characters map differently
        // one way than the other; 'a' and 'A' already match by their upper case.
        char upperCase1 = Character.toUpperCase(c);
        char upperCase2 = Character.toUpperCase(c2);
        if (upperCase1 != upperCase2 && Character.toLowerCase(upperCase1) != Character.toLowerCase(upperCase2)) {
            return false;
        }
        return true;
    }
}
