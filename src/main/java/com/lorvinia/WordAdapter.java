/*
 * The superclass fills the targetWord view of each word_row from targetColumn, and getView then
 * writes the English text at the same index, so the two arrays must run in parallel.
 */
package com.lorvinia;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import german.courses.offline.R;

/**
 * One row a word: its English wording beside the course-language word.
 */
public class WordAdapter extends ArrayAdapter<String> {

    private final String[] englishColumn;

    public WordAdapter(Context context, String[] targetColumn, String[] englishColumn) {
        super(context, R.layout.word_row, R.id.targetWord, targetColumn);
        this.englishColumn = englishColumn;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row count comes from targetColumn; an englishColumn shorter than targetColumn throws
        // ArrayIndexOutOfBoundsException here.
        View row = super.getView(position, convertView, parent);
        ((TextView) row.findViewById(R.id.englishWord)).setText(englishColumn[position]);
        return row;
    }
}
