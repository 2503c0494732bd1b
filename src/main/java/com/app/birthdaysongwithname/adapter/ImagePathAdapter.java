/*
 * Shows a grid of images from a list of drawable resource IDs, one per row, using the sticker item
 * layout. It has no click handling, so a tap on an image does nothing.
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

public class ImagePathAdapter extends RecyclerView.Adapter<ImagePathAdapter.ImagePathViewHolder> {
    Context context;
    /**
     * Each Integer is a drawable resource ID, not a file path, because the bind step passes it to
     * setImageResource.
     */
    ArrayList<Integer> imagePaths;
    private Bitmap bitmap;

    public ImagePathAdapter(EditActivity editActivity, ArrayList<Integer> imgs) {
        this.imagePaths = imgs;
        this.context = editActivity;
    }

    public class ImagePathViewHolder extends RecyclerView.ViewHolder {

        ImageView image;

        public ImagePathViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.img1);
        }
    }

    @Override
    public ImagePathViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sticker_item, parent, false);
        return new ImagePathViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ImagePathViewHolder holder, final int position) {
        bitmap = BitmapFactory.decodeFile(String.valueOf(imagePaths.get(position)));
        // The image shown comes from the resource ID at this position. A value that isn't a
        // drawable ID makes the view throw Resources.NotFoundException.
        holder.image.setImageResource(imagePaths.get(position));
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }


}
