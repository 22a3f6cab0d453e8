/*
 * Supplies a new, empty, mutable ArrayList of eatery incomes on each invoke. The shared INSTANCE
 * serves as a lazy initializer, and the list it returns is later cleared and refilled by
 * RankEateryIncomesView.
 */
package lozi.loship_merchant.widget.eatery;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.eatery.EateryIncome;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EateryListProvider extends Lambda<List<EateryIncome>> implements Function0<List<EateryIncome>> {
    public static final EateryListProvider INSTANCE = new EateryListProvider();

    @Override
    public List<EateryIncome> invoke() {
        return new ArrayList<EateryIncome>();
    }

    public EateryListProvider() {
        super(0);
    }
}
