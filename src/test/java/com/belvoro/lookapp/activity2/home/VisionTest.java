/*
 * Starts the vision behaviour record screen on its own, checks the title set in its base title
 * bar, and checks that the back control finishes the activity.
 */
package com.belvoro.lookapp.activity2.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvoro.lookapp.AppTestCase;
import com.belvoro.lookapp.R;

import org.junit.Test;

public class VisionTest extends AppTestCase {

    @Test
    public void theRecordPageShowsItsTitleAndGoesBack() throws Exception {
        VisionActivity page = start(VisionActivity.class);
        assertEquals("视力行为健康记录", text(page, R.id.base_activity_title_text));
        click(page, R.id.base_activity_back);
        assertTrue(page.isFinishing());
    }
}
