package unnamed;

import lozi.loship_merchant.R;

/**
 * Attribute resource id arrays.
 */
public final class StyleableAttrs {
    /**
     * Order and length of each array are part of its meaning. Inserting or reordering entries
     * shifts every position after the change.
     */
    public static final int[] attrGroupA = {2130903076, 2130903936, 2130903937, 2130903938, 2130903939};

    public static final int[] attrGroupB = {2130903251, 2130903344, 2130903345, 2130903346, 2130903780};

    public static final int[] attrGroupC = {2130903094, 2130903095, 2130903392, 2130903393, 2130903412, 2130903413,
            2130903414, 2130903711};

    public static final int[] attrGroupD = {2130904154, 2130904155};

    public static final int[] attrGroupE = {2130903106, 2130903533, 2130903537, 2130903890, 2130904134, 2130904153};

    public static final int[] attrGroupF = {2130903857, 2130903958, 2130903959};

    public static final int[] attrGroupG = {2130903325, 2130903536};

    public static final int[] attrGroupH = {2130903477};

    // The views read their attributes under these names. The action bars' are the app's own
    // attributes (res/values/common.xml): the numbers of attrGroupA are layouts in this build.
    public static final int[] ActionbarMerchant = {R.attr.barTitle, R.attr.barBack, R.attr.barDone,
            R.attr.barDoneTitle, R.attr.barOption};

    public static final int[] expandableTextView = attrGroupC;

    public static final int[] RoundCornerImageView = attrGroupD;

    public static final int[] RatingActionView = attrGroupF;
}
