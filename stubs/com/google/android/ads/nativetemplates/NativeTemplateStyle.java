// Stand-in for Google's native ad templates (com.google.android.ads.nativetemplates), which no
// registry serves: only the members this app calls. A style with no settings.
package com.google.android.ads.nativetemplates;

/**
 * Builder has no setters in this stub, unlike the library's.
 */
public class NativeTemplateStyle {
    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
