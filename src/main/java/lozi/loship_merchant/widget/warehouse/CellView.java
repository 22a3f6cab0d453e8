/*
 * Draws one cell of a warehouse grid. It inflates a layout that holds a framed tile, a text label
 * and a radio button, then sets the background, label text, text colour and font weight from a
 * CellModel. Selection works through two paths. A tap on the radio button flips its selected state
 * and reports the new value through a callback. In SINGLE mode the view also subscribes to a
 * shared BehaviorSubject of the chosen cell, so each cell checks itself against every model that
 * is emitted. Callers bind with bindCell and then wire selection with setupSelection, and the Rx
 * subscriptions made here are cleared on detach.
 */
package lozi.loship_merchant.widget.warehouse;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.warehouse.CellModel;
import lozi.loship_merchant.models.warehouse.TypeCell;
import lozi.loship_merchant.widget.TextViewEx;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.ResourceUtils2;
import unnamed.SchedulerProvider;
import kotlin.Unit;
import unnamed.ValueCallback;
import unnamed.ViewUtils;

public final class CellView extends FrameLayout {
    /**
     * Holds the Rx subscriptions of this view and is cleared in onDetachedFromWindow. It is
     * public, so other code can add to it as well.
     */
    public CompositeDisposable disposables;
    /**
     * The current SINGLE-mode subscription to the change stream. It is kept apart from the others
     * so that a later setModeChange can remove just this one before subscribing again, which
     * leaves at most one selection subscription per view.
     */
    private Disposable selectionDisposable;

    /**
     * Only SINGLE makes setModeChange subscribe. CREATE_MODE shows the radio button for any cell,
     * SINGLE and MULTI show it only for pallets that are not full, and NONE keeps it hidden.
     */
    public enum SelectMode {
        SINGLE,
        MULTI,
        NONE,
        CREATE_MODE,
    }

    // Default-argument constructor: bit 2 drops attrs, bit 4 drops defStyle
    public CellView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 with any attrs and defStyle gives the call (context, null, 0).
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public CellView(Context context) {
        this(context, null, 0);
    }

    public CellView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkNotNullParameter(context, "context");
        // The layout is inflated with attachToRoot false and then added by hand, so its root
        // becomes the child of this view, and findViewById here then finds frameCell, tvTile and
        // checkBox.
        addView(LayoutInflater.from(context).inflate(R.layout.cell_view, this, false));
        // Created here so subscriptions can be added before attach. onAttachedToWindow keeps it
        // and onDetachedFromWindow clears it.
        this.disposables = new CompositeDisposable();
    }

    /**
     * Bit 2 of mask resets fullView to false. The marker is ignored.
     */
    public static /* synthetic */ void bindCell$default(CellView cellView, CellModel cellModel, boolean fullView, int mask, Object marker) {
        // Example: mask 2 with fullView true still binds with fullView false.
        if ((mask & 2) != 0) {
            fullView = false;
        }
        cellView.bindCell(cellModel, fullView);
    }

    /**
     * Reads the cell type in three switches, treating a null type as UNKNOWN each time. The first
     * picks the background, the second the label and the third the text colour, and axis cells get
     * bold type. Example: a full PALLET with fullView true gets pellet_full, its alias and white
     * text. With fullView false it gets pellete_bg and text_default.
     */
    public final void bindCell(CellModel cellModel, boolean fullView) {
        Intrinsics.checkNotNullParameter(cellModel, "cell");
        FrameLayout frameCell = (FrameLayout) findViewById(R.id.frameCell);
        // AXIS_X and AXIS_Y break without assigning, so they keep this axis_bg default.
        int bgId = R.drawable.axis_bg;
        switch (cellModel.getType() != null ? cellModel.getType() : TypeCell.UNKNOWN) {
            case UNKNOWN:
            case ROAD:
            case WALL:
                bgId = R.drawable.road_bg;
                break;
            case PALLET:
                bgId = R.drawable.pellete_bg;
                // The full-pallet background needs both conditions: the model is full and the
                // caller asked for fullView.
                if (cellModel.isFull() && fullView) {
                    bgId = R.drawable.pellet_full;
                    break;
                }
                break;
            case PALLET_SUGUEST:
                bgId = R.drawable.pellet_suggest;
                break;
            case PALLET_SELECTED:
                bgId = R.drawable.pellet_selected;
                break;
            case AXIS_X:
            case AXIS_Y:
                break;
            default:
                // A TypeCell constant not listed above makes bindCell throw here.
                throw new NoWhenBranchMatchedException();
        }
        frameCell.setBackgroundResource(bgId);
        // Road, wall and unknown cells keep this empty label, which clears any alias left by an
        // earlier bind of this view.
        String text = "";
        TextViewEx tvTile = (TextViewEx) findViewById(R.id.tvTile);
        // This switch has no default, so any type not listed leaves the label empty.
        switch (cellModel.getType() != null ? cellModel.getType() : TypeCell.UNKNOWN) {
            case PALLET_SELECTED:
            case PALLET_SUGUEST:
            case PALLET:
            case AXIS_X:
            case AXIS_Y:
                text = cellModel.getAlias();
        }
        tvTile.setText(text);
        // White stays for a full pallet shown as full, for roads, and for selected and suggested
        // pallets.
        int colorId = R.color.white;
        TextViewEx tvTile2 = (TextViewEx) findViewById(R.id.tvTile);
        switch (cellModel.getType() != null ? cellModel.getType() : TypeCell.UNKNOWN) {
            case PALLET:
                if (cellModel.isFull() && fullView) {
                    break;
                }
                // a pallet that is not shown as full uses the default text colour
            case UNKNOWN:
            case AXIS_X:
            case AXIS_Y:
            case WALL:
                colorId = R.color.text_default;
                break;
            case ROAD:
                cellModel.isPath();
                break;
            case PALLET_SELECTED:
            case PALLET_SUGUEST:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        tvTile2.setTextColor(ResourceUtils2.getColor(colorId));
        // The weight is set in both branches, so a view once bound to an axis cell goes back to
        // normal weight when it is rebound to another cell.
        if (cellModel.isAxisCell()) {
            ((TextViewEx) findViewById(R.id.tvTile)).setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            ((TextViewEx) findViewById(R.id.tvTile)).setTypeface(Typeface.DEFAULT);
        }
    }

    /**
     * Sets the view's selected state, not its checked state; the toggle handlers below read and
     * flip the same state.
     */
    public final void select() {
        ((RadioButton) findViewById(R.id.checkBox)).setSelected(true);
    }

    public final void deselect() {
        ((RadioButton) findViewById(R.id.checkBox)).setSelected(false);
    }

    /**
     * Compares the id of the cell bound to receiver with the id of the emitted model b. Equal ids
     * select the receiver and all others deselect, so with distinct ids each emission marks just
     * one cell.
     */
    public final static void refreshSelection(final CellModel cellModel, final CellView receiver, CellModel b) {
        if (cellModel.getId() == b.getId()) {
            receiver.select();
        } else {
            receiver.deselect();
        }
    }

    /**
     * Acts only in SINGLE mode and leaves any existing subscription alone for other modes. A
     * BehaviorSubject replays its latest value to a new subscriber, so a new subscription brings
     * the cell in line with the current choice at once. Results are handled on the main thread
     * because they change the view.
     */
    public final void setModeChange(final CellModel cellModel, SelectMode selectMode, BehaviorSubject<CellModel> change) {
        if (selectMode == SelectMode.SINGLE) {
            if (this.selectionDisposable != null) {
                // CompositeDisposable.remove also disposes the subscription it removes, so the old
                // one stops receiving.
                this.disposables.remove(this.selectionDisposable);
                this.selectionDisposable = null;
            }
            // A null stream leaves the cell with no selection subscription after the old one has
            // been removed.
            if (change == null) {
                return;
            }
            // errors on the change stream are ignored
            this.selectionDisposable = change.observeOn(SchedulerProvider.mainThread())
                    .subscribe((CellModel it) -> refreshSelection(
                            cellModel, this, it
                    ), throwable -> { });
            this.disposables.add(this.selectionDisposable);
        }
    }

    /**
     * Hides the radio button first, so only the two branches below can show it. Any other cell,
     * such as a road, or a full pallet outside CREATE_MODE, ends hidden, and no new listener or
     * subscription is set here.
     */
    public final void setupSelection(final CellModel cellModel, SelectMode mode, final ValueCallback<? super Boolean, Unit> select, BehaviorSubject<CellModel> change) {
        Intrinsics.checkNotNullParameter(cellModel, "cell");
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(select, "select");
        RadioButton checkBox = (RadioButton) findViewById(R.id.checkBox);
        Intrinsics.checkNotNullExpressionValue(checkBox, "checkBox");
        ViewUtils.hide(checkBox);
        if (mode == SelectMode.CREATE_MODE) {
            RadioButton checkBox2 = (RadioButton) findViewById(R.id.checkBox);
            Intrinsics.checkNotNullExpressionValue(checkBox2, "checkBox");
            ViewUtils.show(checkBox2);
            ViewUtils.setOnClick((RadioButton) findViewById(R.id.checkBox),
                    new CreateModeToggle(select));
            if (mode != SelectMode.NONE) {
                setModeChange(cellModel, mode, change);
            }
        } else if (!(!cellModel.isPallet()) && !cellModel.isFull() && mode != SelectMode.NONE) {
            RadioButton checkBox3 = (RadioButton) findViewById(R.id.checkBox);
            Intrinsics.checkNotNullExpressionValue(checkBox3, "checkBox");
            ViewUtils.show(checkBox3);
            ViewUtils.setOnClick((RadioButton) findViewById(R.id.checkBox),
                    new ToggleListener(select));
            if (mode != SelectMode.NONE) {
                setModeChange(cellModel, mode, change);
            }
        }
    }

    /**
     * Click handler used in CREATE_MODE. It flips the radio button and passes the new state to the
     * select callback.
     */
    private final class CreateModeToggle extends Lambda<Unit> implements Function0<Unit> {
        private final ValueCallback<? super Boolean, Unit> select;

        public CreateModeToggle(ValueCallback<? super Boolean, Unit> select) {
            super(0);
            this.select = select;
        }

        @Override
        public Unit invoke() {
            toggleSelection();
            return Unit.INSTANCE;
        }

        /**
         * Reads the state again after writing it, so the callback gets the value now shown.
         * Example: an unselected box becomes selected and select receives true.
         */
        public final void toggleSelection() {
            ((RadioButton) findViewById(R.id.checkBox))
                    .setSelected(!((RadioButton) findViewById(R.id.checkBox)).isSelected());
            select.invoke(((RadioButton) findViewById(R.id.checkBox)).isSelected());
        }
    }

    /**
     * Click handler used for pallets that are not full. It flips the radio button and reports the
     * new state to select.
     */
    private final class ToggleListener
            extends Lambda<Unit>
            implements Function0<Unit> {
        private final ValueCallback<? super Boolean, Unit> select;

        public ToggleListener(ValueCallback<? super Boolean, Unit> select) {
            super(0);
            this.select = select;
        }

        @Override
        public Unit invoke() {
            toggleSelection();
            return Unit.INSTANCE;
        }

        /**
         * Writes first and reads after, so select gets the state now shown. Example: a selected
         * box turns off and select receives false.
         */
        public final void toggleSelection() {
            ((RadioButton) findViewById(R.id.checkBox))
                    .setSelected(!((RadioButton) findViewById(R.id.checkBox)).isSelected());
            select.invoke(((RadioButton) findViewById(R.id.checkBox)).isSelected());
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The container is kept across attach so subscriptions added before attach stay tracked.
        if (this.disposables.isDisposed()) this.disposables = new CompositeDisposable();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This disposes every subscription, the selection one among them, but keeps the container.
        // After reattach no selection updates arrive until setupSelection or setModeChange runs
        // again.
        this.disposables.clear();
    }
}
