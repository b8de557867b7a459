/*
 * Holds the premium flag shared process-wide and set by MainActivity.
 */
package com.zenrinia.screenrecorders;

public class AppConfig {
    public static boolean premium = false;
}
