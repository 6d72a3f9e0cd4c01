/*
 * Runs the contact-us screen and carries out the actions its view model posts. Links open through
 * an external intent. A contact email is sent through the App singleton, and the disposable it
 * returns is tied to this activity's lifetime. When Preferences reports a stored pass, a share
 * button appears that sends the log file through the system share sheet.
 */
package com.selmetix.app.screens.settings.contact_us;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.R;
import com.selmetix.app.application.App;
import com.selmetix.app.application.Preferences;
import com.selmetix.app.base.activity.BaseViewModelActivity;
import com.selmetix.app.base.viewmodel.GenericViewModelFactory;
import com.selmetix.app.databinding.ActivityContactUsBinding;
import com.selmetix.app.utils.DeviceUtils;
import com.selmetix.app.utils.IntentUtils;
import com.selmetix.app.utils.log.LogFileType;
import com.selmetix.app.utils.log.TestLog;

import java.net.URLConnection;

public class ContactUsActivity extends
        BaseViewModelActivity<ContactUsViewModel.ContactUsViewAction, ContactUsViewModel, ActivityContactUsBinding>
        implements ContactUsViewModel.ContactUsViewAction {

    public static void launch(Context from) {
        from.startActivity(new Intent(from, ContactUsActivity.class));
    }

    @Override
    protected ContactUsViewModel createViewModel() {

        // ViewModelProvider calls createInstance only when no ContactUsViewModel is stored for
        // this activity yet. After a configuration change the stored instance is returned, and the
        // current intent is not passed to it again.
        return new ViewModelProvider(this, new GenericViewModelFactory<ContactUsViewModel>() {
            @Override
            protected ContactUsViewModel createInstance() {
                return new ContactUsViewModel(getIntent());
            }
        }).get(ContactUsViewModel.class);
    }

    @Override
    public void openLink(String link) {
        IntentUtils.startOpenLinkIntent(this, link);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The share button is made visible only when this returns non-null. Otherwise it keeps
        // whatever visibility the layout gives it.
        if(Preferences.getHardcodedPassIfExist() != null) {

            getBinding().shareButton.setVisibility(View.VISIBLE);
        }
        getBinding().shareButton.setOnClickListener(view -> {
            shareLog();
        });
    }

    @Override
    public void contactUsEmail() {
        App app = App.context;
        // Registering the disposable ties the send operation to this activity's composition, so it
        // is not left unowned.
        addDisposableToComposition(app.sendContactUsEmail(this));
    }

    public void shareLog() {
        Uri uri = TestLog.getLogFileUri(this, LogFileType.LOG_FILE);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        if (uri != null) {
            // The MIME type is guessed from the file name in the URI string. For a null URI, or an
            // extension with no known type, no type is set on the intent.
            String mimeType = URLConnection.guessContentTypeFromName(uri.toString());
            shareIntent.setType(mimeType);
        }
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(shareIntent, "Db to send"));
    }

    public static String getDebugData() {
        // Appends the connected-devices text from Preferences to the device description, after a
        // newline and a Devices: label.
        return DeviceUtils.getDeviceInfo()  +
                "\nDevices:" + Preferences.getConnectedDevicesInfo();
    }

    @Override
    protected ContactUsViewModel.ContactUsViewAction createViewActionHandler() {
        return this;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_contact_us;
    }
}
