/*
 * Builds one row per drawable resource ID in frames, each showing that resource in a GifImageView,
 * for a list view in GifActivity. The count is the array length. getItem returns null and
 * getItemId returns 0 for every position, so callers must work from the position itself.
 */
package com.app.birthdaysongwithname.gifframes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.app.birthdaysongwithname.GifActivity;
import com.app.birthdaysongwithname.R;

import pl.droidsonroids.gif.GifImageView;

public class GifFrameAdapter extends BaseAdapter {
    LayoutInflater inflater;
    Context context;
    int[] frames;

    private GifImageView gifView;


    public GifFrameAdapter(GifActivity context, int[] frames) {
        this.context = context;
        this.frames = frames;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return frames.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Each call inflates a new row instead of reusing the passed-in view. gifView refers only
        // to the most recently built row.
        View v = inflater.inflate(R.layout.gif_adapter_item, null);
        gifView = v.findViewById(R.id.myGif);
        gifView.setImageResource(frames[i]);
        return v;
    }
}
