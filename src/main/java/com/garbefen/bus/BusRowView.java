/*
 * Builds one row of the bus list as a LinearLayout. A record with a null bus name becomes a
 * horizontally scrolling toolbar: a query toggle and a share button, plus reload or back buttons
 * when the activity's state calls for them. Any other record becomes a table row with a route
 * button and a text of summary and detail. Each button gets its own listener, which reaches back
 * to the activity through the adapter.
 */
package com.garbefen.bus;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

public class BusRowView extends LinearLayout{

	final BusAdapter adapter;

	public BusRowView(final BusAdapter adapter,Context context,final BusRecord record) {
		super(context);
		this.adapter=adapter;
		this.setOrientation(VERTICAL);
		this.setBackgroundColor(Color.WHITE);
		// A null bus name marks the toolbar row rather than a real bus.
		if(record.getBusName()==null){
			this.setOrientation(HORIZONTAL);
			final HorizontalScrollView scroll=new HorizontalScrollView(context);
			LinearLayout lyt=new LinearLayout(context);
			LayoutParams lp=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			lp.setMargins(0, 10, 10, 10);
			lyt.setOrientation(HORIZONTAL);
			Button queryButton=new Button(context);
            queryButton.setBackgroundDrawable(getResources().getDrawable(AppResources.buttonBackground));
            queryButton.setTextColor(Color.WHITE);
			// The label follows the static flag shared by all rows, so a rebuilt toolbar shows the
			// current state.
			if (BusAdapter.queryVisible) {
				queryButton.setText("隐藏查询条件");
			} else {
				queryButton.setText("显示查询条件");
			}
			lyt.addView(queryButton,lp);
			queryButton.setOnClickListener(new ToggleQueryListener(this,adapter,queryButton));
			
			Button shareButton=new Button(context);
			shareButton.setText("分享");
            shareButton.setBackgroundDrawable(getResources().getDrawable(AppResources.buttonBackground));
            shareButton.setTextColor(Color.WHITE);
			shareButton.setLayoutParams(new LayoutParams(
					LayoutParams.WRAP_CONTENT,BaseActivity.dpToPx(50)));
			lyt.addView(shareButton,lp);
			shareButton.setOnClickListener(new RouteClickListener(this,adapter));
			
			// The reload button is added only while the activity reports its data as not loaded.
			if(!adapter.activity.isDataLoaded()){
				Button reloadButton=new Button(context);
                reloadButton.setBackgroundDrawable(getResources().getDrawable(AppResources.buttonBackground));
				reloadButton.setText(AppResources.reloadText);
				reloadButton.setTextColor(Color.WHITE);
				reloadButton.setOnClickListener(new RefreshClickListener(this,adapter));
				lyt.addView(reloadButton,lp);
			}
			// The back button is added only while a detail view is shown; its listener clears that
			// flag and returns to the list.
			if(adapter.activity.detailShown){
				Button backButton=new Button(context);
                backButton.setBackgroundDrawable(getResources().getDrawable(AppResources.buttonBackground));
				backButton.setText("返回");
				backButton.setTextColor(Color.WHITE);
				lyt.addView(backButton,lp);
				backButton.setOnClickListener(new ResetQueryListener(this,adapter));
			}
			
			scroll.addView(lyt);
			this.addView(scroll);
		}else{
			this.setPadding(0, 10, 10, 10);
			TableLayout table = new TableLayout(context);
			TableRow row = new TableRow(context);
			TableRow.LayoutParams params = new TableRow.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 10, 10, 10);
	
			row.setGravity(Gravity.CENTER_VERTICAL);
	
			// Shrinking columns lets the info text wrap instead of pushing the row wider than the
			// table.
			table.setShrinkAllColumns(true);
			Button routeButton = new Button(context);
			routeButton.setWidth(BaseActivity.dpToPx(230));
			routeButton.setTextColor(Color.WHITE);
			routeButton.setSingleLine(false);
			routeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            routeButton.setBackgroundDrawable(getResources().getDrawable(AppResources.buttonBackground));
			routeButton.setText(record.getBusName());
			// The highlight flag on the record makes only the route button bold; the info text has
			// its own rule below.
			if(record.isHighlighted()){
				routeButton.setTypeface(Typeface.DEFAULT_BOLD);
			}
			routeButton.setOnClickListener(new SelectBusListener(this,adapter,record));
			BusAdapter.buttonWidth = routeButton.getWidth();
			row.addView(routeButton, params);
	
			TextView info = new TextView(context);
			info.setGravity(Gravity.TOP);
			info.setTextColor(Color.BLACK);
			info.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			info.setSingleLine(false);
			info.setWidth(BaseActivity.dpToPx(400));
	
			String str = BusAdapter.formatItemText(
					record, getResources().getConfiguration().orientation);
			// For name K1, summary A, detail B and remark R the text is " K1  A  B\nR", which
			// splits into " K1", "A" and "B\nR". The info then reads A, B and R on three lines. A
			// field holding two spaces in a row would shift these indices.
			String[] strings = str.split("  ");
			info.setText(strings[1].trim() + "\n" + strings[2].trim());
			info.setOnClickListener(new SelectStationListener(this,adapter,record));
			// The info text is bold when the adapter's highlighted names contain this bus,
			// whatever the record's own highlight flag says.
			if(record.getBusName()!=null && adapter.highlightedNames.contains(record.getBusName())){
				info.setTypeface(Typeface.DEFAULT_BOLD);
			}
	
			row.addView(info);
			table.addView(row, params);
			this.addView(table);
		}

	}
}
