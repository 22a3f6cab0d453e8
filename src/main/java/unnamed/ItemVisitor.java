/*
 * Visitor with one callback per item kind: frames and tables arrive as Cache2 values, while fills,
 * spans, rows, cells, text, images, spacing, borders, shades and strokes arrive as LabeledToggle.
 */
package unnamed;

public interface ItemVisitor {

    void visitFrame(Cache2<?, ?> aFrame);
    void visitFill(LabeledToggle aFill);
    void visitSpan(LabeledToggle aSpan);
    void visitRow(LabeledToggle aRow);
    void visitCell(LabeledToggle aCell);

    void visitText(LabeledToggle text);
    void visitImage(LabeledToggle image);

    void visitMargin(LabeledToggle margin);
    void visitPadding(LabeledToggle aPadding);
    void visitOffset(LabeledToggle anOffset);

    void visitBorder(LabeledToggle aBorder);
    void visitShade(LabeledToggle shade);
    void visitStroke(LabeledToggle stroke);
    void visitTable(Cache2<?, ?> table);
}
