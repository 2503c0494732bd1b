/*
 * Drives the photo-frame flow through Robolectric. Picking from the gallery or the camera on
 * SelectActivity leads to CropActivity and then EditActivity, while an undecodable pick stays put
 * with a toast. The creations screen lists, shares and deletes saved JPEGs. The bitmap handed
 * between screens is read back from the static fields SelectActivity.selectedBitmap and
 * CropActivity.croppedBitmap. writeImage puts real image files on disk for the activities to read,
 * and a per-test shadow swaps in real decoding where Robolectric's default bitmap would hide a
 * failure.
 */
package com.app.birthdaysongwithname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PhotoFrameTest {

    /**
     * Writes a blank ARGB_8888 bitmap of the given size in the given format at quality 90 and
     * returns the same file. It creates the parent folders first, so paths under the cache or
     * external storage work on a fresh host.
     */
    private static File writeImage(File file, int width, int height, Bitmap.CompressFormat format) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(format, 90, out);
        }
        return file;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void pickedPhotoIsRotatedAndCroppedForTheEditor() throws Exception {
        // The device's gallery app, answering image picks.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(new ComponentName("com.gallery", "com.gallery.Pick"));
        IntentFilter filter = new IntentFilter(Intent.ACTION_GET_CONTENT);
        filter.addDataType("image/*");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(new ComponentName("com.gallery", "com.gallery.Pick"), filter);

        SelectActivity select = Robolectric.buildActivity(SelectActivity.class).setup().get();
        select.findViewById(R.id.gallery).performClick();
        Intent chooser = shadowOf(select).getNextStartedActivityForResult().intent;
        // The started intent is a chooser that wraps the real pick intent in EXTRA_INTENT, and
        // that wrapped intent is aimed at the gallery package.
        assertEquals("com.gallery", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());
        File photo = writeImage(new File(select.getCacheDir(), "photo.png"), 400, 300, Bitmap.CompressFormat.PNG);
        // The host's MediaStore makes the bitmap it returns from these hints (legacy graphics).
        ShadowBitmapFactory.provideWidthAndHeightHints(Uri.fromFile(photo), 400, 300);
        // Answering the chooser with RESULT_OK and the file's URI as data runs SelectActivity's
        // result handler, which must then start CropActivity.
        shadowOf(select).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(CropActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());

        // CropActivity is built without an intent, so the image it works on must reach it through
        // state left by SelectActivity rather than through extras.
        CropActivity crop = Robolectric.buildActivity(CropActivity.class).setup().get();
        crop.findViewById(R.id.rotate_right).performClick();
        // After one right rotation, txt2 becomes visible.
        assertEquals(View.VISIBLE, crop.findViewById(R.id.txt2).getVisibility());
        crop.findViewById(R.id.done).performClick();
        assertEquals(EditActivity.class.getName(), shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
        // Worked example: the 400x300 pick turned by 90 degrees gives width 300 and height 400,
        // the full rotated size.
        assertEquals(300, CropActivity.croppedBitmap.getWidth());
        assertEquals(400, CropActivity.croppedBitmap.getHeight());
    }

    /** The device's MediaStore, which decodes the file (Robolectric's gives a blank bitmap for any address). */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMediaStore {
        /**
         * Decodes the URI's real bytes with ImageDecoder, so a file that is not an image throws
         * instead of yielding a bitmap.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            return ImageDecoder.decodeBitmap(ImageDecoder.createSource(resolver, uri));
        }
    }

    @Test
    @Config(shadows = DecodingMediaStore.class)
    public void unreadablePickStaysOnTheSelectScreen() throws Exception {
        SelectActivity select = Robolectric.buildActivity(SelectActivity.class).setup().get();
        File notAnImage = new File(select.getCacheDir(), "note.png");
        Files.write(notAnImage.toPath(), "not a picture".getBytes());
        // The result handler is called directly with a text file's URI, and the decoding shadow
        // makes the open fail.
        select.onActivityResult(123, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notAnImage)));
        assertEquals("Image could not be opened", ShadowToast.getTextOfLatestToast());
        // No started activity means the failure path does not go on to CropActivity.
        assertNull(shadowOf(select).getNextStartedActivity());
    }

    @Test
    public void cameraPhotoGoesToCrop() {
        SelectActivity select = Robolectric.buildActivity(SelectActivity.class).setup().get();
        // getGlobalVisibleRect returns true only when part of the view is on screen, so the
        // gallery button must be laid out visibly.
        assertTrue(select.findViewById(R.id.gallery).getGlobalVisibleRect(new Rect()));
        select.findViewById(R.id.camera).performClick();
        Intent capture = shadowOf(select).getNextStartedActivityForResult().intent;
        Bitmap shot = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        // The camera result carries the picture as the "data" bitmap extra rather than as a URI.
        shadowOf(select).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", shot));
        assertEquals(CropActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());
        // A width of 160 shows that the bitmap passed on is the one from the result, at its size.
        assertEquals(160, SelectActivity.selectedBitmap.getWidth());
    }

    @Test
    public void creationsAreListedSharedAndDeleted() throws Exception {
        // FileProvider is cleared so the share URI later resolves against this test's folders.
        TestHost.forgetFileProviderRoots();
        // With no files yet, the noimage view is shown.
        assertEquals(View.VISIBLE, Robolectric.buildActivity(CreationPhotoFrameActivity.class).setup().get()
                .findViewById(R.id.noimage).getVisibility());

        File folder = new File(Environment.getExternalStorageDirectory(), "Birthday Song With Name/Birthday Song");
        writeImage(new File(folder, "1.jpg"), 60, 40, Bitmap.CompressFormat.JPEG);
        writeImage(new File(folder, "2.jpg"), 60, 40, Bitmap.CompressFormat.JPEG);
        // The activity is built after both files are written, so it lists them when created, and
        // both rows are laid out as children.
        CreationPhotoFrameActivity activity = Robolectric.buildActivity(CreationPhotoFrameActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycler);
        assertEquals(2, grid.getChildCount());

        grid.getChildAt(0).findViewById(R.id.creationimage).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        preview.findViewById(R.id.sharecreation).performClick();
        // Sharing goes through a chooser. The stream is share_img.png under the cache root of the
        // app's authority, not the creation's own path.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content://com.app.birthdaysongwithname/cache/share_img.png",
                share.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        grid.getChildAt(0).findViewById(R.id.deletecreation).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure to delete this image?", shadowOf(confirm).getMessage().toString());
        // Confirming posts work to the main looper, so the looper is idled before the file checks.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Child 0 is 1.jpg here, so only that file goes and the adapter drops to one item.
        assertFalse(new File(folder, "1.jpg").exists());
        assertTrue(new File(folder, "2.jpg").exists());
        assertEquals(1, grid.getAdapter().getItemCount());
    }
}
