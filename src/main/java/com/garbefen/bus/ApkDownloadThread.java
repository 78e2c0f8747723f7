/*
 * Streams the update package from the checker's download URL into apkPath and reports progress and
 * completion to the checker's handler. UpdateChecker.downloadApk calls run() directly, so this
 * runs on the download task's worker thread, not a new one.
 */
package com.garbefen.bus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class ApkDownloadThread extends Thread {


	final UpdateChecker updateChecker;

	ApkDownloadThread(UpdateChecker updateChecker) {
		this.updateChecker = updateChecker;
	}

	@Override
	public void run() {
		try {
			URL url = new URL(updateChecker.downloadUrl);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.connect();
			int totalLen = conn.getContentLength();
			InputStream inStream = conn.getInputStream();
			File dir = new File(updateChecker.downloadDir);
			if (!dir.exists()) {
				dir.mkdir();
			}
			File file = new File(updateChecker.apkPath);
			FileOutputStream fos = new FileOutputStream(file);
			try {
				byte[] buf = new byte[1024];
				int len = 0;
				int curLen = 0;
				// The cancel flag is checked after each written chunk, so a cancel stops at the
				// next chunk boundary and message 2 is never sent, so nothing is installed.
				do {
					len = inStream.read(buf);
					curLen += len;
					// Progress is a percentage of the reported length; for example, 256000 of
					// 512000 bytes read gives 50.
					updateChecker.downloadProgress = (int) (((float) curLen / totalLen) * 100);
					// Message 1 makes the handler redraw the progress bar. Message 2 is sent once
					// the stream ends and makes it verify and install the package.
					updateChecker.progressHandler.sendEmptyMessage(1);
					if (len <= 0) {
						updateChecker.progressHandler.sendEmptyMessage(2);
						break;
					}
					fos.write(buf, 0, len);
				} while (!UpdateChecker.downloadCancelled);
			} finally {
				fos.close();
				inStream.close();
				conn.disconnect();
			}
		} catch (MalformedURLException e) {
			// On a failure the error is only printed and no completion message goes out.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
