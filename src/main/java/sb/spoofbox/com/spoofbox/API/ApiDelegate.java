package sb.spoofbox.com.spoofbox.API;

/**
 * Receives the answer of one ApiHelper request: the response body, or null when the request
 * failed.
 */
public interface ApiDelegate {
    void callCompletionResult(Object result);
}
