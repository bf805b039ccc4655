/*
 * Base step of a comparison chain: each compare method computes a plain comparison and hands it to
 * DefaultChain.classify for the next step, and getResult is 0 unless a subclass overrides it. LESS
 * and GREATER are shared results built with -1 and 1.
 */
package unnamed;

import java.util.Comparator;

public abstract class ComparisonSequence {

    public static final DefaultChain DEFAULT = new DefaultChain();
    public static final ComparisonResult LESS = new ComparisonResult(-1);
    public static final ComparisonResult GREATER = new ComparisonResult(1);

    public ComparisonSequence compareInts(int left, int right) {
        return DefaultChain.classify(Integer.compare(left, right));
    }

    public ComparisonSequence compareWith(Object left, Object right, Comparator comparator) {
        return DefaultChain.classify(comparator.compare(left, right));
    }

    public ComparisonSequence compareBooleansAscending(boolean left, boolean right) {
        return DefaultChain.classify(Boolean.compare(left, right));
    }

    /**
     * The arguments are swapped, so left true and right false gives Boolean.compare(false, true),
     * which is -1.
     */
    public ComparisonSequence compareBooleansDescending(boolean left, boolean right) {
        return DefaultChain.classify(Boolean.compare(right, left));
    }

    public int getResult() {
        return 0;
    }
}
