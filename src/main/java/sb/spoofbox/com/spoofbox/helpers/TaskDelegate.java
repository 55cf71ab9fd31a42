package sb.spoofbox.com.spoofbox.helpers;

/**
 * How ApiCalls and MainViewModel answer their callers: the result and its status.
 */
public interface TaskDelegate {
    void taskCompletionResult(Object result, String statusResult);
}
