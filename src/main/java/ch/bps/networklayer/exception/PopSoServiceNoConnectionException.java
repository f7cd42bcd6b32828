/*
 * Checked exception with no message or fields; callers can tell it apart only by type.
 */
package ch.bps.networklayer.exception;

public class PopSoServiceNoConnectionException extends Exception {}
