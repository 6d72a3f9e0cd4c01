/*
 * Holds one help step as parallel lists of text segments and color resource ids, kept equal in
 * length so that each segment has its own color.
 */
package com.selmetix.app.screens.connection.help;

import com.selmetix.app.R;

import java.util.ArrayList;

public class HelpTextItem {

    private ArrayList<String> strings = new ArrayList<>();
    private ArrayList<Integer> colors = new ArrayList<>();

    public HelpTextItem(String line) {
        strings.add(line);
        // A single line gets the one default color, R.color.dark_greeny.
        colors.add(R.color.dark_greeny);
    }

    public HelpTextItem(ArrayList<String> lines, ArrayList<Integer> colors) {
        // Unequal sizes throw IllegalStateException. Equal lists are stored by reference, so later
        // edits by the caller also change this item.
        if (lines.size() == colors.size()) {
            this.strings = lines;
            this.colors = colors;
        } else {
            throw new IllegalStateException("Strings and colors arrays must be of the same size");
        }
    }

    public ArrayList<String> getStrings() {
        return strings;
    }

    public ArrayList<Integer> getColors() {
        return colors;
    }

    public int length() {
        return strings.size();
    }

    public String getStringAt(int pos) {
        return strings.get(pos);
    }

    public int getColorAt(int pos) {
        return colors.get(pos);
    }

}
