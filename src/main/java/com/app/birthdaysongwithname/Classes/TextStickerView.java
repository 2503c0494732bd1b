package com.app.birthdaysongwithname.Classes;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * A text sticker shown from a bitmap already rendered by the caller. Placement, dragging and the
 * delete corner follow the rules in MovableStickerView.
 */
public class TextStickerView extends MovableStickerView {

    public interface OperationListener {
        void onRemove();

        void onEdit(TextStickerView textStickerView);

        void onSelect(TextStickerView textStickerView);
    }

    private OperationListener operationListener;

    public TextStickerView(Context context) {
        super(context);
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    public void setBitmap(Bitmap bitmap) {
        // A null bitmap draws nothing and lets every touch through.
        setStickerBitmap(bitmap);
    }

    @Override
    protected void notifyRemove() {
        // The listener must be set before the user can press the sticker, or this throws
        // NullPointerException.
        operationListener.onRemove();
    }

    @Override
    protected void notifySelect() {
        operationListener.onSelect(this);
    }
}
