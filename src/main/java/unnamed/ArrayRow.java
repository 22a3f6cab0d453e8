/*
 * Holds one row of a linear system in the form key = constant + sum of coefficient times variable,
 * as toReadableString prints it. The builder methods (addSplitCenter, initLessThan, initFromSpread
 * and others) put coefficients into variables to encode a constraint. updateFromSystem then
 * repeatedly substitutes terms that are fixed, replaced, or defined by another row of the system.
 * pivotIfPossible and pivot use findPivotCandidate to make one variable the key and rescale the
 * row, while findSlackOrErrorCandidate serves pivots that must avoid or exclude variables. The
 * dirty flag, and system.a_3 when LinearSystem.t is on, mark a row whose terms have all been
 * eliminated.
 */
package unnamed;

import java.util.ArrayList;

public class ArrayRow implements LinearSystem.Row {
    /**
     * The key variable the row defines. It is null until pivot or setDefinition assigns one, and
     * toReadableString then prints 0 on the left side.
     */
    public SolverVariable variable = null;
    public float constant = 0;
    public boolean used;
    /**
     * Scratch list reused by updateFromSystem to collect the variables to substitute in one pass;
     * it is cleared after every pass that found some.
     */
    public ArrayList<SolverVariable> pendingVariables = new ArrayList<>();
    /**
     * Set when the row has no terms left after substitution or pivoting, and also by
     * setDefinition; reset and the constructor leave it false.
     */
    public boolean dirty = false;
    public RowVariables variables;

    /**
     * Leaves variables null, so a RowVariables must be assigned before reset, isEmpty or any
     * builder method is called.
     */
    public ArrayRow() {
    }

    /**
     * The terms are stored in a u4 created with this row and the given cache.
     */
    public ArrayRow(w4 cache) {
        variables = new u4(this, cache);
    }

    public interface RowVariables {
        void clear();

        boolean containsVar(SolverVariable sw);

        void add(SolverVariable variable, float value, boolean removeFromDefinition);

        float removeVariable(SolverVariable variable, boolean removeFromDefinition);

        float getCoefficient(int index);

        float getVariableCoefficient(SolverVariable variable);

        float removeRow(ArrayRow arrayRow, boolean removeFromDefinition);

        void put(SolverVariable variable, float value);

        int size();

        SolverVariable getVariable(int index);

        void updateAll(float value);

        void normalize();
    }

    /**
     * Unlike clear, also resets the dirty flag; pendingVariables and used are left as they are.
     */
    public void reset() {
        variable = null;
        variables.clear();
        constant = 0;
        dirty = false;
    }

    @Override
    public boolean isEmpty() {
        // A row counts as empty only when it has no key, a zero constant and no terms at all.
        return variable == null && constant == 0 && variables.size() == 0;
    }

    public boolean containsVariable(SolverVariable sw) {
        return variables.containsVar(sw);
    }

    @Override
    public String toString() {
        return toReadableString();
    }

    public String toReadableString() {
        StringBuilder stringBuilder = new StringBuilder();
        // With no key, the left side prints as 0.
        if (variable == null) {
            stringBuilder.append("");
            stringBuilder.append(0);
            stringBuilder = new StringBuilder(stringBuilder.toString());
        } else {
            stringBuilder = new StringBuilder(variable + "");
        }
        stringBuilder.append(" = ");
        boolean addedVariable = false;
        if (constant != 0) {
            stringBuilder.append(constant);
            addedVariable = true;
        }

        int count = variables.size();

        for (int i = 0; i < count; i++) {
            SolverVariable v = variables.getVariable(i);
            // Null entries and zero coefficients are skipped. The first printed term gets a "- "
            // prefix only when it is negative, and a coefficient of 1 is left out. For example,
            // key x, constant 0 and terms a:1, b:-2 print as "x = a - 2.0 b".
            if (v == null) {
                continue;
            }
            float amount = variables.getCoefficient(i);
            if (amount == 0) {
                continue;
            }
            String name = v.toString();

            if (!addedVariable) {
                if (amount < 0) {
                    stringBuilder.append("- ");
                    amount *= -1;
                }
            } else {
                if (amount > 0) {
                    stringBuilder.append(" + ");
                } else {
                    stringBuilder.append(" - ");
                    amount *= -1;
                }
            }

            if (amount == 1) {
                stringBuilder.append(name);
            } else {
                stringBuilder.append(amount).append(" ").append(name);
            }

            addedVariable = true;
        }
        // When there is neither a constant nor a printed term, the right side prints as "0.0".
        if (!addedVariable) {
            stringBuilder.append("0.0");
        }
        return stringBuilder.toString();
    }

    @Override
    public void addError(SolverVariable error) {
        // The weight grows by a factor of 1000 for each strength level in error.e: level 1 gives
        // 1, 2 gives 1000, 3 gives 1e6, 4 gives 1e9 and 5 gives 1e12. Any other level falls back
        // to 1.
        float value =
                error.e == 1 ? 1
                        : error.e == 2 ? 1000
                        : error.e == 3 ? 1000000
                        : error.e == 4 ? 1000000000
                        : error.e == 5 ? 1000000000000.0f : 1;

        variables.put(error, value);
    }

    public ArrayRow addErrors(LinearSystem system, int strength) {
        // Adds a pair of variables obtained from system.o at the given strength, one with +1 and
        // one with -1.
        variables.put(system.o(strength, "ep"), 1);
        variables.put(system.o(strength, "em"), -1);
        return this;
    }

    public void updateFromVariable(LinearSystem system, SolverVariable variable1, boolean removeFromDefinition) {
        // Only variables with the g flag are folded in. Their value f times the coefficient moves
        // into the constant; for example, coefficient 2 and f = 10 add 20. When
        // removeFromDefinition is set, variable1.c is also told about this row.
        if (!variable1.g) {
            return;
        }

        float value = variables.getVariableCoefficient(variable1);
        constant += variable1.f * value;
        variables.removeVariable(variable1, removeFromDefinition);
        if (removeFromDefinition) {
            variable1.c(this);
        }
        // When LinearSystem.t is on, a row left without terms is marked dirty and the system's a_3
        // flag is set. The same check follows each substitution method.
        if (LinearSystem.t) {
            if (variable1 != null) {
                if (variables.size() == 0) {
                    dirty = true;
                    system.a_3 = true;
                }
            }
        }
    }

    public void updateFromRow(LinearSystem system, ArrayRow arrayRowToAdd, boolean removeFromDefinition) {
        // removeRow gives back the coefficient the defining row's variable had here; the defining
        // row's constant is scaled by it. For example, coefficient 3 times a row constant of 5
        // adds 15.
        float value = variables.removeRow(arrayRowToAdd, removeFromDefinition);
        constant += arrayRowToAdd.constant * value;

        if (removeFromDefinition) {
            arrayRowToAdd.variable.c(this);
        }
        if (LinearSystem.t) {
            if (variable != null) {
                if (variables.size() == 0) {
                    dirty = true;
                    system.a_3 = true;
                }
            }
        }
    }

    public void updateFromNullableVariable(LinearSystem system, SolverVariable variable1, boolean removeFromDefinition) {
        // Works like updateFromVariable but uses the n flag and the value p. It then puts
        // system.n.d[variable1.o] in place of the removed variable with the same coefficient, so
        // the term is replaced rather than dropped.
        if (!variable1.n) {
            return;
        }
        float value = variables.getVariableCoefficient(variable1);
        constant += variable1.p * value;
        variables.removeVariable(variable1, removeFromDefinition);
        if (removeFromDefinition) {
            variable1.c(this);
        }
        variables.add(system.n.d[variable1.o], value, removeFromDefinition);
        if (LinearSystem.t) {
            if (variable1 != null) {
                if (variables.size() == 0) {
                    dirty = true;
                    system.a_3 = true;
                }
            }
        }
    }

    public void updateFromSystem(LinearSystem system) {
        // With an empty row array in the system nothing is substituted at all, including variables
        // flagged g or n.
        if (system.g.length == 0) {
            return;
        }

        boolean added = false;
        // Substitution can bring in new terms that themselves need substituting, so passes repeat
        // until a pass finds no term with d != -1, g or n. Within a pass, g is checked first, then
        // n, and otherwise the term is replaced by the row system.g[d].
        while (!added) {
            int count = variables.size();
            for (int i = 0; i < count; i++) {
                SolverVariable variable1 = variables.getVariable(i);
                if (variable1.d != -1 || variable1.g || variable1.n) {
                    pendingVariables.add(variable1);
                }
            }
            int pendingCount = pendingVariables.size();
            if (pendingCount > 0) {
                for (int i = 0; i < pendingCount; i++) {
                    SolverVariable variable1 = pendingVariables.get(i);
                    if (variable1.g) {
                        this.updateFromVariable(system, variable1, true);
                    } else if (variable1.n) {
                        this.updateFromNullableVariable(system, variable1, true);
                    } else {
                        this.updateFromRow(system, system.g[variable1.d], true);
                    }
                }
                // The list must be emptied before the next pass so that already-handled variables
                // are not substituted twice.
                pendingVariables.clear();
            } else {
                added = true;
            }
        }

        if (LinearSystem.t) {
            if (variable != null) {
                if (variables.size() == 0) {
                    dirty = true;
                    system.a_3 = true;
                }
            }
        }
    }

    @Override
    public SolverVariable getKey() {
        return variable;
    }

    /**
     * Returns true when no candidate was found and nothing was pivoted, and false after a pivot,
     * which is the reverse of what the name may suggest.
     */
    public boolean pivotIfPossible(LinearSystem system) {
        SolverVariable pivotCandidate = findPivotCandidate(system);
        boolean status;
        if (pivotCandidate == null) {
            status = true;
        } else {
            pivot(pivotCandidate);
            status = false;
        }
        if (variables.size() == 0) {
            dirty = true;
        }

        return status;
    }

    @Override
    public SolverVariable getPivotCandidate(LinearSystem system, boolean[] avoid) {
        // The system argument is not used; the choice is made by findSlackOrErrorCandidate, which
        // skips variables flagged in avoid.
        return findSlackOrErrorCandidate(avoid, null);
    }

    @Override
    public void initFromRow(LinearSystem.Row row) {
        // Copies only the terms of another ArrayRow; the key is cleared and the constant keeps its
        // current value. Rows of any other type are ignored.
        if (row instanceof ArrayRow) {
            ArrayRow copy = (ArrayRow) row;
            variable = null;
            variables.clear();
            for (int i = 0; i < copy.variables.size(); i++) {
                SolverVariable v = copy.variables.getVariable(i);
                float value = copy.variables.getCoefficient(i);
                variables.add(v, value, true);
            }
        }
    }

    @Override
    public void clear() {
        variables.clear();
        variable = null;
        constant = 0;
    }

    public SolverVariable findPivotCandidate(LinearSystem system) {
        int count = variables.size();
        float currentAmount = 0;
        SolverVariable restrictedCandidate = null;
        SolverVariable unrestrictedCandidate = null;
        float unrestrictedAmount = 0;
        boolean unrestrictedCandidateFound = false;
        boolean restrictedCandidateFound = false;

        // Unrestricted terms are ranked by any coefficient, while other terms are considered only
        // when negative and only while no unrestricted candidate exists yet. In each group a term
        // replaces the current pick when its coefficient is smaller, or when it passes
        // isVRestrictedNew and the current pick does not. For example, unrestricted x(3, m=2),
        // then y(1, m=5), then z(4, m=1) ends with z: y wins on its smaller coefficient, and z
        // wins because neither x nor y passed the test.
        for (int i = 0; i < count; i++) {
            float amount = variables.getCoefficient(i);
            SolverVariable v = variables.getVariable(i);

            if (v.j == SolverVariable.Type.UNRESTRICTED) {
                if (unrestrictedCandidate == null) {
                    unrestrictedCandidateFound = isVRestrictedNew(v, system);
                } else if (unrestrictedAmount > amount) {
                    unrestrictedCandidateFound = isVRestrictedNew(v, system);
                } else if (!unrestrictedCandidateFound && isVRestrictedNew(v, system)) {
                    unrestrictedCandidateFound = true;
                } else {
                    continue;
                }
                unrestrictedAmount = amount;
                unrestrictedCandidate = v;
            } else if (unrestrictedCandidate == null && amount < 0) {
                if (restrictedCandidate == null) {
                    restrictedCandidateFound = isVRestrictedNew(v, system);
                } else if (currentAmount > amount) {
                    restrictedCandidateFound = isVRestrictedNew(v, system);
                } else if (!restrictedCandidateFound && isVRestrictedNew(v, system)) {
                    restrictedCandidateFound = true;
                } else {
                    continue;
                }
                currentAmount = amount;
                restrictedCandidate = v;
            }
        }
        // Unrestricted candidates take precedence over restricted ones.
        return unrestrictedCandidate != null ? unrestrictedCandidate : restrictedCandidate;
    }

    public final boolean isVRestrictedNew(SolverVariable variable, LinearSystem system) {
        // Passes when the variable's m is at most 1; the system argument is not read.
        if (variable.m <= 1) {
            return true;
        }
        return false;
    }

    public SolverVariable getPivotCandidateExcluding(SolverVariable exclude) {
        return findSlackOrErrorCandidate(null, exclude);
    }

    /**
     * Picks the SLACK or ERROR variable with the most negative coefficient, skipping terms with a
     * coefficient of zero or more, those flagged in avoid by their c index, and the excluded
     * variable. For example, slack a:-2, error b:-5 and unrestricted c:-9 give b. Returns null
     * when none qualifies.
     */
    public final SolverVariable findSlackOrErrorCandidate(boolean[] avoid, SolverVariable exclusion) {

        float amount;
        int count = variables.size();
        SolverVariable restrictedCandidate = null;

        float amount2 = 0.f;
        for (int i = 0; i < count; i++) {
            amount = variables.getCoefficient(i);
            if (amount >= 0) continue;

            SolverVariable v = variables.getVariable(i);

            // Skip variables marked in avoid.
            if (avoid != null && avoid[v.c]) continue;

            if (v == exclusion) continue;

            if (v.j == SolverVariable.Type.SLACK || v.j == SolverVariable.Type.ERROR) {
                if (amount < amount2) {
                    amount2 = amount;
                    restrictedCandidate = v;
                }
            }
        }
        return restrictedCandidate;
    }

    /**
     * Rewrites key = constant + terms so that v becomes the key. The old key goes back into the
     * terms with -1 and its d is set to -1. Then v's coefficient c is removed, and the constant
     * and the remaining terms are rescaled by amount = -c. For example, x = 4 + 2v with pivot(v)
     * gives amount -2 and constant 4 / -2 = -2.
     */
    public void pivot(SolverVariable v) {
        if (variable != null) {
            variables.put(variable, -1);
            variable.d = -1;
            variable = null;
        }

        float amount = variables.removeVariable(v, true) * -1;
        variable = v;
        // When amount is 1, no rescaling is needed and the terms are left as they are.
        if (amount == 1) {
            return;
        }
        constant = constant / amount;
        variables.updateAll(amount);
    }

    /**
     * Builds a centering row between (variable1, variable2) and (variable3, variable4),
     * weighted by the bias {@code f}.
     *
     * @return this
     */
    public ArrayRow addSplitCenter(SolverVariable variable1, SolverVariable variable2, int i1,
                                   float f, SolverVariable variable3, SolverVariable variable4, int i2) {
        // When the two pairs share their middle variable, the row is v1 + v4 - 2*v2 and both
        // margins are ignored.
        if (variable2 == variable3) {
            variables.put(variable1, 1);
            variables.put(variable4, 1);
            variables.put(variable2, -2);
            return this;
        }

        // At bias 0.5 the two gaps get equal weight, and the constant i2 - i1 is set only when a
        // margin is positive. Bias values of 0 or less keep only the first pair, and values of 1
        // or more keep only the second.
        if (f == 0.5f) {
            variables.put(variable1, 1);
            variables.put(variable2, -1);
            variables.put(variable3, -1);
            variables.put(variable4, 1);
            if (i1 > 0 || i2 > 0) {
                constant = -i1 + i2;
            }
        } else if (f <= 0) {
            variables.put(variable1, -1);
            variables.put(variable2, 1);
            constant = i1;
        } else if (f >= 1) {
            variables.put(variable4, -1);
            variables.put(variable3, 1);
            constant = -i2;
        } else {
            // Other biases weight the first gap by 1 - f and the second by f. For example, f =
            // 0.25, i1 = 8 and i2 = 4 give a constant of -8*0.75 + 4*0.25 = -5.
            float bias1 = (1 - f);
            variables.put(variable1, 1 * bias1);
            variables.put(variable2, -1 * bias1);
            variables.put(variable3, -1 * f);
            variables.put(variable4, 1 * f);
            if (i1 > 0 || i2 > 0) {
                constant = -i1 * bias1 + i2 * f;
            }
        }
        return this;
    }

    /**
     * The chained assignment sets both the row constant and variable.f to value, and dirty marks
     * the row.
     */
    public ArrayRow setDefinition(SolverVariable variable, int value) {
        this.variable = variable;
        constant = variable.f = value;
        dirty = true;
        return this;
    }

    public ArrayRow addSingle(SolverVariable v, int ratio) {
        variables.put(v, ratio);
        return this;
    }

    /**
     * Encodes -v1 + value*v2.
     */
    public ArrayRow addTwoTerms(SolverVariable variable1, SolverVariable variable2, float value) {
        variables.put(variable1, -1);
        variables.put(variable2, value);
        return this;
    }

    /**
     * Encodes -v1 + v2 + value*v3 - value*v4.
     */
    public ArrayRow addFourTerms(SolverVariable variable1, SolverVariable variable2, SolverVariable variable3, SolverVariable variable4, float value) {
        variables.put(variable1, -1);
        variables.put(variable2, 1);

        variables.put(variable3, value);
        variables.put(variable4, -value);
        return this;
    }

    /**
     * The constant is reset to 0, but terms already present are not cleared. With bias 0 only l1 -
     * l2 is added, and with m2 0 only r1 - r2.
     */
    public ArrayRow initFromSpread(float bias, float boxLarge, float m2, SolverVariable l1, SolverVariable l2, SolverVariable r1, SolverVariable r2) {
        this.constant = 0;

        if (boxLarge != 0 && bias != m2) {
            if (bias == 0) {
                variables.put(l1, 1);
                variables.put(l2, -1);
            } else if (m2 == 0) {
                variables.put(r1, 1);
                variables.put(r2, -1);
            } else {
                // The boxLarge division cancels, so v equals bias / m2. For example, bias 2 and m2
                // 4 give l1 - l2 + 0.5*r2 - 0.5*r1.
                float h0 = (bias / boxLarge);
                float h1 = (m2 / boxLarge);
                float v = h0/h1;

                variables.put(l1, 1);
                variables.put(l2, -1);
                variables.put(r2, v);
                variables.put(r1, -v);
            }
        } else {
            // When boxLarge is 0 or bias equals m2, both pairs get weight 1.
            variables.put(l1, 1);
            variables.put(l2, -1);
            variables.put(r2, 1);
            variables.put(r1, -1);
        }
        return this;
    }

    /**
     * Makes a negative constant positive and calls normalize on the terms; a constant of zero or
     * more is left alone.
     */
    public void ensurePositiveConstant() {
        if (constant < 0) {
            constant *= -1;
            variables.normalize();
        }
    }

    public boolean isFeasibleRow() {
        // A row without a key is never feasible. An unrestricted key is feasible with any
        // constant, and any other key needs a constant that is not negative.
        return variable != null && (variable.j == SolverVariable.Type.UNRESTRICTED
                || !(constant < 0));
    }

    /**
     * The sign goes into the term so that the constant stays non-negative. For example, -5 gives
     * constant 5 and +variable, while 5 gives constant 5 and -variable.
     */
    public ArrayRow setConstantTerm(SolverVariable variable, int smallerValue) {
        if (smallerValue < 0) {
            constant = smallerValue * -1;
            variables.put(variable, 1);
        } else {
            constant = smallerValue;
            variables.put(variable, -1);
        }
        return this;
    }

    /**
     * Encodes -v1 + v2 with constant i1. A negative i1 flips both signs and stores |i1|; for
     * example, -3 gives constant 3 with v1 - v2. When i1 is 0 the constant keeps whatever value it
     * already had.
     */
    public ArrayRow initSingleDifference(SolverVariable v1, SolverVariable v2, int i1) {
        boolean simple = false;
        if (i1 != 0) {
            if (i1 < 0) {
                i1 *= -1;
                simple = true;
            }
            constant = i1;
        }

        if (!simple) {
            variables.put(v1, -1);
            variables.put(v2, 1);
        } else {
            variables.put(v1, 1);
            variables.put(v2, -1);
        }
        return this;
    }

    /**
     * Same sign handling as initSingleDifference, with v3 carrying the same sign as v2.
     */
    public ArrayRow initLessThan(SolverVariable v1, SolverVariable v2, SolverVariable v3, int i1) {
        boolean simple = false;
        if (i1 != 0) {
            if (i1 < 0) {
                i1 *= -1;
                simple = true;
            }
            constant = i1;
        }

        if (!simple) {
            variables.put(v1, -1);
            variables.put(v2, 1);
            variables.put(v3, 1);
        } else {
            variables.put(v1, 1);
            variables.put(v2, -1);
            variables.put(v3, -1);
        }
        return this;
    }

    /**
     * Same sign handling as initSingleDifference, with v3 carrying the sign opposite to v2.
     */
    public ArrayRow initGreaterThan(SolverVariable v1, SolverVariable v2, SolverVariable v3, int i1) {
        boolean simple = false;
        if (i1 != 0) {
            if (i1 < 0) {
                i1 *= -1;
                simple = true;
            }
            constant = i1;
        }

        if (!simple) {
            variables.put(v1, -1);
            variables.put(v2, 1);
            variables.put(v3, -1);
        } else {
            variables.put(v1, 1);
            variables.put(v2, -1);
            variables.put(v3, 1);
        }
        return this;
    }

    /**
     * Encodes the midpoint of v3 and v4 minus the midpoint of v1 and v2, with the constant set to
     * -value.
     */
    public ArrayRow initBetweenBounds(SolverVariable v1, SolverVariable v2, SolverVariable v3, SolverVariable v4, float value) {
        variables.put(v3, 0.5f);
        variables.put(v4, 0.5f);
        variables.put(v1, -0.5f);
        variables.put(v2, -0.5f);
        constant = -value;
        return this;
    }
}
