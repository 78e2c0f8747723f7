package com.garbefen.bus;

import static com.garbefen.bus.Screens.find;
import static com.garbefen.bus.Screens.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.view.View;

import com.baidu.mapapi.map.MapView;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MapScreensTest {

	@Test
	public void aStopOfTheListOpensTheBaiduMapOnItWithItsMarkersLayersAndZoom() throws Exception {
		final BaseBusMainActivity main = startMain();
		main.numberEdit.setText("12");
		find(main.numberRow, "查询").performClick();
		// Waits for the stop list itself, not the dialog, since the rows clicked below belong to
		// it.
		Screens.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return main.adapter instanceof StationListAdapter;
			}
		});
		// The row shows a leading space before 3 爱国大厦, so find must match it exactly.
		find(Screens.row(main, 5), " 3 爱国大厦").performClick();
		BMapViewActivity map = Robolectric.buildActivity(BMapViewActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		MapView mapView = map.mapView;
		assertEquals("12", map.getTitle());
		// 12 points: 5 outbound, 5 return and 2 on the 银湖 run, as in the stop list.
		assertEquals(12, map.routePoints.size());
		assertEquals(22552300, mapView.getMapCenter().getLatitudeE6());
		assertEquals(114129400, mapView.getMapCenter().getLongitudeE6());

		((BusOverlay) mapView.getOverlays().get(0)).onTap(7);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("爱国大厦", shadowOf(dialog).getMessage());
		assertEquals("返回", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText());

		View screen = map.findViewById(android.R.id.content);
		find(screen, "卫星地图").performClick();
		find(screen, "开启交通").performClick();
		assertTrue(mapView.isSatellite() && mapView.isTraffic());
		find(screen, "普通地图").performClick();
		find(screen, "关闭交通").performClick();
		assertTrue(!mapView.isSatellite() && !mapView.isTraffic());

		// the first half of the points: the outbound stops and the first inbound one
		find(screen, "放大").performClick();
		assertEquals(49300, mapView.getLatitudeSpan());
		assertEquals(30300, mapView.getLongitudeSpan());
		// the second half reaches 银湖 on the extra run
		find(screen, "缩小").performClick();
		assertEquals(50400, mapView.getLongitudeSpan());
		// Zoom out fits all 12 points: the centre is the smallest longitude, 114094800, plus half
		// the 50400 span.
		assertEquals(114094800 + 50400 / 2, mapView.getMapCenter().getLongitudeE6());
	}

	@Test
	public void theGoogleMapJoinsTheStopsAndTogglesItsLayers() throws Exception {
		BaseBusMainActivity main = startMain();
		Intent intent = new Intent(main, MapViewActivity.class)
				.putExtra("loc", main.database.queryByName("101").get(0).locations)
				.putExtra("bus", "101").putExtra("station", "");
		MapViewActivity map = Robolectric.buildActivity(MapViewActivity.class, intent).setup().get();
		assertEquals("101", map.getTitle());

		RouteOverlay overlay = (RouteOverlay) map.mapView.getOverlays().get(0);
		final int[] lines = new int[1];
		overlay.draw(new Canvas() {
			@Override
			public void drawLine(float startX, float startY, float stopX, float stopY, android.graphics.Paint paint) {
				lines[0]++;
			}
		}, map.mapView, false);
		// The Canvas subclass counts drawLine calls only, whatever else the overlay draws.
		assertEquals(13, lines[0]);
		overlay.onTap(3);
		// Here the stop name is the positive button's text, while the Baidu dialog shows it as the
		// message.
		assertEquals("爱国大厦", ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).getText());

		View screen = map.findViewById(android.R.id.content);
		find(screen, "卫星地图").performClick();
		// Labels differ from the Baidu screen's; a wrong one makes find return null and the click
		// throw.
		find(screen, "开启交通状况").performClick();
		assertTrue(map.mapView.isSatellite() && map.mapView.isTraffic());
		find(screen, "普通地图").performClick();
		find(screen, "关闭交通状况").performClick();
		assertTrue(!map.mapView.isSatellite() && !map.mapView.isTraffic());
	}
}
