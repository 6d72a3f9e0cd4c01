/*
 * Shows a full-screen search dialog, geocodes a typed place name and passes the first match's
 * coordinates to an AMapSearchUpdate callback. The constructor builds the dialog and wires its
 * listeners, and show() only displays it. A text watcher shows or hides the clear button, and the
 * back button clears the field and dismisses the dialog. The editor action starts a GeocoderTask
 * for input of three or more characters, then clears the field, dismisses the dialog and hides the
 * keyboard. The task looks up to three matches on a background thread and reports only the first,
 * on the UI thread.
 */
package com.prideza.airbubblesinterface.utils;

import android.app.Dialog;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.prideza.airbubblesinterface.R;

import java.io.IOException;
import java.util.List;

public class MapSearchCn {
    private static final String TAG = "MapSearchCn";
    private Dialog dialog;
    private EditText etSearch;
    private ImageButton ibBack;
    private ImageButton ibClose;
    private Context context;
    private AMapSearchUpdate aMapSearchUpdate;

    /**
     * The dialog is built here, so show() can be called as soon as the object exists; the callback
     * fires only after a search that finds a match.
     */
    public MapSearchCn(Context context, AMapSearchUpdate aMapSearchUpdate) {
        this.context = context;
        this.aMapSearchUpdate = aMapSearchUpdate;
        setupDialog();
    }

    public void show() {
        dialog.show();
    }

    private void setupDialog() {
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar);
        dialog.setContentView(R.layout.dialog_map_search);
        // Not cancelable, so the system back key leaves it open; it closes through ibBack or
        // through a search that is started.
        dialog.setCancelable(false);

        ibBack = (ImageButton) dialog.findViewById(R.id.ibBack);
        ibClose = (ImageButton) dialog.findViewById(R.id.ibClose);
        etSearch = (EditText) dialog.findViewById(R.id.etSearch);
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
                ibClose.setVisibility(View.INVISIBLE);
                dialog.dismiss();
            }
        });
        ibClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
                ibClose.setVisibility(View.INVISIBLE);
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ibClose.setVisibility(View.VISIBLE);
                // A change that leaves the field empty, as when the whole field is cleared,
                // hides the clear button again.
                if(s.length() == 0) {
                    ibClose.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String searchLocation = etSearch.getText().toString();
                // Only text of three or more characters starts a search, which makes the empty
                // check redundant: "NY" is ignored and the dialog stays open, while "Rome" is
                // searched.
                if (!searchLocation.equals("") && searchLocation.length() >= 3) {
                    // The search string is read before the field is cleared two lines below, so
                    // clearing does not change what is geocoded.
                    new GeocoderTask().execute(searchLocation);
                    ibClose.setVisibility(View.INVISIBLE);
                    etSearch.setText("");
                    dialog.dismiss();
                    InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Uses the root view's window token to close the soft keyboard that the
                    // dialog's field opened.
                    imm.hideSoftInputFromWindow(v.getRootView().getWindowToken(), 0);
                }
                // Returning true marks every editor action as handled, including ones whose input
                // was too short to search.
                return true;
            }
        });
    }

    /**
     * Non-static inner class, so it reaches the enclosing context and aMapSearchUpdate directly.
     */
    private class GeocoderTask extends AsyncTask<String, Void, List<Address>> {

        @Override
        protected List<Address> doInBackground(String... locationName) {
            // Creating an instance of Geocoder class
            Geocoder geocoder = new Geocoder(context);
            // Remains null when getFromLocationName throws, and onPostExecute treats that the same
            // as no match.
            List<Address> addresses = null;

            try {
                // Getting a maximum of 3 Address that matches the input text
                addresses = geocoder.getFromLocationName(locationName[0], 3);

            } catch (IOException e) {
                e.printStackTrace();
            }
            return addresses;
        }

        @Override
        protected void onPostExecute(List<Address> addresses) {

            // With no result the callback is never called, so the map keeps its current position.
            if (addresses == null || addresses.size() == 0) {
                Log.d(TAG, "No location found");
                return;
            }

            // Only the first matching address is passed on to the map
            for (int i = 0; i < addresses.size(); i++) {

                Address address = (Address) addresses.get(i);

                if (i == 0) {
                    aMapSearchUpdate.aMapSearchUpdate(address.getLatitude(), address.getLongitude());
                }

            }
        }
    }

    /**
     * Implemented by the caller. It is called on the UI thread with the first match's latitude and
     * longitude in degrees.
     */
    public interface AMapSearchUpdate {
        void aMapSearchUpdate(double latitude, double longitude);
    }
}
