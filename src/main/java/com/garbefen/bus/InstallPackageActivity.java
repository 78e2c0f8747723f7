/*
 * Builds a file URI from the path in the intent and starts an ACTION_VIEW with the package archive
 * MIME type. It then finishes at once, so this screen does not stay on the back stack.
 */
package com.garbefen.bus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;

/** Hands the downloaded package, named in the extra PACKAGE.file, to the package installer. */
public class InstallPackageActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		File apk = new File(getIntent().getStringExtra(getPackageName() + ".file"));
		Intent install = new Intent(Intent.ACTION_VIEW);
		install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
		startActivity(install);
		finish();
	}
}
