/*
 * Collects a SelfDescribing object's description into an Appendable, which is a fresh
 * StringBuilder by default, and returns the text through toString.
 */
package unnamed;

import java.io.IOException;

public class DescriptionAppendableWriter extends BaseDescription {

    public final Appendable output;

    public DescriptionAppendableWriter() {
        this(new StringBuilder());
    }

    public DescriptionAppendableWriter(Appendable output) {
        this.output = output;
    }

    public static String describe(SelfDescribing selfDescribingObject) {
        return describeAsString(selfDescribingObject);
    }

    /**
     * Uses a throwaway StringBuilder-backed writer, so each call returns only that object's text.
     */
    public static String describeAsString(SelfDescribing selfDescribingObject) {
        BaseDescription describer = new DescriptionAppendableWriter();
        describer.appendDescriptionOf(selfDescribingObject);
        return describer.toString();
    }

    /**
     * Appendable may throw IOException but this append declares nothing, so the exception is
     * rethrown unchecked with its cause kept.
     */
    @Override
    public void append(char c) {
        try {
            output.append(c);
        } catch (IOException e) {
            throw new RuntimeException("Could not write description", e);
        }
    }

    @Override
    public void append(String s) {
        try {
            output.append(s);
        } catch (IOException e) {
            throw new RuntimeException("Could not write description", e);
        }
    }

    @Override
    public String toString() {
        return output.toString();
    }
}
