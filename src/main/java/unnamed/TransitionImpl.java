/*
 * Adapts androidx Transition objects to Object-typed overrides, so each argument is cast to
 * Transition or TransitionSet on entry. addTargets and replaceTargets recurse through a
 * TransitionSet by looping i below l0() and calling themselves on k0(i), rewriting only leaf
 * transitions. mergeTransitions and mergeSharedTransitions combine their inputs into new
 * TransitionSet objects. setEpicenter and setupTransitions attach listeners whose callbacks change
 * view visibility or strip targets.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionSet;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"RestrictedApi"})
public class TransitionImpl extends ViewTransitionImpl {
    public static boolean hasEmptyTargets(Transition transition) {
        // True as soon as any of the lists from A(), B() and C() is non-empty, and false only when
        // all three are empty. addTargets and replaceTargets leave such a leaf untouched.
        return !isEmptyList(transition.A()) || !isEmptyList(transition.B()) || !isEmptyList(transition.C());
    }

    @Override
    public void setSharedElementTargets(Object obj, ArrayList<View> arrayList, ArrayList<View> arrayList2) {
        // A null argument makes this a no-op. Otherwise the D() list of the set itself is refilled
        // from arrayList2 before replaceTargets rewrites the leaves.
        TransitionSet transitionSet = (TransitionSet) obj;
        if (transitionSet != null) {
            transitionSet.D().clear();
            transitionSet.D().addAll(arrayList2);
            replaceTargets(transitionSet, arrayList, arrayList2);
        }
    }

    @Override
    public Object cloneTransition(Object obj) {
        if (obj == null) {
            return null;
        }
        // Returns a new TransitionSet with obj passed to h0, while cloneTransition2 returns
        // obj.clone(); a null input gives null in both.
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.h0((Transition) obj);
        return transitionSet;
    }

    @Override
    public void addTarget(Object obj, View view) {
        if (obj != null) {
            ((Transition) obj).b(view);
        }
    }

    @Override
    public void addTargets(Object obj, ArrayList<View> arrayList) {
        Transition transition = (Transition) obj;
        if (transition == null) {
            return;
        }
        if (!(transition instanceof TransitionSet)) {
            // A leaf that already has a non-empty D() list, or any non-empty A(), B() or C() list,
            // is left alone. Views are only added to leaves where all of these are empty.
            if (hasEmptyTargets(transition) || !isEmptyList(transition.D())) {
                return;
            }
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                transition.b(arrayList.get(i));
            }
            return;
        }
        TransitionSet transitionSet = (TransitionSet) transition;
        int l0 = transitionSet.l0();
        for (int i2 = 0; i2 < l0; i2++) {
            addTargets(transitionSet.k0(i2), arrayList);
        }
    }

    @Override
    public void beginDelayedTransition(ViewGroup viewGroup, Object obj) {
        TransitionStarter.beginDelayedTransition(viewGroup, (Transition) obj);
    }

    @Override
    public boolean canHandle(Object obj) {
        return obj instanceof Transition;
    }

    @Override
    public Object cloneTransition2(Object obj) {
        if (obj != null) {
            return ((Transition) obj).clone();
        }
        return null;
    }

    @Override
    public Object mergeTransitions(Object obj, Object obj2, Object obj3) {
        Transition transition;
        Transition transition2 = (Transition) obj;
        Transition transition3 = (Transition) obj2;
        Transition transition4 = (Transition) obj3;
        // Example: (t1, t2, null) gives a new set holding t1 and t2 with q0(1); (t1, null, t3)
        // gives a set of t1 and t3; (null, null, t3) gives a set holding only t3; three nulls give
        // null.
        if (transition2 == null || transition3 == null) {
            transition = transition2 != null ? transition2 : transition3;
        } else {
            TransitionSet transitionSet = new TransitionSet();
            transitionSet.h0(transition2);
            transitionSet.h0(transition3);
            transitionSet.q0(1);
            transition = transitionSet;
        }
        if (transition4 == null) {
            return transition;
        }
        TransitionSet transitionSet2 = new TransitionSet();
        if (transition != null) {
            transitionSet2.h0(transition);
        }
        transitionSet2.h0(transition4);
        return transitionSet2;
    }

    @Override
    public Object mergeSharedTransitions(Object obj, Object obj2, Object obj3) {
        // Always returns a new TransitionSet, empty when all three are null, holding the non-null
        // arguments in argument order.
        TransitionSet transitionSet = new TransitionSet();
        if (obj != null) {
            transitionSet.h0((Transition) obj);
        }
        if (obj2 != null) {
            transitionSet.h0((Transition) obj2);
        }
        if (obj3 != null) {
            transitionSet.h0((Transition) obj3);
        }
        return transitionSet;
    }

    @Override
    public void removeTarget(Object obj, View view) {
        if (obj != null) {
            ((Transition) obj).R(view);
        }
    }

    @Override
    public void replaceTargets(Object obj, ArrayList<View> arrayList, ArrayList<View> arrayList2) {
        Transition transition = (Transition) obj;
        int i = 0;
        if (!(transition instanceof TransitionSet)) {
            if (hasEmptyTargets(transition)) {
                return;
            }
            List<View> D = transition.D();
            // Only a leaf whose D() list matches arrayList in size and contents is rewritten.
            // Order is ignored, so D()=[v1, v2] matches [v2, v1]. It also matches [v1, v1],
            // because only size and containment are checked.
            if (D.size() != arrayList.size() || !D.containsAll(arrayList)) {
                return;
            }
            // A null arrayList2 adds nothing, so the leaf only loses the views of arrayList. New
            // views are passed to b() before the old ones go to R(), from last to first.
            int size = arrayList2 == null ? 0 : arrayList2.size();
            while (i < size) {
                transition.b(arrayList2.get(i));
                i++;
            }
            for (int size2 = arrayList.size() - 1; size2 >= 0; size2--) {
                transition.R(arrayList.get(size2));
            }
            return;
        }
        TransitionSet transitionSet = (TransitionSet) transition;
        int l0 = transitionSet.l0();
        while (i < l0) {
            replaceTargets(transitionSet.k0(i), arrayList, arrayList2);
            i++;
        }
    }

    @Override
    public void setEpicenter(Object obj, final View view, final ArrayList<View> arrayList) {
        ((Transition) obj).a(new Transition.f() {
            @Override
            public void c(Transition transition1) {
                // On c, the listener first passes itself to Q, then sets view to View.GONE (8) and
                // every view in arrayList to View.VISIBLE (0); the other callbacks do nothing.
                transition1.Q(this);
                view.setVisibility(8);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((View) arrayList.get(i)).setVisibility(0);
                }
            }

            @Override
            public void a(Transition transition2) {
            }

            @Override
            public void b(Transition transition2) {
            }

            @Override
            public void d(Transition transition2) {
            }

            @Override
            public void e(Transition transition2) {
            }
        });
    }

    @Override
    public void setupTransitions(Object obj, final Object obj2, final ArrayList<View> arrayList, final Object obj3, final ArrayList<View> arrayList2, final Object obj4, final ArrayList<View> arrayList3) {
        ((Transition) obj).a(new TransitionListenerBase() {
            @Override
            public void a(Transition transition) {
                Object obj5 = obj2;
                if (obj5 != null) {
                    // With null as the second list, replaceTargets only strips arrayList's views
                    // from each matching leaf of obj2. obj3 and obj4 get the same treatment with
                    // their own lists, and null transitions are skipped.
                    TransitionImpl.this.replaceTargets(obj5, arrayList, null);
                }
                Object obj6 = obj3;
                if (obj6 != null) {
                    TransitionImpl.this.replaceTargets(obj6, arrayList2, null);
                }
                Object obj7 = obj4;
                if (obj7 != null) {
                    TransitionImpl.this.replaceTargets(obj7, arrayList3, null);
                }
            }

            @Override
            public void c(Transition transition) {
                transition.Q(this);
            }
        });
    }

    @Override
    public void setEpicenterRect(Object obj, Rect rect) {
        if (obj != null) {
            ((Transition) obj).W(new Transition.e() {
            });
        }
    }

    @Override
    public void setEpicenterView(Object obj, View view) {
        if (view != null) {
            Transition transition = (Transition) obj;
            final Rect rect = new Rect();
            calculateViewRect(view, rect);
            transition.W(new Transition.e() {
            });
        }
    }

    @Override
    public void excludeTarget(Object obj, View view, ArrayList<View> arrayList) {
        // obj must be a TransitionSet, or the cast throws ClassCastException. The set's D() list
        // is rebuilt from arrayList through addTransitionViews, plus view. view is also appended
        // to the caller's arrayList before addTargets passes that grown list down to each leaf.
        TransitionSet transitionSet = (TransitionSet) obj;
        List<View> D = transitionSet.D();
        D.clear();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            addTransitionViews(D, arrayList.get(i));
        }
        D.add(view);
        arrayList.add(view);
        addTargets(transitionSet, arrayList);
    }
}
