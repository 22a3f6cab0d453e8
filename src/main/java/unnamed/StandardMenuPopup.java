/*
 * Presents the menu d anchored to a view, using the adapter e built from that menu and the object
 * j created from the context and style values. B() does the setup on first show: it records the
 * anchor, registers listeners k and l, measures the width once, adds an optional title header and
 * hands e to j. onDismiss sets r, closes the menu and removes both listeners. r is never cleared,
 * so a dismissed instance cannot be shown again.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class StandardMenuPopup extends p1 implements PopupWindow.OnDismissListener, AdapterView.OnItemClickListener, r1, View.OnKeyListener {
    public static final int w = x.m;
    public final int i;
    /**
     * When the anchor leaves its window, k is removed from the stored observer and this listener
     * then unregisters itself. The observer is fetched again from the view first if it is no
     * longer alive, since a dead ViewTreeObserver throws when used.
     */
    public final View.OnAttachStateChangeListener l = new View.OnAttachStateChangeListener() {

        @Override
        public void onViewAttachedToWindow(View view) {
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            if (StandardMenuPopup.this.q != null) {
                if (!StandardMenuPopup.this.q.isAlive()) {
                    StandardMenuPopup.this.q = view.getViewTreeObserver();
                }
                StandardMenuPopup.this.q.removeGlobalOnLayoutListener(StandardMenuPopup.this.k);
            }
            view.removeOnAttachStateChangeListener(this);
        }
    };
    public View n;
    public r1.a p;
    public final k1 e;
    /**
     * True while t holds a measured width; d(boolean) clears it so the next B() measures again.
     */
    public boolean s;
    public int t;
    public final Context c;
    public int u_2 = 0;
    public final l1 d;
    public final boolean f;
    public final s2 j;
    public final int h;
    /**
     * Width limit passed to p1.q: the larger of half the display width in pixels and the u.d
     * dimension. On a 1080-pixel-wide display it is 540 when that dimension is smaller.
     */
    public final int g;
    /**
     * Handed on to a sub-menu helper in l() and then cleared, so after that onDismiss no longer
     * calls it.
     */
    public PopupWindow.OnDismissListener m;
    public View o;
    public boolean v;
    public ViewTreeObserver q;
    public boolean r;
    public final ViewTreeObserver.OnGlobalLayoutListener k = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            // Acts only while showing and when j.B() is false. A missing or hidden anchor
            // dismisses; otherwise j.a() runs again, the same call B() ends with.
            if (StandardMenuPopup.this.b() && !StandardMenuPopup.this.j.B()) {
                View anchor = StandardMenuPopup.this.o;
                if (anchor == null || !anchor.isShown()) {
                    StandardMenuPopup.this.dismiss();
                } else {
                    StandardMenuPopup.this.j.a();
                }
            }
        }
    };

    @Override
    public boolean e() {
        return false;
    }

    /**
     * Ignores close events for other menus. For its own menu it dismisses first and then forwards
     * the event to the callback.
     */
    @Override
    public void c(l1 menu, boolean allMenusAreClosing) {
        if (menu != this.d) {
            return;
        }
        dismiss();
        r1.a callback = this.p;
        if (callback != null) {
            callback.c(menu, allMenusAreClosing);
        }
    }

    @Override
    public void n(l1 menu) {
    }

    @Override
    public void j(Parcelable parcelable) {
    }

    @Override
    public Parcelable m() {
        return null;
    }

    @Override
    public boolean b() {
        return !this.r && this.j.b();
    }

    public StandardMenuPopup(Context context, l1 menu, View anchor, int popupStyleAttr, int popupStyleRes, boolean overflowOnly) {
        this.c = context;
        this.d = menu;
        this.f = overflowOnly;
        this.e = new k1(menu, LayoutInflater.from(context), this.f, w);
        this.h = popupStyleAttr;
        this.i = popupStyleRes;
        Resources resources = context.getResources();
        this.g = Math.max(resources.getDisplayMetrics().widthPixels / 2, resources.getDimensionPixelSize(u.d));
        this.n = anchor;
        this.j = new s2(this.c, null, this.h, this.i);
        menu.c(this, context);
    }

    @Override
    public void d(boolean cleared) {
        this.s = false;
        k1 menuAdapter = this.e;
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void dismiss() {
        if (b()) {
            this.j.dismiss();
        }
    }

    @Override
    public void h(r1.a callback) {
        this.p = callback;
    }

    /**
     * Only a sub-menu with visible items is opened, through a new q1 anchored at o, so B() must
     * have run first. The horizontal offset gains the anchor width when the masked absolute
     * gravity equals 5. Returns true only when helper.n succeeds.
     */
    @Override
    public boolean l(w1 subMenu) {
        if (subMenu.hasVisibleItems()) {
            q1 helper = new q1(this.c, subMenu, this.o, this.f, this.h, this.i);
            helper.j(this.p);
            helper.g(p1.z(subMenu));
            helper.i(this.m);
            this.m = null;
            this.d.e(false);
            int horizontalOffset = this.j.d();
            int verticalOffset = this.j.o();
            if ((Gravity.getAbsoluteGravity(this.u_2, pa.C(this.n)) & 7) == 5) {
                horizontalOffset += this.n.getWidth();
            }
            if (helper.n(horizontalOffset, verticalOffset)) {
                r1.a callback = this.p;
                if (callback == null) {
                    return true;
                }
                callback.d(subMenu);
                return true;
            }
        }
        return false;
    }

    /**
     * r is set first, so b() and B() treat the popup as finished before the menu is closed and the
     * listeners are removed. The stored dismiss listener runs last.
     */
    @Override
    public void onDismiss() {
        this.r = true;
        this.d.close();
        ViewTreeObserver viewTreeObserver = this.q;
        if (viewTreeObserver != null) {
            if (!viewTreeObserver.isAlive()) {
                this.q = this.o.getViewTreeObserver();
            }
            this.q.removeGlobalOnLayoutListener(this.k);
            this.q = null;
        }
        this.o.removeOnAttachStateChangeListener(this.l);
        PopupWindow.OnDismissListener dismissListener = this.m;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public ListView k() {
        return this.j.k();
    }

    @Override
    public void r(View anchor) {
        this.n = anchor;
    }

    @Override
    public void t(boolean forceShowIcon) {
        this.e.d(forceShowIcon);
    }

    @Override
    public void u(int gravity) {
        this.u_2 = gravity;
    }

    @Override
    public void v(int offset) {
        this.j.f(offset);
    }

    @Override
    public void w(PopupWindow.OnDismissListener dismissListener) {
        this.m = dismissListener;
    }

    @Override
    public void x(boolean showTitle) {
        this.v = showTitle;
    }

    @Override
    public void y(int offset) {
        this.j.l(offset);
    }

    @Override
    public void a() {
        if (!B()) {
            throw new IllegalStateException("StandardMenuPopup cannot be used without an anchor");
        }
    }

    /**
     * Returns true at once when already showing. The width is measured with p1.q only when s is
     * false, so repeated shows reuse t. j.a() runs once before j.k() supplies the list view, and
     * again after the header and adapter are set.
     */
    public final boolean B() {
        if (b()) {
            return true;
        }
        if (this.r || this.n == null) {
            return false;
        }
        this.o = this.n;
        this.j.K(this);
        this.j.L(this);
        this.j.J(true);
        View view = this.o;
        boolean firstObserver = this.q == null;
        this.q = view.getViewTreeObserver();
        if (firstObserver) {
            this.q.addOnGlobalLayoutListener(this.k);
        }
        view.addOnAttachStateChangeListener(this.l);
        this.j.D(view);
        this.j.G(this.u_2);
        if (!this.s) {
            this.t = p1.q(this.e, null, this.c, this.g);
            this.s = true;
        }
        this.j.F(this.t);
        this.j.I(2);
        this.j.H(p());
        this.j.a();
        ListView listView = this.j.k();
        listView.setOnKeyListener(this);
        if (this.v && this.d.z() != null) {
            FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(this.c).inflate(x.l, listView, false);
            TextView textView = (TextView) frameLayout.findViewById(android.R.id.title);
            if (textView != null) {
                textView.setText(this.d.z());
            }
            frameLayout.setEnabled(false);
            listView.addHeaderView(frameLayout, null, false);
        }
        this.j.p(this.e);
        this.j.a();
        return true;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Only one action and key-code pair dismisses and consumes the event. Every other key
        // event returns false and is left to the list.
        if (keyEvent.getAction() != 1 || i != 82) {
            return false;
        }
        dismiss();
        return true;
    }
}
