/*
 * Pins down how UIEntity's text, image and layout helpers turn design sizes into device pixels,
 * and which ratio each one uses. On this screen X is 2 and Y and common are 1.5. textInit,
 * linParam, relParam and margin arrays use the common scale. TextLayout's width, relParamX,
 * layoutInit and horizontal setMargin use X, and relParamY and vertical setMargin use Y. Ids come
 * either from a MutableInt counter that advances or from a fixed int.
 */
package co.vallemex.library.resol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils.TruncateAt;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.vallemex.library.widget.MyEditText;
import co.vallemex.library.widget.MyTextView;

import org.apache.commons.lang3.mutable.MutableInt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * 1440 x 1920 px on the 720 x 1280 canvas: 2 along X, 1.5 along Y and in common.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h640dp-xxhdpi")
public class UIEntityTest {
	private final Context ct = RuntimeEnvironment.getApplication();
	/**
	 * JUnit makes a new instance per test, so each test gets the UIEntity of a freshly initialised
	 * App.
	 */
	private final UIEntity ui = ResolTest.setUp().mUI;
	
	private static int rule( RelativeLayout.LayoutParams p, int verb ) {
		// Holds the anchor id for verbs that take one, RelativeLayout.TRUE for parent verbs, and 0
		// when the rule is unset.
		return p.getRules()[verb];
	}
	
	private static void assertMargins( ViewGroup.MarginLayoutParams p, int l, int t, int r, int b ) {
		assertEquals( l, p.leftMargin );
		assertEquals( t, p.topMargin );
		assertEquals( r, p.rightMargin );
		assertEquals( b, p.bottomMargin );
	}
	
	@Test
	public void appendIdTakesTheCounterAndAdvancesIt() {
		MutableInt id = new MutableInt( 10 );
		View v = new View( ct );
		ui.appendID( v, id );
		assertEquals( 10, v.getId() );
		assertEquals( 11, id.intValue() );
		View unset = new View( ct );
		// A null counter leaves the view's id at View.NO_ID.
		ui.appendID( unset, null );
		assertEquals( View.NO_ID, unset.getId() );
	}
	
	@Test
	public void textAndEditFieldsTakeScaledStyle() {
		MutableInt id = new MutableInt( 3 );
		// Size 40 becomes 60 px and max width 100 becomes 150 px, both by the common 1.5 rather
		// than X's 2. One line plus END ellipsizing truncates longer text.
		MyTextView tv = ui.mTv.textInit( ct, 40, Color.RED, Typeface.MONOSPACE, 1, 100, id, "Hi" );
		assertEquals( 60f, tv.getTextSize(), 0.01f );
		assertEquals( Color.RED, tv.getCurrentTextColor() );
		assertSame( Typeface.MONOSPACE, tv.getTypeface() );
		assertEquals( "Hi", tv.getText().toString() );
		assertEquals( 1, tv.getMaxLines() );
		assertEquals( TruncateAt.END, tv.getEllipsize() );
		assertEquals( 150, tv.getMaxWidth() );
		assertEquals( 3, tv.getId() );
		assertEquals( Color.TRANSPARENT, ( ( ColorDrawable ) tv.getBackground() ).getColor() );
		
		// This overload takes no line or width arguments. It takes id 4 and leaves the counter at
		// 5, and the field keeps its own background instead of a transparent ColorDrawable.
		MyEditText edit = ui.mTv.editInit( ct, 20, Color.BLUE, null, id, "e" );
		assertEquals( 4, edit.getId() );
		assertEquals( 5, id.intValue() );
		assertEquals( 30f, edit.getTextSize(), 0.01f );
		assertEquals( "e", edit.getText().toString() );
		assertFalse( edit.getBackground() instanceof ColorDrawable );
		
		MyTextView row = new MyTextView( ct );
		// listTextView applies a fixed row style: 54 px white text, 50 px left padding, vertically
		// centered.
		ui.mTv.listTextView( row );
		assertEquals( 54f, row.getTextSize(), 0.01f );
		assertEquals( Color.WHITE, row.getCurrentTextColor() );
		assertEquals( 50, row.getPaddingLeft() );
		assertEquals( Gravity.CENTER_VERTICAL, row.getGravity() & Gravity.VERTICAL_GRAVITY_MASK );
	}
	
	@Test
	public void lineCountWidthAndDefaults() {
		TextView plain = new TextView( ct );
		// A line count of -1 lifts the line limit while END ellipsizing stays on. Width 0 keeps
		// TextView's default max width, a null typeface keeps the default, null text becomes "",
		// and a plain int sets the id directly.
		MyTextView any = ui.mTv.textInit( ct, 10, Color.BLACK, null, -1, 0, 7, null );
		assertEquals( Integer.MAX_VALUE, any.getMaxLines() );
		assertEquals( TruncateAt.END, any.getEllipsize() );
		assertEquals( plain.getMaxWidth(), any.getMaxWidth() );
		assertEquals( plain.getTypeface(), any.getTypeface() );
		assertEquals( "", any.getText().toString() );
		assertEquals( 7, any.getId() );
		
		// A negative width such as -5 also leaves max width at the default, so only a positive
		// width caps it.
		MyEditText capped = ui.mTv.editInit( ct, 10, Color.BLACK, null, 3, -5, 8, "x" );
		assertEquals( 3, capped.getMaxLines() );
		assertEquals( TruncateAt.END, capped.getEllipsize() );
		assertEquals( plain.getMaxWidth(), capped.getMaxWidth() );
		assertEquals( 8, capped.getId() );
	}
	
	@Test
	public void textLayoutPlacesTheViewByRulesAndMargins() {
		MyTextView tv = new MyTextView( ct );
		UIEntity.TextLayout config = new UIEntity.TextLayout( 30, null, 1, new int[] { 10, 20, 30, 40 },
				new int[] { RelativeLayout.BELOW, 5, RelativeLayout.CENTER_HORIZONTAL }, Color.RED );
		// The four-value margin array scales by the common 1.5: 10, 20, 30, 40 become 15, 30, 45,
		// 60.
		ui.mTv.initTextLayout( tv, config );
		assertEquals( 45f, tv.getTextSize(), 0.01f );
		assertEquals( Color.RED, tv.getCurrentTextColor() );
		assertEquals( 1, tv.getMaxLines() );
		assertEquals( TruncateAt.END, tv.getEllipsize() );
		RelativeLayout.LayoutParams p = ( RelativeLayout.LayoutParams ) tv.getLayoutParams();
		assertEquals( 5, rule( p, RelativeLayout.BELOW ) );
		assertEquals( RelativeLayout.TRUE, rule( p, RelativeLayout.CENTER_HORIZONTAL ) );
		assertMargins( p, 15, 30, 45, 60 );
	}
	
	@Test
	public void textLayoutAnchorsBlocksAndBareParams() {
		MyTextView tv = new MyTextView( ct );
		// In the rules array, a verb that needs an anchor takes the next value as the view id.
		// ALIGN_PARENT_LEFT stands alone and is set to TRUE.
		ui.mTv.initTextLayout( tv, new UIEntity.TextLayout( 20, null, 2, 0, 0,
				new int[] { RelativeLayout.RIGHT_OF, 1, RelativeLayout.LEFT_OF, 2, RelativeLayout.ABOVE, 3,
						RelativeLayout.ALIGN_TOP, 4, RelativeLayout.ALIGN_PARENT_LEFT },
				Color.BLACK, 100, 0, Gravity.CENTER ) );
		RelativeLayout.LayoutParams p = ( RelativeLayout.LayoutParams ) tv.getLayoutParams();
		assertEquals( 1, rule( p, RelativeLayout.RIGHT_OF ) );
		assertEquals( 2, rule( p, RelativeLayout.LEFT_OF ) );
		assertEquals( 3, rule( p, RelativeLayout.ABOVE ) );
		assertEquals( 4, rule( p, RelativeLayout.ALIGN_TOP ) );
		assertEquals( RelativeLayout.TRUE, rule( p, RelativeLayout.ALIGN_PARENT_LEFT ) );
		assertEquals( 2, tv.getMaxLines() );
		// TextLayout's width of 100 scales by X to 200, unlike textInit's width, which scales by
		// the common ratio.
		assertEquals( 200, tv.getMaxWidth() );
		assertEquals( Gravity.CENTER, tv.getGravity() );
		
		MyTextView any = new MyTextView( ct );
		ui.mTv.initTextLayout( any, new UIEntity.TextLayout( 20, null, -1, 0, 0, null ) );
		assertEquals( Integer.MAX_VALUE, any.getMaxLines() );
		
		MyTextView block = new MyTextView( ct );
		block.setPadding( 5, 5, 5, 5 );
		// With null rules the view gets bare WRAP_CONTENT params with zero margins despite the two
		// tens. The existing padding of 5 is cleared and the color becomes the background.
		ui.mTv.initTextLayout( block, new UIEntity.TextLayout( 0, null, 1, 10, 10, null, Color.GREEN ) );
		assertEquals( Color.GREEN, ( ( ColorDrawable ) block.getBackground() ).getColor() );
		assertEquals( 0, block.getPaddingLeft() );
		assertEquals( 0, block.getPaddingTop() );
		RelativeLayout.LayoutParams bare = ( RelativeLayout.LayoutParams ) block.getLayoutParams();
		assertEquals( ViewGroup.LayoutParams.WRAP_CONTENT, bare.width );
		assertEquals( ViewGroup.LayoutParams.WRAP_CONTENT, bare.height );
		assertMargins( bare, 0, 0, 0, 0 );
	}
	
	@Test
	public void imagesFillTheirBounds() {
		MutableInt id = new MutableInt( 20 );
		Drawable red = new ColorDrawable( Color.RED );
		ImageView img = ui.mImg.img( ct, red, id );
		// Overloads take a Drawable or a resource id. Both take ids from the counter (20, then 21)
		// and end with FIT_XY, no padding and a transparent background.
		ImageButton btn = ui.mImg.imgBtn( ct, android.R.drawable.ic_menu_add, id );
		assertSame( red, img.getDrawable() );
		assertTrue( btn.getDrawable() != null );
		assertEquals( 20, img.getId() );
		assertEquals( 21, btn.getId() );
		for ( ImageView v : new ImageView[] { img, btn } ) {
			assertEquals( ScaleType.FIT_XY, v.getScaleType() );
			assertEquals( 0, v.getPaddingLeft() );
			assertEquals( Color.TRANSPARENT, ( ( ColorDrawable ) v.getBackground() ).getColor() );
		}
		// Resource 0 and a null Drawable both leave the view without an image.
		assertNull( ui.mImg.imgBtn( ct, 0, 9 ).getDrawable() );
		assertNull( ui.mImg.img( ct, ( Drawable ) null, 9 ).getDrawable() );
	}
	
	@Test
	public void layoutParamsScaleOnTheirAxis() {
		// MATCH_PARENT passes through unscaled while 100 becomes 150, and the object returned is
		// RelativeLayout.LayoutParams.
		ViewGroup.LayoutParams p = ui.mLayout.params( ViewGroup.LayoutParams.MATCH_PARENT, 100 );
		assertEquals( ViewGroup.LayoutParams.MATCH_PARENT, p.width );
		assertEquals( 150, p.height );
		assertTrue( p instanceof RelativeLayout.LayoutParams );
		
		LinearLayout.LayoutParams lin = ui.mLayout.linParam( 100, ViewGroup.LayoutParams.WRAP_CONTENT, 2 );
		assertEquals( 150, lin.width );
		assertEquals( ViewGroup.LayoutParams.WRAP_CONTENT, lin.height );
		assertEquals( 2f, lin.weight, 0f );
		
		RelativeLayout.LayoutParams rel = ui.mLayout.relParam( 100, 100,
				new int[] { RelativeLayout.BELOW, 6, RelativeLayout.ALIGN_PARENT_RIGHT }, new int[] { 10, 20, 30, 40 } );
		assertEquals( 150, rel.width );
		assertEquals( 6, rule( rel, RelativeLayout.BELOW ) );
		assertEquals( RelativeLayout.TRUE, rule( rel, RelativeLayout.ALIGN_PARENT_RIGHT ) );
		assertMargins( rel, 15, 30, 45, 60 );
		
		// relParamX scales sizes and margins by X alone: 100 × 50 becomes 200 × 100, and the
		// margins double.
		RelativeLayout.LayoutParams x = ui.mLayout.relParamX( 100, 50, new int[] { RelativeLayout.LEFT_OF, 2 },
				new int[] { 10, 20, 30, 40 } );
		assertEquals( 200, x.width );
		assertEquals( 100, x.height );
		assertEquals( 2, rule( x, RelativeLayout.LEFT_OF ) );
		assertMargins( x, 20, 40, 60, 80 );
		
		// relParamY scales everything by Y: 100 × 50 becomes 150 × 75.
		RelativeLayout.LayoutParams y = ui.mLayout.relParamY( 100, 50, new int[] { RelativeLayout.ABOVE, 3 },
				new int[] { 10, 20, 30, 40 } );
		assertEquals( 150, y.width );
		assertEquals( 75, y.height );
		assertEquals( 3, rule( y, RelativeLayout.ABOVE ) );
		assertMargins( y, 15, 30, 45, 60 );
	}
	
	@Test
	public void linearMiscAndMarginRules() {
		// The misc array is gravity alone, leaving weight 0, or gravity then weight. A null margin
		// array leaves margins unset.
		LinearLayout.LayoutParams one = ui.mLayout.linParam( 10, 10, new int[] { Gravity.TOP }, null );
		assertEquals( Gravity.TOP, one.gravity );
		assertEquals( 0f, one.weight, 0f );
		LinearLayout.LayoutParams two = ui.mLayout.linParam( 10, 10, new int[] { Gravity.END, 3 },
				new int[] { 10, 20, 30, 40 } );
		assertEquals( Gravity.END, two.gravity );
		assertEquals( 3f, two.weight, 0f );
		assertMargins( two, 15, 30, 45, 60 );
		
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams( 1, 1 );
		p.setMargins( 7, 7, 7, 7 );
		// A zero argument leaves that margin as it was. Left and right scale by X (10 → 20, 30 →
		// 60), and top and bottom keep their 7.
		ui.mLayout.setMargin( p, 10, 0, 30, 0 );
		assertMargins( p, 20, 7, 60, 7 );
		// Top and bottom scale by Y (20 → 30, 40 → 60), while the left and right set before are
		// kept.
		ui.mLayout.setMargin( p, 0, 20, 0, 40 );
		assertMargins( p, 20, 30, 60, 60 );
	}
	
	@Test
	public void lineAndContainerLayouts() {
		View line = new View( ct );
		// The height of 2 becomes 3 px. The two ints become left and top margins, 15 and 30, and
		// right and bottom stay 0.
		ui.mLayout.initLineLayout( line, new UIEntity.TextLayout( 0, null, 0, 10, 20,
				new int[] { RelativeLayout.BELOW, 3 }, Color.GRAY, ViewGroup.LayoutParams.MATCH_PARENT, 2 ) );
		assertEquals( Color.GRAY, ( ( ColorDrawable ) line.getBackground() ).getColor() );
		RelativeLayout.LayoutParams p = ( RelativeLayout.LayoutParams ) line.getLayoutParams();
		assertEquals( ViewGroup.LayoutParams.MATCH_PARENT, p.width );
		assertEquals( 3, p.height );
		assertEquals( 3, rule( p, RelativeLayout.BELOW ) );
		assertMargins( p, 15, 30, 0, 0 );
		
		View kept = new View( ct );
		ViewGroup.LayoutParams own = new ViewGroup.LayoutParams( 1, 1 );
		kept.setLayoutParams( own );
		// A view that already has layout params keeps that very object instead of receiving new
		// ones.
		ui.mLayout.initLineLayout( kept, new UIEntity.TextLayout( 0, null, 0, 0, 0, null, Color.GRAY, 100, 100 ) );
		assertSame( own, kept.getLayoutParams() );
		
		RelativeLayout box = new RelativeLayout( ct );
		box.setPadding( 9, 9, 9, 9 );
		// Padding is cleared and both sizes scale by X: 100 × 50 becomes 200 × 100. The background
		// comes from the color resource.
		ui.mLayout.layoutInit( box, 100, 50, android.R.color.black );
		assertEquals( 0, box.getPaddingTop() );
		assertEquals( 200, box.getLayoutParams().width );
		assertEquals( 100, box.getLayoutParams().height );
		assertTrue( box.getBackground() != null );
	}
}
