/*
 * Watches the translate input: every change refreshes the character counter, and after each change
 * the translate button is shown or hidden. It keeps the text seen before the change, so
 * afterTextChanged can enforce a 100-character cap by trimming at the cursor.
 */
package com.cyroren.android;

import android.text.Editable;
import android.text.TextWatcher;

class TranslateTextWatcher implements TextWatcher {
	final TranslateFragment translateFragment;
	
	private CharSequence previousText;
	private int selectionStart;
	private int selectionEnd;

	TranslateTextWatcher(TranslateFragment fragment) {
        this.translateFragment = fragment;
    }

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
        previousText = s;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String text = translateFragment.inputText.getText().toString();
        translateFragment.counterText.setText("字符统计：" + text.length());
	}

	@Override
	public void afterTextChanged(Editable s) {
        selectionStart = translateFragment.inputText.getSelectionStart();
        selectionEnd = translateFragment.inputText.getSelectionEnd();

        // Trim example: with the cursor at 101 and nothing selected, the character at index 100 is
        // deleted, and the cursor is set back to 101.
        if (previousText.length() > 100) {
			s.delete(selectionStart - 1, selectionEnd);
			int tempSelection = selectionStart;
            translateFragment.inputText.setText(s);
            translateFragment.inputText.setSelection(tempSelection);

        }
        // Visibility follows the length of the text before the change, not the new text.
        if (previousText.length() > 0) {
             translateFragment.setTranslateButtonVisible(true);
        } else {
             translateFragment.setTranslateButtonVisible(false);
        }

	}

}
