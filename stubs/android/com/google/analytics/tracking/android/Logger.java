// Stand-in for the Google Analytics v3 SDK (not served here): the SDK's own log level.
package com.google.analytics.tracking.android;

public class Logger {

	public enum LogLevel {
		VERBOSE, INFO, WARNING, ERROR
	}

	private LogLevel logLevel = LogLevel.WARNING;

	/**
	 * Only stored; nothing reads the level, unlike the SDK.
	 */
	public void setLogLevel(LogLevel logLevel) {
		this.logLevel = logLevel;
	}
}
