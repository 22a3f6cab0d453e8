package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

/**
 * A fragment whose view comes from a binding: it hands out the inflater that builds it.
 */
public interface ViewBindingHost {
    Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding> getBindingInflater();
}
