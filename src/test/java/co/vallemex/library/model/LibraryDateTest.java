/*
 * Covers MyDate: its three constructors from text, Calendar or Time, and int fields. Text fields
 * are parsed and stored without zero padding, yet shown padded. Ordering is year, then month, then
 * day, and a parcel round trip keeps the date.
 */
package co.vallemex.library.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.text.format.Time;

import co.vallemex.library.model.LibraryDate.MyDate;
import co.vallemex.library.model.LibraryDate.MyDate.MyDateFormat;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryDateTest {
	@Test
	public void dateFromTextShowsPadded() {
		MyDate d = new MyDate( "2015", "07", "03" );
		// The text is parsed as a number, so "07" is stored as "7" and padding comes back only
		// when the date is shown.
		assertEquals( "7", d.month );
		assertEquals( "3", d.day );
		assertEquals( "2015-07-03", d.showDateAsString( "-", MyDateFormat.Y_M_D ) );
		assertEquals( "07/03/2015", d.showDateAsString( "/", MyDateFormat.M_D_Y ) );
		// A format code other than the named ones yields an empty string.
		assertEquals( "", d.showDateAsString( "-", 3 ) );
	}
	
	@Test(expected = NumberFormatException.class)
	public void nonNumericTextThrows() {
		new MyDate( "2015", "July", "03" );
	}
	
	@Test
	public void timeAndCalendarMonthsCountFromOne() {
		Calendar cal = Calendar.getInstance();
		cal.set( 2015, Calendar.JULY, 3 );
		Time time = new Time();
		// Time.set takes day, month, year with months counted from 0, so 6 is July, as is
		// Calendar.JULY. MyDate turns both into month 7.
		time.set( 3, 6, 2015 );
		for ( MyDate d : new MyDate[] { new MyDate( cal ), new MyDate( time ) } ) {
			assertEquals( 0, d.compareTo( new MyDate( 2015, 7, 3 ) ) );
			assertEquals( "7", d.month );
		}
	}
	
	@Test
	public void orderIsYearThenMonthThenDay() {
		// The year decides first: 2014-12-31 sorts before 2015-01-01 even though its month and day
		// are larger.
		assertTrue( new MyDate( 2014, 12, 31 ).compareTo( new MyDate( 2015, 1, 1 ) ) < 0 );
		assertTrue( new MyDate( 2015, 2, 1 ).compareTo( new MyDate( 2015, 1, 31 ) ) > 0 );
		assertTrue( new MyDate( 2015, 2, 1 ).compareTo( new MyDate( 2015, 2, 2 ) ) < 0 );
	}
	
	@Test
	public void parcelRoundTrip() {
		Parcel parcel = Parcel.obtain();
		new MyDate( 2015, 7, 3 ).writeToParcel( parcel, 0 );
		// The write leaves the position at the end, so it must be rewound before the read.
		parcel.setDataPosition( 0 );
		MyDate back = MyDate.CREATOR.createFromParcel( parcel );
		assertEquals( 0, back.compareTo( new MyDate( 2015, 7, 3 ) ) );
		assertEquals( "2015", back.year );
		assertEquals( "7", back.month );
		assertEquals( "3", back.day );
	}
}
