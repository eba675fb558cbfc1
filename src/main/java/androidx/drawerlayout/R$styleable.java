package androidx.drawerlayout;

/**
 * Array a has one entry, so 0 is its only valid index.
 */
public abstract class R$styleable {
    // Styleable attribute ids used by the drawer layout.
    public static final int[] a = {2130969058};
}
