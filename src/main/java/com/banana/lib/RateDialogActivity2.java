package com.banana.lib;

import android.view.View;

import unnamed.RateDialog2FeedbackClickListener;
import unnamed.RateDialog2NeverClickListener;

/**
 * The same rate prompt, with its own never and feedback listeners.
 */
public class RateDialogActivity2 extends RateDialogActivity {

    @Override
    protected void setListeners(View never, View feedback) {
        never.setOnClickListener(new RateDialog2NeverClickListener(this));
        feedback.setOnClickListener(new RateDialog2FeedbackClickListener(this));
    }
}
