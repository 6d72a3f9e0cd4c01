package com.selmetix.app.utils.aws.mqtt_request;

/**
 * Why an MQTT request failed. errorCode is the server's status code for SERVER_ERROR, and -1 when
 * no reply came (timeout) or the message could not be published.
 */
public class MQTTRequestError extends Exception {

    public enum ErrorType {
        TIME_OUT_ERROR,
        SERVER_ERROR,
        PUBLISH_MESSAGE_ERROR
    }

    private final ErrorType errorType;
    private final long errorCode;

    public MQTTRequestError(ErrorType errorType) {
        this(errorType, errorType.name(), -1L);
    }

    public MQTTRequestError(ErrorType errorType, String message, long errorCode) {
        super(message);
        this.errorType = errorType;
        this.errorCode = errorCode;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public long getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "MQTTRequestError{" +
                "errorType=" + errorType +
                ", errorCode=" + errorCode +
                ", message='" + getMessage() + '\'' +
                '}';
    }
}
