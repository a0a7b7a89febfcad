/*
 * Empty style holder; the builder always returns a new instance without settings.
 */
package com.mirevik.superfastcharging.nativetemplates;

public class NativeTemplateStyle {
    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
