/*
 * An ExecutionContext carrying nothing; INSTANCE is the shared value to pass.
 */
package context;

public final class EmptyExecutionContext implements ExecutionContext {
    public static final EmptyExecutionContext INSTANCE = new EmptyExecutionContext();
}
