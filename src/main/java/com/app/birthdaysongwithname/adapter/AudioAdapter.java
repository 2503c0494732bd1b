/*
 * Lists saved audio file names in a RecyclerView, with play and delete controls on each row. Play
 * opens PreviewActivity with the file's full path as the "url" extra. Delete first shows a
 * confirmation dialog, and on Yes calls deleteAudio, which removes the file from disk and the name
 * from the list, then tells RecyclerView which rows moved. The list passed in is kept by
 * reference, so a deletion also shrinks the caller's list.
 */
package com.app.birthdaysongwithname.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.app.birthdaysongwithname.AudioRecycleActivity;
import com.app.birthdaysongwithname.R;
import com.app.birthdaysongwithname.birth.PreviewActivity;

import java.io.File;
import java.util.ArrayList;

public class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.AudioViewHolder> {

    LayoutInflater inflater;
    ArrayList<String> audioNames;

    String folderPath;
    Activity activity;

    /**
     * The activity is used to inflate rows, host the delete dialog and start PreviewActivity.
     */
    public AudioAdapter(AudioRecycleActivity audioRecycleActivity, ArrayList<String> audioList, String folder) {
        activity = audioRecycleActivity;
        inflater = LayoutInflater.from(audioRecycleActivity);
        audioNames = audioList;
        folderPath = folder;

    }

    @Override
    public AudioAdapter.AudioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.audio_item, parent, false);
        return new AudioViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AudioAdapter.AudioViewHolder holder, final int position) {
        final   String audioName = audioNames.get(position).toString();
            holder.nameText.setText(audioName);
            // The listener keeps the position from bind time; deleteAudio rebinds the shifted rows
            // so each listener gets its new index.
            holder.deleteButton.setOnClickListener(new AudioAdapter.DeleteClickListener(this, position));
            holder.playButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent i = new Intent(activity, PreviewActivity.class);
                    // The full path is the folder, then "/", then the stored name, for example
                    // folder + "/Anna.mp3".
                    i.putExtra("url", folderPath +"/"+ audioNames.get(position));
                    activity.startActivity(i);
                }
            });
    }

    @Override
    public int getItemCount() {
        return audioNames.size();
    }


    /*  Show Dialog for Delete Currently Selected Song   */
    class DeleteClickListener implements View.OnClickListener {

        final int pos;
        final AudioAdapter adapter;

        DeleteClickListener(AudioAdapter adapter, int pos) {
            this.adapter = adapter;
            this.pos = pos;
        }

        public void onClick(View v) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.activity);
            builder.setMessage("Are you sure to delete this song?");
            // The dialog can't be dismissed by tapping outside or pressing back, so only Yes or No
            // closes it.
            builder.setCancelable(false);
            builder.setPositiveButton("Yes", new ConfirmDeleteListener(this));
            builder.setNegativeButton("No", new CancelDeleteListener(this));
            builder.create().show();
        }

        class ConfirmDeleteListener implements DialogInterface.OnClickListener {
            final DeleteClickListener listener;

            ConfirmDeleteListener(DeleteClickListener deleteClickListener) {
                this.listener = deleteClickListener;
            }

            public void onClick(DialogInterface dialog, int which) {
                this.listener.adapter.deleteAudio(this.listener.pos);
                Toast.makeText(this.listener.adapter.activity, "Your Creation Deleted Successfully...", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * No does nothing beyond the dismissal that an AlertDialog button already performs.
         */
        class CancelDeleteListener implements DialogInterface.OnClickListener {
            final DeleteClickListener listener;

            CancelDeleteListener(DeleteClickListener deleteClickListener) {
                this.listener = deleteClickListener;
            }

            public void onClick(DialogInterface dialog, int which) {
            }
        }

    }

    /**
     * pos must be a valid index into audioNames, or get and remove throw
     * IndexOutOfBoundsException.
     */
    public void deleteAudio(int pos) {
        File file = new File(folderPath, audioNames.get(pos));
        if (file.exists()) {
            file.delete();
        }
        // The name is removed from the list even when no file existed on disk, so the row always
        // goes away.
        audioNames.remove(pos);
        notifyItemRemoved(pos);
        // Rows after pos shift up one index, so they are rebound to refresh their captured
        // positions. For example, deleting row 2 of 5 leaves 4 rows, and old rows 3 and 4 become
        // rows 2 and 3.
        notifyItemRangeChanged(pos, audioNames.size());

    }

    public class AudioViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        ImageView deleteButton, playButton;

        public AudioViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.audio_name);
            deleteButton = itemView.findViewById(R.id.delete);
            playButton = itemView.findViewById(R.id.play);
        }
    }


}
