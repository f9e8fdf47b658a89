/*
 * Reuses Home's layout and menu, passing its own text and page up.
 */
package com.moe.eemp;

// About the program (page2)
public class AboutActivity extends MainActivity {

    public AboutActivity() {
        super(R.string.text_about, R.id.page2);
    }
}
