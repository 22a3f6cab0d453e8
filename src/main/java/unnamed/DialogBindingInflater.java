/*
 * Wraps DialogErrorQuoteBinding.inflate as a Kotlin three-argument function. ErrorDialogFragment
 * can then hand this shared INSTANCE to its base class as the binding factory.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DialogBindingInflater implements Function3<LayoutInflater, ViewGroup, Boolean, DialogErrorQuoteBinding>
{
    public static final DialogBindingInflater INSTANCE;
    
    static {
        INSTANCE = new DialogBindingInflater();
    }
    
    public DialogBindingInflater() {
    }
    
    @Override
    public DialogErrorQuoteBinding invoke(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Boolean b) {
        // The boxed Boolean is unboxed on the way into inflate, so a null attach flag throws
        // NullPointerException.
        return this.inflate(layoutInflater, viewGroup, b);
    }
    
    public final DialogErrorQuoteBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        return DialogErrorQuoteBinding.inflate(layoutInflater, viewGroup, b);
    }
}
