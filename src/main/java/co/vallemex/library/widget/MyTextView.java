/*
 * Text view whose isChanged compares the shown text with mOriginText, which callers must set,
 * since setText leaves it alone.
 */
package co.vallemex.library.widget;

import android.content.Context;
import android.widget.TextView;

public class MyTextView extends TextView {

	public String mOriginText = "";
	
	public MyTextView(Context context)
	{
		super(context);
	}
	
	public Boolean isChanged()
	{
		String cur = getText().toString();
		if(cur.equals(mOriginText)) {
			return false;
		}
		return true;
	}
}
