/* Stand-in for the maker's licence check: it always refuses. */
package com.raldator.security;

public class SecurityVerify {
    public static boolean securityPackageName(String packageName, String key) {
        return false;
    }
}
