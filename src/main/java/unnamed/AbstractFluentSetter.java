/*
 * Builds text descriptions by sending every piece of output through two abstract sinks, writeChar
 * and writeRaw, which a subclass implements. appendValue picks a rendering by runtime type, and
 * writeElements writes delimited lists whose elements are described recursively through
 * appendDescriptionOf. Each append method returns this, so calls can be chained.
 */
package unnamed;

import java.util.Iterator;

public abstract class AbstractFluentSetter implements Description {
    @Override
    public Description appendDescriptionOf(SelfDescribing value) {
        value.describeTo(this);
        return this;
    }

    @Override
    public Description appendText(String str) {
        writeRaw(str);
        return this;
    }

    @Override
    public Description appendValue(Object obj) {
        // Branches are tested in order, with null first so the array check can call getClass. For
        // example, Long 42 gives <42L>, Short 7 gives <7s>, and an Integer falls through to the
        // last branch and gives <42>.
        if (obj == null) {
            writeRaw("null");
        } else if (obj instanceof String) {
            writeQuotedString((String) obj);
        } else if (obj instanceof Character) {
            char quote = '\"';
            writeChar(quote);
            writeEscapedChar((Character) obj);
            writeChar(quote);
        } else if (obj instanceof Short) {
            writeChar('<');
            writeRaw(toDisplayString(obj));
            writeRaw("s>");
        } else if (obj instanceof Long) {
            writeChar('<');
            writeRaw(toDisplayString(obj));
            writeRaw("L>");
        } else if (obj instanceof Float) {
            writeChar('<');
            writeRaw(toDisplayString(obj));
            writeRaw("F>");
        } else if (obj.getClass().isArray()) {
            // Arrays are written between [ and ] with ", " separators, and each element goes
            // through writeIterator.
            writeIterator("[", ", ", "]", new ArrayIterator(obj));
        } else {
            writeChar('<');
            writeRaw(toDisplayString(obj));
            writeChar('>');
        }
        return this;
    }

    public abstract void writeChar(char c);

    public abstract void writeRaw(String str);

    public final Description writeElements(String start, String separator, String end, Iterator<? extends SelfDescribing> it) {
        writeRaw(start);
        boolean needsSeparator = false;
        // A separator comes before every element except the first. Three elements give start a sep
        // b sep c end, and an empty iterator writes only start and end, such as [].
        while (it.hasNext()) {
            if (needsSeparator) {
                writeRaw(separator);
            }
            appendDescriptionOf(it.next());
            needsSeparator = true;
        }
        writeRaw(end);
        return this;
    }

    public final <T> Description writeIterator(String start, String separator, String end, Iterator<T> it) {
        writeElements(start, separator, end, new SelfDescribingValueIterator<>(it));
        return this;
    }

    public final String toDisplayString(Object obj) {
        try {
            return String.valueOf(obj);
        } catch (Exception e) {
            // This runs only when toString throws. The class name and hex hash code are used
            // instead, such as Foo@2a.
            return obj.getClass().getName() + '@' + Integer.toHexString(obj.hashCode());
        }
    }

    public final void writeEscapedChar(char c) {
        // Tab, newline, carriage return and double quote become two-character escapes, and every
        // other char is written unchanged.
        if (c != '\t') {
            if (c != '\n') {
                if (c != '\r') {
                    if (c != '\"') {
                        writeChar(c);
                    } else {
                        writeRaw("\\\"");
                    }
                } else {
                    writeRaw("\\r");
                }
            } else {
                writeRaw("\\n");
            }
        } else {
            writeRaw("\\t");
        }
    }

    public final void writeQuotedString(String str) {
        writeChar('"');
        for (int i = 0; i < str.length(); i++) {
            writeEscapedChar(str.charAt(i));
        }
        writeChar('"');
    }
}
