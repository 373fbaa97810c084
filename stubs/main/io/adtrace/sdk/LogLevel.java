/*
 * Stand-in for the AdTrace attribution SDK (io.adtrace.sdk), which no registry here serves: the log
 * level that the app sets.
 */
package io.adtrace.sdk;

public enum LogLevel {
  /**
   * Only ASSERT here; the SDK's LogLevel has more levels.
   */
  ASSERT
}
