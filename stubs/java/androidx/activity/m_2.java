// Stand-in for R8-outlined StringBuilder helpers.
package androidx.activity;

public final class m_2 {
    public static int a(String text, int capacity) {
        return String.valueOf(text).length() + capacity;
    }

    public static String d(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
