package com.dormefen.android.apps.util;

/**
 * Thrown when a resource holds a value the code cannot use.
 */
public class InvalidResourceException extends Exception {

    public InvalidResourceException(String message) {
        super(message);
    }
}
