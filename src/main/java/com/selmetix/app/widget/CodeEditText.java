/*
 * Shows a short code as one character per box across six text fields, of which only the first
 * fieldCount are visible. Constructors read fieldCount from attributes, inflate the layout,
 * collect the six fields into a ViewHolder and hide the extra ones. setCode then fills the fields
 * left to right from a string and restyles each one.
 */
package com.selmetix.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.selmetix.app.R;
import com.selmetix.app.utils.ViewUtils;

import java.util.ArrayList;

public class CodeEditText extends FrameLayout {

    private static final int DEFAULT_FIELD_COUNT = 6;

    /**
     * Fields beyond this count are hidden; values above six show all six, and zero or less hide
     * all of them.
     */
    private int fieldCount = DEFAULT_FIELD_COUNT;
    private ViewHolder viewHolder;

    public CodeEditText(@NonNull Context context) {
        super(context);
        initView();
    }

    public CodeEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        initView();
    }

    public CodeEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        initView();
    }

    public CodeEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
        initView();
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CodeEditText);
        // Defaults to six when the attribute is absent.
        fieldCount = attributes.getInteger(0, 6);
        attributes.recycle();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_code_edit_text, this);
        // The holder must exist before setupView, which iterates its fields.
        setupViewHolder();
        setupView();
    }

    private void setupView() {
        for (int i = 0; i < viewHolder.fields.size(); i++) {
            // Visibility depends only on the index, so for fieldCount 4 fields 0 to 3 show and
            // fields 4 and 5 are hidden.
            ViewUtils.setVisible(i < fieldCount, viewHolder.fields.get(i));
            setTextFont(viewHolder.fields.get(i));
        }
    }

    private void setTextFont(TextView textView) {
        if (TextUtils.isEmpty(textView.getText())) {
            textView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.gotham_bold));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_normal_x));
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_greeny));
        } else {
            textView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.gotham_bold));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_normal_x));
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_greeny));
        }
    }

    private void setupViewHolder() {
        // getRootView() runs during construction, before this view has a parent, so it returns
        // this view and the ids are found in the freshly inflated layout.
        viewHolder = new ViewHolder(getRootView());
    }


    /**
     * Writes one character per field: for code "42", fields 0 and 1 get "4" and "2" and fields 2
     * to 5 are cleared. Longer codes are cut at six characters, hidden fields still receive their
     * characters, and a null code throws.
     */
    public void setCode(String code) {
        for (int i = 0; i < viewHolder.fields.size(); i++) {
            if (code.length() > i) {
                viewHolder.fields.get(i).setText(String.valueOf(code.charAt(i)));
            } else {
                viewHolder.fields.get(i).setText(null);
            }
            setTextFont(viewHolder.fields.get(i));
            updateBackground(viewHolder.fields.get(i));
        }
    }

    private void updateBackground(TextView textView) {
    }

    /**
     * Holds the six fields in on-screen order, et_1 first, so the list index equals the character
     * position.
     */
    private class ViewHolder {
        private ArrayList<TextView> fields = new ArrayList<>();

        private ViewHolder(View rootView) {
            fields.add(rootView.findViewById(R.id.et_1));
            fields.add(rootView.findViewById(R.id.et_2));
            fields.add(rootView.findViewById(R.id.et_3));
            fields.add(rootView.findViewById(R.id.et_4));
            fields.add(rootView.findViewById(R.id.et_5));
            fields.add(rootView.findViewById(R.id.et_6));
        }
    }
}
