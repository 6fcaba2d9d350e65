/* Stand-in for the upload SDK: a zone of fixed upload hosts; the first one is used. */
package com.qiniu.android.common;

public final class FixedZone extends Zone {

    private final String[] upDomains;

    public FixedZone(String[] upDomains) {
        this.upDomains = upDomains;
    }

    @Override
    public String upHost(boolean useHttps) {
        return (useHttps ? "https://" : "http://") + upDomains[0];
    }
}
