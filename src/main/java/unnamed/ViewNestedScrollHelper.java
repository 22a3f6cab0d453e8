/*
 * Runs nested scrolling on behalf of one view. startNestedScrollOfType climbs the ancestors until
 * one accepts through ViewParentHelper.onStartNestedScroll, then records it for that type: type 0
 * in parentNonTouch, type 1 in parentTouch. The dispatch methods forward pre-scroll, scroll and
 * fling to the recorded parent, but only while nestedScrollingEnabled is set and a parent is
 * recorded. They also report how far the view moved in its window. stopNestedScrollOfType notifies
 * that parent and forgets it. One lazily made two-int array serves as shared scratch space.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import android.view.View;
import android.view.ViewParent;

public class ViewNestedScrollHelper {
    /**
     * Scratch array used when a caller passes no consumed array. Each dispatch method zeroes it
     * before handing it to the parent.
     */
    public int[] cachedOffset;
    public final View view;
    public boolean nestedScrollingEnabled;
    public ViewParent parentNonTouch;
    public ViewParent parentTouch;

    public ViewNestedScrollHelper(View view) {
        this.view = view;
    }

    /**
     * Flings always go to the type 0 parent. The result is that parent's answer, or false when
     * scrolling is disabled or no parent is recorded.
     */
    public boolean dispatchNestedFling(float f, float f2, boolean z) {
        if (isNestedScrollingEnabled()) {
            ViewParent parentForType = getParentForType(0);
            if (parentForType != null) {
                return ViewParentHelper.onNestedFling(parentForType, this.view, f, f2, z);
            }
        }
        return false;
    }

    public boolean dispatchNestedPreFling(float f, float f2) {
        if (isNestedScrollingEnabled()) {
            ViewParent parentForType = getParentForType(0);
            if (parentForType != null) {
                return ViewParentHelper.onNestedPreFling(parentForType, this.view, f, f2);
            }
        }
        return false;
    }

    public boolean dispatchNestedPreScroll(int i, int i2, int[] iArr, int[] iArr2) {
        return dispatchNestedPreScrollOfType(i, i2, iArr, iArr2, 0);
    }

    /**
     * iArr collects what the parent consumed, and iArr2, if given, receives how far the view moved
     * in its window. For example, a view at (10, 200) that ends at (10, 180) leaves iArr2 = (0,
     * -20). Returns true only if the parent consumed something on either axis.
     */
    public boolean dispatchNestedPreScrollOfType(int i, int i2, int[] iArr, int[] iArr2, int i3) {
        if (isNestedScrollingEnabled()) {
            ViewParent parentForType = getParentForType(i3);
            if (parentForType == null) {
                return false;
            }
            // With no movement the parent is not called; the offset is zeroed and false is
            // returned.
            if (i != 0 || i2 != 0) {
                int i4;
                int i5 = 0;
                if (iArr2 != null) {
                    this.view.getLocationInWindow(iArr2);
                    i4 = iArr2[0];
                    i5 = iArr2[1];
                } else {
                    i4 = 0;
                }
                if (iArr == null) {
                    iArr = obtainCachedOffset();
                }
                // Zeroed before the call so the result reflects only this parent's consumption,
                // including when the shared cached array is reused.
                iArr[0] = 0;
                iArr[1] = 0;
                ViewParentHelper.onNestedPreScroll(parentForType, this.view, i, i2, iArr, i3);
                if (iArr2 != null) {
                    this.view.getLocationInWindow(iArr2);
                    iArr2[0] = iArr2[0] - i4;
                    iArr2[1] = iArr2[1] - i5;
                }
                return iArr[0] != 0 || iArr[1] != 0;
            }
            if (iArr2 != null) {
                iArr2[0] = 0;
                iArr2[1] = 0;
            }
        }
        return false;
    }

    public void dispatchNestedScrollOfType(int i, int i2, int i3, int i4, int[] iArr, int i5, int[] iArr2) {
        dispatchNestedScrollWithOffset(i, i2, i3, i4, iArr, i5, iArr2);
    }

    public boolean dispatchNestedScroll(int i, int i2, int i3, int i4, int[] iArr) {
        return dispatchNestedScrollWithOffset(i, i2, i3, i4, iArr, 0, null);
    }

    /**
     * Here iArr is the window offset and iArr2 the consumed array. Once a parent is recorded and
     * any of the four distances is non-zero, it returns true whatever the parent does. A caller's
     * iArr2 is passed on without being reset, while the cached array is zeroed first.
     */
    public final boolean dispatchNestedScrollWithOffset(int i, int i2, int i3, int i4, int[] iArr, int i5, int[] iArr2) {
        boolean z;
        int[] obtainCachedOffset;
        if (isNestedScrollingEnabled()) {
            ViewParent parentForType = getParentForType(i5);
            if (parentForType == null) {
                return false;
            }
            if (i != 0 || i2 != 0 || i3 != 0 || i4 != 0) {
                int i6 = 0;
                int i7;
                if (iArr != null) {
                    this.view.getLocationInWindow(iArr);
                    i6 = iArr[0];
                    z = true;
                    i7 = iArr[1];
                } else {
                    i7 = 0;
                    z = false;
                }
                if (iArr2 == null) {
                    obtainCachedOffset = obtainCachedOffset();
                    obtainCachedOffset[0] = 0;
                    obtainCachedOffset[1] = 0;
                } else {
                    obtainCachedOffset = iArr2;
                }
                ViewParentHelper.onNestedScroll(parentForType, this.view, i, i2, i3, i4, i5, obtainCachedOffset);
                if (z) {
                    this.view.getLocationInWindow(iArr);
                    iArr[0] = iArr[0] - i6;
                    iArr[1] = iArr[1] - i7;
                }
                return true;
            } else if (iArr != null) {
                iArr[0] = 0;
                iArr[1] = 0;
            }
        }
        return false;
    }

    /**
     * Types other than 0 and 1 have no parent, so dispatching for them returns false.
     */
    public final ViewParent getParentForType(int i) {
        if (i != 0) {
            if (i != 1) {
                return null;
            }
            return this.parentTouch;
        }
        return this.parentNonTouch;
    }

    public final int[] obtainCachedOffset() {
        if (this.cachedOffset == null) {
            this.cachedOffset = new int[2];
        }
        return this.cachedOffset;
    }

    public boolean hasNestedScrollingParent() {
        return hasNestedScrollingParentOfType(0);
    }

    public boolean hasNestedScrollingParentOfType(int i) {
        return getParentForType(i) != null;
    }

    public boolean isNestedScrollingEnabled() {
        return this.nestedScrollingEnabled;
    }

    /**
     * Stops the view's current nested scroll whenever the flag was on, even when it is being
     * turned on again.
     */
    public void setNestedScrollingEnabled(boolean z) {
        if (this.nestedScrollingEnabled) {
            ViewCompat.stopNestedScroll(this.view);
        }
        this.nestedScrollingEnabled = z;
    }

    /**
     * Other types are ignored, so no parent is ever recorded for them.
     */
    public final void setNestedScrollingParentForType(int i, ViewParent viewParent) {
        if (i != 0) {
            if (i == 1) {
                this.parentTouch = viewParent;
            }
        } else {
            this.parentNonTouch = viewParent;
        }
    }

    public boolean startNestedScroll(int i) {
        return startNestedScrollOfType(i, 0);
    }

    /**
     * Returns true at once if a parent is already recorded for the type, even while disabled.
     * During the climb, view is the ancestor View just below parent and is passed as the child,
     * while this.view is always the target. A parent that is not a View leaves view unchanged.
     */
    public boolean startNestedScrollOfType(int i, int i2) {
        if (hasNestedScrollingParentOfType(i2)) {
            return true;
        }
        if (isNestedScrollingEnabled()) {
            ViewParent parent = this.view.getParent();
            View view = this.view;
            while (parent != null) {
                if (ViewParentHelper.onStartNestedScroll(parent, view, this.view, i, i2)) {
                    setNestedScrollingParentForType(i2, parent);
                    ViewParentHelper.onNestedScrollAccepted(parent, view, this.view, i, i2);
                    return true;
                }
                if (parent instanceof View) {
                    view = (View) parent;
                }
                parent = parent.getParent();
            }
        }
        return false;
    }

    public void stopNestedScroll() {
        stopNestedScrollOfType(0);
    }

    /**
     * Has no effect when no parent is recorded for the type, so a second stop does nothing.
     */
    public void stopNestedScrollOfType(int i) {
        ViewParent parentForType = getParentForType(i);
        if (parentForType != null) {
            ViewParentHelper.onStopNestedScroll(parentForType, this.view, i);
            setNestedScrollingParentForType(i, null);
        }
    }
}
