/*
 * Stand-in for the AdTrace attribution SDK (io.adtrace.sdk), which no registry here serves: the
 * configuration that the app builds for it.
 */
package io.adtrace.sdk;

import android.content.Context;

public final class AdTraceConfig {
  public final String appToken;
  public final String environment;
  public LogLevel logLevel;

  public AdTraceConfig(Context context, String appToken, String environment) {
    this.appToken = appToken;
    this.environment = environment;
  }

  public void setLogLevel(LogLevel logLevel) {
    this.logLevel = logLevel;
  }
}
