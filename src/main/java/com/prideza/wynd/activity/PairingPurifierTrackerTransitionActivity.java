/*
 * Sits between single-device and combined pairing. Its text depends on the PAIRED_DEVICE extra, or
 * on saved state after recreation. OK opens the purifier-tracker pairing screen and Skip opens the
 * main screen; neither finishes this one, so it stays under the started screen.
 */
package com.prideza.wynd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.prideza.wynd.R;

public class PairingPurifierTrackerTransitionActivity extends AppCompatActivity{

    Button bOkay, bSkip;
    TextView tv1;
    /**
     * Replaced in onCreate with the extra, the saved value or null, so the PURIFIER default never
     * decides the text.
     */
    private String pairedDevice = "PURIFIER";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pairing_purifier_tracker_transition);
        tv1 = (TextView) findViewById(R.id.tv1);
        bOkay = (Button) findViewById(R.id.bOkay);
        bSkip = (Button) findViewById(R.id.bSkip);

        //  first get the intent
        if(savedInstanceState == null){
            Bundle extras = getIntent().getExtras();
            if(extras == null){
                pairedDevice = null;
            }
            else {
                pairedDevice = extras.getString("PAIRED_DEVICE");
            }
        }
        else{
            pairedDevice = (String)savedInstanceState.getSerializable("PAIRED_DEVICE");
        }

        // A null device leaves the layout's own text; SENSOR selects text 1, PURIFIER text 2, and
        // anything else, such as BOTH from the pairing screen's BACK, text 3.
        if (pairedDevice != null){
            if(pairedDevice.equals("SENSOR")){
                tv1.setText(getResources().getString(R.string.pairing_purifier_tracker_transition_1));
            }
            else if(pairedDevice.equals("PURIFIER")) {
                tv1.setText(getResources().getString(R.string.pairing_purifier_tracker_transition_2));
            } else {
                tv1.setText(getResources().getString(R.string.pairing_purifier_tracker_transition_3));
            }
        }

        bOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PairingPurifierTrackerTransitionActivity.this, PairingPurifierTrackerActivity.class);
                // This screen is not finished, so the pairing screen starts on top of it.
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        bSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PairingPurifierTrackerTransitionActivity.this, MainActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so recreation picks the same text without the original extras.
        outState.putString("PAIRED_DEVICE", pairedDevice);
    }

}
