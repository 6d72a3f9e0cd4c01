/*
 * Base screen that opens initialUrlToLoad in a WebView and watches for navigation to any URL
 * starting with destinationUrl. When such a navigation starts, the page is hidden and the
 * processing view is shown. When that page finishes loading, injected JavaScript passes the inner
 * HTML of its first <pre> element to the HTMLOUT bridge, which forwards it to the subclass's
 * processHtmlString. The client, the settings and the bridge are all installed before the first
 * load, so the initial page already runs with them.
 */
package com.selmetix.app.utils

import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.CallSuper
import com.selmetix.app.R
import com.selmetix.app.base.fragment.WyndBaseFragment
import com.selmetix.app.databinding.FragmentWebViewBinding
import com.selmetix.app.utils.view_utils.invisible
import com.selmetix.app.utils.view_utils.visible

abstract class WebViewListenerFragment : WyndBaseFragment<FragmentWebViewBinding>() {
    override val layoutResId: Int = R.layout.fragment_web_view

    /**
     * Matched as a URL prefix, so query strings or deeper paths under it also count.
     */
    abstract val destinationUrl: String
    abstract val initialUrlToLoad: String

    abstract fun processHtmlString(htmlString: String)

    /**
     * Subclasses that override this must call super, or the WebView is never set up or loaded.
     */
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                if (request?.url?.toString()?.startsWith(destinationUrl) == true) {
                    binding.webView.invisible()
                    binding.processing.visible()
                }
                // The call to super returns false, so the WebView still loads the destination and
                // only the visible views change.
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Hand the content of the first <pre> element to the HTMLOUT bridge
                if (url?.startsWith(destinationUrl) == true) {
                    // If the page has no <pre> element, indexing gives undefined and reading
                    // innerHTML throws in the page. processHTML is then never called, and the
                    // processing view stays shown.
                    binding.webView.loadUrl(
                        "javascript:window.HTMLOUT.processHTML(document.getElementsByTagName('pre')[0].innerHTML);"
                    )
                }
            }
        }
        // JavaScript must be on for both the injected javascript: URL and the HTMLOUT bridge to
        // run.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.builtInZoomControls = true

        // The name given here must match window.HTMLOUT in the injected script.
        binding.webView.addJavascriptInterface(
            object : JavascriptInterface() {
                // Without this annotation the method is not exposed to page scripts on current
                // Android versions.
                @android.webkit.JavascriptInterface
                override fun processHTML(html: String) {
                    try {
                        Log.d("TAG", "HTML RECEIVED, length: ${html.length}")
                        // WebView calls bridge methods on its own background thread, not the main
                        // thread, so processHtmlString and the catch below both run on that
                        // thread.
                        processHtmlString(html)
                    } catch (e: Exception) {
                        // Any exception thrown by the subclass ends the hosting activity after the
                        // toast is shown.
                        showToast(R.string.oops_error)
                        activity?.finish()
                    }
                }
            },
            "HTMLOUT"
        )
        binding.webView.loadUrl(initialUrlToLoad)
    }

    abstract class JavascriptInterface {
        @android.webkit.JavascriptInterface
        abstract fun processHTML(html: String)
    }
}
