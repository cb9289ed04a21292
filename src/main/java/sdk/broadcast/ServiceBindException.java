/*
 * A checked exception for binding failures, carrying a message and optionally the causing
 * exception.
 */
package sdk.broadcast;

public class ServiceBindException extends Exception {
    public ServiceBindException(String message) {
        super(message);
    }

    public ServiceBindException(String message, Exception exception) {
        super(message, exception);
    }
}
