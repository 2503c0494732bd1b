package com.app.birthdaysongwithname.Classes;

import android.content.Context;
import android.graphics.BitmapFactory;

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
     * Shows the sticker image of the given drawable resource.
     */
    public void setImageResource(int resId) {
        // If the resource does not decode, the bitmap is null. Nothing is then drawn, and touches
        // are not consumed.
        setStickerBitmap(BitmapFactory.decodeResource(getResources(), resId));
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
