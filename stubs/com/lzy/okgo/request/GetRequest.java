/*
 * Working replacement for OkGo's GetRequest (com.lzy.okgo.request), written for this project:
 * holds the URL of a GET that OkDownload then fetches over OkHttp.
 */
package com.lzy.okgo.request;

public class GetRequest<T> {
    /**
     * Only the URL is kept; OkGo's GetRequest also carries headers and parameters.
     */
    private final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
