/*
 * Three setters, each returning a FluentSetter so calls can be chained.
 */
package unnamed;

public interface FluentSetter {
    public FluentSetter setData(Object data);
    public FluentSetter setText(String text);
    FluentSetter setListener(FluentListener listener);
}
