/*
 * Tests the wishes screens. The category list must have 12 entries, and a tapped category opens a
 * list filled from a JSON asset. Each wish can be copied to the clipboard or shared as plain text.
 * Expected texts are read from the same asset files under src/main/assets, so the checks follow
 * the assets' contents.
 */
package com.app.birthdaysongwithname;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.birthdaysongwithname.Status.BdayStatusActivity;
import com.app.birthdaysongwithname.Status.BdayStatusListActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class WishesTest {

    /**
     * Reads an asset straight from the source tree as UTF-8 and returns its "status_data" array,
     * in which each element holds the wish text under "status".
     */
    private static JSONArray wishes(String asset) throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("src/main/assets", asset)), StandardCharsets.UTF_8);
        return new JSONObject(json).getJSONArray("status_data");
    }

    /**
     * position is a child index in the category RecyclerView, so it must be a laid-out row. The
     * intent that the click starts builds the list screen.
     */
    private static BdayStatusListActivity openCategory(int position) {
        BdayStatusActivity categories = Robolectric.buildActivity(BdayStatusActivity.class).setup().get();
        RecyclerView list = categories.findViewById(R.id.status_list);
        assertEquals(12, list.getAdapter().getItemCount());
        list.getChildAt(position).performClick();
        Intent intent = shadowOf(categories).getNextStartedActivity();
        return Robolectric.buildActivity(BdayStatusListActivity.class, intent).setup().get();
    }

    @Test
    public void categoryListsItsWishesToCopyAndShare() throws Exception {
        // Position 1 is the mother category.
        BdayStatusListActivity mother = openCategory(1);
        assertEquals("Mother's Birthday Wishes", ((TextView) mother.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView list = mother.findViewById(R.id.rv_songList);
        JSONArray expected = wishes("mother.json");
        // There is one row per array entry.
        assertEquals(expected.length(), list.getAdapter().getItemCount());
        assertEquals(expected.getJSONObject(0).getString("status"),
                ((TextView) list.getChildAt(0).findViewById(R.id.txtName)).getText().toString());

        String second = expected.getJSONObject(1).getString("status");
        list.getChildAt(1).findViewById(R.id.imgCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) mother.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(second, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Message Copied..", ShadowToast.getTextOfLatestToast());

        list.getChildAt(1).findViewById(R.id.imgShare).performClick();
        Intent share = shadowOf(mother).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        // The shared text is the wish, a blank line, then share_message.
        assertEquals(second + "\n\n" + mother.getString(R.string.share_message), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void daughterReadsItsOwnAsset() throws Exception {
        // Position 5 reads daghter.json.
        RecyclerView list = openCategory(5).findViewById(R.id.rv_songList);
        assertEquals(wishes("daghter.json").getJSONObject(0).getString("status"),
                ((TextView) list.getChildAt(0).findViewById(R.id.txtName)).getText().toString());
    }
}
