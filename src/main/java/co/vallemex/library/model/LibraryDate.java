/*
 * Holds a calendar day as both integer and string fields, built from strings, ints, an Android
 * Time, a Calendar or a Parcel. Each constructor sets the integers first and then derives the
 * strings from them. Months are kept 1-based, so the 0-based months of Time and Calendar are
 * shifted up by one. Dates sort by year, then month, then day; they format with zero-padded month
 * and day, and pass through a Parcel as three ints.
 */
package co.vallemex.library.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.Time;

import java.io.Serializable;
import java.util.Calendar;

public class LibraryDate {
	public static class MyDate implements Comparable< MyDate >, Parcelable, Serializable {
		public String year;
		public String month;
		public String day;
		public Integer yearInt;
		public Integer monthInt;
		public Integer dayInt;
		
		public MyDate( String y, String m, String d ) {
			super();
			// Parsing and then converting back drops leading zeros, so "07" is stored as 7 and
			// "7"; non-numeric input throws NumberFormatException.
			yearInt = Integer.valueOf( y );
			monthInt = Integer.valueOf( m );
			dayInt = Integer.valueOf( d );
			year = String.valueOf( yearInt );
			month = String.valueOf( monthInt );
			day = String.valueOf( dayInt );
		}
		
		public MyDate( int y, int m, int d ) {
			super();
			yearInt = y;
			monthInt = m;
			dayInt = d;
			intToString();
		}
		
		public MyDate( Time time ) {
			yearInt = time.year;
			monthInt = time.month + 1;
			dayInt = time.monthDay;
			intToString();
		}
		
		public MyDate( Calendar cal ) {
			yearInt = cal.get( Calendar.YEAR );
			monthInt = cal.get( Calendar.MONTH ) + 1;
			dayInt = cal.get( Calendar.DATE );
			intToString();
		}
		
		public void intToString() {
			year = String.valueOf( yearInt );
			month = String.valueOf( monthInt );
			day = String.valueOf( dayInt );
		}
		
		public static class MyDateFormat {
			public static final int Y_M_D = 1;
			public static final int M_D_Y = 2;
		}
		
		public String showDateAsString( String split, int format ) {
			String date = "";
			// An unrecognised format value leaves the result as the empty string.
			switch ( format ) {
				case MyDateFormat.Y_M_D :
					// Only month and day are padded: year 5, month 3, day 9 with "/" gives
					// 5/03/09.
					date = yearInt + split + String.format( "%02d", monthInt ) + split + String.format( "%02d", dayInt );
					break;
				case MyDateFormat.M_D_Y :
					date = String.format( "%02d", monthInt ) + split + String.format( "%02d", dayInt ) + split + yearInt;
					break;
			}
			return date;
		}

		@Override
		public int compareTo( MyDate another ) {
			int result = yearInt.compareTo( another.yearInt );
			if ( result == 0 ) {
				result = monthInt.compareTo( another.monthInt );
				if ( result == 0 ) {
					result = dayInt.compareTo( another.dayInt );
				}
			}
			return result;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel( Parcel dest, int flags ) {
			dest.writeInt( yearInt );
			dest.writeInt( monthInt );
			dest.writeInt( dayInt );
		}
		
		/**
		 * Reads the fields in the same order writeToParcel writes them (year, month, day) and then
		 * rebuilds the string fields.
		 */
		private MyDate ( Parcel in ) {
			yearInt = in.readInt();
			monthInt = in.readInt();
			dayInt = in.readInt();
			intToString();
		}
		
		public static final Parcelable.Creator< MyDate > CREATOR = new Parcelable.Creator< MyDate >() {

			@Override
			public MyDate createFromParcel( Parcel in ) {
				return new MyDate( in );
			}

			@Override
			public MyDate[] newArray( int size ) {
				return new MyDate[size];
			}

		};
	}
}
