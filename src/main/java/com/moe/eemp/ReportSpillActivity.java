/*
 * Reuses Home's layout and menu, passing its own text and page up.
 */
package com.moe.eemp;

// How to report a spill (page3)
public class ReportSpillActivity extends MainActivity {

    public ReportSpillActivity() {
        super(R.string.text_report_spill, R.id.page3);
    }
}
