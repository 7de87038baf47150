/*
 * Defines two constants, REBOUND and ANDROIDX, as the choices of spring animator backend.
 */
package eu.galsano.ubktouch.ui.animator;

public enum SpringAnimatorBackend {
    REBOUND,
    ANDROIDX
}
