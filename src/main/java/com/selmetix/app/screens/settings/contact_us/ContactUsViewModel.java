/*
 * Turns button taps on the contact-us screen into view actions. Each click handler posts a call
 * through the base class's postAction, and the attached activity then carries it out.
 */
package com.selmetix.app.screens.settings.contact_us;

import android.content.Intent;

import com.selmetix.app.base.viewmodel.BaseViewModel;
import com.selmetix.app.base.viewmodel.IBaseViewAction;

import javax.inject.Inject;

public class ContactUsViewModel extends BaseViewModel<ContactUsViewModel.ContactUsViewAction> {

    public static final String FACEBOOK_LINK = "https://www.facebook.com/examplepage";
    public static final String WE_CHAT_LINK = "https://www.wechat.com/en";

    @Inject
    ContactUsViewModel() {
    }

    public void onFacebookClicked() {
        // The first link constant goes to openLink, which the activity opens with an external
        // intent.
        postAction(contactUsViewAction -> contactUsViewAction.openLink(FACEBOOK_LINK));
    }

    public void onEmailClicked() {
        // The email is sent by the activity, which owns the resulting work.
        postAction(ContactUsViewAction::contactUsEmail);
    }

    /**
     * Used by the activity's own factory; it keeps nothing from the intent.
     */
    public ContactUsViewModel(Intent intent) {

    }

    public interface ContactUsViewAction extends IBaseViewAction {

        void openLink(String link);

        void contactUsEmail();
    }
}
