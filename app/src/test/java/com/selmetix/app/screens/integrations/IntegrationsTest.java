/*
 * Tests for the integrations reached from the settings tab, run under Robolectric against fake
 * services that IntegrationHosts serves on the signed-in user's hosts. Each test opens a screen,
 * either through link() or through the intent the previous screen started, which started() pops
 * and rebuilds. Sign-in pages are fetched over HttpURLConnection, and browse() stands in for a
 * WebView: it follows redirects through the screen's own WebViewClient, then reports the finished
 * page. The services object records what the app sent, such as an enabled skill, and can be told
 * to refuse a sign-in.
 */
package com.selmetix.app.screens.integrations;

import static com.selmetix.app.screens.SignedInUser.click;
import static com.selmetix.app.screens.SignedInUser.tap;
import static com.selmetix.app.screens.SignedInUser.text;
import static com.selmetix.app.screens.SignedInUser.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetix.app.R;
import com.selmetix.app.application.Preferences;
import com.selmetix.app.di.Henson;
import com.selmetix.app.model.integrations.alexa.AlexaWebViewForCodeActivity;
import com.selmetix.app.screens.integrations.alexa.AlexaIntegrationDeepLinkHandlerActivity;
import com.selmetix.app.screens.integrations.honeywell.HoneywellActivity;
import com.selmetix.app.screens.main.MainActivity;
import com.selmetix.app.screens.SignedInUser;
import com.selmetix.app.utils.WebViewListenerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import hosts.IntegrationHosts;

/** The integrations from the settings tab: the list, Alexa and Honeywell Home account linking. */
@RunWith(RobolectricTestRunner.class)
public class IntegrationsTest {

    /**
     * JUnit builds the class anew for each test, so every test gets its own user, and its own
     * services served on that user's hosts.
     */
    private final SignedInUser user = new SignedInUser();
    /**
     * the tests read this back, as in skillEnabledFor, and set it up, as in honeywellDenies, so it
     * must serve on the same hosts the app calls.
     */
    private final IntegrationHosts services = IntegrationHosts.serveOn(user.hosts);
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * getNextStartedActivity takes the intent off Robolectric's queue, so a second call sees the
     * next one. The screen is built from that same intent so its extras and data reach it, and
     * setup() runs it up to resumed.
     */
    private Activity started(Class<? extends Activity> screen) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /**
     * opens the link screen directly, with the option as the intent's extra, as the integrations
     * list would.
     */
    private Activity link(IntegrationOption option) {
        return Robolectric.buildActivity(IntegrationLinkActivity.class,
                Henson.with(app).gotoIntegrationLinkActivity().integrationOption(option).build()).setup().get();
    }

    @Test
    public void theListShowsBothAndOpensTheChosenOne() {
        // the list is reached the way a user gets there: the settings tab on the bottom bar, then
        // the Integrations row.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.bottomProfile));
        click(main.getWindow().getDecorView(), "Integrations");
        Activity list = started(IntegrationsActivity.class);
        assertNotNull(text(list.getWindow().getDecorView(), "Amazon Alexa"));
        // the text view alone may not hold the click, so the walk climbs to the row's item view:
        // the ancestor whose parent is the RecyclerView.
        View honeywellRow = text(list.getWindow().getDecorView(), "Honeywell Home");
        while (!(honeywellRow.getParent() instanceof RecyclerView)) honeywellRow = (View) honeywellRow.getParent();
        tap(honeywellRow);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(IntegrationLinkActivity.class.getName(), next.getComponent().getClassName());
        // the extra key is the name the Henson builder in link() gives the option.
        assertEquals(IntegrationOption.HONEYWELL, next.getSerializableExtra("integrationOption"));
    }

    @Test
    public void alexaIsLinkedThroughTheDeepLinkAndTheSkillShowsEnabled() throws Exception {
        Activity alexa = link(IntegrationOption.ALEXA);
        click(alexa.getWindow().getDecorView(), "Link account");
        // Link account starts a view intent whose data is Amazon's sign-in URL; it stays on the
        // queue until read here.
        Intent signIn = shadowOf(app).getNextStartedActivity();
        // Amazon's sign-in page, in the phone's browser, sends the user back through the app's link
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(load(signIn.getDataString()).getHeaderField("Location")))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // proves the manifest sends a browsable view of the redirect URL to the deep-link handler,
        // not just that the handler works when built by hand.
        assertEquals(AlexaIntegrationDeepLinkHandlerActivity.class.getName(),
                app.getPackageManager().resolveActivity(back, 0).activityInfo.name);
        Robolectric.buildActivity(AlexaIntegrationDeepLinkHandlerActivity.class, back).setup();
        // the handler works in the background before it starts the next screen, so the test waits
        // on the queue with peek, which leaves the intent for started().
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Activity code = started(AlexaWebViewForCodeActivity.class);
        // the code page's web view loads the code page; browse follows it to the end, and the
        // screen finishes once it has what it needs.
        browse(code.findViewById(R.id.webView));
        until(code::isFinishing);
        // the fake service has seen the skill enabled with the token the app stored, which ties
        // the stored token to the call that enabled it.
        assertTrue(services.skillEnabledFor(Preferences.getAlexaToken()));

        // a fresh link screen from the first one's intent shows the state after linking, since the
        // old one was built before it.
        Activity again = Robolectric.buildActivity(IntegrationLinkActivity.class, alexa.getIntent()).setup().get();
        until(() -> text(again.getWindow().getDecorView(), "Unlink account") != null);
        assertTrue(Preferences.getAlexaIsLinked());
    }

    @Test
    public void aDeclinedAlexaSignInEndsTheDeepLinkWithAnError() {
        Activity alexa = link(IntegrationOption.ALEXA);
        click(alexa.getWindow().getDecorView(), "Link account");
        Uri signIn = shadowOf(app).getNextStartedActivity().getData();
        // declined on Amazon's page, the sign-in comes back through the app's link without a code
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(signIn.getQueryParameter("redirect_uri") + "?error=access_denied"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        Activity handler = Robolectric.buildActivity(AlexaIntegrationDeepLinkHandlerActivity.class, back).setup().get();
        // with no code the handler ends at once; it is already finishing right after setup.
        assertTrue(handler.isFinishing());
        assertEquals(app.getString(R.string.oops_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void honeywellIsLinkedThroughItsWebViewAndTheBackendAcceptsTheTokens() throws Exception {
        // the helper returns a string resource id, so a mismatch names which message showed.
        assertEquals(R.string.linking_account_successful, linkHoneywell());
    }

    @Test
    public void aRefusedHoneywellSignInShowsTheLoginError() throws Exception {
        services.honeywellDenies(true);
        assertEquals(R.string.error_during_honeywell_login, linkHoneywell());
    }

    // links Honeywell Home through its web view; the message the dialog ends on
    private int linkHoneywell() throws Exception {
        // the cast gives the support fragment manager the dialog is looked up in.
        FragmentActivity honeywell = (FragmentActivity) link(IntegrationOption.HONEYWELL);
        // the link screen's texts, in the order the helper collects them.
        assertEquals(Arrays.asList("Honeywell Home", "Honeywell Home", "Link your Wynd account with Honeywell Home.", "Link account", "Cancel"),
                SignedInUser.texts(honeywell.getWindow().getDecorView()));
        click(honeywell.getWindow().getDecorView(), "Link account");
        // peek keeps the request intent on the queue for started(), and the same intent is needed
        // later to hand the web screen's result back.
        Intent request = shadowOf(app).peekNextStartedActivity();
        Activity web = started(HoneywellActivity.class);
        // the page shows; the spinner only once the sign-in comes back
        assertFalse(web.findViewById(R.id.progressBar).isShown());
        browse(web.findViewById(R.id.webView));
        // the sign-in has come back and the web screen has set its result and finished.
        assertTrue(web.isFinishing());
        // Robolectric does not return results between activities on its own; receiveResult matches
        // the request intent and calls the link screen's onActivityResult with the web screen's
        // code and data.
        shadowOf(honeywell).receiveResult(request, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        // the dialog is added once the tokens are sent, so the test waits for its tag first.
        until(() -> honeywell.getSupportFragmentManager().findFragmentByTag("honeywellDialogFragment") != null);
        DialogFragment dialog = (DialogFragment) honeywell.getSupportFragmentManager().findFragmentByTag("honeywellDialogFragment");
        // the OK button shows only when the dialog has its final message, so the title read next
        // is the outcome, not a waiting text.
        until(() -> dialog.requireView().findViewById(R.id.okButton).isShown());
        String message = ((TextView) dialog.requireView().findViewById(R.id.dialog_title)).getText().toString();
        // maps the shown title back to its resource id; any other text gives 0, which fails both
        // tests' assertions.
        return message.equals(app.getString(R.string.linking_account_successful)) ? R.string.linking_account_successful
                : message.equals(app.getString(R.string.error_during_honeywell_login)) ? R.string.error_during_honeywell_login : 0;
    }

    private static HttpURLConnection load(String url) throws Exception {
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        // with redirects off, a 3xx answer comes back as is, so callers can read its Location.
        page.setInstanceFollowRedirects(false);
        // asking for the code sends the request; the caller then reads headers or body from the
        // same connection.
        page.getResponseCode();
        return page;
    }

    // plays the web view's browser: loads its pages from the hosts, redirects through its client,
    // and runs the script the client loads on the page it waits for
    private static void browse(WebView view) throws Exception {
        ShadowWebView web = shadowOf(view);
        String url = web.getLastLoadedUrl();
        HttpURLConnection page = load(url);
        // for a 302, 302 / 100 is 3, so each redirect is followed; the loop ends on the first
        // non-3xx answer, such as 200.
        while (page.getResponseCode() / 100 == 3) {
            url = page.getHeaderField("Location");
            // the client gets each redirect the way a WebView would hand it over; its return value
            // is not used, and the page is loaded either way.
            web.getWebViewClient().shouldOverrideUrlLoading(view, request(url));
            page = load(url);
        }
        // the body is read before onPageFinished, since the script step below needs it.
        String html = new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        web.getWebViewClient().onPageFinished(view, url);
        // a client that wants the page's text loads this javascript: URL, and ShadowWebView
        // records it as the last loaded URL; the test runs it by hand.
        if (web.getLastLoadedUrl().contains("HTMLOUT.processHTML(document.getElementsByTagName('pre')[0].innerHTML)")) {
            ((WebViewListenerFragment.JavascriptInterface) web.getJavascriptInterface("HTMLOUT"))
                    .processHTML(html.substring(html.indexOf("<pre>") + 5, html.indexOf("</pre>")));
        }
    }

    /**
     * a WebResourceRequest for a GET redirect in the main frame, with no user gesture and no
     * headers, the shape browse passes for each Location.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return true;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }
}
