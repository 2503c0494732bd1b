/* Stand-in for an unidentifiable compiled library (e.c.a) that saves a view as an image file: draws the view into a bitmap and writes it at once as JPEG or PNG. */
package e.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class a_2 {

    private final View view;
    private final String folder;
    private final String fileName;
    private final Bitmap.CompressFormat format;
    private final int quality;

    private a_2(a_3 builder) {
        view = builder.view;
        folder = builder.folder;
        fileName = builder.fileName;
        format = builder.format == 1 ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
        quality = builder.quality;
    }

    /** Saves: draws the view into a bitmap and writes it to folder/fileName. */
    public void a() {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File(folder);
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, fileName))) {
            bitmap.compress(format, quality, out);
        } catch (IOException e) {
            // A failed save is logged, not thrown: the caller has no error path.
            Log.e("a_2", "Could not save " + fileName + " in " + folder, e);
        }
    }

    /** Builder for a save. */
    public static class a_3 {

        private View view;
        private String folder;
        private String fileName;
        private int format;
        private int quality = 100;

        /** Starts a builder; the context is not needed here. */
        public a_3(Context context) {
        }

        /** Sets the JPEG quality (0-100). */
        public a_3 e(int quality) {
            this.quality = quality;
            return this;
        }

        /** Sets the view to save. */
        public a_3 f(View view) {
            this.view = view;
            return this;
        }

        /** Sets the folder to write into. */
        public a_3 d(String folder) {
            this.folder = folder;
            return this;
        }

        /** Sets the format: 1 = JPEG, anything else PNG. */
        public a_3 b(int format) {
            this.format = format;
            return this;
        }

        /** Sets the file name. */
        public a_3 c(String fileName) {
            this.fileName = fileName;
            return this;
        }

        /** Builds the save. */
        public a_2 a() {
            return new a_2(this);
        }
    }
}
