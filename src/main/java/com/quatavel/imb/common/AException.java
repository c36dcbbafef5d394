/*
 * Defines the app's checked exception, which carries a numeric error code and a description, and a
 * nested HttpThrowable that sorts transport and parsing failures into type codes with user-facing
 * Chinese texts. The observers in this package build an AException from a server status and
 * message. handleThrowable maps any Throwable, such as one from a Retrofit call, to an
 * HttpThrowable by testing its class in a fixed order.
 */
package com.quatavel.imb.common;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

public class AException extends Exception {

    private static final long serialVersionUID = 0x1L;

    /**
     * Default code for instances built without an explicit code; the no-argument, message-only and
     * message-with-cause constructors all leave code at this value unless setCode changes it
     * later.
     */
    public static final int UNKNOWN = -1;

    public static final int SERVER = 1000;
    public static final int SERVER_DB = 1001;

    public static final int INVALID_PARAM = 1002;
    public static final int SYS_NETWORK = 101;

    public static final int SYS_TIMEOUT = 102;
    public static final int TOKEN_INVALID = 2000;

    public static final int TOKEN_EXPIRED = 2001;

    public static final int ACCOUNT_EXIST = 3000;
    public static final int ACCOUNT_NAME_EXIST = 3001;

    public static final int ACCOUNT_NOT_EXIST = 3002;

    public static final int ACCOUNT_DELETED = 3003;

    public static final int ACCOUNT_NO_ACTIVATED = 3004;
    public static final int INVALID_ACTIVATE_LINK = 3005;

    public static final int INVALID_PASSWORD = 3006;

    /**
     * NO_DATA is the code that both observers in this package report when the server answers with
     * status 1 but a null result.
     */
    public static final int NO_DATA = 60929;
    public static final int NO_ERROR = 60928;
    public static final int NOT_PERMISSION = 2002;


    /**
     * code can be changed after construction through setCode. desc is set only by the (code, desc)
     * constructor and is read by getDesc, separately from getMessage.
     */
    protected int code = UNKNOWN;
    protected String desc = "";

    public AException() {
    }

    public AException(int code, String desc) {
        super(desc);
        this.code = code;
        this.desc = desc;
    }

    public AException(String msg) {
        super(msg);
    }

    /**
     * The cause is attached with initCause after super(msg). Throwable accepts initCause only
     * once, so calling it again on this object throws IllegalStateException.
     */
    public AException(String msg, Throwable cause) {
        super(msg);
        super.initCause(cause);
    }

    public String getDesc() {
        return desc;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Type codes here are a separate number space from AException's codes: PARSE_ERROR and
     * CONNECT_ERROR share the values 1001 and 1002 with SERVER_DB and INVALID_PARAM, so a code
     * means something only together with the class that carried it.
     */
    public static class HttpThrowable extends Exception {

        /**
         * 解析数据失败
         */
        public static final int PARSE_ERROR = 1001;

        /**
         * 网络问题
         */
        public static final int CONNECT_ERROR = 1002;

        /**
         * 无网络
         */
        public static final int NO_NET_ERROR = 1003;

        /**
         * 连接超时
         */
        public static final int TIME_OUT_ERROR = 1004;

        /**
         * http异常
         */
        public static final int HTTP_ERROR = 1005;

        /**
         * ssl错误
         */
        public static final int SSL_ERROR = 1006;
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * Public fields hold the classification: errorType is one of the type constants above,
         * message is the user-facing text, and throwable is the original error.
         */
        public int errorType;
        public String message;
        public Throwable throwable;

        /**
         * Passing the cause to super(Throwable) makes getMessage() return the cause's toString(),
         * not the message field, so the classified text must be read from the field.
         */
        public HttpThrowable(int errorType, String message, Throwable throwable) {
            super(throwable);
            this.errorType = errorType;
            this.message = message;
            this.throwable = throwable;
        }

        /**
         * No cause is given, so throwable and getCause() stay null, and getMessage() returns null
         * because super() gets no detail message.
         */
        public HttpThrowable(int errorType, String message) {
            super();
            this.errorType = errorType;
            this.message = message;
        }
    }

    /**
     * The instanceof tests run top to bottom and the first match wins. For example, a
     * SocketTimeoutException fails the HTTP, parse and unknown-host tests and returns
     * TIME_OUT_ERROR with the connection-timeout text. Anything unmatched becomes UNKNOWN carrying
     * e.getMessage(), which may be null. A null e matches no test and throws NullPointerException
     * at that call.
     */
    public static HttpThrowable handleThrowable(Throwable e) {
        if (e instanceof HttpException) {
            return new HttpThrowable(HttpThrowable.HTTP_ERROR, "网络(协议)异常", e);
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException
        ) {
            // Gson, org.json and android.net.ParseException failures all collapse into one
            // PARSE_ERROR.
            return new HttpThrowable(HttpThrowable.PARSE_ERROR, "数据解析异常", e);
        } else if (e instanceof UnknownHostException) {
            // A host name that cannot be resolved is reported as NO_NET_ERROR, the same as having
            // no network.
            return new HttpThrowable(HttpThrowable.NO_NET_ERROR, "网络连接失败，请稍后重试", e);
        } else if (e instanceof SocketTimeoutException) {
            return new HttpThrowable(HttpThrowable.TIME_OUT_ERROR, "连接超时", e);
        } else if (e instanceof ConnectException) {
            return new HttpThrowable(HttpThrowable.CONNECT_ERROR, "连接异常", e);
        } else if (e instanceof SSLHandshakeException) {
            return new HttpThrowable(HttpThrowable.SSL_ERROR, "证书验证失败", e);
        } else {
            return new HttpThrowable(HttpThrowable.UNKNOWN, e.getMessage(), e);
        }
    }
}
