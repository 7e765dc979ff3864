/*
 * Checked exception that passes only a message to its superclass.
 */
package com.obvavel.log;

public class LogException extends Exception {
    public LogException(String message) {
        super(message);
    }
}
