/*
 * List adapter for the stops of one bus line, where every item is a String. The value "-1" marks
 * the toolbar row: a scrolling bar with a query toggle and a share button, plus reload, map or
 * back buttons as the state calls for. Any other string is shown as a stop button, drawn larger
 * and bold when it contains "**". The record supplies the map flag and the locations that the map
 * listeners pass on. The static query flag is shared with ToggleQueryButtonListener.
 */
package com.garbefen.bus;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class StationListAdapter extends BaseListAdapter{

	List items;
	Context context;
	BaseBusMainActivity activity;
    static boolean queryVisible=true;
    static int screenWidth;
    static ArrayList cachedItems=new ArrayList();
    BusRecord record;
	String keyword="";
	SortOrder sortOrder=SortOrder.BY_STEND;
	/**
	 * The screen width is stored in a static field, so the most recently built adapter sets it for
	 * all of them.
	 */
	public StationListAdapter(Context context, List items,BaseBusMainActivity activity,BusRecord record) {
		this.items = items;
		this.context = context;
        this.activity=activity;
        this.record=record;
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
	}

	public int getCount() {
		return items == null ? 0 : items.size();
	}

	public Object getItem(int position) {
		return items == null ? null : items.get(position);
	}

	public long getItemId(int position) {
		// Every position gets the same id, the hash of the whole list, not one id per item.
		return items == null ? 0 : items.hashCode();
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		// A position past the end of the list gets an empty TextView.
		if (position >= items.size()) {
			TextView text = new TextView(context);
			return text;
		}else if(((String) items.get(position)).equals("-1")) {
			LinearLayout lyt = new LinearLayout(context);
			lyt.setBackgroundColor(Color.WHITE);
			HorizontalScrollView scroll = new HorizontalScrollView(context);
			LinearLayout buttonLayout = new LinearLayout(context);
			// A one-pixel gray divider, added after the buttons at the end of the bar.
			View line = new View(lyt.getContext());
			line.setLayoutParams(new TableRow.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, 1));
			line.setBackgroundColor(Color.GRAY);
			buttonLayout.setBackgroundColor(Color.WHITE);
			buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			buttonLayoutParams.setMargins(0, 10, 10, 10);

			Button queryButton = new Button(context);
            queryButton.setBackgroundDrawable(context.getResources().getDrawable(AppResources.buttonBackground));
            queryButton.setTextColor(Color.WHITE);
			// The label follows the static flag, so it matches the last toggle even after the row
			// is rebuilt.
			if (queryVisible) {
				queryButton.setText("隐藏查询条件");
			} else {
				queryButton.setText("显示查询条件");
			}
			buttonLayout.addView(queryButton, buttonLayoutParams);
			queryButton.setOnClickListener(new ToggleQueryButtonListener(this,queryButton));

			Button shareButton = new Button(context);
			shareButton.setText("分享");
            shareButton.setTextColor(Color.WHITE);
            shareButton.setBackgroundDrawable(context.getResources().getDrawable(AppResources.buttonBackground));
			shareButton.setOnClickListener(new StationSearchListener(this));

			buttonLayout.addView(shareButton, buttonLayoutParams);

			// The reload button is offered only while the activity reports its data as not loaded.
			if(!this.activity.isDataLoaded()){
				Button reloadButton=new Button(context);
				reloadButton.setTextColor(Color.WHITE);
                reloadButton.setBackgroundDrawable(context.getResources().getDrawable(AppResources.buttonBackground));
				reloadButton.setText(AppResources.reloadText);
				reloadButton.setOnClickListener(new ReloadClickListener(this));
				buttonLayout.addView(reloadButton,buttonLayoutParams);
			}
			
			// The map button here, and the map tap on each stop, exist only when the record has
			// map data.
			if(record.hasMap){
				Button mapButton=new Button(context);
                mapButton.setBackgroundDrawable(context.getResources().getDrawable(AppResources.buttonBackground));
                mapButton.setTextColor(Color.WHITE);
				mapButton.setText("地图");
				buttonLayout.addView(mapButton,buttonLayoutParams);
				mapButton.setOnClickListener(new OpenMapListener(this));
			}
			
			// The back button appears only while detail is shown; its listener clears that flag
			// and returns to the list.
			if(activity.detailShown){
				Button backButton=new Button(context);
                backButton.setTextColor(Color.WHITE);
                backButton.setBackgroundDrawable(context.getResources().getDrawable(AppResources.buttonBackground));
				backButton.setText("返回");
				buttonLayout.addView(backButton,buttonLayoutParams);
				backButton.setOnClickListener(new BackClickListener(this));
			}
			
			buttonLayout.addView(line);
			scroll.addView(buttonLayout);
			lyt.addView(scroll);
			return lyt;
		}else {
			TableLayout stationsTableLayout = new TableLayout(context);
			TableRow stationsTableRow = new TableRow(context);
			View line = new View(stationsTableRow.getContext());
			line.setLayoutParams(new TableRow.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, 1));
			line.setBackgroundColor(Color.GRAY);
			TableRow.LayoutParams stationParams = new TableRow.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
			Button stopButton=new Button(context);
			stopButton.setWidth(BaseActivity.dpToPx(500));
			stopButton.setBackgroundColor(Color.WHITE);
			stopButton.setTextColor(Color.BLACK);
			// A leading space pads the stop name away from the button's left edge.
			stopButton.setText(" " + items.get(position));
			stopButton.setGravity(Gravity.LEFT);
			// A stop whose text contains "**" is set at 18 sp in bold; every other stop is set at
			// 16 sp.
			if (((String) items.get(position)).indexOf("**") >= 0) {
				stopButton.setTextSize(18);
				stopButton.setTypeface(Typeface.DEFAULT_BOLD);
			}else{
				stopButton.setTextSize(16);
			}

			if(record.hasMap){
				// The listener keeps the position so it can pass this stop's text to the map.
				stopButton.setOnClickListener(new StationMapListener(this,position));
			}
			stationsTableRow.addView(stopButton, stationParams);

			
			stationsTableLayout.addView(stationsTableRow);
			// The gray line is added under the row as a separator between stops.
			stationsTableLayout.addView(line);
			return stationsTableLayout;
		}
	}
	
}
