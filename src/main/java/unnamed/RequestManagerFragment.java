/*
 * Keeps a headless fragment in a tree of such fragments under each root fragment manager, so that
 * the request managers of a fragment and of everything nested under it can be collected. Each
 * instance registers with the root instance that Glide's request manager retriever returns for the
 * topmost fragment manager, and that root holds the set of children. Descendants are found by
 * filtering the root's children by their parent-fragment chain. Lifecycle callbacks are passed on
 * to the LifecycleDispatcher, and registration is undone on detach and on destroy.
 */
package unnamed;

import com.bumptech.glide.Glide;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import com.bumptech.glide.RequestBuilder;

public class RequestManagerFragment extends Fragment {
    public final LifecycleDispatcher lifecycle;
    public final SetProvider requestManagerTreeNode = new RequestManagerTreeNode();
    /**
     * Filled on whichever instance the retriever returns as root; a non-root instance reads the
     * root's set rather than its own.
     */
    public final Set<RequestManagerFragment> childRequestManagerFragments =
            new HashSet();
    public RequestBuilder requestManager;
    /**
     * Used when getParentFragment returns null, and cleared on detach.
     */
    public Fragment parentFragmentHint;
    public RequestManagerFragment parentRequestManagerFragment;

    public RequestManagerFragment() {
        this(new LifecycleDispatcher());
    }

    @SuppressLint("ValidFragment")
    public RequestManagerFragment(LifecycleDispatcher lifecycle) {
        this.lifecycle = lifecycle;
    }

    public static FragmentManager getRootFragmentManager(Fragment fragment) {
        // Climbs to the outermost fragment so that every nested fragment registers under the same
        // manager; the result is null when that ancestor is detached.
        while (fragment.getParentFragment() != null) {
            fragment = fragment.getParentFragment();
        }
        return fragment.getFragmentManager();
    }

    public final void addChild(RequestManagerFragment child) {
        childRequestManagerFragments.add(child);
    }

    public Set<RequestManagerFragment> getDescendantRequestManagerFragments() {
        // An unregistered fragment reports no descendants, and the root returns its direct
        // children; any other instance asks the root and keeps those whose parent hint sits below
        // its own parent hint.
        if (parentRequestManagerFragment == null) {
            return Collections.emptySet();
        } else if (equals(parentRequestManagerFragment)) {
            return Collections.unmodifiableSet(childRequestManagerFragments);
        } else {
            Set<RequestManagerFragment> fragments = new HashSet();
            for (RequestManagerFragment fragment : parentRequestManagerFragment
                    .getDescendantRequestManagerFragments()) {
                if (isDescendantOf(fragment.getParentFragmentHint())) {
                    fragments.add(fragment);
                }
            }
            return Collections.unmodifiableSet(fragments);
        }
    }

    public LifecycleDispatcher getLifecycleDispatcher() {
        return lifecycle;
    }

    public final Fragment getParentFragmentHint() {
        Fragment fragment = getParentFragment();
        return fragment != null ? fragment : parentFragmentHint;
    }

    public final boolean isDescendantOf(Fragment fragment) {
        Fragment root = this.getParentFragmentHint();
        // Walks up one level per loop from the given fragment's parent and returns false at the
        // top; only the ancestors are compared, never the fragment itself, which must be non-null.
        Fragment parentHint = fragment;

        while (true) {
            Fragment current = parentHint.getParentFragment();
            if (current == null) {
                return false;
            }

            if (current.equals(root)) {
                return true;
            }

            parentHint = parentHint.getParentFragment();
        }
    }


    public RequestBuilder getRequestManager() {
        return requestManager;
    }

    public SetProvider getRequestManagerTreeNode() {
        return requestManagerTreeNode;
    }

    public final void registerWithRoot(Context context, FragmentManager fm) {
        // Unregistering first keeps this fragment in at most one parent's child set when it
        // registers again, e.g. after setParentFragment.
        unregisterFromParent();
        parentRequestManagerFragment = Glide.get(context).getRequestManagerRetriever().getRequestManagerFragment(fm);
        // When the retriever returns this instance it is the root, so it must not list itself as
        // its own child.
        if (!equals(parentRequestManagerFragment)) {
            parentRequestManagerFragment.addChild(this);
        }
    }

    public final void removeChild(RequestManagerFragment child) {
        childRequestManagerFragments.remove(child);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        FragmentManager fm = getRootFragmentManager(this);
        // A null manager means an ancestor is detached; registration is skipped and the fragment
        // has no descendants until it registers.
        if (fm == null) {
            if (Log.isLoggable("SupportRMFragment", Log.WARN)) {
                Log.w("SupportRMFragment",
                        "Unable to register fragment with root, ancestor detached");
            }
            return;
        }

        // An IllegalStateException thrown during registration is logged and swallowed, so the
        // fragment stays unregistered.
        try {
            registerWithRoot(getContext(), fm);
        } catch (IllegalStateException e) {
            if (Log.isLoggable("SupportRMFragment", Log.WARN)) {
                Log.w("SupportRMFragment", "Unable to register fragment with root", e);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        parentFragmentHint = null;
        unregisterFromParent();
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycle.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycle.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycle.onDestroy();
        unregisterFromParent();
    }

    @Override
    public String toString() {
        return super.toString() + "{parent=" + getParentFragmentHint() + "}";
    }

    public void setParentFragment(Fragment parentFragment) {
        parentFragmentHint = parentFragment;
        // Registration needs a context, so a parent without one only records the hint, and
        // onAttach registers later.
        if (parentFragment != null && parentFragment.getContext() != null) {
            FragmentManager fm = getRootFragmentManager(parentFragment);
            if (fm == null) {
                return;
            }
            registerWithRoot(parentFragment.getContext(), fm);
        }
    }

    public final void unregisterFromParent() {
        if (parentRequestManagerFragment != null) {
            parentRequestManagerFragment.removeChild(this);
            parentRequestManagerFragment = null;
        }
    }

    public void setRequestManager(RequestBuilder requestManager) {
        this.requestManager = requestManager;
    }

    public class RequestManagerTreeNode implements SetProvider {
        @Override
        public Set<RequestBuilder> getEntries() {
            // Collected fresh on every call; descendants without a request manager are skipped,
            // and the set drops duplicates.
            Set<RequestManagerFragment> descendants =
                    getDescendantRequestManagerFragments();
            Set<RequestBuilder> rms = new HashSet(descendants.size());
            for (RequestManagerFragment rmFragment : descendants) {
                if (rmFragment.getRequestManager() != null) {
                    rms.add(rmFragment.getRequestManager());
                }
            }
            return rms;
        }

        @Override
        public String toString() {
            return super.toString() + "{fragment=" + RequestManagerFragment.this + "}";
        }
    }
}
