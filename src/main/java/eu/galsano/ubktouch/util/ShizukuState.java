/*
 * Four states, from not installed through running, up to permission granted.
 */
package eu.galsano.ubktouch.util;

public enum ShizukuState {
    NOT_INSTALLED,
    INSTALLED_NOT_RUNNING,
    RUNNING_NO_PERMISSION,
    RUNNING_GRANTED
}
