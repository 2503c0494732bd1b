/*
 * Runs the photo editing screen, which starts from CropActivity.croppedBitmap shown inside
 * canvasContainer. Bottom tabs let the user pick a replacement image, add image stickers, lay a
 * frame over the image, build text stickers in a dialog, or erase parts of the image in a
 * full-screen dialog. In the eraser, the image is fitted to the screen into baseBitmap and copied
 * into editedBitmap. Each one-finger stroke is recorded as a Path in bitmap coordinates and
 * painted with transparent SRC paint, which clears the pixels it covers. Strokes sit on parallel
 * undo and redo stacks that redrawStrokes replays over baseBitmap. The Next button takes stickers
 * out of edit mode, passes canvasContainer to the e.c.a.a_2.a_3 chain, and opens
 * CreationPhotoFrameActivity once the interstitial closes.
 */
package com.app.birthdaysongwithname;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.birthdaysongwithname.Classes.AdManager;
import com.app.birthdaysongwithname.Classes.BrushImageView;
import com.app.birthdaysongwithname.Classes.RecyclerItemClickListener;
import com.app.birthdaysongwithname.Classes.StickerView;
import com.app.birthdaysongwithname.Classes.TextStickerView;
import com.app.birthdaysongwithname.Classes.TouchImageView;
import com.app.birthdaysongwithname.adapter.ColorAdapter;
import com.app.birthdaysongwithname.adapter.ImagePathAdapter;
import com.app.birthdaysongwithname.adapter.StickerSelectAdapter;
import com.app.birthdaysongwithname.listener.EmptyTouchListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class EditActivity extends AppCompatActivity {

    /**
     * topBar is bound from the eraser dialog, not in bindViews; setupEditor subtracts its layout
     * height from the screen height to size the drawing area.
     */
    LinearLayout topBar, backButton, nextButton, stickerLayout, frameLayout, galleryLayout, eraserLayout;
    private LinearLayout textEditorLayout;
    /**
     * The image the eraser works on, read back from brushPreview's drawable each time the eraser
     * dialog opens; createFittedBitmap scales it into baseBitmap.
     */
    Bitmap sourceBitmap;
    /**
     * editedBitmap is the bitmap drawingView shows and editCanvas draws into. baseBitmap is the
     * fitted image plus any strokes committed past the undo limit, and every repaint in
     * redrawStrokes starts from it. textBitmap holds the last trimmed text sticker image.
     */
    private Bitmap editedBitmap, baseBitmap, textBitmap;
    /**
     * widthSeekBar progress 0..150 maps to an eraser radius of 20..170; offsetSeekBar progress
     * 0..350 becomes offsetY directly.
     */
    SeekBar widthSeekBar, offsetSeekBar;
    Uri selectedUri;
    /**
     * Full display size, filled when the eraser dialog opens; setupEditor derives screenWidth and
     * screenHeight from it, and createFittedBitmap reads those.
     */
    Point screenSize;
    RelativeLayout drawingContainer;
    ImageView brushPreview, textEditorIcon, galleryIcon, eraserIcon, undoButton, redoButton, doneButton, onlineStickerIcon, selectedFrameView;
    RecyclerView onlineStickerRecycler, frameRecycler, stickerRecycler;
    private Bitmap oldBitmap;
    /**
     * maxPointCount is the number of move events after which a stroke can no longer be cancelled
     * by a second finger. offsetY is how many screen pixels the erase point sits above the finger.
     * maxUndoSteps caps the number of strokes kept for undo.
     */
    int screenWidth, screenHeight, maxPointCount = 20, offsetY = 250, maxUndoSteps = 10;
    /**
     * In screen pixels. moveToPoint divides it by the current zoom, so the erased band looks
     * equally wide at any zoom.
     */
    float eraserRadius = 70.0f;
    /**
     * strokePaths and strokeWidths are parallel, as are undonePaths and undoneWidths: entry i of
     * one pairs with entry i of the other. pushStroke, undo, redo and the clear methods each
     * change both lists of a pair together, keeping their sizes equal.
     */
    ArrayList<Path> strokePaths = new ArrayList<>(), undonePaths = new ArrayList<>();
    Vector<Integer> strokeWidths = new Vector<>(), undoneWidths = new Vector<>();
    /**
     * captureView writes its result into these statics, so each call replaces the previous
     * lastBitmap and captureCanvas.
     */
    static Bitmap lastBitmap;
    /**
     * Set to true only when createFittedBitmap draws a scaled copy; resetDrawingCanvas sets it
     * back to false before fitting again.
     */
    private boolean hasScaledBitmap;
    static Canvas captureCanvas;
    /**
     * Image stickers added by addSticker; their onRemove callback drops them again. Text stickers
     * are not added here.
     */
    ArrayList<View> stickerViews = new ArrayList<>();

    /**
     * The image sticker and the text sticker currently in edit mode. setActiveFrame and
     * setActiveText switch edit mode off on the old one first, so at most one of each is in edit.
     */
    private StickerView activeFrame;
    private TextStickerView activeText;
    /**
     * Written both by font clicks in the text dialog and by every row bind in FontStyleAdapter, so
     * it holds whichever of those ran last.
     */
    private Typeface currentTypeface;


    /**
     * 41 drawable ids, str20 through str60 in order. The sticker tab passes this list to
     * StickerSelectAdapter.
     */
    public static ArrayList<Integer> stickerResIds = new ArrayList<>(Arrays.asList(R.drawable.str20, R.drawable.str21,
            R.drawable.str22, R.drawable.str23, R.drawable.str24, R.drawable.str25, R.drawable.str26, R.drawable.str27, R.drawable.str28,
            R.drawable.str29, R.drawable.str30, R.drawable.str31, R.drawable.str32,
            R.drawable.str33, R.drawable.str34, R.drawable.str35, R.drawable.str36, R.drawable.str37,
            R.drawable.str38, R.drawable.str39, R.drawable.str40, R.drawable.str41, R.drawable.str42,
            R.drawable.str43, R.drawable.str44, R.drawable.str45, R.drawable.str46, R.drawable.str47,
            R.drawable.str48, R.drawable.str49, R.drawable.str50, R.drawable.str51, R.drawable.str52,
            R.drawable.str53, R.drawable.str54, R.drawable.str55, R.drawable.str56, R.drawable.str57,
            R.drawable.str58, R.drawable.str59, R.drawable.str60));

    /**
     * Ten frame drawables. The frame tab gives this same list to ImagePathAdapter and looks up
     * frameResIds.get(position) on a click, so row positions and list indices line up.
     */
    public static ArrayList<Integer> frameResIds = new ArrayList<>(Arrays.asList(R.drawable.frame1, R.drawable.frame2,
            R.drawable.frame3, R.drawable.frame4, R.drawable.frame5, R.drawable.frame6, R.drawable.frame7, R.drawable.frame8, R.drawable.frame9,
            R.drawable.frame10));

    ImageView displayImage;
    TextView galleryLabel, stickerLabel, eraseLabel, textLabel, toolbarTitle;
    private TextView frameLabel;
    /**
     * Static. Set by the picker result in onActivityResult, and overwritten with
     * CropActivity.croppedBitmap when the eraser tab opens.
     */
    static Bitmap galleryBitmap;

    /**
     * Holds the displayed image, the frame overlay and every sticker; the Next button passes this
     * view to the e.c.a.a_2.a_3 chain.
     */
    FrameLayout canvasContainer;


    /**
     * Draws a view into a new ARGB_8888 bitmap. A view with no measured height is measured with
     * WRAP_CONTENT, laid out at the origin at that size and then drawn. A view that already has a
     * height is drawn at its current width and height. The text dialog passes a fresh, unattached
     * ImageView, so it takes the first branch.
     */
    public static Bitmap captureView(View view) {
        if (view.getMeasuredHeight() <= 0) {
            view.measure(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            lastBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            captureCanvas = new Canvas(lastBitmap);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(captureCanvas);
        } else {
            lastBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            captureCanvas = new Canvas(lastBitmap);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            view.draw(captureCanvas);
        }
        return lastBitmap;
    }

    /**
     * Switches edit mode off on the previous image sticker before the new one is marked, so only
     * the newest sticker shows as being edited.
     */
    private void setActiveFrame(StickerView stickerView) {
        if (activeFrame != null) {
            activeFrame.setInEdit(false);
        }
        activeFrame = stickerView;
        activeFrame.setInEdit(true);
    }

    /**
     * Same switch as setActiveFrame, for text stickers.
     */
    private void setActiveText(TextStickerView textStickerView) {
        if (activeText != null) {
            activeText.setInEdit(false);
        }
        activeText = textStickerView;
        activeText.setInEdit(true);
    }

    /**
     * Crops a bitmap to the smallest box holding every pixel with alpha above zero, reading each
     * pixel once. Example: if only (3,5) and (7,9) are non-transparent, left=3, right=7, top=5,
     * bottom=9, and the result is the 5x5 region starting at (3,5). A fully transparent bitmap
     * yields null.
     */
    Bitmap trimTransparentBounds(Bitmap source) {
        int left = source.getWidth(), right = -1;
        int top = source.getHeight(), bottom = -1;
        int color, alpha;
        for (int y = 0; y < source.getHeight(); y++)
            for (int x = 0; x < source.getWidth(); x++) {
                color = source.getPixel(x, y);
                // Alpha is the top byte of the ARGB int. The mask undoes sign extension:
                // 0x80FF0000 >> 24 gives -128, and & 0xFF turns it into 128.
                alpha = (color >> 24) & 0xFF;
                if (alpha > 0) {
                    if (x < left) {
                        left = x;
                    }
                    if (x > right) {
                        right = x;
                    }
                    if (y < top) {
                        top = y;
                    }
                    if (y > bottom) {
                        bottom = y;
                    }
                }
            }
        // With no visible pixel, right and bottom stay at -1, below left and top, which started at
        // the width and height, so this case is detected without a separate flag.
        if (right < left || bottom < top) {
            return null;
        } else {
            // The bounds are inclusive, hence the +1: right=7 and left=3 give a width of 5.
            return Bitmap.createBitmap(source, left, top, (right - left) + 1, (bottom - top) + 1);
        }
    }

    /**
     * Move events counted in the current stroke, stopping at maxPointCount; it decides whether a
     * second finger cancels the stroke.
     */
    int pointCount;
    float touchX;
    float touchY;
    /**
     * Width of the current stroke in bitmap pixels, set at stroke start and stored beside the path
     * when the stroke is pushed.
     */
    int strokeWidth;
    /**
     * Draws into editedBitmap; resetDrawingCanvas replaces it together with that bitmap.
     */
    private Canvas editCanvas;
    TouchImageView drawingView;
    /**
     * Once true, onTouch keeps treating events as drawing even if more fingers come down.
     */
    boolean pointLimitReached;
    /**
     * Becomes true once any point of the stroke falls strictly inside the bitmap; a stroke is
     * pushed onto the undo stack only if it did.
     */
    boolean pathInsideImage;
    /**
     * Stroke in progress, in bitmap coordinates. pushStroke hands it to strokePaths and starts a
     * new Path, so a stored path is never drawn into again.
     */
    Path currentPath;
    BrushImageView brushView;

    /**
     * 0 means idle, 1 means a one-finger stroke is in progress, and 2 means a pan or zoom gesture.
     * Moves are drawn only in state 1.
     */
    int touchState = 0;

    // One finger erases along a path; more fingers pan and zoom the image.
    class DrawTouchListener implements View.OnTouchListener {
        DrawTouchListener() {
        }

        /**
         * With one pointer, or once a stroke has passed maxPointCount moves, events draw.
         * Otherwise they go to drawingView for pan and zoom. Example: a second finger lands after
         * 5 moves, so pointCount is 5; the strokes are redrawn from baseBitmap, the half-drawn
         * path disappears, and the gesture becomes a pan. After 20 moves the second finger is
         * ignored and erasing continues.
         */
        public boolean onTouch(View touchedView, MotionEvent event) {
            int touchAction = event.getAction();
            if (event.getPointerCount() == 1 || pointLimitReached) {
                if (touchAction == MotionEvent.ACTION_DOWN) {
                    pathInsideImage = false;
                    drawingView.onTouchEvent(event);
                    touchState = 1;
                    pointCount = 0;
                    pointLimitReached = false;
                    // moveToPoint also clears any redo history and fixes this stroke's width from
                    // the current zoom, so both happen before the first segment is drawn.
                    moveToPoint(event.getX(), event.getY());
                    setBrushPosition(event.getX(), event.getY());
                }
                else if (touchAction == MotionEvent.ACTION_MOVE && touchState == 1) {
                    touchX = event.getX();
                    touchY = event.getY();
                    setBrushPosition(touchX, touchY);
                    // Each move extends the path and repaints the whole path so far. Painting
                    // transparent SRC over pixels that are already cleared changes nothing, so the
                    // repeat is harmless.
                    lineToPoint(editedBitmap, touchX, touchY);
                    drawActivePath();
                }
                else if (touchAction == MotionEvent.ACTION_UP || touchAction == MotionEvent.ACTION_POINTER_UP) {
                    // Only a stroke begun in state 1 that reached inside the image becomes an
                    // undoable entry.
                    if (touchState == 1 && pathInsideImage) {
                        pushStroke();
                    }
                    pointLimitReached = false;
                    pointCount = 0;
                    touchState = 0;
                }
            } else {
                // The partial stroke has already cleared pixels in editedBitmap. Replaying the
                // stored strokes over baseBitmap restores them before the path is dropped.
                if (pointCount > 0) {
                    redrawStrokes();
                    currentPath.reset();
                    pointCount = 0;
                }
                // touchState 2 stops further moves from drawing until a new ACTION_DOWN starts a
                // stroke.
                drawingView.onTouchEvent(event);
                touchState = 2;
            }
            // Any up event ends the gesture, whichever branch handled it.
            if (touchAction == MotionEvent.ACTION_UP || touchAction == MotionEvent.ACTION_POINTER_UP) {
                touchState = 0;
            }

            return true;
        }
    }

    // Maps the touch point, shifted up by the brush offset, into bitmap coordinates.
    private void moveToPoint(float pointX, float pointY) {
        // Maps screen to bitmap coordinates as (touch - translation) / zoom, after lifting y by
        // offsetY. Example: x=500, translation.x=100, zoom 2 gives 200; y=900 minus 250 is 650,
        // and with translation.y=50 that gives (650-50)/2=300.
        float imageZoom = getImageZoom();
        float liftedY = pointY - offsetY;
        if (undonePaths.size() > 0) {
            clearRedoHistory();
        }
        PointF translation = getImageTranslation();
        currentPath.moveTo((int) ((pointX - translation.x) / imageZoom), (int) ((liftedY - translation.y) / imageZoom));
        // Example: a radius of 70 at zoom 2 gives a width of 35 bitmap pixels, which shows as 70
        // screen pixels at that zoom.
        strokeWidth = (int) (eraserRadius / imageZoom);

    }

    /**
     * Adds one segment to currentPath in bitmap coordinates, using the same mapping as
     * moveToPoint, and notes whether the stroke has entered the image.
     */
    private void lineToPoint(Bitmap bitmap, float pointX, float pointY) {
        // Counting stops at maxPointCount. The 20th move sets pointLimitReached, and later moves
        // leave pointCount at 20.
        if (pointCount < maxPointCount) {
            pointCount++;
            if (pointCount == maxPointCount) {
                pointLimitReached = true;
            }
        }
        float imageZoom = getImageZoom();
        float liftedY = pointY - offsetY;
        PointF translation = getImageTranslation();
        int transformX = (int) ((pointX - translation.x) / imageZoom);
        int transformY = (int) ((liftedY - translation.y) / imageZoom);
        // The comparisons are strict, so a point on column 0 or row 0 does not count as inside.
        // The bounds come from editedBitmap, the bitmap the path is drawn on.
        if (!pathInsideImage && transformX > 0 && transformX < bitmap.getWidth() && transformY > 0 && transformY < bitmap.getHeight()) {
            pathInsideImage = true;
        }
        currentPath.lineTo(transformX, transformY);
    }

    private class OffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
        OffsetSeekListener() {
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // The new offset applies to the next mapped point; updateBrushOffset moves the preview
            // by the change.
            offsetY = progress;
            updateBrushOffset();

        }
    }

    public class WidthSeekListener implements SeekBar.OnSeekBarChangeListener {
        WidthSeekListener() {
        }

        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress 0 gives radius 20 and progress 150 gives 170; setupEditor sets progress 50
            // for the default radius of 70.
            eraserRadius = progress + 20;
            updateBrushSize();
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }


    /**
     * offsetY records the offset the preview was placed with, so updateBrushOffset can move it
     * by the difference.
     */
    public void setBrushPosition(float x, float y) {
        brushView.offsetY = offsetY;
        brushView.centerX = x;
        brushView.centerY = y;
        // The preview dot is drawn at half the eraser radius.
        brushView.offsetDotRadius = eraserRadius / 2.0f;
        brushView.invalidate();
    }

    public void updateBrushOffset() {
        int currentOffset = offsetY;
        // Moves the preview by the change in offset. Example: offsetY going from 250 to 300 adds
        // 50 to centerY.
        brushView.centerY += currentOffset - brushView.offsetY;
        brushView.offsetY = currentOffset;
        brushView.invalidate();
    }

    public void updateBrushSize() {
        // Only the preview dot changes here; the stroke width follows eraserRadius when the next
        // stroke starts.
        brushView.offsetDotRadius = eraserRadius / 2.0f;
        brushView.invalidate();
    }

    /**
     * At maxUndoSteps (10), the oldest stroke is drawn permanently into baseBitmap and then
     * removed, so the eleventh stroke leaves 10 on the stack while the picture looks the same.
     * commitFirstStroke reads index 0, so it must run before the remove calls.
     */
    private void pushStroke() {
        if (strokePaths.size() >= maxUndoSteps) {
            commitFirstStroke();
            strokePaths.remove(0);
            strokeWidths.remove(0);
        }
        // Pushing onto an empty stack turns undo on and redo off. With strokes already on the
        // stack, the buttons are left as they are.
        if (strokePaths.size() == 0) {
            undoButton.setEnabled(true);
            redoButton.setEnabled(false);
        }
        strokeWidths.add(strokeWidth);
        strokePaths.add(currentPath);
        currentPath = new Path();
    }

    /**
     * Color.TRANSPARENT drawn in PorterDuff SRC mode replaces the covered pixels with full
     * transparency, which is the erase. Round joins and caps keep the edges of the band smooth.
     */
    private void drawActivePath() {
        Paint activePaint = new Paint();
        activePaint.setStrokeWidth(strokeWidth);
        activePaint.setColor(Color.TRANSPARENT);
        activePaint.setStyle(Paint.Style.STROKE);
        activePaint.setAntiAlias(true);
        activePaint.setStrokeJoin(Paint.Join.ROUND);
        activePaint.setStrokeCap(Paint.Cap.ROUND);
        activePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        editCanvas.drawPath(currentPath, activePaint);
        drawingView.invalidate();
    }

    /**
     * Rebuilds editedBitmap from scratch: clear, draw baseBitmap, then replay each stored path
     * with its own width in stack order. undo, redo and a cancelled stroke rely on this to restore
     * pixels that earlier drawing cleared.
     */
    public void redrawStrokes() {
        editCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        editCanvas.drawBitmap(baseBitmap, 0.0f, 0.0f, null);
        for (int index = 0; index < strokePaths.size(); index++) {
            int strokeWidth = strokeWidths.get(index);
            Paint rPaint = new Paint();
            rPaint.setColor(Color.TRANSPARENT);
            rPaint.setStyle(Paint.Style.STROKE);
            rPaint.setAntiAlias(true);
            rPaint.setStrokeJoin(Paint.Join.ROUND);
            rPaint.setStrokeCap(Paint.Cap.ROUND);
            rPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            rPaint.setStrokeWidth(strokeWidth);
            editCanvas.drawPath(strokePaths.get(index), rPaint);
        }
        drawingView.invalidate();
    }

    /**
     * Draws only stroke 0 into baseBitmap with the same erase paint, because the loop runs once.
     * baseBitmap is mutable because createFittedBitmap returns either a new bitmap or a copy made
     * with mutable set to true.
     */
    public void commitFirstStroke() {
        Canvas canvas = new Canvas(baseBitmap);
        for (int i = 0; i < 1; i++) {
            int strokeWidth = strokeWidths.get(i);
            Paint p = new Paint();
            p.setColor(Color.TRANSPARENT);
            p.setStyle(Paint.Style.STROKE);
            p.setAntiAlias(true);
            p.setStrokeJoin(Paint.Join.ROUND);
            p.setStrokeCap(Paint.Cap.ROUND);
            p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            p.setStrokeWidth(strokeWidth);
            canvas.drawPath(strokePaths.get(i), p);
        }
    }

    /**
     * Adds an image sticker covering the whole canvasContainer, records it in stickerViews, and
     * makes it the sticker being edited.
     */
    public void addSticker(int resId) {
        displayImage.setOnTouchListener(new EmptyTouchListener());
        final StickerView stickerView = new StickerView(this);
        stickerView.setImageResource(resId);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        canvasContainer.addView(stickerView, params);
        stickerViews.add(stickerView);
        setActiveFrame(stickerView);
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onRemove() {
                // Removes the sticker from both stickerViews and the container so the two stay in
                // step.
                stickerViews.remove(stickerView);
                canvasContainer.removeView(stickerView);
                displayImage.setOnTouchListener(new EmptyTouchListener());
            }

            @Override
            public void onEdit(StickerView stickerView) {

            }

            @Override
            public void onSelect(StickerView stickerView) {
                // Tapping a sticker moves edit mode to it from the previous one.
                activeFrame.setInEdit(false);
                activeFrame = stickerView;
                activeFrame.setInEdit(true);
                displayImage.setOnTouchListener(new EmptyTouchListener());
            }
        });
    }

    /**
     * Must run after setContentView. The eraser views are not bound here; they come from the
     * eraser dialog's layout each time it opens.
     */
    public void bindViews() {
        displayImage = findViewById(R.id.display_img);
        selectedFrameView = findViewById(R.id.selected_frame);
        backButton = findViewById(R.id.btn_back);
        nextButton = findViewById(R.id.btn_next);


        textEditorIcon = findViewById(R.id.text_editor);
        eraserIcon = findViewById(R.id.eraser);
        galleryIcon = findViewById(R.id.gallery_img);
        onlineStickerIcon = findViewById(R.id.online_sticker);


        // Each tab has its own label; the tab click handlers show one and hide the rest.
        galleryLabel = findViewById(R.id.txtview2);
        stickerLabel = findViewById(R.id.txtview3);
        textLabel = findViewById(R.id.txtview6);
        frameLabel = findViewById(R.id.txtview4);
        eraseLabel = findViewById(R.id.txtview10);
        toolbarTitle = findViewById(R.id.toolbar_txt);

        frameRecycler = findViewById(R.id.recycler_frame);
        stickerRecycler = findViewById(R.id.recycler_sticker);
        onlineStickerRecycler = findViewById(R.id.sticker_recycler);

        canvasContainer = findViewById(R.id.frame_img);



        textEditorLayout = findViewById(R.id.text_editor_layout);
        stickerLayout = findViewById(R.id.sticker_layout);
        frameLayout = findViewById(R.id.frame_layout);
        galleryLayout = findViewById(R.id.gallery_layout);
        eraserLayout = findViewById(R.id.eraser_layout);
    }


    /**
     * Pan offset of the image inside drawingView, subtracted from touch points before scaling.
     */
    public PointF getImageTranslation() {
        return drawingView.getTransForm();
    }

    /**
     * Current zoom of drawingView, used to scale touch points and the eraser width into bitmap
     * pixels.
     */
    public float getImageZoom() {
        return drawingView.getCurrentZoom();
    }

    public Intent createImagePickerIntent() {
        List<Intent> pickIntents = new ArrayList<>();
        PackageManager packageManager = getPackageManager();
        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.setType("image/*");
        Iterator<ResolveInfo> it = packageManager.queryIntentActivities(galleryIntent, 0).iterator();
        while (it.hasNext()) {
            Intent intent = new Intent(galleryIntent);
            intent.setPackage(it.next().activityInfo.packageName);
            pickIntents.add(intent);
        }
        // The last pinned intent becomes the chooser's main target, and the others are offered
        // through EXTRA_INITIAL_INTENTS.
        galleryIntent = pickIntents.get(pickIntents.size() - 1);
        pickIntents.remove(galleryIntent);
        Intent chooserIntent = Intent.createChooser(galleryIntent, "Select Picture");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, pickIntents.toArray(new Parcelable[pickIntents.size()]));
        return chooserIntent;
    }

    /**
     * Needs screenSize filled and the eraser views bound, and must run before resetDrawingCanvas,
     * because createFittedBitmap reads the screenWidth and screenHeight set here.
     */
    public void setupEditor() {
        // Example: a 1920-pixel-tall screen with a 150-pixel top bar makes the drawing area 1770
        // tall, and screenHeight becomes 1770.
        drawingContainer.getLayoutParams().height = screenSize.y - topBar.getLayoutParams().height;
        screenWidth = screenSize.x;
        screenHeight = drawingContainer.getLayoutParams().height;

        undoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                undo();
            }
        });
        redoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                redo();
            }
        });

        // From here on, touches on the eraser image go through DrawTouchListener, which decides
        // between erasing and pan or zoom.
        drawingView.setOnTouchListener(new DrawTouchListener());

        widthSeekBar.setMax(150);
        // Matches the 20 added in WidthSeekListener: a radius of 70 becomes progress 50.
        widthSeekBar.setProgress((int) (eraserRadius - 20.0f));
        widthSeekBar.setOnSeekBarChangeListener(new WidthSeekListener());
        offsetSeekBar.setMax(350);
        offsetSeekBar.setProgress(offsetY);
        offsetSeekBar.setOnSeekBarChangeListener(new OffsetSeekListener());
    }


    /**
     * Opens a full-screen dialog for composing a text sticker with a chosen font and color. Done
     * turns the styled preview into a trimmed bitmap shown as a TextStickerView.
     */
    void showTextDialog(){

        final Dialog textEditorDialog = new Dialog(EditActivity.this);
        LayoutInflater textInflater = getLayoutInflater();
        View textDialogView = textInflater.inflate(R.layout.edit_text_dialog, null, false);
        textEditorDialog.setContentView(textDialogView);
        textEditorDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        textEditorDialog.getWindow().setBackgroundDrawable(new ColorDrawable
                (Color.TRANSPARENT));

        // These three listeners return false, so the touch still reaches other handlers. Their
        // only effect is to take the active text sticker out of edit mode.
        canvasContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (activeText != null){
                    activeText.setInEdit(false);
                }
                return false;
            }
        });

        displayImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (activeText != null){
                    activeText.setInEdit(false);
                }
                return false;
            }
        });

        selectedFrameView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (activeText != null){
                    activeText.setInEdit(false);
                }
                return false;
            }
        });

        final EditText typeTxt = textDialogView.findViewById(R.id.edt_txt);
        Button doneBtn = textDialogView.findViewById(R.id.done_btn);
        final TextView stickerText = textDialogView.findViewById(R.id.sticker_txt);
        RecyclerView styleRecycler = textDialogView.findViewById(R.id.style_recyclerview);
        RecyclerView colorRecycler = textDialogView.findViewById(R.id.color_recyclerview);

        LinearLayoutManager stylesManager = new LinearLayoutManager(getApplicationContext());
        stylesManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        FontStyleAdapter styleAdapter = new FontStyleAdapter();
        styleRecycler.setAdapter(styleAdapter);
        styleRecycler.setLayoutManager(stylesManager);

        styleRecycler.addOnItemTouchListener(new RecyclerItemClickListener(EditActivity.this, styleRecycler, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position p loads asset font(p+1), the same table FontStyleAdapter uses to draw
                // each row, so the clicked row matches the font applied to both text views.
                switch (position) {

                    case 0:
                        currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font1.ttf");
                        typeTxt.setTypeface(currentTypeface);
                        stickerText.setTypeface(currentTypeface);
                        break;

                    case 1:
                        currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font2.ttf");
                        typeTxt.setTypeface(currentTypeface);
                        stickerText.setTypeface(currentTypeface);
                        break;

                    case 2:
                        currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font3.ttf");
                        typeTxt.setTypeface(currentTypeface);
                        stickerText.setTypeface(currentTypeface);
                        break;
                    case 3:
                        currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font4.ttf");
                        typeTxt.setTypeface(currentTypeface);
                        stickerText.setTypeface(currentTypeface);
                        break;
                    case 4:
                        currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font5.TTF");
                        typeTxt.setTypeface(currentTypeface);
                        stickerText.setTypeface(currentTypeface);
                        break;
                    case 5:
                        currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font6.TTF");
                        typeTxt.setTypeface(currentTypeface);
                        stickerText.setTypeface(currentTypeface);
                        break;
                    case 6:
                        currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font7.otf");
                        typeTxt.setTypeface(currentTypeface);
                        stickerText.setTypeface(currentTypeface);
                        break;
                    case 7:
                        currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font8.ttf");
                        typeTxt.setTypeface(currentTypeface);
                        stickerText.setTypeface(currentTypeface);
                        break;
                    case 8:
                        currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font9.ttf");
                        typeTxt.setTypeface(currentTypeface);
                        stickerText.setTypeface(currentTypeface);
                        break;
                    case 9:
                        currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font10.TTF");
                        typeTxt.setTypeface(currentTypeface);
                        stickerText.setTypeface(currentTypeface);
                        break;
                    case 10:
                        currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font11.ttf");
                        typeTxt.setTypeface(currentTypeface);
                        stickerText.setTypeface(currentTypeface);
                        break;
                    case 11:
                        currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font12.ttf");
                        typeTxt.setTypeface(currentTypeface);
                        stickerText.setTypeface(currentTypeface);
                        break;
                    case 12:
                        currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font13.ttf");
                        typeTxt.setTypeface(currentTypeface);
                        stickerText.setTypeface(currentTypeface);
                        break;
                    case 13:
                        currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font14.ttf");
                        typeTxt.setTypeface(currentTypeface);
                        stickerText.setTypeface(currentTypeface);
                        break;
                    case 14:
                        currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font15.TTF");
                        typeTxt.setTypeface(currentTypeface);
                        stickerText.setTypeface(currentTypeface);
                        break;
                    case 15:
                        currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font16.ttf");
                        typeTxt.setTypeface(currentTypeface);
                        stickerText.setTypeface(currentTypeface);
                        break;
                    case 16:
                        currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font17.TTF");
                        typeTxt.setTypeface(currentTypeface);
                        stickerText.setTypeface(currentTypeface);
                        break;
                    case 17:
                        currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font18.ttf");
                        typeTxt.setTypeface(currentTypeface);
                        stickerText.setTypeface(currentTypeface);
                        break;
                    case 18:
                        currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font19.ttf");
                        typeTxt.setTypeface(currentTypeface);
                        stickerText.setTypeface(currentTypeface);
                        break;
                    case 19:
                        currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font20.ttf");
                        typeTxt.setTypeface(currentTypeface);
                        stickerText.setTypeface(currentTypeface);
                        break;
                    case 20:
                        currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font21.TTF");
                        typeTxt.setTypeface(currentTypeface);
                        stickerText.setTypeface(currentTypeface);
                        break;
                    case 21:
                        currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font22.ttf");
                        typeTxt.setTypeface(currentTypeface);
                        stickerText.setTypeface(currentTypeface);
                        break;
                    case 22:
                        currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font23.ttf");
                        typeTxt.setTypeface(currentTypeface);
                        stickerText.setTypeface(currentTypeface);
                        break;

                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        LinearLayoutManager colorManager = new LinearLayoutManager(getApplicationContext());
        colorManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ColorAdapter colorAdapter = new ColorAdapter();
        colorRecycler.setAdapter(colorAdapter);
        colorRecycler.setLayoutManager(colorManager);

        colorRecycler.addOnItemTouchListener(new RecyclerItemClickListener(EditActivity.this, colorRecycler,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Clears any shader on the typed text's paint so the solid color is what
                        // shows.
                        typeTxt.getPaint().setShader(null);
                        // ColorPalette.colors holds hex digits without the '#', which is added
                        // here before parsing; position indexes that array directly.
                        typeTxt.setTextColor(Color.parseColor("#" + ColorPalette.colors[position]));
                        stickerText.setTextColor(Color.parseColor("#" + ColorPalette.colors[position]));
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {
                    }
                }));

        textEditorDialog.show();

        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The typed text is copied into stickerText, and that view, which carries the
                // chosen font and color, is what gets rendered.
                stickerText.setText(typeTxt.getText().toString());

                // Empty text shows a toast and leaves the dialog open.
                if (!stickerText.getText().toString().isEmpty()){
                    final ImageView imageView = new ImageView(EditActivity.this);
                    // stickerText's drawing cache is wrapped in a fresh ImageView, captured
                    // through captureView, and trimmed to its visible pixels.
                    stickerText.buildDrawingCache();
                    imageView.setImageBitmap(stickerText.getDrawingCache());
                    textBitmap = captureView(imageView);

                    textBitmap = trimTransparentBounds(textBitmap);

                    final TextStickerView textStickerView = new TextStickerView(EditActivity.this);
                    textStickerView.setBitmap(textBitmap);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams
                            (FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
                    // The sticker fills canvasContainer and is centered in it.
                    canvasContainer.addView(textStickerView, params);

                    setActiveText(textStickerView);

                    textStickerView.setOperationListener(new TextStickerView.OperationListener() {
                        @Override
                        public void onRemove() {
                            canvasContainer.removeView(textStickerView);
                        }

                        @Override
                        public void onEdit(TextStickerView textStickerView) {

                        }

                        @Override
                        public void onSelect(TextStickerView textStickerView) {
                            // Tapping a text sticker moves edit mode to it from the previous one.
                            activeText.setInEdit(false);
                            activeText = textStickerView;
                            activeText.setInEdit(true);
                        }
                    });

                    // The dialog closes only after a sticker has been added.
                    textEditorDialog.dismiss();
                }
                else {
                    Toast.makeText(EditActivity.this, "First Create The Text Sticker", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Moves the newest undone stroke back onto strokePaths and repaints. Redo turns off when the
     * last undone stroke is restored. Example: with 2 undone strokes, one redo leaves 1 and redo
     * stays on.
     */
    public void redo() {
        int undoStackSize = undonePaths.size();
        if (undoStackSize != 0) {
            if (undoStackSize == 1) {
                redoButton.setEnabled(false);
            }
            strokePaths.add(undonePaths.remove(undoStackSize - 1));
            // Both lists of a pair have the same size, so the same last index is valid for each.
            strokeWidths.add(undoneWidths.remove(undoStackSize - 1));
            if (!undoButton.isEnabled()) {
                undoButton.setEnabled(true);
            }
            redrawStrokes();
        }
    }

    /**
     * Empties both stacks and turns both buttons off; resetDrawingCanvas calls it once the new
     * bitmaps are ready.
     */
    public void clearHistory() {
        undoButton.setEnabled(false);
        redoButton.setEnabled(false);
        strokePaths.clear();
        strokeWidths.clear();
        undonePaths.clear();
        undoneWidths.clear();
    }

    /**
     * Called when a new stroke starts, so undone strokes can no longer be redone after fresh
     * erasing.
     */
    public void clearRedoHistory() {
        redoButton.setEnabled(false);
        undonePaths.clear();
        undoneWidths.clear();
    }

    /**
     * Fits sourceBitmap to the drawing area: a landscape image is fitted to screenWidth, otherwise
     * to screenHeight, keeping the aspect ratio. Example: 2000x1000 with screenWidth 1080 gives
     * 1080x540 and ratio 0.54. A 1000x2000 image with screenHeight 1770 gives 885x1770.
     */
    public Bitmap createFittedBitmap() {
        Bitmap fittedBitmap;
        float imgWidth = this.sourceBitmap.getWidth();
        float imgHeight = this.sourceBitmap.getHeight();
        float fittedWidth;
        float fittedHeight;

        // Example of the copy path: an 800x600 image on a 1080-wide screen fits to 1080 wide,
        // which is larger than 800, so the source is copied at full size.
        if (imgWidth > imgHeight) {
            fittedWidth = this.screenWidth;
            fittedHeight = (this.screenWidth * imgHeight) / imgWidth;
        } else {
            fittedHeight = this.screenHeight;
            fittedWidth = (this.screenHeight * imgWidth) / imgHeight;
        }

        // The image is never scaled up. If the fitted size would be larger than the source in
        // either dimension, a mutable copy of the source is returned, so strokes committed into it
        // leave the cropped image alone, and hasScaledBitmap stays false.
        if (fittedWidth > imgWidth || fittedHeight > imgHeight) {
            return this.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        fittedBitmap = Bitmap.createBitmap((int) fittedWidth, (int) fittedHeight, Bitmap.Config.ARGB_8888);
        Canvas bitCanvas = new Canvas(fittedBitmap);
        float ratio = fittedWidth / imgWidth;

        Matrix matrix = new Matrix();
        // The scale is applied first (preScale) and the translation after. Because ratio equals
        // fittedHeight / imgHeight in both branches, this vertical offset works out to zero apart
        // from float rounding.
        matrix.postTranslate(0.0f, (fittedHeight - (imgHeight * ratio)) / 2.0f);
        matrix.preScale(ratio, ratio);

        Paint mPaint = new Paint();
        // Filtering smooths the downscaled image.
        mPaint.setFilterBitmap(true);
        bitCanvas.drawBitmap(this.sourceBitmap, matrix, mPaint);


        this.hasScaledBitmap = true;
        return fittedBitmap;
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 123 is the picker started from the gallery tab. Request 12 reads a bitmap from
        // the "data" extra. Any other result, including cancel, shows the toast.
        if (requestCode == 123 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            selectedUri = data.getData();
            try {
                galleryBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedUri);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Image could not be opened", Toast.LENGTH_SHORT).show();
                // On a read failure the current image and galleryBitmap's old value stay as they
                // were.
                return;
            }
            displayImage.setImageBitmap(galleryBitmap);
        } else if (requestCode == 12 && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            // The bitmap in the "data" extra is shown as it is, without scaling.
            galleryBitmap = (Bitmap) data.getExtras().get("data");
            displayImage.setImageBitmap(galleryBitmap);
        } else {
            Toast.makeText(this, "Image Not Selected", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onBackPressed() {
        // Back finishes this screen and opens StartActivity instead of returning to whatever
        // screen came before.
        Intent back = new Intent(EditActivity.this, StartActivity.class);
        finish();
        startActivity(back);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_edit);

        // Views are bound right after the layout is set; every listener below depends on them.
        bindViews();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent back = new Intent(EditActivity.this,StartActivity.class);
                finish();
                startActivity(back);
            }
        });


        toolbarTitle.setText("Edit Image");
        // The screen starts from CropActivity's static cropped bitmap.
        displayImage.setImageBitmap(CropActivity.croppedBitmap);
        displayImage.setOnTouchListener(new EmptyTouchListener());



        galleryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                galleryLabel.setVisibility(View.VISIBLE);
                stickerLabel.setVisibility(View.GONE);
                textLabel.setVisibility(View.GONE);
                eraseLabel.setVisibility(View.GONE);
                frameLabel.setVisibility(View.GONE);


                // The result comes back through onActivityResult with request code 123.
                Intent intentPick = createImagePickerIntent();
                startActivityForResult(intentPick, 123);
            }
        });




        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Stickers leave edit mode and the recyclers are hidden before canvasContainer is
                // handed to the chain below.
                if (activeFrame != null){
                    activeFrame.setInEdit(false);
                }
                if (activeText != null){
                    activeText.setInEdit(false);
                }

                frameRecycler.setVisibility(View.GONE);
                stickerRecycler.setVisibility(View.GONE);

                // The chain gets the application context, canvasContainer, a folder path under
                // external storage built from two string resources, and a millisecond-timestamp
                // .jpg name.
                e.c.a.a_2.a_3 builder = new e.c.a.a_2.a_3(getApplicationContext())
                        .e(100)
                        .f(canvasContainer)
                        .d((Environment.getExternalStorageDirectory()) + "/" + getString(R.string.app_name) + "/" + getString(R.string.bdaysong))
                        .b(1)
                        .c((System.currentTimeMillis() + ".jpg"));


                builder.a().a();

                // Moving to CreationPhotoFrameActivity happens only in the ad-closed callback, and
                // this activity finishes first.
                AdManager.getInstance().showInterstitial(EditActivity.this,
                        new AdManager.OnAdClosedListener() {
                            @Override
                            public void onAdClosed() {
                                Intent i = new Intent(EditActivity.this, CreationPhotoFrameActivity.class);
                                finish();
                                startActivity(i);
                            }
                        });

            }
        });


        textEditorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is opened first, then the text tab's label is shown and the other
                // labels and recyclers are hidden.
                showTextDialog();
                galleryLabel.setVisibility(View.GONE);
                stickerLabel.setVisibility(View.GONE);
                textLabel.setVisibility(View.VISIBLE);
                eraseLabel.setVisibility(View.GONE);
                frameLabel.setVisibility(View.GONE);
                stickerRecycler.setVisibility(View.GONE);
                frameRecycler.setVisibility(View.GONE);
            }
        });


        stickerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                galleryLabel.setVisibility(View.GONE);
                stickerLabel.setVisibility(View.VISIBLE);
                textLabel.setVisibility(View.GONE);
                eraseLabel.setVisibility(View.GONE);
                frameLabel.setVisibility(View.GONE);
                stickerRecycler.setVisibility(View.VISIBLE);
                frameRecycler.setVisibility(View.GONE);




                LinearLayoutManager stickerManager = new LinearLayoutManager(getApplicationContext());
                stickerManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                // A new adapter and layout manager are set on every click of the sticker tab.
                StickerSelectAdapter stickerAdapter = new StickerSelectAdapter(EditActivity.this, stickerResIds);
                stickerRecycler.setAdapter(stickerAdapter);
                stickerRecycler.setLayoutManager(stickerManager);

            }
        });


        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                galleryLabel.setVisibility(View.GONE);
                stickerLabel.setVisibility(View.GONE);
                textLabel.setVisibility(View.GONE);
                eraseLabel.setVisibility(View.GONE);
                frameLabel.setVisibility(View.VISIBLE);
                stickerRecycler.setVisibility(View.GONE);
                frameRecycler.setVisibility(View.VISIBLE);


                LinearLayoutManager frameManager = new LinearLayoutManager(getApplicationContext());
                frameManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                ImagePathAdapter frameAdapter = new ImagePathAdapter(EditActivity.this, frameResIds);
                frameRecycler.setAdapter(frameAdapter);
                frameRecycler.setLayoutManager(frameManager);

                // A click on a frame row replaces the overlay image in selectedFrameView; the
                // photo underneath is not changed.
                frameRecycler.addOnItemTouchListener(new RecyclerItemClickListener(EditActivity.this, frameRecycler, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        selectedFrameView.setImageResource(frameResIds.get(position));

                        displayImage.setOnTouchListener(new EmptyTouchListener());

                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }));

            }
        });



        eraserLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                galleryLabel.setVisibility(View.GONE);
                stickerLabel.setVisibility(View.GONE);
                textLabel.setVisibility(View.GONE);
                frameLabel.setVisibility(View.GONE);
                eraseLabel.setVisibility(View.VISIBLE);


                displayImage.setOnTouchListener(new EmptyTouchListener());
                stickerRecycler.setVisibility(View.GONE);
                frameRecycler.setVisibility(View.GONE);


                // The eraser starts from CropActivity.croppedBitmap every time, not from whatever
                // displayImage currently shows, and overwrites galleryBitmap with it.
                galleryBitmap = CropActivity.croppedBitmap;

                if (galleryBitmap == null ) {
                    Toast.makeText(EditActivity.this, "Gallery Image are Not Selected,First Select the Gallery Image", Toast.LENGTH_SHORT).show();
                } else {

                    final Dialog eraseDialog = new Dialog(EditActivity.this);
                    LayoutInflater eraseInflater = getLayoutInflater();
                    View erasView = eraseInflater.inflate(R.layout.erase_dialog, null, false);
                    eraseDialog.setContentView(erasView);
                    eraseDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.MATCH_PARENT);
                    eraseDialog.getWindow().setBackgroundDrawable(new ColorDrawable
                            (Color.WHITE));

                    // The eraser views are bound from this newly inflated dialog, replacing any
                    // from an earlier session, so the fields below refer to the open dialog.
                    drawingView = erasView.findViewById(R.id.drawingImageView);
                    brushView = erasView.findViewById(R.id.brushContainingView);
                    topBar = erasView.findViewById(R.id.ll_top_bar);

                    drawingContainer = erasView.findViewById(R.id.rlImageViewContainer);
                    undoButton = erasView.findViewById(R.id.iv_undo);
                    redoButton = erasView.findViewById(R.id.iv_redo);
                    doneButton = erasView.findViewById(R.id.iv_done);
                    offsetSeekBar = erasView.findViewById(R.id.sb_offset);
                    widthSeekBar = erasView.findViewById(R.id.sb_width);
                    brushPreview = erasView.findViewById(R.id.brush_imgviw);
                    displayImage.setOnTouchListener(new EmptyTouchListener());


                    // Each session starts with an empty path; DrawTouchListener draws into it.
                    currentPath = new Path();
                    Display display = getWindowManager().getDefaultDisplay();
                    screenSize = new Point();
                    display.getSize(screenSize);

                    // screenSize is filled and the views are bound before setupEditor, which in
                    // turn must run before resetDrawingCanvas sizes the bitmaps.
                    setupEditor();

                    brushPreview.setImageBitmap(galleryBitmap);
                    // sourceBitmap is read back from brushPreview's BitmapDrawable, so it is the
                    // bitmap that view holds.
                    sourceBitmap = ((BitmapDrawable) brushPreview.getDrawable()).getBitmap();


                    resetDrawingCanvas();
                    // The brush preview starts at the center of the screen.
                    setBrushPosition(screenSize.x / 2, screenSize.y / 2);

                    eraseDialog.show();

                    doneButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The erased result replaces the image on the main screen.
                            displayImage.setImageBitmap(editedBitmap);
                            // The main image owns it now, so the next eraser session must not
                            // recycle it.
                            editedBitmap = null;
                            eraseDialog.dismiss();
                            displayImage.setOnTouchListener(new EmptyTouchListener());
                        }
                    });

                }
            }
        });


    }
    /**
     * Recycles bitmaps left from an earlier session, fits sourceBitmap into baseBitmap, copies
     * that into a new editedBitmap with its canvas, shows it, clears the stroke history and turns
     * pan off.
     */
    public void resetDrawingCanvas() {
        hasScaledBitmap = false;
        if (oldBitmap != null) {
            oldBitmap.recycle();
            oldBitmap = null;
        }
        if (editedBitmap != null) {
            editedBitmap.recycle();
            editedBitmap = null;
        }
        editCanvas = null;
        baseBitmap = createFittedBitmap();
        // A separate bitmap of the same size as baseBitmap, so erasing edits editedBitmap while
        // baseBitmap stays the image to repaint from.
        editedBitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        editCanvas = new Canvas(editedBitmap);
        editCanvas.drawBitmap(baseBitmap, 0.0f, 0.0f, null);
        drawingView.setImageBitmap(editedBitmap);
        clearHistory();
        drawingView.setPan(false);
        brushView.invalidate();
    }


    /**
     * Moves the newest stroke onto the redo stack and repaints without it. Undo turns off when the
     * last stroke is removed. Example: 3 strokes, one undo leaves 2 drawn and 1 ready to redo.
     */
    public void undo() {
        int strokeStackSize = strokePaths.size();
        if (strokeStackSize != 0) {
            if (strokeStackSize == 1) {
                undoButton.setEnabled(false);
            }
            undonePaths.add(strokePaths.remove(strokeStackSize - 1));
            undoneWidths.add(strokeWidths.remove(strokeStackSize - 1));
            if (!redoButton.isEnabled()) {
                redoButton.setEnabled(true);
            }
            redrawStrokes();
        }
    }

    /**
     * Lists the 23 fonts in the text dialog, each row drawn in its own font. Binding also writes
     * the shared currentTypeface.
     */
    private class FontStyleAdapter extends RecyclerView.Adapter<FontStyleAdapter.StyleHolder> {
        public class StyleHolder extends RecyclerView.ViewHolder {
            TextView styleText;

            public StyleHolder(View v) {
                super(v);
                styleText = v.findViewById(R.id.text);
            }
        }

        public FontStyleAdapter() {
        }

        @Override
        public void onBindViewHolder(FontStyleAdapter.StyleHolder viewHolder, int position) {
            // Position p binds asset font(p+1), the same table the text dialog's click handler
            // uses.
            switch (position) {

                case 0:
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font1.ttf");
                    viewHolder.styleText.setTypeface(currentTypeface);
                    break;

                case 1:
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font2.ttf");
                    viewHolder.styleText.setTypeface(currentTypeface);
                    break;
                case 2:
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font3.ttf");
                    viewHolder.styleText.setTypeface(currentTypeface);
                    break;
                case 3:
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font4.ttf");
                    viewHolder.styleText.setTypeface(currentTypeface);
                    break;
                case 4:
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font5.TTF");
                    viewHolder.styleText.setTypeface(currentTypeface);
                    break;
                case 5:
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font6.TTF");
                    viewHolder.styleText.setTypeface(currentTypeface);
                    break;
                case 6:
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font7.otf");
                    viewHolder.styleText.setTypeface(currentTypeface);
                    break;
                case 7:
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font8.ttf");
                    viewHolder.styleText.setTypeface(currentTypeface);
                    break;
                case 8:
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font9.ttf");
                    viewHolder.styleText.setTypeface(currentTypeface);
                    break;
                case 9:
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font10.TTF");
                    viewHolder.styleText.setTypeface(currentTypeface);
                    break;
                case 10:
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font11.ttf");
                    viewHolder.styleText.setTypeface(currentTypeface);
                    break;
                case 11:
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font12.ttf");
                    viewHolder.styleText.setTypeface(currentTypeface);
                    break;
                case 12:
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font13.ttf");
                    viewHolder.styleText.setTypeface(currentTypeface);
                    break;
                case 13:
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font14.ttf");
                    viewHolder.styleText.setTypeface(currentTypeface);
                    break;
                case 14:
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font15.TTF");
                    viewHolder.styleText.setTypeface(currentTypeface);
                    break;
                case 15:
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font16.ttf");
                    viewHolder.styleText.setTypeface(currentTypeface);
                    break;
                case 16:
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font17.TTF");
                    viewHolder.styleText.setTypeface(currentTypeface);
                    break;
                case 17:
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font18.ttf");
                    viewHolder.styleText.setTypeface(currentTypeface);
                    break;
                case 18:
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font19.ttf");
                    viewHolder.styleText.setTypeface(currentTypeface);
                    break;
                case 19:
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font20.ttf");
                    viewHolder.styleText.setTypeface(currentTypeface);
                    break;
                case 20:
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font21.TTF");
                    viewHolder.styleText.setTypeface(currentTypeface);
                    break;

                case 21:
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font22.ttf");
                    viewHolder.styleText.setTypeface(currentTypeface);
                    break;
                case 22:
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font23.ttf");
                    viewHolder.styleText.setTypeface(currentTypeface);
                    break;
            }
        }

        public FontStyleAdapter.StyleHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new FontStyleAdapter.StyleHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.text_style_item, viewGroup, false));
        }

        public int getItemCount() {
            // 23 rows, matching cases 0 through 22 in onBindViewHolder and in the text dialog's
            // click handler.
            return 23;
        }
    }




}
