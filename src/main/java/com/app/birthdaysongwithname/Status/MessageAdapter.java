/*
 * Binds each message string to a row with copy and share buttons. Copy puts the text on the system
 * clipboard and shows a toast. Share sends the text followed by the share_message string resource
 * through a plain-text chooser. Both click handlers index messages by the position i captured at
 * bind time, so the list should not change under the adapter without a matching notify call.
 */
package com.app.birthdaysongwithname.Status;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.app.birthdaysongwithname.R;

import java.util.ArrayList;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {
    Context context;
    ArrayList<String> messages;

    /**
     * Caches the row views from bday_adapter_status so that onBindViewHolder does no view lookups.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder {
        public ImageView copyButton;
        public LinearLayout layout;
        public ImageView shareButton;
        public TextView textView;

        public MessageViewHolder(View view) {
            super(view);
            this.textView = view.findViewById(R.id.txtName);
            this.layout = view.findViewById(R.id.relativeLayout);
            this.copyButton = view.findViewById(R.id.imgCopy);
            this.shareButton = view.findViewById(R.id.imgShare);
        }
    }

    /**
     * The context is the list activity itself; it inflates rows, reaches the clipboard service,
     * reads string resources and starts the share chooser.
     */
    public MessageAdapter(BdayStatusListActivity bdayStatusListActivity, ArrayList<String> arrayList) {
        this.messages = arrayList;
        this.context = bdayStatusListActivity;
    }

    @Override
    public int getItemCount() {
        return this.messages.size();
    }

    @Override
    public void onBindViewHolder(MessageViewHolder messageViewHolder, final int i) {
        // New listeners replace any left on a recycled holder, and each one captures this bind's
        // position i.
        messageViewHolder.textView.setText(this.messages.get(i));
        messageViewHolder.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ClipboardManager) MessageAdapter.this.context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(MessageAdapter.this.context.getResources().getString(R.string.app_name), MessageAdapter.this.messages.get(i)));
                Toast.makeText(MessageAdapter.this.context, "Message Copied..", Toast.LENGTH_SHORT).show();
            }
        });
        messageViewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_SUBJECT, MessageAdapter.this.context.getResources().getString(R.string.share_subject));
                String shareMessage = MessageAdapter.this.context.getResources().getString(R.string.share_message);
                // Example: a message "Happy birthday!" with share_message S gives "Happy
                // birthday!\n\nS", which leaves a blank line between the two.
                String shareText = MessageAdapter.this.messages.get(i) + "\n\n" + shareMessage;
                intent.putExtra(Intent.EXTRA_TEXT, shareText);
                intent.setType("text/plain");
                String chooserTitle = MessageAdapter.this.context.getResources().getString(R.string.share_via);
                // createChooser makes the system show an app picker every time, even when a
                // default handler for text/plain exists.
                MessageAdapter.this.context.startActivity(Intent.createChooser(intent, chooserTitle));
            }
        });
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MessageViewHolder(LayoutInflater.from(this.context).inflate(R.layout.bday_adapter_status, viewGroup, false));
    }
}
