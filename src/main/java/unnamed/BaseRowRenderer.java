/*
 * Abstract screen base whose subclasses turn a model array into row items through buildRows, with
 * a start and end range point kept in plain fields.
 */
package unnamed;

import java.util.List;

public abstract class BaseRowRenderer<T extends BaseModel> extends BaseScreen {
    public RangePoint endPoint;
    public RangePoint startPoint;

    public RangePoint getEndPoint() {
        return this.endPoint;
    }

    public abstract List<RowItem> buildRows(ModelArray<T> modelArray);

    public RangePoint getStartPoint() {
        return this.startPoint;
    }

    public void setEndPoint(RangePoint endPoint) {
        this.endPoint = endPoint;
    }

    public void setStartPoint(RangePoint startPoint) {
        this.startPoint = startPoint;
    }
}
