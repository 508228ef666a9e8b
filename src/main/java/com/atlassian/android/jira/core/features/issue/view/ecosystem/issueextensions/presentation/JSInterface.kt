/*
 * Rewrites a panel's HTML so the page reports its AJAX bodies to native code and fires an opened
 * event once its add-on iframe loads. enableIntercept puts an XMLHttpRequest wrapper before the
 * first plain script tag, then hands the result to enableIssueGlanceOpenedEvent, which adds an
 * event script after the last closing script tag. The wrapper tags each request URL with
 * INTERCEPTOR_MARK plus a random id and passes the body to customAjax under that id. The webview
 * client can then match the intercepted request to its body. The event script depends on the
 * model's type: context panels broadcast a glance-opened event and content panels a quick-add
 * event.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation

import android.webkit.JavascriptInterface

/**
 * The injected script calls customAjax on an object named mobileIntercept, so an instance must be
 * exposed to the page under that name before the rewritten HTML runs.
 */
class JSInterface @JvmOverloads constructor(var webViewClient: JiraWebviewClient) {

    companion object {
        const val INTERCEPTOR_MARK: String = "mobileIntercept"

        // Wraps XMLHttpRequest so each request body is handed to the native side, keyed by a random id
        // that is appended to the request URL after the interceptor mark.
        private const val INTERCEPTOR_HEADER = """
                                    <script language="JavaScript">
                                        function generateRandom() {
                                            return Math.floor((1 + Math.random()) * 0x10000).toString(16).substring(1);
                                        }

                                    XMLHttpRequest.prototype.reallyOpen = XMLHttpRequest.prototype.open;
                                    XMLHttpRequest.prototype.open = function(method, url, async, user, password) {
                                        this.requestID = generateRandom()
                                        var signed_url = url + "${INTERCEPTOR_MARK}" + this.requestID;
                                        this.reallyOpen(method, signed_url , async, user, password);
                                    };
                                    XMLHttpRequest.prototype.reallySend = XMLHttpRequest.prototype.send;
                                    XMLHttpRequest.prototype.send = function(body) {
                                        mobileIntercept.customAjax(this.requestID, body);
                                        this.reallySend(body);
                                    };
                                    </script>
                                    """

        /**
         * Only an exact "<script>" tag matches, so a page whose scripts all carry attributes gets
         * no wrapper, and null HTML stays null.
         */
        fun enableIntercept(data: String?, viewState: IssueExtensionPanelViewState.Content): String? {
            val withIntercept = data?.replaceFirst("<script>", INTERCEPTOR_HEADER + "<script>")
            return enableIssueGlanceOpenedEvent(withIntercept, viewState)
        }

        /**
         * Appending after the last closing tag runs the event script after every existing script;
         * HTML with no closing tag is returned unchanged by replaceLast.
         */
        fun enableIssueGlanceOpenedEvent(data: String?, viewState: IssueExtensionPanelViewState.Content) =
            data?.replaceLast("</script>", "</script>" + generateIssueGlanceOpenedEventJavascript(viewState))

        /**
         * The script waits for the 'ac/create' module, then for the iframe to be established, then
         * for its load event, and setTimeout 0 defers the broadcast past the current load
         * handlers; the escaped dollar puts a literal $el into the JavaScript.
         */
        private fun generateIssueGlanceOpenedEventJavascript(viewState: IssueExtensionPanelViewState.Content): String {
            val eventJavascript = when (val model = viewState.model) {
                is IssueExtensionPanelModel.ContentPanel -> contentPanelOpenedEvent(model)
                is IssueExtensionPanelModel.ContextPanel -> glanceOpenedEvent(model)
            }

            return """
                    <script language="JavaScript">
                        (function(){
                            require(['ac/create'], function(){
                                window.connectHost.onIframeEstablished((data) => {
                                    data.${'$'}el[0].addEventListener('load', () => {
                                        setTimeout(function() {
                                        $eventJavascript
                                        }, 0);
                                    });
                                });
                            });
                        }());
                    </script>
                """
        }

        /**
         * The add-on and module keys go into the JavaScript as single-quoted string literals.
         */
        private fun glanceOpenedEvent(viewState: IssueExtensionPanelModel.ContextPanel) =
            """
                    window.connectHost.broadcastEvent('ISSUE_GLANCE_OPENED', {
                        addon_key:'${viewState.issueExtensionPanel.addonKey}',
                        key:'${viewState.issueExtensionPanel.moduleKey}',
                    });
                """

        /**
         * isNewToIssue is sent as the string 'true' or 'false', the negation of shownByDefault; a
         * panel with shownByDefault false sends 'true'.
         */
        private fun contentPanelOpenedEvent(viewState: IssueExtensionPanelModel.ContentPanel) =
            """
                    window.connectHost.broadcastEvent('ISSUE_QUICK_ADD_CLICKED', {
                        addon_key:'${viewState.issueExtensionPanel.addonKey}',
                        key:'${viewState.issueExtensionPanel.moduleKey}',
                    },
                    { 
                        isNewToIssue: '${!viewState.shownByDefault}' 
                    });
                """
    }

    /**
     * Called from page JavaScript just before each XMLHttpRequest send, so the body is stored
     * before the tagged request reaches shouldInterceptRequest.
     */
    @JavascriptInterface
    fun customAjax(id: String, body: String?) {
        // A null body stores nothing, so the matching intercepted request is rebuilt without a
        // body.
        body?.let { webViewClient.addAjaxRequest(id, body) }
    }
}

/**
 * Replaces only the final match: in "a</script>b</script>" only the second tag is replaced.
 */
private fun String.replaceLast(delimiter: String, replacement: String, missingDelimiterValue: String = this): String {
    val index = lastIndexOf(delimiter)
    return if (index == -1) missingDelimiterValue else replaceRange(index, index + delimiter.length, replacement)
}
