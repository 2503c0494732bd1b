/*
 * Shows a one-column list of twelve wish categories; WishListAdapter renders them and opens
 * BdayStatusListActivity with the tapped title.
 */
package com.app.birthdaysongwithname.Status;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.birthdaysongwithname.R;

import java.util.ArrayList;

public class BdayStatusActivity extends AppCompatActivity {

    /**
     * Category titles in display order; each string is matched against the titles in
     * BdayStatusListActivity, and one it does not list falls back to the best friend file.
     */
    private ArrayList<String> wishes;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bday_status);
        wishes = new ArrayList<>();
        this.wishes.add("Father's Birthday Wishes");
        this.wishes.add("Mother's Birthday Wishes");
        this.wishes.add("Brother's Birthday Wishes");
        this.wishes.add("Sister's Birthday Wishes");
        this.wishes.add("Son's Birthday Wishes");
        this.wishes.add("Daughter's Birthday Wishes");
        this.wishes.add("Husband's Birthday Wishes");
        this.wishes.add("Wife's Birthday Wishes");
        this.wishes.add("Kid's Birthday Wishes");
        this.wishes.add("Boy Friend's Birthday Wishes");
        this.wishes.add("Girl Friend's Birthday Wishes");
        this.wishes.add("Best Friend's Birthday Wishes");
        this.recyclerView = findViewById(R.id.status_list);
        // A GridLayoutManager with a span count of 1 lays the rows out as a plain vertical list.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false));
        // The adapter keeps a reference to this same list rather than a copy.
        this.recyclerView.setAdapter(new WishListAdapter(this, this.wishes));
    }
}
