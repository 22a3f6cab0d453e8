/*
 * Holds a tensor as a flat float array plus an int shape whose dimension product is the element
 * count. The array starts zero-filled. getData returns the live array, so writes change the
 * tensor, and reshape swaps in a new array sized for the new shape.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Tensor {

    public static final ShapeHelper SHAPE_HELPER = new ShapeHelper(null);
    public float[] data;
    public int[] shape;
    public int size;

    public Tensor(int[] intArray) {
        this.shape = intArray;
        // An empty shape makes product throw, so construction fails; a zero dimension yields an
        // empty tensor.
        this.size = ShapeHelper.computeSize(SHAPE_HELPER, this.shape);
        this.data = new float[this.size];
    }

    public final float[] getData() {
        return this.data;
    }

    public final int getDim(int index) {
        return this.shape[index];
    }

    public final int getRank() {
        return this.shape.length;
    }

    public final void reshape(int[] newShape) {
        this.shape = newShape;
        int newSize = ShapeHelper.computeSize(SHAPE_HELPER, this.shape);
        float[] newData = new float[newSize];
        // Only the shared prefix survives. A size 6 tensor reshaped to {2, 2} keeps its first 4
        // values, and reshaped to {2, 4} keeps all 6 with two zeros appended.
        System.arraycopy(this.data, 0, newData, 0, Math.min(this.size, newSize));
        this.data = newData;
        this.size = newSize;
    }

    public static final class ShapeHelper {
        public ShapeHelper() {
        }

        public ShapeHelper(DefaultConstructorMarker marker) {
            this();
        }

        public static final int computeSize(Tensor.ShapeHelper helper, int[] shape) {
            return helper.product(shape);
        }

        // Product of all dimensions of the shape
        public final int product(int[] shape) {
            if (shape.length == 0) {
                throw new UnsupportedOperationException("Empty array can't be reduced.");
            }
            // Multiplies shape[0] by each following entry up to lastIndex. With lastIndex as the
            // final index, {2, 3, 4} gives 2*3 = 6, then 6*4 = 24. Products past the int range
            // wrap silently.
            int value = shape[0];
            int lastIndex = lv0.f(shape);
            if (1 <= lastIndex) {
                int i = 1;
                while (true) {
                    value *= shape[i];
                    if (i == lastIndex) {
                        return value;
                    }
                    i++;
                }
            }
            return value;
        }
    }
}
