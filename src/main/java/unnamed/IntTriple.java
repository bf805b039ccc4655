/*
 * Mutable holder of three ints that start at zero; the one-int constructor ignores its argument
 * and leaves all three at zero.
 */
package unnamed;

public final class IntTriple {

    public int first = 0;
    public int second = 0;
    public int third = 0;

    public IntTriple(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public IntTriple() {

    }

    public IntTriple(int unused) {}
}
