/* Stand-in for the upload SDK: the upload settings the app sets. */
package com.qiniu.android.storage;

import com.qiniu.android.common.Zone;

public final class Configuration {

    final int connectTimeout;
    final int responseTimeout;
    final boolean useHttps;
    final Zone zone;

    Configuration(Builder builder) {
        connectTimeout = builder.connectTimeout;
        responseTimeout = builder.responseTimeout;
        useHttps = builder.useHttps;
        // If no zone is set, this stub leaves it null, while the upload SDK falls back to looking
        // up the zone automatically.
        zone = builder.zone;
    }

    public static class Builder {
        int connectTimeout = 10;
        int responseTimeout = 60;
        boolean useHttps = true;
        Zone zone;

        public Builder connectTimeout(int seconds) {
            connectTimeout = seconds;
            return this;
        }

        public Builder responseTimeout(int seconds) {
            responseTimeout = seconds;
            return this;
        }

        public Builder useHttps(boolean useHttps) {
            this.useHttps = useHttps;
            return this;
        }

        public Builder zone(Zone zone) {
            this.zone = zone;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
