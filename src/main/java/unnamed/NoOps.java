/*
 * Two empty static methods; callNoOp just calls noOp, so neither has any effect.
 */
package unnamed;

public final class NoOps {
    public static void noOp() {
    }

    public static void callNoOp() {
        noOp();
    }
}
