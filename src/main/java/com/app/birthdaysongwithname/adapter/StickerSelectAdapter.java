/*
 * Shows sticker images from drawable resource IDs and sends a tapped sticker's ID back to
 * EditActivity.addSticker. The context given to the constructor is cast to EditActivity when a
 * sticker is tapped, so it must be that activity.
 */
package com.app.birthdaysongwithname.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.birthdaysongwithname.EditActivity;
import com.app.birthdaysongwithname.R;

import java.util.ArrayList;

public class StickerSelectAdapter extends RecyclerView.Adapter<StickerSelectAdapter.StickerSelectViewHolder> {
    Context context;
    ArrayList<Integer> stickers;
    private Bitmap bitmap;

    /**
     * If context is not an EditActivity, a tap throws ClassCastException.
     */
    public StickerSelectAdapter(Context context, ArrayList<Integer> stickers) {
        this.context = context;
        this.stickers = stickers;
    }

    public class StickerSelectViewHolder extends RecyclerView.ViewHolder {

        ImageView image;

        public StickerSelectViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.img1);

        }
    }

    @Override
    public StickerSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sticker_item, parent, false);
        return new StickerSelectViewHolder(v);
    }

    @Override
    public void onBindViewHolder(StickerSelectViewHolder holder, final int position) {
        bitmap = BitmapFactory.decodeFile(String.valueOf(stickers.get(position)));
        // Each entry is a drawable resource ID, shown with setImageResource.
        holder.image.setImageResource(stickers.get(position));
        // The click handler keeps the bind-time position and looks up the sticker ID again at tap
        // time. For example, a tap on row 3 sends stickers.get(3) to EditActivity.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((EditActivity)context).addSticker(stickers.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }


}
