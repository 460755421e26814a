/*
 * Edit field that records the text last given to setText, so isChanged can tell whether the user
 * has edited it since then.
 */
package co.vallemex.library.widget;

import android.content.Context;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

public class MyEditText extends EditText {

	public String mOriginText = "";
	
	public MyEditText(Context context)
	{
		super(context);
	}
	
	@Override
	public void setText(CharSequence text, TextView.BufferType type)
	{
		super.setText(text, type);
		// Null becomes an empty string so isChanged compares without a null check.
		mOriginText = text == null ? "" : text.toString();
	}
	
	public Boolean isChanged()
	{
		String curStr =getText().toString();
        Log.i("LOG","CurString = " + curStr + ", originString = " + mOriginText);
		if(curStr.equals(mOriginText)) {
			return false;
		}
		return true;
	}
}
