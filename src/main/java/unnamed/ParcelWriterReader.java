/*
 * Writes and reads values on an Android Parcel as key-tagged fields. writeField starts each field
 * with a size placeholder followed by the key, and endField later patches in the size. When
 * reading, hasField walks these headers from readPosition toward endPosition and leaves the parcel
 * just after the matching key, so the next read returns that field's value. createChild opens a
 * nested writer/reader on the same parcel that shares the method and class caches.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;
import androidx.collection.ArrayMap;

public class ParcelWriterReader extends ParcelWriterBase {
    public final Parcel parcel;
    public final int startPosition;
    public final int endPosition;
    public final String prefix;
    /**
     * Parcel offset of each written field's size placeholder, by key.
     */
    public final SparseIntArray positionMap = new SparseIntArray();
    /**
     * Key whose size still needs patching; -1 before the first field.
     */
    public int lastWrittenField = -1;
    /**
     * Offset of the next field header to read during hasField.
     */
    public int readPosition = 0;
    /**
     * Key of the header read most recently; -1 before any has been read.
     */
    public int currentFieldKey = -1;

    public ParcelWriterReader(Parcel parcel) {
        // Spans the parcel from its current position to its data size, with empty caches.
        this(parcel,
                parcel.dataPosition(), parcel.dataSize(), "",
                new ArrayMap<String, Method>(), new ArrayMap<String, Method>(),
                new ArrayMap<String, Class>());
    }

    public ParcelWriterReader(Parcel parcel, int startPosition, int endPosition, String
            prefix, ArrayMap<String, Method> writeMethods, ArrayMap<String, Method> readMethods, ArrayMap<String, Class> classCache) {
        super(writeMethods, readMethods, classCache);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.readPosition = startPosition;
        this.prefix = prefix;
    }

    @Override
    public void writeByteArray(byte[] value) {
        // The length goes first, and -1 marks null, which readByteArray turns back into null.
        if (value != null) {
            parcel.writeInt(value.length);
            parcel.writeByteArray(value);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public void writeCharSequence(CharSequence value) {
        TextUtils.writeToParcel(value, parcel, 0);
    }

    @Override
    public void writeInt(int value) {
        parcel.writeInt(value);
    }

    @Override
    public void writeParcelable(Parcelable value) {
        parcel.writeParcelable(value, 0);
    }

    @Override
    public void writeString(String value) {
        parcel.writeString(value);
    }

    @Override
    public void endField() {
        if (lastWrittenField >= 0) {
            int offset = positionMap.get(lastWrittenField);
            int pos = parcel.dataPosition();
            parcel.setDataPosition(offset);
            parcel.writeInt(pos - offset);
            parcel.setDataPosition(pos);
        }
    }

    @Override
    public ParcelWriterBase createChild() {
        // The child starts at the current position. It ends at the parent's end if the parent has
        // read no header yet, and otherwise at the parent's readPosition.
        return new ParcelWriterReader(
                parcel, parcel.dataPosition(),
                readPosition == startPosition ? endPosition : readPosition,
                prefix + "  ", writeMethods, readMethods, classCache);
    }

    @Override
    public boolean readBoolean() {
        // Any nonzero int reads as true, matching writeBoolean's 1 and 0.
        return parcel.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        int len = parcel.readInt();
        if (len >= 0) {
            final byte[] bytes = new byte[len];
            parcel.readByteArray(bytes);
            return bytes;
        } else {
            return null;
        }
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public boolean hasField(int key) {
        while (true) {
            if (readPosition >= endPosition) {
                return currentFieldKey == key;
            }
            if (currentFieldKey == key) {
                return true;
            }
            if (String.valueOf(currentFieldKey).compareTo(String.valueOf(key)) > 0) {
                return false; // The list of fields is in ascending order
            }
            // Each header is a size and then a key. readPosition jumps by the size to the next
            // header, while the parcel stays just after the key.
            parcel.setDataPosition(readPosition);
            int fieldLength = parcel.readInt();
            currentFieldKey = parcel.readInt();
            readPosition += fieldLength;
        }
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        return parcel.readParcelable(ParcelWriterReader.class.getClassLoader());
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public void writeField(int key) {
        // Opening a field first patches the previous one; the last field's size is patched only
        // when endField is called again.
        endField();
        lastWrittenField = key;
        positionMap.put(key, parcel.dataPosition());
        writeInt(0); // Placeholder for the field size
        writeInt(key);
    }

    @Override
    public void writeBoolean(boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }
}
