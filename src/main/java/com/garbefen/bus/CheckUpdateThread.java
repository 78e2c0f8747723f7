/*
 * Stores the raw reply from the checker's check URL in responseJson; fetchContent gives an empty
 * string on failure.
 */
package com.garbefen.bus;

class CheckUpdateThread extends Thread {

	final CheckUpdateTask task;

	CheckUpdateThread(CheckUpdateTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.updateChecker.responseJson = UpdateChecker.fetchContent(task.updateChecker.checkUrl);
	}

}
