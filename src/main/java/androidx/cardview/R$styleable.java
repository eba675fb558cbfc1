/*
 * Exposes one static integer array that holds a styleable set of attribute identifiers.
 */
package androidx.cardview;

public abstract class R$styleable {
    public static final int[] a = {16843071, 16843072, 2130968753, 2130968754, 2130968755, 2130968757, 2130968758, 2130968759, 2130968951, 2130968952, 2130968954, 2130968955, 2130968957};
}
