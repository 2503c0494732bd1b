/*
 * Shows one solid colour swatch for each entry of ColorPalette.colors, in array order. It has no
 * click handling, so it only displays the colours.
 */
package com.app.birthdaysongwithname.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.birthdaysongwithname.ColorPalette;
import com.app.birthdaysongwithname.R;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {

    public class ColorViewHolder extends RecyclerView.ViewHolder {

        ImageView colorImage;

        public ColorViewHolder(View itemView) {
            super(itemView);

            colorImage = itemView.findViewById(R.id.img1);
        }
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.color_img_item, parent, false);
        return new ColorViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, final int position) {

        // Each palette entry is hex text without the leading "#". Color.parseColor throws
        // IllegalArgumentException if the text isn't a valid colour.
        holder.colorImage.setBackgroundColor(Color.parseColor("#" + ColorPalette.colors[position]));
    }

    @Override
    public int getItemCount() {
        return ColorPalette.colors.length;
    }
}
