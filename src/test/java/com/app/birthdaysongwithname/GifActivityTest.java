/*
 * Runs the GIF screen end to end in Robolectric. The grid's adapter must hold 15 entries, and a
 * tap on position 3 must start an activity whose "MY_GIF" extra is R.drawable.g4. The preview
 * screen built from that same intent must then show that drawable.
 */
package com.app.birthdaysongwithname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GifActivityTest {

    @Test
    public void gridOfFifteenOpensTheTappedGif() {
        GifActivity activity = Robolectric.buildActivity(GifActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.grdview);
        assertEquals(15, grid.getAdapter().getCount());

        grid.performItemClick(grid.getChildAt(3), 3, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Position 3, the fourth cell, maps to g4. If the extra were absent, getIntExtra would
        // return the default 0 and the comparison would fail.
        assertEquals(R.drawable.g4, intent.getIntExtra("MY_GIF", 0));

        GifPreviewActivity preview = Robolectric.buildActivity(GifPreviewActivity.class, intent).setup().get();
        ImageView gif = preview.findViewById(R.id.gif_view);
        // getDrawable gives a new Drawable object on each call, so the check compares constant
        // states, which match only when both come from the same resource.
        assertSame(preview.getDrawable(R.drawable.g4).getConstantState(), gif.getDrawable().getConstantState());
    }
}
