// Stand-in for the R8-renamed kotlin.jvm.functions.Function0.
package x8;

public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
