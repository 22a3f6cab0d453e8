/*
 * Shared helpers for fragment transitions, with the concrete transition operations left to
 * subclasses as abstract methods on untyped objects. The helpers collect views by transition name
 * or by visibility and compute a view's rectangle on screen. They also rename views around a
 * transition: names are taken, rewritten through a name map, and put back in a pre-draw callback
 * via ViewTreeHelper.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressLint({"UnknownNullness"})
public abstract class ViewTransitionImpl {

    // Compares by identity and searches only the first i entries.
    public static boolean containsView(List<View> list, View view, int i) {
        for (int i2 = 0; i2 < i; i2++) {
            if (list.get(i2) == view) {
                return true;
            }
        }
        return false;
    }

    public static void addTransitionViews(List<View> list, View view) {
        // size marks where this call's additions begin. Duplicates are checked only against
        // entries that were present before the call.
        int size = list.size();
        if (containsView(list, view, size)) {
            return;
        }
        // Only a view with a transition name is added. If the starting view has none, nothing
        // below it is scanned.
        if (ViewCompat.getTransitionName(view) != null) {
            list.add(view);
        }
        // The loop rereads list.size() on each pass, so children added here are visited in turn,
        // giving a breadth-first walk through named views. A list of 2 plus a named view with two
        // named children ends with 5 entries.
        for (int i = size; i < list.size(); i++) {
            View view2 = list.get(i);
            if (view2 instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view2;
                int childCount = viewGroup.getChildCount();
                for (int i2 = 0; i2 < childCount; i2++) {
                    View childAt = viewGroup.getChildAt(i2);
                    if (!containsView(list, childAt, size) && ViewCompat.getTransitionName(childAt) != null) {
                        list.add(childAt);
                    }
                }
            }
        }
    }

    public static boolean isEmptyList(List list) {
        return list == null || list.isEmpty();
    }

    // Invisible subtrees are skipped. A transition group is added whole without visiting its
    // children. Other groups are not added themselves; only their visible descendants are.
    public void addVisibleViews(ArrayList<View> arrayList, View view) {
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                if (ViewGroupHelper.isTransitionGroup(viewGroup)) {
                    arrayList.add(viewGroup);
                    return;
                }
                int childCount = viewGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    addVisibleViews(arrayList, viewGroup.getChildAt(i));
                }
            } else {
                arrayList.add(view);
            }
        }
    }

    // Transitions are passed as untyped Objects, leaving their concrete type to each subclass.
    public abstract void addTarget(Object obj, View view);

    public abstract void addTargets(Object obj, ArrayList<View> arrayList);

    public abstract void beginDelayedTransition(ViewGroup viewGroup, Object obj);

    public abstract boolean canHandle(Object obj);

    public abstract Object cloneTransition(Object obj);

    public abstract Object cloneTransition2(Object obj);

    public abstract Object mergeSharedTransitions(Object obj, Object obj2, Object obj3);

    public abstract Object mergeTransitions(Object obj, Object obj2, Object obj3);

    public abstract void removeTarget(Object obj, View view);

    public abstract void replaceTargets(Object obj, ArrayList<View> arrayList, ArrayList<View> arrayList2);

    public abstract void setEpicenter(Object obj, View view, ArrayList<View> arrayList);

    public abstract void setEpicenterRect(Object obj, Rect rect);

    public abstract void setEpicenterView(Object obj, View view);

    public abstract void setSharedElementTargets(Object obj, ArrayList<View> arrayList, ArrayList<View> arrayList2);

    public abstract void setupTransitions(Object obj, Object obj2, ArrayList<View> arrayList, Object obj3, ArrayList<View> arrayList2, Object obj4, ArrayList<View> arrayList3);

    public abstract void updateTargetViews(Object obj, View view, ArrayList<View> arrayList);

    public void calculateViewRect(View view, Rect rect) {
        // A view that is not yet laid out leaves rect unchanged.
        if (!ViewCompat.isLaidOut(view)) {
            return;
        }
        RectF rectF = new RectF();
        rectF.set(0.0f, 0.0f, (float) view.getWidth(), (float) view.getHeight());
        view.getMatrix().mapRect(rectF);
        rectF.offset((float) view.getLeft(), (float) view.getTop());
        // Each ancestor undoes its scroll, applies its matrix and adds its position. Example with
        // identity matrices: a 100x50 view at (10,20), inside a root at (0,0) that is scrolled
        // down 30 and sits on screen at (0,100), ends as (10,90,110,140).
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            View view2 = (View) parent;
            rectF.offset((float) (-view2.getScrollX()), (float) (-view2.getScrollY()));
            view2.getMatrix().mapRect(rectF);
            rectF.offset((float) view2.getLeft(), (float) view2.getTop());
        }
        int[] iArr = new int[2];
        view.getRootView().getLocationOnScreen(iArr);
        rectF.offset((float) iArr[0], (float) iArr[1]);
        rect.set(Math.round(rectF.left), Math.round(rectF.top), Math.round(rectF.right), Math.round(rectF.bottom));
    }

    // The returned names keep the order of the views, so each index matches the view at the same
    // index. Each view's name is cleared as it is read.
    public ArrayList<String> captureViewNames(ArrayList<View> arrayList) {
        ArrayList<String> arrayList2 = new ArrayList<>();
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            View view = arrayList.get(i);
            arrayList2.add(ViewCompat.getTransitionName(view));
            ViewCompat.setTransitionName(view, (String) null);
            i += 1;
        }
        return arrayList2;
    }

    // Walks visible views depth-first. When two views share a name, the one visited later replaces
    // the earlier one in the map.
    public void mapNamedViews(Map<String, View> map, View view) {
        if (view.getVisibility() == View.VISIBLE) {
            String L = ViewCompat.getTransitionName(view);
            if (L != null) {
                map.put(L, view);
            }
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                int childCount = viewGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    mapNamedViews(map, viewGroup.getChildAt(i));
                }
            }
        }
    }

    // The default runs the runnable at once and ignores the other arguments.
    public void onTransitionReady(Fragment fragment, Object obj, TransitionCallback transitionCallback, Runnable runnable) {
        runnable.run();
    }

    public void restoreViewNames(ViewGroup viewGroup, ArrayList<View> arrayList, Map<String, String> map) {
        final ArrayList<View> arrayList2 = arrayList;
        final Map<String, String> map2 = map;
        // Runs on the next pre-draw. Each view's current name is looked up as a key in map, and a
        // name that is not in map becomes null.
        ViewTreeHelper.runOnPreDraw(viewGroup, new Runnable() {
            @Override
            public void run() {
                int size = arrayList2.size();
                for (int i = 0; i < size; i += 1) {
                    View view = arrayList2.get(i);
                    ViewCompat.setTransitionName(view, map2.get(ViewCompat.getTransitionName(view)));
                }
            }
        });
    }

    // Inverse of restoreViewNames. On the next pre-draw, each named view takes the key whose value
    // is its current name, or null if there is none. Unnamed views are left untouched.
    public void setViewNamesLater(View view, ArrayList<View> arrayList, Map<String, String> map) {
        final ArrayList<View> arrayList2 = arrayList;
        final Map<String, String> map2 = map;
        ViewTreeHelper.runOnPreDraw(view, new Runnable() {
            @Override
            public void run() {
                int size = arrayList2.size();
                for (int i = 0; i < size; i += 1) {
                    View view2 = arrayList2.get(i);
                    String L = ViewCompat.getTransitionName(view2);
                    if (L != null) {
                        ViewCompat.setTransitionName(view2, ViewTransitionImpl.findKeyByValue(map2, L));
                    }
                }
            }
        });
    }

    // Linear scan that returns the first key, in map iteration order, whose value equals str, or
    // null if none does. str must not be null.
    public static String findKeyByValue(Map<String, String> map, String str) {
        for (Map.Entry<String, String> next : map.entrySet()) {
            if (str.equals(next.getValue())) {
                return next.getKey();
            }
        }
        return null;
    }

    // Gives each incoming view the name of the outgoing view mapped to it, then restores both sets
    // on the next pre-draw. For index i, outgoing view i's name L is saved and cleared, map[L] is
    // searched among the incoming names, and the incoming view at the matching index receives L.
    // Example: outgoing name x and map x→y with incoming names [y] give the incoming view x until
    // pre-draw. Then it returns to y and the outgoing view to x.
    public void swapViewNames(View view, ArrayList<View> arrayList, ArrayList<View> arrayList2, ArrayList<String> arrayList3, Map<String, String> map) {
        // The count comes from the incoming views, so the outgoing list and the incoming names
        // need at least that many entries. map must also hold every non-null outgoing name, or
        // str.equals fails.
        int size = arrayList2.size();
        final ArrayList arrayList4 = new ArrayList();
        for (int i = 0; i < size; i += 1) {
            View view2 = arrayList.get(i);
            String L = ViewCompat.getTransitionName(view2);
            arrayList4.add(L);
            if (L != null) {
                ViewCompat.setTransitionName(view2, (String) null);
                String str = map.get(L);
                int i2 = 0;
                while (true) {
                    if (i2 < size) {
                        if (str.equals(arrayList3.get(i2))) {
                            ViewCompat.setTransitionName(arrayList2.get(i2), L);
                            break;
                        }
                        i2 += 1;
                    } else {
                        break;
                    }
                }
            }
        }
        final ArrayList<View> arrayList5 = arrayList;
        final ArrayList<String> arrayList6 = arrayList4;
        final ArrayList<View> arrayList7 = arrayList2;
        final ArrayList<String> arrayList8 = arrayList3;
        ViewTreeHelper.runOnPreDraw(view, new Runnable() {
            @Override
            public void run() {
                for (int i2 = 0; i2 < size; i2 += 1) {
                    ViewCompat.setTransitionName(arrayList7.get(i2), arrayList8.get(i2));
                    ViewCompat.setTransitionName(arrayList5.get(i2), (String) arrayList6.get(i2));
                }
            }
        });
    }
}
