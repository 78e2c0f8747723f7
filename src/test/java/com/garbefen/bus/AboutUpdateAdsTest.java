/*
 * Robolectric tests of the about screen, the update offer and the ad type. startServer runs a
 * local HTTP server process and writes a 5000-byte file as the offered package. It points the
 * app's update and ad URLs at that server through system properties. Screens.idleUntil waits for
 * background work to reach the main looper. The update test walks through a download that reaches
 * the install screen, a download that does not after the file changes on the server, and the
 * market button.
 */
package com.garbefen.bus;

import static com.garbefen.bus.Screens.find;
import static com.garbefen.bus.Screens.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutUpdateAdsTest {
	private Process server;
	/**
	 * The package file the server offers; the update test rewrites it to change its size and
	 * checksum.
	 */
	private final File apk = new File("target/offered.apk");

	/** Starts the stand-in update and ad server of stubs/ on this machine and points the app at it. */
	private void startServer(String version, String adType) throws Exception {
		FileOutputStream out = new FileOutputStream(apk);
		out.write(new byte[5000]);
		out.close();
		// Port 0 lets the server choose a free port. Its first output line is "listening on "
		// followed by the port, and the next lines read that port.
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/UpdateServer.java",
				"0", apk.getPath(), version, adType).start();
		String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
		String url = "http://127.0.0.1:" + line.substring("listening on ".length());
		// Both properties are set before startMain in each test, so the main screen starts with
		// the server's URLs in place.
		System.setProperty("busapp.updateServer", url);
		System.setProperty("busapp.adServer", url);
	}

	@After
	public void stopServer() {
		// server stays null in a test that never starts one, such as the about test.
		if (server != null) {
			server.destroy();
		}
	}

	private static AlertDialog updateDialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// A progress dialog is also an AlertDialog, so it is filtered out; null means no update
		// dialog has appeared yet.
		return dialog instanceof ProgressDialog ? null : dialog;
	}

	@Test
	public void theMenuOpensTheAboutTextThatItsButtonCloses() throws Exception {
		BaseBusMainActivity main = startMain();
		// Item 0 is the menu's only item, the one that starts AboutActivity.
		shadowOf(main).clickMenuItem(0);
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		View screen = about.findViewById(android.R.id.content);
		assertTrue(find(screen, "返回") != null);
		// Clicking the back button must finish the about screen.
		find(screen, "返回").performClick();
		assertTrue(about.isFinishing());
	}

	@Test
	public void anOfferedUpdateDownloadsToTheInstallScreenOrOpensTheMarket() throws Exception {
		// 9.9 is offered so the start-up check has an update to show, unlike 1.0, which the other
		// tests treat as current.
		startServer("9.9", "B");
		final BaseBusMainActivity main = startMain();
		Screens.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return updateDialog() != null;
			}
		});
		// The neutral button starts the download; the next wait lasts until an activity is
		// started.
		updateDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		Screens.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(main).peekNextStartedActivity() != null;
			}
		});
		Intent install = shadowOf(main).getNextStartedActivity();
		// The extra key is the package name plus ".file", the same key InstallPackageActivity
		// reads.
		File downloaded = new File(install.getStringExtra("com.garbefen.szbus.file"));
		assertEquals(5000, downloaded.length());
		InstallPackageActivity installer = Robolectric.buildActivity(InstallPackageActivity.class, install).setup().get();
		Intent view = shadowOf(installer).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", view.getType());
		assertEquals(downloaded.getPath(), view.getData().getPath());
		assertTrue(installer.isFinishing());

		// a file changed on the server since the check does not match the MD5 that the check gave
		FileOutputStream out = new FileOutputStream(apk);
		out.write(new byte[4000]);
		out.close();
		// execute().get() blocks until the background check is done, and idling the main looper
		// then shows its dialog.
		new UpdateChecker(main).createCheckTask().execute().get();
		shadowOf(Looper.getMainLooper()).idle();
		updateDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		final AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
		Screens.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return !progress.isShowing();
			}
		});
		// The changed file is downloaded in full, yet no install screen is started.
		assertEquals(4000, downloaded.length());
		assertNull(shadowOf(main).getNextStartedActivity());

		new UpdateChecker(main).createCheckTask().execute().get();
		shadowOf(Looper.getMainLooper()).idle();
		// The positive button goes to the market instead of downloading.
		updateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The market URI carries the app's package name.
		assertEquals("market://details?id=com.garbefen.szbus", shadowOf(main).getNextStartedActivity().getDataString());
	}

	@Test
	public void noUpdateIsOfferedWhenTheVersionIsCurrent() throws Exception {
		startServer("1.0", "B");
		BaseBusMainActivity main = startMain();
		// The check runs again here and is waited for, so the assertion does not depend on when
		// the start-up check ends.
		new UpdateChecker(main).createCheckTask().execute().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(null, updateDialog());
	}

	@Test
	public void theServersAdTypeIsSavedAndTheBannerHidesWithoutAnAd() throws Exception {
		startServer("1.0", "B");
		final BaseBusMainActivity main = startMain();
		Screens.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				// Waits until the ad type from the server has been saved under "adtype".
				return "B".equals(main.getSettings().getString("adtype", null));
			}
		});
		// The banner must be GONE and adShown false after the ad type has arrived.
		assertEquals(View.GONE, main.adView.getVisibility());
		assertFalse(main.adShown);
	}
}
