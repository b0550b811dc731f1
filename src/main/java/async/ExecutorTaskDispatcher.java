/*
 * An abstract TaskDispatcher that can also be closed; dispatch stays abstract.
 */
package async;

/**
 * A dispatcher backed by worker threads. close does nothing unless a subclass says otherwise.
 */
public abstract class ExecutorTaskDispatcher extends TaskDispatcher {
    public void close() {
    }
}
