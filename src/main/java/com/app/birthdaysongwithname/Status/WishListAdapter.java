/*
 * Renders category titles as tappable rows; a tap starts BdayStatusListActivity and passes the
 * title as the "SongName" extra, which picks the message file that screen loads.
 */
package com.app.birthdaysongwithname.Status;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.birthdaysongwithname.R;

import java.util.ArrayList;

public class WishListAdapter extends RecyclerView.Adapter<WishListAdapter.WishViewHolder> {
    Context context;
    ArrayList<String> titles;

    public class WishViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;
        public ImageView logoView;
        public TextView titleView;

        public WishViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.txtName);
            this.logoView = view.findViewById(R.id.imgLogo);
            this.layout = view.findViewById(R.id.relativeLayout);
        }
    }

    /**
     * Keeps the caller's list and uses the activity as the context for inflating rows and starting
     * the next screen.
     */
    public WishListAdapter(BdayStatusActivity bdayStatusActivity, ArrayList<String> arrayList) {
        this.titles = arrayList;
        this.context = bdayStatusActivity;
    }

    @Override
    public int getItemCount() {
        return this.titles.size();
    }

    @Override
    public void onBindViewHolder(WishViewHolder wishViewHolder, final int i) {
        wishViewHolder.titleView.setText(this.titles.get(i));
        // The listener sits on the row layout, so a tap anywhere on the row counts; it reads the
        // title at the bound position i when clicked.
        wishViewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WishListAdapter.this.context, BdayStatusListActivity.class);
                // The key must stay "SongName" and the value must be the exact title, because
                // BdayStatusListActivity reads that key and matches the text to choose its JSON
                // asset.
                intent.putExtra("SongName", WishListAdapter.this.titles.get(i));
                WishListAdapter.this.context.startActivity(intent);
            }
        });
    }

    @Override
    public WishViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new WishViewHolder(LayoutInflater.from(this.context).inflate(R.layout.adapter_songlist, viewGroup, false));
    }
}
