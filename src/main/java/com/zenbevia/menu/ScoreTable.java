/*
 * Builds and shows a cancelable dialog holding a score grid: a header row of four names, then four
 * numbered rows of four scores. Closing it, by tapping the title or cancelling, clears
 * GameController.showScoreTable, and when gameFinished is true also finishes the Activity that
 * context must be.
 */
package com.zenbevia.menu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

public class ScoreTable{
	  /**
	   * names needs at least four entries and scorArr at least four rows of four; scorArr row i is
	   * shown beside the label i+1, and column j sits under names[j].
	   */
	  public ScoreTable(final Context context,int scorArr[][],final String names[],final boolean gameFinished){
		 	final Dialog dialog = new Dialog(context);
		 	TableLayout table =new TableLayout(context); 
		 	table.setStretchAllColumns(true);
		 	table.setShrinkAllColumns(true);
		 	TableRow rowTitle=new TableRow(context);
		 	rowTitle.setGravity(Gravity.RIGHT);
		 	String title="X  Score Table";
		 	if(gameFinished)
		 		title+="  - Final Score -";
	        dialog.setTitle(title);
	        // The title view is fetched so it can take the shared typeface and later act as the
	        // close control.
	        TextView text=(TextView)dialog.findViewById(android.R.id.title);
	        text.setTypeface(MenuActivity.tf);
	        TableRow tmpRow=new TableRow(context);
	        TextView textView=new TextView(context);
	        textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setTypeface(MenuActivity.tf);
		// The blank corner cell sits above the row-number column, keeping the name headers over
		// the score columns.
		textView.setText("");
        tmpRow.addView(textView);
	        for(int m=0;m<4;m++){
	        	 textView=new TextView(context);
	        	 textView.setGravity(Gravity.CENTER_HORIZONTAL);
	        	 textView.setTypeface(MenuActivity.tf);
	        	 textView.setText(names[m]);
	        	 tmpRow.addView(textView);
	        }
	        table.addView(tmpRow);
	        for(int i=0;i<4;i++){
		 		 tmpRow=new TableRow(context);
	                textView=new TextView(context);
	                textView.setGravity(Gravity.CENTER_HORIZONTAL);
	                textView.setTypeface(MenuActivity.tf);
	                textView.setText(""+(i+1));
	                tmpRow.addView(textView);
	            for(int j=0;j<4;j++){
		 		textView=new TextView(context);
		 		textView.setText(""+scorArr[i][j]);
		 		textView.setGravity(Gravity.CENTER_HORIZONTAL);
		 		tmpRow.addView(textView); 
	            } 
		 	table.addView(tmpRow);
		 	}
	        table.setPadding(5, 0, 0, 0);
 		  	// The window size is given in density-independent units and converted to pixels: at
 		  	// density 2.0 it becomes 700 by 320 pixels.
 		  	final float scale = context.getResources().getDisplayMetrics().density;
	        dialog.setCancelable(true);
	        dialog.setContentView(table);
	        dialog.getWindow().setBackgroundDrawableResource(R.layout.scoretable);
	        dialog.getWindow().setLayout((int)(350 * scale ), (int)(160 * scale));  //this is to adjust for any screen.
	        text.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					GameController.showScoreTable=false;
					dialog.dismiss();
					if(gameFinished)
						((Activity)context).finish();
				}
			});
	        // Cancelling, as with the back key, does not go through the title's click listener, so
	        // the flag reset and finish are repeated here.
	        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					GameController.showScoreTable=false;
					if(gameFinished)
						((Activity)context).finish();
				}
			});
            dialog.show();
	}
}
