/*
 * Declares an empty checked exception type that callers must catch or declare.
 */
package com.rscja.deviceapi.exception;

public class LowBatteryException extends Exception {}
