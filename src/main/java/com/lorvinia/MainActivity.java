/*
 * Saves the application context and package name in AppState and lists the first six strings of
 * the EnglishWordsOriginal array. A tap stores the 1-based category number in AppState before
 * starting Main2Activity, whose intent carries no extras.
 */
package com.lorvinia;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lorvinia.AdHelper.AppState;

import java.util.Arrays;

import german.courses.offline.R;

/**
 * Launcher: lists the six category titles; a tap opens Main2Activity on that category.
 */
public class MainActivity extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppState.appContext = getApplicationContext();
        AppState.appPackageName = getPackageName();
        // copyOf cuts the array to six entries, or pads it with nulls if it holds fewer.
        String[] titles = Arrays.copyOf(getResources().getStringArray(R.array.EnglishWordsOriginal), 6);
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        // Position 1, the second title, gives category 2.
        AppState.selectedCategory = position + 1;
        startActivity(new Intent(this, Main2Activity.class));
    }
}
