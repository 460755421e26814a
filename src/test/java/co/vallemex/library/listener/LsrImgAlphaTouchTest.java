/*
 * Checks that the touch listener dims an ImageView's image alpha to the given value from press
 * until release or cancel, and leaves other views untouched. It also checks that onTouch returns
 * false for every action, so the event keeps going to the view's own handling.
 */
package co.vallemex.library.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LsrImgAlphaTouchTest {
	private static MotionEvent event( int action ) {
		// Builds an event at (1, 1) with zero times and no meta state; only the action matters to
		// the listener.
		return MotionEvent.obtain( 0, 0, action, 1, 1, 0 );
	}
	
	@Test
	public void imageDimsWhilePressed() {
		ImageView img = new ImageView( RuntimeEnvironment.getApplication() );
		LsrImgAlphaTouch lsr = new LsrImgAlphaTouch( 100 );
		assertFalse( lsr.onTouch( img, event( MotionEvent.ACTION_DOWN ) ) );
		assertEquals( 100, img.getImageAlpha() );
		assertFalse( lsr.onTouch( img, event( MotionEvent.ACTION_MOVE ) ) );
		assertEquals( 100, img.getImageAlpha() );
		assertFalse( lsr.onTouch( img, event( MotionEvent.ACTION_UP ) ) );
		// Release restores full alpha 255, and so does cancel after a fresh press.
		assertEquals( 255, img.getImageAlpha() );
		lsr.onTouch( img, event( MotionEvent.ACTION_DOWN ) );
		assertFalse( lsr.onTouch( img, event( MotionEvent.ACTION_CANCEL ) ) );
		assertEquals( 255, img.getImageAlpha() );
	}
	
	@Test
	public void otherViewsAreLeftAlone() {
		View tv = new TextView( RuntimeEnvironment.getApplication() );
		assertFalse( new LsrImgAlphaTouch( 100 ).onTouch( tv, event( MotionEvent.ACTION_DOWN ) ) );
		// A TextView is not an ImageView, so its view alpha stays at 1.
		assertEquals( 1f, tv.getAlpha(), 0f );
	}
}
