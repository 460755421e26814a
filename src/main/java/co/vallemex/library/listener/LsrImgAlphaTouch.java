/*
 * Dims an ImageView to the alpha given at construction while a finger is down, and restores full
 * opacity on release or cancel; other views are left untouched.
 */
package co.vallemex.library.listener;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class LsrImgAlphaTouch implements View.OnTouchListener {
	private final int ORIGIN = 255;
	private int pressAlpha = ORIGIN;
	
	public LsrImgAlphaTouch( int alpha ) {
		super();
		pressAlpha = alpha;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if ( v instanceof ImageView ) {
			ImageView img = ( ImageView ) v;
			switch ( event.getAction() ) {
				case MotionEvent.ACTION_DOWN :
				{
					img.setAlpha( pressAlpha );
				}
				break;
				
				case MotionEvent.ACTION_UP :
				case MotionEvent.ACTION_CANCEL :
				{
					img.setAlpha( ORIGIN );
				}
				break;
			}
		}
		// Returning false leaves the event unconsumed, so the view's own touch and click handling
		// still runs.
		return false;
	}
}
