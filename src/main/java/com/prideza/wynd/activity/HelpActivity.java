/*
 * Shows the help screen, where the back button closes it and the contact button starts an email
 * through ContactUs.
 */
package com.prideza.wynd.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.prideza.wynd.R;
import com.prideza.wynd.utils.ContactUs;

public class HelpActivity extends AppCompatActivity {

    ImageButton ibMenuBack;

    Button bContactUs;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_help);

        // These casts expect an ImageButton and a Button under these IDs in activity_help; a
        // missing ID gives null and the listener calls below throw.
        ibMenuBack = (ImageButton)findViewById(R.id.ibMenuBack);
        bContactUs = (Button)findViewById(R.id.bContactUs);

        ibMenuBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // No intent is built here, so the user returns to whichever activity is below this
                // one in the back stack.
                finish();

            }
        });

        bContactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ContactUs.sendEmail(HelpActivity.this);

            }
        });

    }
}
