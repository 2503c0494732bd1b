package com.app.birthdaysongwithname.Classes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * An image sticker loaded from a drawable resource. Placement, dragging and the delete corner
 * follow the rules in MovableStickerView.
 */
public class StickerView extends MovableStickerView {

    public interface OperationListener {
        void onRemove();

        void onEdit(StickerView stickerView);

        void onSelect(StickerView stickerView);
    }

    private OperationListener operationListener;

    public StickerView(Context context) {
        super(context);
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /**
     * Decodes the resource to a bitmap. Resources that are not bitmap files (vector or shape
     * drawables) make decodeResource return null, so those are drawn into a bitmap of the
     * drawable's intrinsic size instead.
     */
    public void setImageResource(int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
        if (bitmap == null) {
            Drawable drawable = getContext().getDrawable(resId);
            bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                    Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        setStickerBitmap(bitmap);
    }

    @Override
    protected void notifyRemove() {
        if (operationListener != null) {
            operationListener.onRemove();
        }
    }

    @Override
    protected void notifySelect() {
        if (operationListener != null) {
            operationListener.onSelect(this);
        }
    }
}
