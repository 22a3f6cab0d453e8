package unnamed;

/**
 * Attribute id arrays and their index constants. Each index must match its attribute's position in
 * the array it names, so reordering an array means changing its indices.
 */
public final class AttrIds2 {
	/**
	 * <p>This symbol is the offset where the {@link android.R.attr#name}
	 * attribute's value can be found in the {@link #STYLEABLE_ALL} array.
	 */
	public static final int NAME_INDEX = 0;
	/**
	 * <p>This symbol is the offset where the {@link android.R.attr#id}
	 * attribute's value can be found in the {@link #STYLEABLE_ALL} array.
	 */
	public static final int ID_INDEX = 1;
	/**
	 * <p>This symbol is the offset where the {@link android.R.attr#tag}
	 * attribute's value can be found in the {@link #STYLEABLE_ALL} array.
	 */
	public static final int TAG_INDEX = 2;
	/**
	 * <p>This symbol is the offset where the {@link android.R.attr#name}
	 * attribute's value can be found in the {@link #STYLEABLE_NAME_TAG} array.
	 */
	public static final int NAME_INDEX_SHORT = 0;
	/**
	 * <p>This symbol is the offset where the {@link android.R.attr#tag}
	 * attribute's value can be found in the {@link #STYLEABLE_NAME_TAG} array.
	 */
	public static final int TAG_INDEX_SHORT = 1;
	/** The name and tag attributes. */
	public static final int[] STYLEABLE_NAME_TAG = new int[]{
			android.R.attr.name,
			android.R.attr.tag
	};
	/** The name, id and tag attributes. */
	public static final int[] STYLEABLE_ALL = new int[]{
			android.R.attr.name,
			android.R.attr.id,
			android.R.attr.tag
	};
}
