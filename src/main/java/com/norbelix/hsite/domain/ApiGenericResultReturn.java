package com.norbelix.hsite.domain;

/**
 * 接口返回结果: code (0 is success, SystemDefinition lists the others), the server's message and
 * the result of type T.
 */
public class ApiGenericResultReturn<T> extends ResultReturn {

    private int code;
    private String message;
    private T result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
