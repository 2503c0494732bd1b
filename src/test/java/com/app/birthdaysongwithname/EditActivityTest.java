/*
 * Opens EditActivity on a 200 by 150 red bitmap and drives it with synthetic touches. It covers
 * adding a sticker and removing it by its delete corner, choosing a frame overlay, and building a
 * text sticker. It also covers trimming transparent borders, erasing with undo and redo, the
 * ten-stroke history limit, and saving the framed photo as a creation.
 */
package com.app.birthdaysongwithname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.birthdaysongwithname.Classes.StickerView;
import com.app.birthdaysongwithname.Classes.TextStickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {
    private EditActivity activity;
    private FrameLayout frame;

    @Before
    public void openEditorOnACroppedPhoto() {
        Bitmap photo = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // The editor takes its photo from this static field, so the field is set before the
        // activity is built.
        CropActivity.croppedBitmap = photo;
        activity = Robolectric.buildActivity(EditActivity.class).setup().get();
        // The frame starts with two children, so the first added sticker becomes child 2.
        frame = activity.findViewById(R.id.frame_img);
    }

    /**
     * Sends one single-pointer event at (x, y) through dispatchTouchEvent, so the view's listeners
     * and onTouchEvent both receive it; the event is recycled afterwards.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A tap on a RecyclerView row, the way RecyclerItemClickListener sees it. */
    private static void tapRow(RecyclerView list, int position) {
        // Idling lets the RecyclerView lay out its rows, so findViewByPosition returns a view.
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // DOWN then UP at the row centre is a single tap to the GestureDetector in
        // RecyclerItemClickListener, which calls onItemClick on the UP.
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        touch(list, MotionEvent.ACTION_UP, x, y);
    }

    @Test
    public void stickerIsAddedAndItsDeleteCornerRemovesIt() {
        activity.findViewById(R.id.sticker_layout).performClick();
        RecyclerView stickers = activity.findViewById(R.id.recycler_sticker);
        shadowOf(Looper.getMainLooper()).idle();
        stickers.getLayoutManager().findViewByPosition(2).performClick();
        assertEquals(3, frame.getChildCount());
        StickerView sticker = (StickerView) frame.getChildAt(2);
        shadowOf(Looper.getMainLooper()).idle();
        // The sticker is drawn centred, with the delete corner on its top-left.
        float left = (sticker.getWidth() - 120) / 2f;
        float top = (sticker.getHeight() - 120) / 2f;
        // The delete circle is centred on the bitmap's top-left corner, so a DOWN exactly there
        // removes the sticker and brings the frame back to 2 children.
        touch(sticker, MotionEvent.ACTION_DOWN, left, top);
        assertEquals(2, frame.getChildCount());
    }

    @Test
    public void frameTabSetsTheOverlay() {
        activity.findViewById(R.id.frame_layout).performClick();
        tapRow(activity.findViewById(R.id.recycler_frame), 1);
        ImageView overlay = activity.findViewById(R.id.selected_frame);
        // Comparing constant states checks for the same drawable resource, since getDrawable can
        // return a new instance each time.
        assertSame(activity.getDrawable(R.drawable.frame2).getConstantState(), overlay.getDrawable().getConstantState());
    }

    @Test
    public void textStickerNeedsTextAndIsTrimmedToItsGlyphs() {
        activity.findViewById(R.id.text_editor_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Done with empty text only shows a toast and adds nothing.
        dialog.findViewById(R.id.done_btn).performClick();
        assertEquals("First Create The Text Sticker", ShadowToast.getTextOfLatestToast());
        assertEquals(2, frame.getChildCount());

        ((EditText) dialog.findViewById(R.id.edt_txt)).setText("Anna");
        tapRow(dialog.findViewById(R.id.style_recyclerview), 2);
        tapRow(dialog.findViewById(R.id.color_recyclerview), 4);
        TextView preview = dialog.findViewById(R.id.sticker_txt);
        // Row 4 of the colour list is ColorPalette.colors[4], applied to the preview with '#'
        // prepended.
        assertEquals(Color.parseColor("#" + ColorPalette.colors[4]), preview.getCurrentTextColor());
        dialog.findViewById(R.id.done_btn).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(frame.getChildAt(2) instanceof TextStickerView);
    }

    @Test
    public void trimKeepsOnlyTheOpaquePart() {
        Bitmap bitmap = Bitmap.createBitmap(10, 6, Bitmap.Config.ARGB_8888);
        // A fully transparent bitmap has no opaque pixel to keep, so trimming returns null.
        assertNull(activity.trimTransparentBounds(bitmap));
        for (int x = 3; x <= 7; x++) {
            bitmap.setPixel(x, 2, Color.BLACK);
        }
        bitmap.setPixel(5, 4, Color.BLACK);
        Bitmap trimmed = activity.trimTransparentBounds(bitmap);
        // The opaque pixels span x 3 to 7 and y 2 to 4, so the trimmed size is 7 - 3 + 1 = 5 wide
        // by 4 - 2 + 1 = 3 high.
        assertEquals(5, trimmed.getWidth());
        assertEquals(3, trimmed.getHeight());
    }

    @Test
    public void eraseStrokeUndoAndRedo() {
        activity.findViewById(R.id.eraser_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View drawing = dialog.findViewById(R.id.drawingImageView);
        View undo = dialog.findViewById(R.id.iv_undo);
        View redo = dialog.findViewById(R.id.iv_redo);
        assertFalse(undo.isEnabled());

        // The erase point sits offsetY (250 px) above the finger.
        touch(drawing, MotionEvent.ACTION_DOWN, 10, 325);
        // The finger moves along y 325 from x 10 to 190 in steps of 30. With the 250 px offset,
        // the erase line runs along image row 75, while row 10 stays opaque.
        for (int x = 40; x <= 190; x += 30) {
            touch(drawing, MotionEvent.ACTION_MOVE, x, 325);
        }
        touch(drawing, MotionEvent.ACTION_UP, 190, 325);
        Bitmap edited = ((BitmapDrawable) ((ImageView) drawing).getDrawable()).getBitmap();
        assertEquals(0, Color.alpha(edited.getPixel(100, 75)));
        assertEquals(255, Color.alpha(edited.getPixel(100, 10)));

        undo.performClick();
        // Undo brings the pixel back to full red; redo erases it again.
        assertEquals(Color.RED, edited.getPixel(100, 75));
        assertTrue(redo.isEnabled());
        redo.performClick();
        assertEquals(0, Color.alpha(edited.getPixel(100, 75)));

        dialog.findViewById(R.id.iv_done).performClick();
        // Done hands the very same bitmap object to the editor's display image.
        assertSame(edited, ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.display_img)).getDrawable()).getBitmap());
        // Opening the eraser again keeps the erased photo that the editor shows.
        activity.findViewById(R.id.eraser_layout).performClick();
        // Reopening the eraser must not recycle the bitmap that the editor is showing.
        assertFalse(edited.isRecycled());
    }

    @Test
    public void strokesBeyondTheHistoryLeaveTheCroppedPhotoAlone() {
        activity.findViewById(R.id.eraser_layout).performClick();
        View drawing = ShadowDialog.getLatestDialog().findViewById(R.id.drawingImageView);
        // Eleven strokes: the oldest leaves the ten-stroke history and is kept in the eraser's own copy.
        for (int stroke = 0; stroke <= 10; stroke++) {
            // Each stroke erases from x 100 to 130 on image row 75.
            touch(drawing, MotionEvent.ACTION_DOWN, 100, 325);
            touch(drawing, MotionEvent.ACTION_MOVE, 130, 325);
            touch(drawing, MotionEvent.ACTION_UP, 130, 325);
        }
        // The first stroke covered (100, 75), yet the shared cropped bitmap stays red, so the
        // eraser never drew on it.
        assertEquals(Color.RED, CropActivity.croppedBitmap.getPixel(100, 75));
    }

    @Test
    public void nextSavesTheFramedPhotoAmongCreations() {
        File folder = new File(Environment.getExternalStorageDirectory(), "Birthday Song With Name/Birthday Song");
        // Next saves into the same folder that CreateSongActivity uses for songs.
        activity.findViewById(R.id.btn_next).performClick();
        String[] saved = folder.list();
        assertEquals(1, saved.length);
        assertTrue(saved[0].endsWith(".jpg"));
        assertEquals(CreationPhotoFrameActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        CreationPhotoFrameActivity creations = Robolectric.buildActivity(CreationPhotoFrameActivity.class).setup().get();
        // A freshly built CreationPhotoFrameActivity lists the one saved file.
        assertEquals(1, ((RecyclerView) creations.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }
}
