/*
 * Plays a looping pairing video and offers two actions wired here: bItsOut moves on to
 * PairingOnTrackerActivity, and cancel returns to the main screen. Both finish this screen.
 */
package com.prideza.wynd.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.VideoView;

import com.prideza.wynd.R;

public class PairingTransitionActivity extends AppCompatActivity {
    private Button bItsOut, bContactUs, bCancelPairing;
    private VideoView ivGIF;
    private Uri uri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pairing_transition_activity);
        bItsOut = findViewById(R.id.bItsOut);
        bContactUs = findViewById(R.id.bContactUs);
        bCancelPairing = findViewById(R.id.bCancelPairing);
        ivGIF = findViewById(R.id.ivGIF);

        // The android.resource scheme finds the raw resource by the package name in this string,
        // so it must match the app's package.
        uri = Uri.parse("android.resource://com.prideza.wynd/raw/purifier_pairing_video_transition");
        ivGIF.setVideoURI(uri);

        ivGIF.requestFocus();
        // Playback starts as soon as the screen is created.
        ivGIF.start();
        // loop the video
        ivGIF.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp)
            {
                // After completion, start replays from the beginning, so each finish restarts the
                // video.
                ivGIF.start();
            }
        });

        bItsOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Unlike cancel, this transition keeps the default animation.
                Intent intent= new Intent(PairingTransitionActivity.this, PairingOnTrackerActivity.class);
                startActivity(intent);
                finish();
            }
        });

        bCancelPairing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                Intent intent= new Intent(PairingTransitionActivity.this, MainActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
            }
        });
    }

    /**
     * Both lifecycle overrides only defer to the superclass.
     */
    @Override
    protected void onStop()
    {
        super.onStop();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

}
