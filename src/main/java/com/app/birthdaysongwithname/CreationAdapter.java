/*
 * Binds a list of image file names from a folder to RecyclerView rows, each with a decoded
 * thumbnail and a delete button. Tapping a thumbnail opens a dialog with a fresh decode of the
 * same file and a share button that writes it as PNG to the external cache and sends it through a
 * chooser. The delete button asks for confirmation, then deleteItem removes the file and the list
 * entry and notifies the adapter. The thumbnail, deleteButton and static currentBitmap fields are
 * shared by all rows and hold whatever was set last.
 */
package com.app.birthdaysongwithname;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.CreationViewHolder> {

    /**
     * The constructor keeps the caller's list object, so removals in deleteItem show up in the
     * caller's list as well.
     */
    public ArrayList<String> files;
    Activity activity;
    String folderPath;
    LayoutInflater inflater;

    ImageView thumbnail, deleteButton;
    static Bitmap currentBitmap;


    public CreationAdapter(Activity activity, ArrayList<String> files, String folderPath) {
        this.activity = activity;
        this.files = files;
        this.folderPath = folderPath;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Each share overwrites the same share_img.png in the external cache. Any failure, including
     * writing the file or getUriForFile rejecting the authority, is caught and reported with a
     * toast.
     */
    private void shareBitmap(Bitmap bitmap) {
        String shareText = activity.getString(R.string.app_name) + " developed by https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        try {
            File file = new File(activity.getExternalCacheDir(), "share_img.png");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            file.setReadable(true, false);
            Intent sharedIntent = new Intent(Intent.ACTION_SEND);
            sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sharedIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            sharedIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, "com.app.birthdaysongwithname", file));
            sharedIntent.setType("image/*");
            activity.startActivity(Intent.createChooser(sharedIntent, "Share image via"));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Could not share the image", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * index must be within the list, or files.get throws. The file path is built from external
     * storage plus two string resources, not from folderPath. If no file exists there, the list
     * entry is still removed.
     */
    public void deleteItem(int index) {
        String destPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + activity.getString(R.string.app_name) + "/" + activity.getString(R.string.bdaysong) + "/";

        File deleteFile = new File(destPath + files.get(index));
        if (deleteFile.exists()) {
            deleteFile.delete();
        }
        files.remove(index);

        notifyItemRemoved(index);
        // Rows from index onward are rebound so their listeners capture new positions; with 5
        // items and index 1, this refreshes positions 1 to 4 of the remaining 4.
        notifyItemRangeChanged(index, files.size());
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public void onBindViewHolder(CreationViewHolder holder, final int position) {
        thumbnail = holder.itemView.findViewById(R.id.creationimage);
        deleteButton = holder.itemView.findViewById(R.id.deletecreation);
        // decodeFile returns null for a missing or undecodable file, and the thumbnail is then
        // left empty.
        final Bitmap myBitmap = BitmapFactory.decodeFile(folderPath + "/" + files.get(position));
        currentBitmap = myBitmap;
        thumbnail.setImageBitmap(myBitmap);

        thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog previewDialog = new Dialog(activity);
                final View view = activity.getLayoutInflater().inflate(R.layout.creation_preview_dialog, null, false);
                previewDialog.setContentView(view);

                final ImageView previewImage = view.findViewById(R.id.creation_preview_item);
                ImageView shareImage = view.findViewById(R.id.sharecreation);

                // The file is decoded again on each tap, using the position captured when this row
                // was bound.
                final Bitmap previewBitmap = BitmapFactory.decodeFile(folderPath + "/" + files.get(position));
                previewImage.setImageBitmap(previewBitmap);


                previewDialog.show();


                shareImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareBitmap(previewBitmap);
                    }
                });

            }
        });

        // The position is fixed at bind time and stays correct only until the row is rebound.
        deleteButton.setOnClickListener(new DeleteButtonListener(this, holder, position));

    }

    @Override
    public CreationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.creation_item, parent, false);
        return new CreationViewHolder(view);
    }


    /**
     * Shows a yes/no confirmation and hands the choice to the two nested listeners, which reach
     * the adapter and position through this object.
     */
    class DeleteButtonListener implements View.OnClickListener {
        private final CreationAdapter adapter;
        private final CreationViewHolder holder;
        private final int position;

        DeleteButtonListener(CreationAdapter adapter, CreationViewHolder holder, int position) {
            this.adapter = adapter;
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onClick(final View view) {
            AlertDialog.Builder builder = new AlertDialog.Builder(holder.itemView.getContext());
            builder.setMessage("Are you sure to delete this image?");
            builder.setCancelable(false);

            builder.setPositiveButton("Yes", new ConfirmDeleteListener(this));
            builder.setNegativeButton("No", new CancelDeleteListener(this));

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }


        class ConfirmDeleteListener implements DialogInterface.OnClickListener {
            private final DeleteButtonListener owner;

            ConfirmDeleteListener(DeleteButtonListener owner) {
                this.owner = owner;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                owner.adapter.deleteItem(owner.position);
                File file = new File(String.valueOf(currentBitmap));
                file.delete();
                Toast.makeText(owner.adapter.activity, "Your Creation Deleted Successfully...", Toast.LENGTH_SHORT).show();

            }
        }

        /**
         * Pressing No does nothing here; AlertDialog dismisses itself after a button click.
         */
        class CancelDeleteListener implements DialogInterface.OnClickListener {
            private final DeleteButtonListener owner;

            CancelDeleteListener(DeleteButtonListener owner) {
                this.owner = owner;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }


    }

    /**
     * Creating a holder overwrites the adapter's shared thumbnail and deleteButton fields;
     * onBindViewHolder looks both views up again from the holder's own view.
     */
    public class CreationViewHolder extends RecyclerView.ViewHolder {
        public CreationViewHolder(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.creationimage);
            deleteButton = itemView.findViewById(R.id.deletecreation);

        }
    }
}
