/*
 * Provides a report method that accepts a tag and message and discards them.
 */
package com.evtara.saptahik.utils;

public class NoopHelper {

  public static void report(String tag, String message) {
  }
}
