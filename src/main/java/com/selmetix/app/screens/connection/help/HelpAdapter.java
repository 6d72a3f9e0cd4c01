/*
 * Binds a list of HelpTextItems to RecyclerView rows, each showing a one-based step number and the
 * item's segments as one styled text. The parent's Context is captured when rows are created and
 * used later to resolve each segment's color resource during binding.
 */
package com.selmetix.app.screens.connection.help;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetix.app.R;

import java.util.ArrayList;

public class HelpAdapter extends RecyclerView.Adapter<HelpAdapter.HelpViewHolder> {

    private ArrayList<HelpTextItem> textItems;

    /**
     * Set in onCreateViewHolder. RecyclerView creates a holder before binding it, so
     * prepareTextItem can rely on this field.
     */
    private Context context;

    public HelpAdapter(ArrayList<HelpTextItem> textItems) {
        // The list is kept by reference, not copied, and getItemCount reads its size live.
        this.textItems = textItems;
    }


    @NonNull
    @Override
    public HelpViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help_section, parent, false);
        context = parent.getContext();
        return new HelpViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HelpViewHolder holder, int position) {
        holder.bind(textItems.get(position), position);
    }

    @Override
    public int getItemCount() {
        return textItems.size();
    }

    public class HelpViewHolder extends RecyclerView.ViewHolder {

        private final TextView numberTV;
        private final TextView textTV;

        public HelpViewHolder(@NonNull View itemView) {
            super(itemView);
            numberTV = itemView.findViewById(R.id.number_tv);
            textTV = itemView.findViewById(R.id.text_tv);
        }

        public void bind(HelpTextItem textItem, int position) {
            // Position 0 shows "1", so the number follows list order, not any value stored in the
            // item.
            numberTV.setText(String.valueOf(position + 1));
            textTV.setText(prepareTextItem(textItem));
        }

        private Spanned prepareTextItem(HelpTextItem itemText) {
            // Segments are appended one at a time, each coloured over its whole length, and
            // TextUtils.concat keeps their spans. For strings ["Tap ", "Reset"] with colors [a,
            // b], the result is "Tap Reset" with a on 0-4 and b on 4-9. An item with no segments
            // gives empty text.
            Spanned spanned = new SpannableString("");
            for (int i = 0; i < itemText.length(); i++) {
                // getColorAt returns a color resource id, not a color value, so it is resolved
                // here against the Context's theme.
                int color = ContextCompat.getColor(context, itemText.getColorAt(i));
                SpannableString spannableString = new SpannableString(itemText.getStringAt(i));

                spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanned = (Spanned) TextUtils.concat(spanned, spannableString);
            }
            return spanned;
        }
    }
}
