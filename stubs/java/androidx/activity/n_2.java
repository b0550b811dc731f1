// Stand-in for an R8-outlined StringBuilder helper.
package androidx.activity;

public final class n_2 {
    public static StringBuilder b(int capacity, String a, String b, String c, String d) {
        StringBuilder builder = new StringBuilder(capacity);
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        return builder;
    }
}
