/*
 * Carries an operation's outcome to a ResultCallback. code and success are set independently, so
 * callers test isSuccess rather than the code.
 */
package cn.m4399.support;

/**
 * The outcome of an operation: a code, whether it succeeded, a message and maybe data.
 */
public class Result<T> {
    /**
     * A shared success value with code 0 and no data.
     */
    public static final Result<Void> OK = new Result<Void>(0, true, "success");

    private final int code;
    private final boolean success;
    private final String message;
    private final T data;

    public Result(int code, boolean success, String message) {
        // Results made without data, such as failures, return null from getData.
        this(code, success, message, null);
    }

    public Result(int code, boolean success, String message, T data) {
        this.code = code;
        this.success = success;
        this.message = message;
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
