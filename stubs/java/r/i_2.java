// Stand-in for AndroidX Collection's array map, shrunk.
package r;

import java.util.Arrays;
import java.util.Objects;

public class i_2<K, V> {
    private Object[] keys;
    private Object[] values;
    public int l;

    public i_2(int capacity) {
        keys = new Object[capacity];
        values = new Object[capacity];
    }

    @SuppressWarnings("unchecked")
    public V put(K key, V value) {
        // Scans keys linearly with equals, so entries stay in insertion order; the library map
        // keeps them sorted by hash.
        for (int i = 0; i < l; i++) {
            if (Objects.equals(keys[i], key)) {
                V old = (V) values[i];
                values[i] = value;
                return old;
            }
        }
        if (l == keys.length) {
            keys = Arrays.copyOf(keys, Math.max(4, l * 2));
            values = Arrays.copyOf(values, keys.length);
        }
        keys[l] = key;
        values[l] = value;
        l++;
        return null;
    }

    @SuppressWarnings("unchecked")
    public K h(int index) {
        return (K) keys[index];
    }

    @SuppressWarnings("unchecked")
    public V l(int index) {
        return (V) values[index];
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("{");
        for (int i = 0; i < l; i++) {
            if (i > 0) {
                text.append(", ");
            }
            text.append(keys[i]).append('=').append(values[i]);
        }
        return text.append('}').toString();
    }
}
