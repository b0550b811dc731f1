// Stand-in for Glide's RequestListener.
package images;

public interface LoadListener<T> {
    void onLoaded(Object resource);

    void onLoadFailed();
}
