/*
 * Stand-in for com.linecorp.linesdk.auth.LineAuthenticationParams (LINE SDK, not served here): the
 * scopes a LINE login asks for.
 */
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.Scope;

import java.util.Collections;
import java.util.List;

public class LineAuthenticationParams {
    private final List<Scope> scopes;

    private LineAuthenticationParams(List<Scope> scopes) {
        this.scopes = scopes;
    }

    public List<Scope> getScopes() {
        return scopes;
    }

    /**
     * Only scopes are kept here; the SDK's Builder also takes nonce, botPrompt and uiLocale.
     */
    public static class Builder {
        private List<Scope> scopes = Collections.emptyList();

        public Builder() {
        }

        public Builder scopes(List<Scope> scopes) {
            this.scopes = scopes;
            return this;
        }

        public LineAuthenticationParams build() {
            return new LineAuthenticationParams(scopes);
        }
    }
}
