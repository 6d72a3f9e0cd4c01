/*
 * Shows the end of a pairing flow, with message and image chosen from the PAIRING_CONTEXT extra,
 * or from saved state after recreation. OK opens the main screen and finishes this one.
 */
package com.prideza.wynd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.prideza.wynd.R;

public class PairingPurifierTrackerCompletedActivity extends AppCompatActivity{

    Button bOkay;
    TextView tv1;
    ImageView iv1;

    /**
     * Always overwritten in onCreate with the extra, the saved value or null, so the initial BOTH
     * is never what gets shown.
     */
    public String pairingContext = "BOTH";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pairing_purifier_tracker_completed);
        bOkay = (Button) findViewById(R.id.bOkay);
        tv1 = (TextView) findViewById(R.id.tv1);
        iv1 = (ImageView) findViewById(R.id.iv1);

        //  first get the intent
        if(savedInstanceState == null){
            Bundle extras = getIntent().getExtras();
            if(extras == null){
                pairingContext = null;
            }
            else {
                pairingContext = extras.getString("PAIRING_CONTEXT");
            }
        }
        else{
            // Written with putString in onSaveInstanceState; a String is Serializable, so reading
            // it back with getSerializable and casting returns the same text.
            pairingContext = (String)savedInstanceState.getSerializable("PAIRING_CONTEXT");
        }

        // Calling equals on the literal tolerates a null context; null, BOTH and any unknown value
        // fall to the default text and image.
        if("SENSOR".equals(pairingContext)){
            tv1.setText(getResources().getString(R.string.pairing_purifier_tracker_completed_tracker));
            iv1.setImageResource(R.drawable.pair_pur_tracker_completed_tracker);
        }
        else if("PURIFIER".equals(pairingContext)) {
            tv1.setText(getResources().getString(R.string.pairing_purifier_tracker_completed_purifier));
            iv1.setImageResource(R.drawable.pair_pur_tracker_completed_purifier);
        }
        else if("WYND_ESSENTIAL".equals(pairingContext)) {
            tv1.setText(getResources().getString(R.string.pairing_purifier_tracker_completed_essential));
            iv1.setImageResource(R.drawable.pair_pur_tracker_completed_essential);
        }
        else{
            tv1.setText(getResources().getString(R.string.pairing_purifier_tracker_completed_1));
            iv1.setImageResource(R.drawable.pair_pur_tracker_completed);
        }

        bOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PairingPurifierTrackerCompletedActivity.this, MainActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                // Finishing removes the completion screen, so back from the main screen does not
                // return to it.
                finish();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeping the context lets a recreated screen show the same message without the original
        // intent extras.
        outState.putString("PAIRING_CONTEXT", pairingContext);
    }

}
