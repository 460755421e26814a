/*
 * Checks how each custom widget decides isChanged against its own baseline. MyEditText compares
 * with the text last passed to setText, so edits made through getText count. MyTextView compares
 * with mOriginText, which only the caller sets. MySpinner compares the selection with mOriginPos.
 */
package co.vallemex.library.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
	@Test
	public void editTextMeasuresFromLatestSetText() {
		MyEditText edit = new MyEditText( RuntimeEnvironment.getApplication() );
		edit.setText( "abc" );
		assertFalse( edit.isChanged() );
		// Appending through the Editable changes the text without touching the baseline, so the
		// field reads as changed.
		edit.getText().append( "d" );
		assertTrue( edit.isChanged() );
		edit.setText( "abcd" );
		assertFalse( edit.isChanged() );
		// setText(null) resets the baseline as well, so it does not read as changed.
		edit.setText( null );
		assertFalse( edit.isChanged() );
	}
	
	@Test
	public void textViewMeasuresFromOriginText() {
		MyTextView tv = new MyTextView( RuntimeEnvironment.getApplication() );
		tv.setText( "abc" );
		// setText does not move MyTextView's baseline, so any text differing from mOriginText
		// reads as changed until that field is assigned.
		assertTrue( tv.isChanged() );
		tv.mOriginText = "abc";
		assertFalse( tv.isChanged() );
	}
	
	@Test
	public void spinnerMeasuresFromOriginPos() {
		Activity act = Robolectric.buildActivity( Activity.class ).setup().get();
		MySpinner sp = new MySpinner( act );
		sp.setAdapter( new ArrayAdapter< String >( act, android.R.layout.simple_spinner_item,
				new String[] { "a", "b", "c" } ) );
		// A fresh spinner showing its first item reports no change, and selecting position 2 does
		// until mOriginPos is set to 2.
		assertFalse( sp.isChanged() );
		sp.setSelection( 2 );
		assertTrue( sp.isChanged() );
		sp.mOriginPos = 2;
		assertFalse( sp.isChanged() );
	}
}
