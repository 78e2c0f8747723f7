/*
 * Drives the in-app update. A CheckUpdateTask fetches the check reply, then startCheck parses it
 * and, if an update is needed, offers market, direct download or later. Direct download shows a
 * progress dialog and runs ApkDownloadTask, whose thread saves the package to apkPath and posts
 * progress and completion to progressHandler. Completion leads to installApk, which starts the
 * installer only when the file's MD5 matches the reply. downloadCancelled is static, so every
 * checker shares it.
 */
package com.garbefen.bus;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.URL;
import java.security.MessageDigest;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateChecker {
	private final String sdcardPath;
	private final String cachePath;
	private final String dialogTitle = "程序更新提示";
	private String dialogMessage;
	String checkUrl;
	Context context;
	private UpdateInfo updateInfo;
	/**
	 * Taken from the busapp.updateServer system property, or else the built-in default.
	 */
	private String serverUrl = System.getProperty("busapp.updateServer", "https://www.busapp-cn.example");
	String responseJson = "";
	String downloadUrl = "";

	String downloadDir = "";
	/**
	 * Read by the constructor to build checkUrl, so it must be set before a checker is created.
	 */
	public static String appName = "";

	// progress dialog of downloading
	AlertDialog progressDialog;
	/**
	 * Built with the no-argument Handler constructor, so it posts to the looper of the thread that
	 * creates this checker; creating the checker on the main thread puts progress and install work
	 * there.
	 */
	Handler progressHandler = new UpdateProgressHandler(this);
	ProgressBar progressBar;
	static boolean downloadCancelled = false;
	int downloadProgress;

	final String apkPath;

	public UpdateChecker(Context context) {
		this.context = context;
		this.checkUrl = serverUrl + "/api/app/checkUpdate?app=" + appName
				+ "&appv=" + BaseActivity.versionName + "&pt=Android";
		File f = context.getCacheDir();
		cachePath = f.getAbsolutePath() + "/";
		sdcardPath = Environment.getExternalStorageDirectory().toString();
		f = new File(sdcardPath);
		// Downloads go to the Download folder under external storage if that path exists, and to
		// the app cache directory otherwise.
		if (f.exists()) {
			downloadDir = sdcardPath + "/Download";
		} else {
			downloadDir = cachePath;
		}

		apkPath = downloadDir + "/Bjbus.apk";

	}

	public CheckUpdateTask createCheckTask() {
		return new CheckUpdateTask(this);
	}

	public void startCheck() {
		showUpdateDialog();
	}

	/**
	 * Reads the URL's body line by line and joins the lines without separators. Any failure is
	 * printed and whatever was read so far is returned, or an empty string if nothing was read.
	 */
	public static String fetchContent(String strURL) {
		URL url;
		StringBuffer sb = new StringBuffer();
		try {
			url = new URL(strURL);
			InputStreamReader in = new InputStreamReader(url.openStream());
			BufferedReader reader = new BufferedReader(in);
			try {
				String line = "";
				while ((line = reader.readLine()) != null) {
					sb.append(line);
				}
			} finally {
				reader.close();
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();

		}

		return sb.toString();
	}

	public void showUpdateDialog() {
		// An empty reply, as fetchContent gives on failure, makes JSONObject throw, so needUpdate
		// stays false and no dialog appears.
		if (responseJson != null) {
			updateInfo = parseUpdateInfo(responseJson);
			downloadUrl = updateInfo.getUrl();
		}
		if (updateInfo.getNeedUpdate()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			TextView tv = new TextView(context);
			dialogMessage = updateInfo.getDescription();
			tv.setText(dialogMessage);
			tv.setTextSize(16);
			tv.setSingleLine(false);
			builder.setTitle(dialogTitle);
			builder.setView(tv);
			// The positive button opens the market, the neutral one downloads directly and the
			// negative one defers the update.
			builder.setPositiveButton("去市场", new MarketClickListener(this));
			builder.setNeutralButton("直接下载",
					new UpdateDownloadClickListener(this));
			builder.setNegativeButton("以后", new UpdateLaterClickListener(this));
			builder.create().show();
		}
	}

	/**
	 * Fields are read in order; if one is missing or has the wrong type, the fields read before it
	 * keep their values and the rest stay at their defaults.
	 */
	private UpdateInfo parseUpdateInfo(String json) {
		UpdateInfo result = new UpdateInfo();
		try {
			JSONObject jo = new JSONObject(json);
			result.setNeedUpdate(jo.getBoolean("update"));
			result.setSize(jo.getInt("size"));
			result.setMd5(jo.getString("md5"));
			result.setVersion(jo.getString("version"));
			result.setUrl(jo.getString("url1"));
			result.setDescription(jo.getString("desc"));
		} catch (JSONException e) {
			e.getMessage();
		}
		return result;
	}

	void showDownloadDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("软件版本更新中...");
		final LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(AppResources.processLayout, null);
		progressBar = (ProgressBar) v
				.findViewById(AppResources.processId);
		builder.setView(v);
		builder.setNeutralButton("取消下载", new CancelDownloadClickListener(this));
		progressDialog = builder.create();
		progressDialog.show();
		// The download runs on the task's worker thread, and this dialog stays open until the task
		// finishes.
		new ApkDownloadTask(this).execute(new Object());
	}

	final void downloadApk() {
		// run() is called directly, so the download happens on the calling thread, which here is
		// ApkDownloadTask's worker.
		new ApkDownloadThread(this).run();
	}

	final void installApk() {
		File f = new File(apkPath);
		// only the package whose MD5 is the one that the update check gave
		if (f.exists() && md5Of(f).equalsIgnoreCase(updateInfo.getMd5())) {
			Intent i = new Intent(context, InstallPackageActivity.class);
			// The installer reads the file path from an extra whose key is the package name plus
			// ".file".
			i.putExtra(context.getPackageName() + ".file", f.getAbsolutePath());
			context.startActivity(i);
		}
	}

	private static String md5Of(File f) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			InputStream in = new FileInputStream(f);
			try {
				byte[] buf = new byte[1024];
				int len;
				while ((len = in.read(buf)) != -1) {
					md.update(buf, 0, len);
				}
			} finally {
				in.close();
			}
			// Padding to 32 hex digits restores the leading zeros that BigInteger drops; a digest
			// starting with byte 0x0a prints "0a..." rather than "a...".
			return String.format("%032x", new BigInteger(1, md.digest()));
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

}
