/*
 * Builds an Android Dialog that asks the user to turn on location and reports which control was
 * pressed through one listener callback carrying an int state. The constructor inflates the layout
 * and wires every click handler at once, so show and dismiss can be called any time afterwards. No
 * click handler hides the dialog, so the listener's owner must call dismiss.
 */
package com.prideza.wynd.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.prideza.wynd.R;
import com.prideza.wynd.utils.BulletTextUtil;

public class DialogLocationPermission {

    /**
     * These two constants are the only values ever passed to the listener.
     */
    public static final int STATE_ENABLE_LOCATION = 1;
    public static final int STATE_PAIR_LATER = 2;
    private Context context;
    private Dialog dialog;
    private TextView tvBulletList;
    private Button bCancelPairing, bEnableLocation, bPairLater;
    private ImageButton ibMenuBack;
    private DialogLocationPermissionListener dialogLocationPermissionListener;

    /**
     * Implemented by the dialog's owner, which decides what each state means and closes the dialog
     * itself.
     */
    public interface DialogLocationPermissionListener {
        void onDialogLocationPermissionClick(int state);
    }


    public DialogLocationPermission(Context context, DialogLocationPermissionListener dialogLocationPermissionListener) {

        this.context = context;
        this.dialogLocationPermissionListener = dialogLocationPermissionListener;

        // The listener is only used inside the click handlers, so a null listener fails only when
        // a control is tapped.
        init();
    }

    private void init() {
        dialog = new Dialog(context, android.R.style.DeviceDefault_Light_ButtonBar);
        dialog.setContentView(R.layout.dialog_location_permission);
        tvBulletList = (TextView) dialog.findViewById(R.id.tvBulletList);
        bCancelPairing = (Button) dialog.findViewById(R.id.bCancelPairing);
        bEnableLocation = (Button) dialog.findViewById(R.id.bEnableLocation);
        bPairLater = (Button) dialog.findViewById(R.id.bPairLater);
        ibMenuBack = (ImageButton) dialog.findViewById(R.id.ibMenuBack);

        // The bullet list is built from two string resources and replaces whatever text the layout
        // gives tvBulletList.
        CharSequence listBulletText = BulletTextUtil.makeBulletList(50,
                context.getString(R.string.pairing_location_enable_2),
                context.getString(R.string.pairing_location_enable_3));
        tvBulletList.setText(listBulletText);


        // Cancel, Pair later and the back arrow all report STATE_PAIR_LATER, so the listener
        // cannot tell them apart.
        bCancelPairing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogLocationPermissionListener.onDialogLocationPermissionClick(STATE_PAIR_LATER);
            }
        });

        bPairLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogLocationPermissionListener.onDialogLocationPermissionClick(STATE_PAIR_LATER);
            }
        });

        ibMenuBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogLocationPermissionListener.onDialogLocationPermissionClick(STATE_PAIR_LATER);
            }
        });


        bEnableLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogLocationPermissionListener.onDialogLocationPermissionClick(STATE_ENABLE_LOCATION);
            }
        }
        );

    }

    public void show() {
        // The isShowing guards make repeated show or dismiss calls do nothing.
        if(!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if(dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
