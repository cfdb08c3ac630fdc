/*
 * Mutable holder pairing an HTML string with a URL string; the no-argument constructor leaves both
 * null until the setters fill them.
 */
package co.renrorio.directed.directlink.data.model;

public class ChatUrl {
    private String mHtml;
    private String mUrl;

    public ChatUrl() {

    }

    public ChatUrl(String html, String url) {

        this.mHtml = html;
        this.mUrl = url;
    }

    public String getmHtml() {
        return mHtml;
    }

    public void setmHtml(String mHtml) {
        this.mHtml = mHtml;
    }

    public String getmUrl() {
        return mUrl;
    }

    public void setmUrl(String mUrl) {
        this.mUrl = mUrl;
    }
}
