package com.mirevik.superfastcharging.nativetemplates;

/** The look of a TemplateView; the app sets none of it, so the template keeps its own. */
public class NativeTemplateStyle {
    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
