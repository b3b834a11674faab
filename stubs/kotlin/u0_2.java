// Stand-in for the R8-renamed kotlin.Pair.
package kotlin;

public final class u0_2<A, B> {
    public final A first;
    public final B second;

    public u0_2(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
