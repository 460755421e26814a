/*
 * Builds a sign-in screen with the library under Robolectric and prints each child's id, text,
 * pixel sizes and anchor so the scaling can be read off. The app's onCreate runs init, which calls
 * reInit to stamp mStartedAt; the activity later reads that field and the shared UI helpers from
 * the app. One MutableInt counter numbers the views in creation order, and each BELOW rule points
 * at the id of the view made just before it.
 */
package co.vallemex.library.example;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.vallemex.library.listener.LsrImgAlphaTouch;
import co.vallemex.library.model.LibraryDate.MyDate;
import co.vallemex.library.model.LibraryDate.MyDate.MyDateFormat;
import co.vallemex.library.resol.BaseAppSpace;
import co.vallemex.library.resol.UIEntity;
import co.vallemex.library.widget.MyEditText;
import co.vallemex.library.widget.MyTextView;

import java.util.Calendar;

import org.apache.commons.lang3.mutable.MutableInt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The library in use by an app, on a 1080 x 1920 px display; run it with the README's command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Example.App.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class Example {
	public static class App extends BaseAppSpace {
		public String mStartedAt;
		
		@Override
		public void onCreate() {
			super.onCreate();
			// Init builds mResolK and mUI and calls reInit, so mStartedAt is already set when
			// ScreenActivity reads it.
			init( this );
		}
		
		@Override
		public void reInit( Context ct ) {
			// Gives a zero-padded date such as "2015-07-03" for 3 July 2015.
			mStartedAt = new MyDate( Calendar.getInstance() ).showDateAsString( "-", MyDateFormat.Y_M_D );
		}
	}
	
	public static class ScreenActivity extends Activity {
		public RelativeLayout mRoot;
		
		@Override
		protected void onCreate( Bundle savedInstanceState ) {
			super.onCreate( savedInstanceState );
			// The cast holds only because @Config names App as the application class.
			App app = ( App ) getApplication();
			UIEntity ui = app.mUI;
			MutableInt id = new MutableInt( 1 );
			mRoot = new RelativeLayout( this );
			
			MyTextView title = ui.mTv.textInit( this, 48, Color.BLACK, Typeface.DEFAULT_BOLD, id, "Sign in" );
			ui.mTv.initTextLayout( title, new UIEntity.TextLayout( 48, Typeface.DEFAULT_BOLD, 1, 40, 60,
					new int[] { RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.CENTER_HORIZONTAL }, Color.BLACK ) );
			MyEditText name = ui.mTv.editInit( this, 32, Color.BLACK, null, 1, 600, id, "Your name" );
			// With both ratios at 1.5 here, the 600 width becomes 900 px and the 30 top margin
			// becomes 45 px.
			name.setLayoutParams( ui.mLayout.relParam( 600, ViewGroup.LayoutParams.WRAP_CONTENT,
					new int[] { RelativeLayout.BELOW, title.getId(), RelativeLayout.CENTER_HORIZONTAL },
					new int[] { 0, 30, 0, 0 } ) );
			ImageButton ok = ui.mImg.imgBtn( this, new ColorDrawable( Color.BLUE ), id );
			// While the button is held its image alpha drops to 128, and it goes back to 255 on
			// release or cancel.
			ok.setOnTouchListener( new LsrImgAlphaTouch( 128 ) );
			ok.setLayoutParams( ui.mLayout.relParam( 120, 120,
					new int[] { RelativeLayout.BELOW, name.getId(), RelativeLayout.CENTER_HORIZONTAL },
					new int[] { 0, 30, 0, 0 } ) );
			View line = new View( this );
			ui.appendID( line, id );
			// A plain View gets no id from a helper, so appendID numbers it first. The height of 2
			// scales to 3 px, and MATCH_PARENT passes through unscaled.
			ui.mLayout.initLineLayout( line, new UIEntity.TextLayout( 0, null, 0, 0, 30,
					new int[] { RelativeLayout.BELOW, ok.getId() }, Color.GRAY, ViewGroup.LayoutParams.MATCH_PARENT, 2 ) );
			MyTextView today = ui.mTv.textInit( this, 28, Color.DKGRAY, null, id, app.mStartedAt );
			ui.mTv.initTextLayout( today, new UIEntity.TextLayout( 28, null, 1, 40, 20,
					new int[] { RelativeLayout.BELOW, line.getId() }, Color.DKGRAY ) );
			
			for ( View v : new View[] { title, name, ok, line, today } ) {
				mRoot.addView( v );
			}
			setContentView( mRoot );
		}
	}
	
	@Test
	public void printScreen() {
		// setup() drives the activity through onCreate, which fills mRoot before it is read.
		RelativeLayout root = Robolectric.buildActivity( ScreenActivity.class ).setup().get().mRoot;
		for ( int i = 0; i < root.getChildCount(); i++ ) {
			View v = root.getChildAt( i );
			StringBuilder line = new StringBuilder( v.getClass().getSimpleName() + " id=" + v.getId() );
			if ( v instanceof TextView ) {
				TextView tv = ( TextView ) v;
				line.append( " text=\"" + tv.getText() + "\" textSize=" + tv.getTextSize() + "px" );
			}
			// This cast relies on every child having been given RelativeLayout.LayoutParams by the
			// helpers above.
			RelativeLayout.LayoutParams p = ( RelativeLayout.LayoutParams ) v.getLayoutParams();
			line.append( " width=" + p.width + " height=" + p.height + " margins(l,t,r,b)=" + p.leftMargin + ","
					+ p.topMargin + "," + p.rightMargin + "," + p.bottomMargin );
			if ( p.getRules()[RelativeLayout.BELOW] != 0 ) {
				line.append( " below=" + p.getRules()[RelativeLayout.BELOW] );
			}
			System.out.println( line );
		}
	}
}
