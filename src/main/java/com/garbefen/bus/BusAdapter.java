/*
 * List adapter that turns a list of BusRecord items into BusRowView rows for the bus list. The
 * constructor stores the screen width in a static field. The static query flag and button width
 * are shared by every row and by the toggle listener, so all adapters see the same values.
 */
package com.garbefen.bus;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class BusAdapter extends BaseListAdapter {
    List items;
    Context context;
    BaseBusMainActivity activity;
    static boolean queryVisible=true;
    static int screenWidth;
    static int buttonWidth=0;

    public BusAdapter(Context context, List items,BaseBusMainActivity activity) {
        this.items = items;
        this.context = context;
        this.activity=activity;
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
        // The id comes from the BusRecord, so every item in the list must be a BusRecord or this
        // cast fails.
        return items == null ? 0 : ((BusRecord) items.get(position)).getId();
    }
    
	/**
	 * Joins name, summary and detail with two spaces, then adds the remark after a newline.
	 * BusRowView splits this text on two spaces, so the summary lands at index 1 and the detail at
	 * index 2.
	 */
	public static String formatItemText(BusRecord record,int orientation){
		return " " + record.getBusName() + "  " + record.getSummary()
				+ "  " + record.getDetail()+"\n"+record.getRemark();
	}

    public View getView(final int position, View convertView, ViewGroup parent) {
    	// A position past the end of the list gets an empty TextView instead of a row.
    	if(position>=items.size()){
    		TextView text=new TextView(context);
    		return text;
    	}
    	BusRowView btn=new BusRowView(this,context,(BusRecord)getItem(position));
       return btn;
    }

}
