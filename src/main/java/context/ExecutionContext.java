/*
 * Marker type passed through TaskDispatcher.dispatch; it declares no methods.
 */
package context;

public interface ExecutionContext {
}
