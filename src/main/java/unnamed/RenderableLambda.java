/*
 * Base for serializable Kotlin function objects that report a fixed arity and render themselves
 * through Kotlin reflection in toString.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class RenderableLambda<R> implements FunctionBase<R>, Serializable {
    private final int arity;

    public RenderableLambda(int arity) {
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    public String toString() {
        // The text comes from the Kotlin runtime's lambda renderer and is checked non-null before
        // being returned.
        String rendered = Reflection.renderLambdaToString(this);
        Intrinsics.checkNotNullExpressionValue(rendered, "renderLambdaToString(this)");
        return rendered;
    }
}
