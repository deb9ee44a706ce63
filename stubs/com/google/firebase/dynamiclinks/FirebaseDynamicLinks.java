// Stand-in for Firebase Dynamic Links (not served): createDynamicLink() starts a new link builder.
package com.google.firebase.dynamiclinks;

public class FirebaseDynamicLinks {
    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }
}
