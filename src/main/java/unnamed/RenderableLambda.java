package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class RenderableLambda<R> implements FunctionBase<R>, Serializable {
    public RenderableLambda(int arity) {
    }

    /**
     * Renders the lambda through Reflection instead of the default object string.
     */
    @Override
    public String toString() {
        String rendered = Reflection.renderLambdaToString(this);
        Intrinsics.checkNotNullExpressionValue(rendered, "renderLambdaToString(this)");
        return rendered;
    }
}
