/*
 * Stand-in for the AdTrace attribution SDK (io.adtrace.sdk), which no registry here serves. It sends
 * nothing: it keeps the configuration it was started with and whether an activity is in front,
 * which is what the app hands it.
 */
package io.adtrace.sdk;

public final class AdTrace {
  /** The configuration passed to onCreate; null before it. */
  public static AdTraceConfig config;
  /** True between onResume and onPause. */
  public static boolean resumed;

  private AdTrace() {}

  public static void onCreate(AdTraceConfig adTraceConfig) {
    config = adTraceConfig;
  }

  public static void onResume() {
    resumed = true;
  }

  public static void onPause() {
    resumed = false;
  }
}
