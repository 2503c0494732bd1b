/*
 * Checks the seeded message database and the message screen. The helper returns 100 messages and
 * the last one has the expected fields. Both pagers start at item 1 and the arrows move them with
 * wrap-around. Share writes the current image to the external cache and sends it through a content
 * URI together with its caption.
 */
package com.app.birthdaysongwithname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.app.birthdaysongwithname.Message.BdayMessageActivity;
import com.app.birthdaysongwithname.Message.BirthdayDbHelper;
import com.app.birthdaysongwithname.Message.BirthdayMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BdayMessageActivityTest {

    @Test
    public void seedsOneHundredMessagesInColumnOrder() {
        // The helper is opened on the application context with no activity, so the 100 rows must
        // already be there on the first read.
        List<BirthdayMessage> messages = new BirthdayDbHelper(RuntimeEnvironment.getApplication()).getAllMessages();
        assertEquals(100, messages.size());
        BirthdayMessage last = messages.get(99);
        assertEquals(100, last.id);
        assertEquals("img14", last.image);
        assertTrue(last.caption.startsWith("I wish that I could be the greatest friend"));
        assertEquals("background1", last.sound);
        assertEquals("#223448", last.backgroundColor);
    }

    @Test
    public void pagersWrapAndShareTheImageWithItsCaption() throws Exception {
        TestHost.forgetFileProviderRoots();
        BdayMessageActivity activity = Robolectric.buildActivity(BdayMessageActivity.class).setup().get();
        ViewPager images = activity.findViewById(R.id.frame);
        ViewPager captions = activity.findViewById(R.id.frameMessage);
        assertEquals(100, images.getAdapter().getCount());
        assertEquals(1, images.getCurrentItem());
        assertEquals(1, captions.getCurrentItem());

        activity.findViewById(R.id.btnLeftArrow).performClick();
        activity.findViewById(R.id.btnLeftArrow).performClick();
        // Two left taps from item 1 land on 99: the first goes to 0, and the second wraps to the
        // last of the 100 items.
        assertEquals(99, images.getCurrentItem());
        activity.findViewById(R.id.btnRightArrow1).performClick();
        // The caption pager's right arrow moves only that pager, from 1 to 2, so both pagers are
        // reset to 1 before sharing.
        assertEquals(2, captions.getCurrentItem());
        images.setCurrentItem(1, false);
        captions.setCurrentItem(1, false);

        activity.findViewById(R.id.btnShare).performClick();
        BirthdayMessage second = BdayMessageActivity.messages.get(1);
        assertTrue(new File(activity.getExternalCacheDir(), "images/" + second.image + ".jpg").length() > 0);
        // The started intent is a chooser that carries the real share intent in EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content://com.app.birthdaysongwithname/cache/images/" + second.image + ".jpg",
                share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        // The shared text is the caption, a blank line, then the app's share message.
        assertEquals(second.caption + "\n\n" + activity.getString(R.string.share_message), share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
