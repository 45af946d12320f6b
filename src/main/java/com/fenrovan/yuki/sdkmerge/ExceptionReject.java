/*
 * Checked exception that BasePlugin throws when a required permission is denied and the system
 * will not show the request rationale again.
 */
package com.fenrovan.yuki.sdkmerge;

public class ExceptionReject extends Exception {
    ExceptionReject(String message) {
        super(message);
    }
}
