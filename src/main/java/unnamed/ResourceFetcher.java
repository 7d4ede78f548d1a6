package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

/**
 * Supplies data of type {@code T}, reporting the outcome through a callback.
 *
 * @param <T> The type of the data provided.
 */
public interface ResourceFetcher<T> {
  /**
   * Receives the result of a fetch.
   *
   * @param <T> The type of data that will be provided.
   */
  interface ResultCallback<T> {

    /**
     * Called with the fetched data.
     *
     * @param data The fetched data, may be {@code null}
     */
    void onResult(@Nullable T data);

    /**
     * Called when the fetch fails.
     *
     * @param e the exception describing the failure.
     */
    void onError(@NonNull Exception e);
  }

  void release();

  void cancel();

  /**
   * Returns the class of the data this fetcher provides.
   */
  @NonNull
  Class<T> getDataType();

  /**
   * Returns the {@link com.bumptech.glide.load.DataSource} this fetcher reads from.
   */
  @NonNull
  DataSource getDataSource();

  /**
   * Starts fetching the data and reports the result to the callback.
   *
   * @param priority priority for this fetch
   * @param callback receives the result or failure of this fetch.
   */
  void fetch(@NonNull Priority priority, @NonNull ResultCallback<? super T> callback);
}
