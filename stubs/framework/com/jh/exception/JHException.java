// Stand-in for the app framework's checked exception, which is not here.
package com.jh.exception;

public class JHException extends Exception {
    public JHException(String message) {
        super(message);
    }
}
