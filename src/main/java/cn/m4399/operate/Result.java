package cn.m4399.operate;

/** The outcome of an operation: whether it succeeded, a message for the user and its data. */
public class Result<T> {

    /**
     * Shared constants with no message or data; their fields are final, so one instance serves
     * every caller.
     */
    public static final Result<Void> OK = new Result<>(true, null, null);
    public static final Result<Void> FAILED = new Result<>(false, null, null);

    private final boolean success;
    private final String message;
    private final T data;

    public Result(boolean success, String message, T data) {
        this.success = success;
        this.message = message;
        this.data = data;
    }

    /** The status and message of the first, with the given data. */
    public Result(Result<?> status, T data) {
        // Carries a status over to another data type, e.g. a failed Result<HttpResponse> becomes a
        // failed Result<UserInfo> with the same message.
        this(status.success, status.message, data);
    }

    public boolean success() {
        return success;
    }

    public T data() {
        return data;
    }

    public String message() {
        return message;
    }
}
