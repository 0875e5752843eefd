/*
 * Timer task that, when run, asks the input method manager to show the soft keyboard for the given
 * view, with no flags.
 */
package com.dangdang.reader.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

final class ShowKeyboardTask extends TimerTask {
	  final View view;

	  ShowKeyboardTask(View view) {
	    this.view = view;
	  }

	  @Override
	  public final void run() {
	    ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.view, 0);
	  }
}
