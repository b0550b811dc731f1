// Stand-in for Glide's BaseRequestOptions.
package f3;

import app.threads.l_2;

import x2.h_2;
import x2.k_2;

/**
 * Unlike Glide's, these setters record nothing; each ignores its arguments.
 */
public abstract class a_2<T extends a_2<T>> {
    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T m(int placeholderId) {
        return self();
    }

    public T d(l_2 diskCacheStrategy) {
        return self();
    }

    public T k(int width, int height) {
        return self();
    }

    public T l() {
        return self();
    }

    public T H() {
        return self();
    }

    public T v(k_2 downsampleStrategy, h_2 transformation) {
        return self();
    }
}
