/*
 * Generic one-method callback: onResult receives one value of type T.
 */
package app.core;

public interface ResultCallback<T> {
    void onResult(T result);
}
