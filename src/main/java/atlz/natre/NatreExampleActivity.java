/*
 * A FragmentActivity subclass declaring no members of its own.
 */
package atlz.natre;

import androidx.fragment.app.FragmentActivity;

public class NatreExampleActivity extends FragmentActivity {
}
