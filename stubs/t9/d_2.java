// Stand-in for the R8-renamed not-null annotation.
package t9;

public @interface d_2 {
}
