/*
 * Shows birthday messages from a local database in two independent pagers, one of pictures and one
 * of captions, and lets the user share what is on screen. onCreate reads the list once and stores
 * it in a static field. It hands that list to both adapters, so the arrow handlers, the share
 * handler and the picture adapter all index the same messages. Each pair of arrow buttons moves
 * only its own pager, and all four arrows share one click counter. Sharing writes the current
 * picture to a JPEG under the external cache and sends it through a FileProvider URI, along with
 * the current caption.
 */
package com.app.birthdaysongwithname.Message;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.app.birthdaysongwithname.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

public class BdayMessageActivity extends AppCompatActivity {

    /**
     * Kept as a field so the anonymous listeners below can reach the activity, since inside them
     * "this" is the listener.
     */
    Context context = this;

    ViewPager framePager, messagePager;
    ImageView closeButton, leftArrow, rightArrow, messageLeftArrow, messageRightArrow;
    /**
     * Static so ImagePagerAdapter can read it directly; each onCreate replaces it with a fresh
     * database read.
     */
    public static List<BirthdayMessage> messages;
    TextView shareButton;
    /**
     * One counter for all four arrow buttons: it climbs 0, 1, 2, 3 and is reset on the next arrow
     * click.
     */
    public int clickCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bday_message);
        framePager = findViewById(R.id.frame);
        messagePager = findViewById(R.id.frameMessage);
        closeButton = findViewById(R.id.btnClose);
        leftArrow = findViewById(R.id.btnLeftArrow);
        rightArrow = findViewById(R.id.btnRightArrow);
        messageLeftArrow = findViewById(R.id.btnLeftArrow1);
        messageRightArrow = findViewById(R.id.btnRightArrow1);
        shareButton = findViewById(R.id.btnShare);

        // load the messages shown in both pagers
        BirthdayDbHelper dbHelper = new BirthdayDbHelper(this);
        // The same list object goes to both adapters, so index i in either pager refers to the
        // same message.
        messages = dbHelper.getAllMessages();
        ImagePagerAdapter adapter = new ImagePagerAdapter(messages,context);
        framePager.setAdapter(adapter);
        framePager.setOffscreenPageLimit(1);
        // Opens on index 1, the second message, with no scroll animation; the off-screen limit
        // keeps one built page on each side.
        framePager.setCurrentItem(1, false);

        TextPagerAdapter textAdapter = new TextPagerAdapter(messages,context);
        messagePager.setAdapter(textAdapter);
        messagePager.setOffscreenPageLimit(1);
        messagePager.setCurrentItem(1, false);

        leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int curItem = framePager.getCurrentItem();
                // Steps back one page with animation; on the first page it jumps to the last one
                // without animation, so with 5 messages a click on index 0 lands on index 4.
                if(curItem > 0){
                    framePager.setCurrentItem(curItem - 1);
                }else if(curItem == 0){
                    framePager.setCurrentItem(messages.size()-1, false);
                }

                // Three clicks raise the counter to 3; the fourth finds 3, resets it to 0 and
                // calls onResume directly. Clicks on any mix of the four arrows count toward the
                // same total.
                if (clickCount == 3) {
                    clickCount = 0;
                    onResume();
                } else {
                    clickCount++;
                }
            }
        });

        rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the pager for the page after the current one; unlike the left arrow there
                // is no wrap back to index 0.
                int curItem = framePager.getCurrentItem()+1;
                if(curItem > messages.size() - 1){
                    framePager.setCurrentItem(curItem);
                }else{

                    framePager.setCurrentItem(curItem);
                }

                if (clickCount == 3) {
                    clickCount = 0;
                    onResume();
                } else {
                    clickCount++;
                }
            }
        });

        // Same stepping and wrap rules as the picture arrows, applied only to the caption pager,
        // so the two pagers can end up on different messages.
        messageLeftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int curItem = messagePager.getCurrentItem();
                if(curItem > 0){
                    messagePager.setCurrentItem(curItem - 1);
                }else if(curItem == 0){
                    messagePager.setCurrentItem(messages.size()-1, false);
                }

                if (clickCount == 3) {
                    clickCount = 0;
                    onResume();
                } else {
                    clickCount++;
                }
            }
        });

        messageRightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int curItem = messagePager.getCurrentItem()+1;
                if(curItem > messages.size() - 1){
                    messagePager.setCurrentItem(curItem);
                }else{

                    messagePager.setCurrentItem(curItem);
                }

                if (clickCount == 3) {
                    clickCount = 0;
                    onResume();
                } else {
                    clickCount++;
                }
            }
        });

        // Closes the screen and returns to the previous activity.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message's image field is a drawable resource name resolved at run time. An
                // unknown name gives id 0, decodeResource then returns null, and the compress call
                // throws into the catch below, which shows the toast.
                int imageResId = context.getResources()
                        .getIdentifier(messages.get(framePager.getCurrentItem()).image , "drawable",
                                context.getPackageName());

                String imageName = messages.get(framePager.getCurrentItem()).image;

                Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                        imageResId);

                // The file is named after the image, so sharing the same picture again overwrites
                // the earlier file in the same folder.
                File imageFile = getImageFile(getExternalCacheDir(), imageName+".jpg");
                try {
                    OutputStream fos = new FileOutputStream(imageFile);
                    icon.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    /* 100 to keep full quality of the image */
                    fos.flush();
                    fos.close();
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    // The authority string must match a FileProvider declared for the app whose
                    // paths cover the external cache "images" folder. Otherwise getUriForFile
                    // throws, and the catch below logs it and tells the user.
                    Uri photoURI = FileProvider.getUriForFile(context.getApplicationContext(),
                            "com.app.birthdaysongwithname", imageFile);
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.share_subject));
                    // The caption is taken from the caption pager's current item, not the picture
                    // pager's, so the text and image follow whichever message each pager shows.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, messages.get(messagePager.getCurrentItem()).caption + "\n\n"
                            + getResources().getString(R.string.share_message));
                    shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
                    // The chooser offers apps that accept images; the caption and subject travel
                    // as extras alongside the stream.
                    shareIntent.setType("image/*");
                    startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share_via)));
                } catch (Throwable e) {
                    Log.e(getClass().getSimpleName(), "Error writing bitmap", e);
                    Toast.makeText(context, "Could not share the message", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds one picture page per message; the page view itself is the key object that ViewPager
     * tracks.
     */
    public static class ImagePagerAdapter extends androidx.viewpager.widget.PagerAdapter {
        private List<BirthdayMessage> messages;
        private Context context;
        LayoutInflater inflater;

        public ImagePagerAdapter(List<BirthdayMessage> messages, Context c) {
            this.messages = messages;
            context = c;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return messages.size();
        }


        //Method takes the instance of the collection container, and index of items to be instantiated.
        @Override
        public Object instantiateItem(ViewGroup parentContainer, int position) {
            //Inflate the page layout
            View viewLayout = inflater.inflate(R.layout.msg_fragment_main1, parentContainer, false);

            // The inflated layout must contain imgItem, or the next statement fails on a null
            // view.
            ImageView img = viewLayout.findViewById(R.id.imgItem);

            //Show the drawable named by the message at this position.
            img.setImageResource(context.getResources()
                    .getIdentifier(BdayMessageActivity.messages.get(position).image , "drawable",
                            context.getPackageName()));

            //Add the item view.
            parentContainer.addView(viewLayout);

            // The empty listener makes the picture clickable without reacting.
            img.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // clicks on a page do nothing
                }

            });

            return viewLayout;
        }

        //Method destroying the collection of Views, given an index.
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the view that instantiateItem returned, so the root of
            // msg_fragment_main1 must be a RelativeLayout for this cast to succeed.
            container.removeView((RelativeLayout) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by their own root view, so identity comparison is enough.
            return view == object;
        }

    }

    /**
     * Builds one caption page per message, reading captions from the list it was constructed with.
     */
    public static class TextPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
        private List<BirthdayMessage> messages;
        private Context context;
        LayoutInflater inflater;

        public TextPagerAdapter(List<BirthdayMessage> messages, Context c) {
            this.messages = messages;
            context = c;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return messages.size();
        }


        //Method takes the instance of the collection container, and index of items to be instantiated.
        @Override
        public Object instantiateItem(ViewGroup parentContainer, int position) {
            //Inflate the page layout
            View viewLayout = inflater.inflate(R.layout.msg_fragment_main2, parentContainer, false);


            // msg_fragment_main2 must contain txtItemName for the caption to be set.
            TextView txt = viewLayout.findViewById(R.id.txtItemName);

            //Show the caption of the message at this position.
            txt.setText(messages.get(position).caption);


            //Add the item view.
            parentContainer.addView(viewLayout);
            // As with the picture pages, the click listener does nothing.
            txt.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // clicks on a page do nothing
                }

            });

            return viewLayout;
        }

        //Method destroying the collection of Views, given an index.
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The root of msg_fragment_main2 must be a LinearLayout, since this cast receives the
            // view from instantiateItem.
            container.removeView((LinearLayout) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Returns a path inside an "images" subfolder of the given directory and creates the folder on
     * first use. The file itself is only created or overwritten when the share handler opens a
     * FileOutputStream on it.
     */
    private File getImageFile(File file, String s) {
        File dir = new File(file, "images");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, s);
    }


}
