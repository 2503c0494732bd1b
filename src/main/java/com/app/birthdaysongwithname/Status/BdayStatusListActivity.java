/*
 * Shows the birthday messages for one category. The title arrives as the "SongName" intent extra,
 * is mapped to a JSON asset file, and that file's "status_data" array is read into a list of
 * strings shown by MessageAdapter. The chooser in onCreate must set jsonFileName before
 * loadJsonFromAssets runs, because that method reads the field instead of taking a parameter. Any
 * read or parse failure is logged and leaves the list without an adapter, so the screen shows only
 * its title.
 */
package com.app.birthdaysongwithname.Status;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.birthdaysongwithname.R;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BdayStatusListActivity extends AppCompatActivity {
    private ImageView backButton;
    RecyclerView recyclerView;
    ArrayList<String> messages;
    String category = "";
    String jsonFileName = "";
    private TextView titleView;

    /**
     * Reads the whole asset named by jsonFileName into one buffer sized from available() and
     * decodes it as UTF-8; on any exception it logs the error and returns null.
     */
    public String loadJsonFromAssets() {
        try {
            InputStream inputStream = getAssets().open(jsonFileName);
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            return new String(buffer, "UTF-8");
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bday_status_list);
        // category is null when the extra is absent, and the equalsIgnoreCase calls below would
        // then throw.
        this.category = getIntent().getStringExtra("SongName");
        this.titleView = findViewById(R.id.tvTitle);
        backButton = findViewById(R.id.img_Back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        this.titleView.setText(this.category);
        // Pick the asset file holding the wishes for the selected category
        if (this.category.equalsIgnoreCase("Father's Birthday Wishes")) {
            this.jsonFileName = "father.json";
        } else if (this.category.equalsIgnoreCase("Mother's Birthday Wishes")) {
            this.jsonFileName = "mother.json";
        } else if (this.category.equalsIgnoreCase("Brother's Birthday Wishes")) {
            this.jsonFileName = "brother.json";
        } else if (this.category.equalsIgnoreCase("Sister's Birthday Wishes")) {
            this.jsonFileName = "sister.json";
        } else if (this.category.equalsIgnoreCase("Son's Birthday Wishes")) {
            this.jsonFileName = "son.json";
        } else if (this.category.equalsIgnoreCase("Daughter's Birthday Wishes")) {
            this.jsonFileName = "daghter.json";
        } else if (this.category.equalsIgnoreCase("Husband's Birthday Wishes")) {
            this.jsonFileName = "husband.json";
        } else if (this.category.equalsIgnoreCase("Wife's Birthday Wishes")) {
            this.jsonFileName = "wife.json";
        } else if (this.category.equalsIgnoreCase("Kid's Birthday Wishes")) {
            this.jsonFileName = "kids.json";
        } else if (this.category.equalsIgnoreCase("Boy Friend's Birthday Wishes")) {
            this.jsonFileName = "bf.json";
        } else if (this.category.equalsIgnoreCase("Girl Friend's Birthday Wishes")) {
            this.jsonFileName = "gf.json";
        } else {
            this.jsonFileName = "bestFriend.json";
        }

        this.messages = new ArrayList<>();
        try {
            // Expects a root object holding a "status_data" array whose entries each carry a
            // "status" string; a missing key throws JSONException and jumps to the catch.
            JSONArray array = new JSONObject(loadJsonFromAssets()).getJSONArray("status_data");
            for (int i = 0; i < array.length(); i++) {
                this.messages.add(array.getJSONObject(i).getString("status"));
            }
            // The RecyclerView is looked up and given its adapter only after every entry has
            // parsed, so one bad entry leaves the list empty rather than partly filled.
            this.recyclerView = findViewById(R.id.rv_songList);
            this.recyclerView.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false));
            this.recyclerView.setAdapter(new MessageAdapter(this, this.messages));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
