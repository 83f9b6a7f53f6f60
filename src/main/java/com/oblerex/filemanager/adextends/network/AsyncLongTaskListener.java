/*
 * AsyncLongTaskProcess calls before, then progress, then after, once each per execution.
 */
package com.oblerex.filemanager.adextends.network;

/**
 * Steps of a long task: before and after run on the main thread, progress in the background.
 */
public interface AsyncLongTaskListener {

	public void before();

	public void progress();

	public void after();
}
