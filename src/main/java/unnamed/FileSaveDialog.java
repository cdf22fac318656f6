/*
 * Dialog that asks for a file name and a sound type before saving. The constructor inflates the
 * layout and applies fonts. It fills the spinner with four type labels and wires the save, cancel
 * and selection listeners. ConfirmClickListener later reads fileNameEdit, typeSpinner and
 * replyMessage directly. updateFileName puts the default name back into the text field and records
 * the spinner position in typeIndex.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alrolio.amin.R;

import java.util.ArrayList;

public final class FileSaveDialog extends Dialog  {
	/**
	 * These static typefaces are reloaded from assets on every construction and shared by all
	 * instances.
	 */
	private static Typeface mediumFont, boldFont, regularFont;
	EditText fileNameEdit;
	Spinner typeSpinner;
	/**
	 * The reply is sent only on confirm, with obj and arg1 filled in by ConfirmClickListener.
	 */
	Message replyMessage;
	private String defaultName;
	private ArrayList<String> typeNames;

	/**
	 * This is the spinner index whose label updateFileName compares against; it changes only when
	 * the name field is reset.
	 */
	private int typeIndex;
	private View.OnClickListener saveListener = null;
	private View.OnClickListener cancelListener = null;

	public FileSaveDialog(Context context, Resources resources, String defaultName,  Message replyMessage) {
		super(context);
		mediumFont = Typeface.createFromAsset(context.getAssets(), "fonts/sf-ui-text-medium.ttf");
		boldFont = Typeface.createFromAsset(context.getAssets(), "fonts/sf-ui-text-bold.ttf");
		regularFont = Typeface.createFromAsset(context.getAssets(), "fonts/sf-ui-text-regular.ttf");
		// requestWindowFeature has to come before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));

		saveListener = new ConfirmClickListener(this);
		cancelListener=new CancelClickListener(this);

		setContentView(R.layout.file_save);
		((TextView) findViewById(R.id.tv_save_file_title)).setTypeface(FileSaveDialog.mediumFont);
		((TextView) findViewById(R.id.save)).setTypeface(FileSaveDialog.boldFont);
		((TextView) findViewById(R.id.cancel)).setTypeface(FileSaveDialog.boldFont);
		((EditText) findViewById(R.id.filename)).setTypeface(FileSaveDialog.regularFont);

		setTitle(resources.getString(R.string.file_save_title));
		
		// The list order sets the positions reported in arg1: 0 music, 1 alarm, 2 notification, 3
		// ringtone.
		typeNames = new ArrayList<String>();
		typeNames.add(resources.getString(R.string.type_music));
		typeNames.add(resources.getString(R.string.type_alarm));
		typeNames.add(resources.getString(R.string.type_notification));
		typeNames.add(resources.getString(R.string.type_ringtone));
		fileNameEdit = (EditText) findViewById(R.id.filename);

		this.defaultName = defaultName;
		ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, typeNames);

		typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		typeSpinner = (Spinner) findViewById(R.id.ringtone_type);
		typeSpinner.setAdapter(typeAdapter);
		typeSpinner.setSelection(0);
		// This is overwritten at once by updateFileName(false), which copies the spinner position,
		// 0, into typeIndex.
		typeIndex = 3;
		// With false, the name field is always reset to the default name.
		updateFileName(false);
		typeSpinner.setOnItemSelectedListener(new TypeSelectedListener(this));
		((TextView) findViewById(R.id.save)).setOnClickListener(saveListener);
		((TextView) findViewById(R.id.cancel)).setOnClickListener(cancelListener);
		// It is assigned last; the listeners read it only when clicked, after construction.
		this.replyMessage=replyMessage;
	}

	/**
	 * With adapt false, this always resets. With adapt true, it resets only if the field text
	 * equals the default name, a space, and the label at typeIndex. So a default of "A" with
	 * typeIndex 0 resets only if the text is "A" followed by a space and the music label.
	 */
	final void updateFileName(boolean adapt) {
		
		boolean updateName=true;
		if (adapt) {		
			if ((this.defaultName + " " +  typeNames.get(typeIndex)).contentEquals(fileNameEdit.getText()) == false) 
				updateName=false;
		}
		
		if (updateName) {
			fileNameEdit.setText(this.defaultName);
			// This puts the cursor after the last character so typing continues at the end.
			fileNameEdit.setSelection(fileNameEdit.getText().length());
			typeIndex =  typeSpinner.getSelectedItemPosition();
		}
	}

}
