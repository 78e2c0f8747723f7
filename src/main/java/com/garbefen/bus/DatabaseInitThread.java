/*
 * Unpacks the bundled zipped bus database from a raw resource into the app's database path and
 * records the database version. It then sends message 1 to dbInitHandler, even after an
 * IOException, so the main thread always goes on.
 */
package com.garbefen.bus;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

class DatabaseInitThread extends Thread {

	final BaseBusMainActivity activity;

	DatabaseInitThread(BaseBusMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 创建备份数据文件
		final String filename = BusDatabase.FILE_NAME;
		Log.d("DatabaseInitThread", "creating db");
		File db = activity.getDatabasePath(filename);
		InputStream rawStream = activity.getResources().openRawResource(
				AppResources.busRawRes);
		ZipInputStream zin = new ZipInputStream(new BufferedInputStream(
				rawStream));
		try {
			try {
				ZipEntry ze = null;
				// Every entry is written to the same file, and each new stream truncates it, so
				// with several entries only the last remains.
				while ((ze = zin.getNextEntry()) != null) {
					int count;
					FileOutputStream fout = new FileOutputStream(db);
					try {
						byte data[] = new byte[1024];
						while ((count = zin.read(data)) != -1) {
							fout.write(data, 0, count);
						}
						fout.flush();
					} finally {
						fout.close();
					}
				}
			} finally {
				zin.close();
			}
			// Reached only when unpacking raised no IOException, so a failed copy keeps the
			// previously stored version.
			activity.savePreference(
					"db_version",
					BaseBusMainActivity.currentDbVersion);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// 初始化结束，通知主线程进展
		activity.dbInitHandler.sendEmptyMessage(1);
	}

}
